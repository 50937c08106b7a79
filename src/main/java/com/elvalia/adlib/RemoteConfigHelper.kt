package com.elvalia.adlib

import android.app.Application
import android.preference.PreferenceManager
import androidx.core.content.edit
import com.elvalia.adlib.model.AdConfig
import com.elvalia.remoteconfiglib.SyncStatus
import com.elvalia.remoteconfiglib.SyncableRemoteConfig
import common.AppGlobals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * onComplete runs on the main thread, possibly many times: once per completed sync whose config
 * parses to non-null.
 */
class RemoteConfigHelper(context: Application, onComplete: (AdConfig) -> Unit) {

    init {
        // This scope is tied to no lifecycle, so collection lasts as long as the flow emits.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            // Initialized Remote Config instance
            val remoteConfig = AppGlobals.remoteConfig as SyncableRemoteConfig?
                ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
            remoteConfig.observeSyncStatus().collectLatest { status ->
                if (status == SyncStatus.COMPLETED) {
                    // Get the inter ad trigger period from Remote Config
                    val periodConfig = AppGlobals.remoteConfig
                        ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
                    val interPeriod = periodConfig.getLong("inter_period")

                    // Save to SharedPreferences for use throughout the app
                    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
                    prefs.edit {
                        // AdSessionState.getInterAdPeriod reads this key; both must change
                        // together.
                        putLong("inter_inter", interPeriod)
                    }

                    // Get modern ad configuration as an object
                    val objectConfig = AppGlobals.remoteConfig
                        ?: throw IllegalStateException("Did you forgot to add RemoteConfig.initialize() in your Application onCreate().")
                    // A null result skips onComplete, leaving the previously applied config in
                    // place.
                    val modernAdConfig = objectConfig.getObject(AdConfig::class.java, "ad_config_v6") as AdConfig?

                    // Apply the configuration if not null
                    modernAdConfig?.let { onComplete(it) }
                }
            }
        }
    }
}
