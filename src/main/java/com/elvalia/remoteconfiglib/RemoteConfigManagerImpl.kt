/*
 * Reads typed Remote Config values and, at construction, starts a background sync that reports its
 * progress through syncStatus. The init coroutine builds a defaults map from an optional XML
 * resource plus the given values, hands it to Firebase, then runs fetchAndActivate. In DEFAULT
 * fetch mode it also registers a realtime update listener. syncStatus starts at PROCESSING and is
 * later set by the completion listeners, which receive this manager, or set to
 * FIREBASE_NOT_SUPPORTED if setup throws. Because init returns before that work finishes, the
 * getters can run while the sync is still in progress and then read whatever stores Firebase holds
 * at that time.
 */
package com.elvalia.remoteconfiglib

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.gson.Gson
import remoteconfig.RemoteConfigDefaults
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONException

class RemoteConfigManagerImpl(
    context: Context,
    private val defaultConfigMap: RemoteConfigDefaults,
    private val fetchType: RemoteConfigFetchType,
    remoteConfigErrorListener: ErrorCallback?,
) : SyncableRemoteConfig {

    /**
     * With SupervisorJob, a failing child does not cancel the scope; the init coroutine is the
     * only child launched here.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * It is a field and internal so that listeners in this module, such as SyncStatusListener, can
     * write it directly.
     */
    @JvmField
    internal val syncStatus: MutableStateFlow<SyncStatus> =
        MutableStateFlow(SyncStatus.PROCESSING)
    /**
     * Observers get a read-only view of the same flow that the listeners write.
     */
    override fun observeSyncStatus(): StateFlow<SyncStatus> = syncStatus

    private val holder = RemoteConfigHolder(context, defaultConfigMap, remoteConfigErrorListener)

    /**
     * Looks in the first store, then the second, and otherwise logs and gives 0L. So
     * defaultConfigMap.defaultValues is reached only when the lookup throws.
     */
    override fun getLong(key: String): Long {
        // Any Throwable here, including one thrown by getInstance, makes value null, which sends
        // the return to the defaults map.
        val value = try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // A null activatedConfigs, or a JSONException from its lookup, yields null, and the
            // elvis then tries defaultConfigs.
            firebaseRemoteConfig.activatedConfigs?.run {
                try {
                    getLong(key)
                } catch (error: JSONException) {
                    null
                }
            } ?: firebaseRemoteConfig.defaultConfigs?.run {
                try {
                    getLong(key)
                } catch (error: JSONException) {
                    null
                }
            } ?: run {
                // This branch runs only when both stores yield null.
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format(
                        "No value of type '%s' exists for parameter key '%s'.",
                        "Long",
                        key
                    )
                )
                0L
            }
        } catch (throwable: Throwable) {
            null
        }

        // A non-Long entry in the defaults makes this cast throw ClassCastException.
        return (value ?: defaultConfigMap.defaultValues[key] ?: 0L) as Long
    }

    /**
     * Follows the same path as getLong, with "" as the logged fallback; the final cast throws
     * ClassCastException if the defaults map holds a non-String under the key.
     */
    override fun getString(key: String): String {
        val value = try {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            firebaseRemoteConfig.activatedConfigs?.run {
                try {
                    getString(key)
                } catch (error: JSONException) {
                    null
                }
            } ?: firebaseRemoteConfig.defaultConfigs?.run {
                try {
                    getString(key)
                } catch (error: JSONException) {
                    null
                }
            } ?: run {
                Log.w(
                    "FirebaseRemoteConfig",
                    String.format(
                        "No value of type '%s' exists for parameter key '%s'.",
                        "String",
                        key
                    )
                )
                ""
            }
        } catch (throwable: Throwable) {
            null
        }
        return (value ?: defaultConfigMap.defaultValues[key] ?: "") as String
    }

    override fun <T> getObject(type: Class<T>, key: String): T? {
        // A missing key comes back from getString as "", so blank text returns null without
        // calling Gson.
        val value = getString(key).takeIf { it.isNotBlank() } ?: return null

        return try {
            // If parsing fails for any reason, the result is null rather than an exception, so
            // callers cannot tell bad JSON from an absent key.
            Gson().fromJson(value, type)
        } catch (throwable: Throwable) {
            null
        }
    }

    init {
        // This runs once per instance, on the IO scope, and does not block the constructor.
        coroutineScope.launch {
            try {
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

                // Loads the remote config defaults from the xml resource and the default store.
                val defaultStore = withContext(Dispatchers.IO) {
                    // XML entries go in first, and the putAll of the default values below overrides
                    // them on equal keys.
                    val defaultStore = mutableMapOf<String, Any>()
                    // A null xmlResourceId skips the XML step, so the map then holds only
                    // defaultValues.
                    holder.defaults.xmlResourceId?.also { resource ->
                        val result = try {
                            Result.success(DefaultsXmlParser.getDefaultsFromXml(holder.context, resource))
                        } catch (error: TimeoutCancellationException) {
                            // TimeoutCancellationException is a subclass of CancellationException.
                            // It is caught first, so a timeout counts as a parse failure, while
                            // any other cancellation is rethrown.
                            Result.failure(error)
                        } catch (error: CancellationException) {
                            throw error
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                        result.getOrNull()?.also { map ->
                            defaultStore.putAll(map)
                        }
                        // The callback receives a new IllegalStateException rather than the
                        // underlying error, and setup then continues with defaultValues alone.
                        if (result.isFailure) {
                            holder.errorCallback?.onError(
                                IllegalStateException(
                                    "Can not parse given remote config defaults xml."
                                )
                            )
                        }
                    }
                    defaultStore.putAll(holder.defaults.defaultValues)
                    defaultStore
                }

                // Applies defaults
                firebaseRemoteConfig.setDefaultsAsync(defaultStore)

                // Starts initial sync.
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(SyncCompleteListener(this@RemoteConfigManagerImpl))

                // Start realtime updates.
                if (fetchType == RemoteConfigFetchType.DEFAULT) {
                    // Only DEFAULT mode listens for realtime updates; other fetch types get just
                    // the initial fetchAndActivate.
                    val listener = object : ConfigUpdateListener {
                        override fun onError(error: FirebaseRemoteConfigException) {
                            // Realtime errors go to the callback and leave syncStatus unchanged.
                            holder.errorCallback?.onError(error)
                        }

                        override fun onUpdate(update: ConfigUpdate) {
                            // Setting PROCESSING before activate lets observers see a refresh
                            // under way until SyncStatusListener sets COMPLETED or FAILED.
                            syncStatus.value = SyncStatus.PROCESSING
                            firebaseRemoteConfig.activate()
                                .addOnCompleteListener(SyncStatusListener(this@RemoteConfigManagerImpl))
                        }
                    }

                    // Registers the listener for realtime updates.
                    firebaseRemoteConfig.addOnConfigUpdateListener(listener)
                }
            } catch (throwable: Throwable) {
                // Any failure during setup marks Firebase as unsupported and also forwards the
                // throwable to the callback, if one is set.
                syncStatus.value = SyncStatus.FIREBASE_NOT_SUPPORTED
                holder.errorCallback?.onError(throwable)
            }
        }
    }
}
