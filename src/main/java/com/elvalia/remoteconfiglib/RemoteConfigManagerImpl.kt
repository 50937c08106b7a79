package com.elvalia.remoteconfiglib

import android.content.Context
import android.util.Log
import androidx.activity.r_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.gson.Gson
import font.download.FontDownloaders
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
import w8.a_2
import w8.f_2
import w8.c_2
import w8.d_2
import x8.j_2

class RemoteConfigManagerImpl(
    context: Context,
    private val defaults: FontDownloaders,
    private val source: RemoteConfigSource.Firebase,
    errorCallback: RemoteConfigErrorCallback?,
) : SyncableRemoteConfig {

    /**
     * SupervisorJob keeps one failing child from cancelling the rest of the scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Stays PROCESSING until the first sync finishes or setup fails.
     */
    internal val syncStatus: MutableStateFlow<SyncStatus> =
        MutableStateFlow(SyncStatus.PROCESSING)
    override fun observeSyncStatus(): StateFlow<SyncStatus> = syncStatus

    private val holder = RemoteConfigHolder(context, defaults, errorCallback)

    /**
     * Looks in the first store, then the second, and otherwise logs and gives 0L. So
     * defaults.store is reached only when the lookup throws.
     */
    override fun getLong(key: String): Long {
        val value = try {
            val firebaseRemoteConfig = f_2.c()
            // A missing or mistyped key raises JSONException, which becomes null so the lookup
            // falls through.
            firebaseRemoteConfig.h.c.c()?.b?.run {
                try {
                    getLong(key)
                } catch (error: JSONException) {
                    null
                }
            }?.also {
                // Runs only when the first store produced a value.
                firebaseRemoteConfig.h.a(
                    firebaseRemoteConfig.h.c.c(),
                    key
                )
            } ?: firebaseRemoteConfig.h.d.c()?.b?.run {
                try {
                    getLong(key)
                } catch (error: JSONException) {
                    null
                }
            } ?: run {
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

        // A non-Long entry in defaults.store makes this cast throw ClassCastException.
        return (value ?: defaults.store[key] ?: 0L) as Long
    }

    override fun getString(key: String): String {
        val value = try {
            val firebaseRemoteConfig = f_2.c()
            firebaseRemoteConfig.h.c.c()?.b?.run {
                try {
                    getString(key)
                } catch (error: JSONException) {
                    null
                }
            }?.also {
                firebaseRemoteConfig.h.a(
                    firebaseRemoteConfig.h.c.c(),
                    key
                )
            } ?: firebaseRemoteConfig.h.d.c()?.b?.run {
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
        // Same order as getLong. A missing key yields "", and a non-String default makes the cast
        // throw.
        return (value ?: defaults.store[key] ?: "") as String
    }

    override fun <T> getObject(type: Class<T>, key: String): T? {
        // A blank or missing value returns null without parsing.
        val value = getString(key).takeIf { it.isNotBlank() } ?: return null

        return try {
            // Malformed JSON or a type mismatch returns null instead of throwing.
            Gson().fromJson(value, type)
        } catch (throwable: Throwable) {
            null
        }
    }

    init {
        coroutineScope.launch {
            try {
                val firebaseRemoteConfig = f_2.c()

                // Loads the remote config defaults from the xml resource and the default store.
                val defaultStore = withContext(Dispatchers.IO) {
                    // XML entries go in first, and the putAll of defaults.store below overrides
                    // them on equal keys.
                    val defaultStore = mutableMapOf<String, Any>()
                    holder.defaults.downloaders?.also { resource ->
                        val result = try {
                            Result.success(r_2.c(holder.context, resource))
                        } catch (error: TimeoutCancellationException) {
                            Result.failure(error)
                        } catch (error: CancellationException) {
                            // Rethrown so that cancelling the scope still stops this coroutine.
                            throw error
                        } catch (error: Exception) {
                            Result.failure(error)
                        }
                        result.getOrNull()?.also { map ->
                            defaultStore.putAll(map)
                        }
                        // The error is reported, but store defaults are still applied.
                        if (result.isFailure) {
                            holder.errorCallback?.onError(
                                IllegalStateException(
                                    "Can not parse given remote config defaults xml."
                                )
                            )
                        }
                    }
                    defaultStore.putAll(holder.defaults.store)
                    defaultStore
                }

                // Applies defaults
                firebaseRemoteConfig.d(defaultStore)

                // Starts initial sync.
                firebaseRemoteConfig.b()
                    .addOnCompleteListener(SyncCompleteListener(this@RemoteConfigManagerImpl))

                // Start realtime updates.
                if (source is RemoteConfigSource.Firebase) {
                    var handle: d_2? = null

                    val listener = object : c_2 {
                        override fun a(error: FirebaseRemoteConfigException) {
                            holder.errorCallback?.onError(error)
                        }

                        override fun b(update: a_2?) {
                            // Each realtime update resets the status until the new sync completes.
                            syncStatus.value = SyncStatus.PROCESSING
                            firebaseRemoteConfig.a()
                                .addOnCompleteListener(SyncStatusListener(this@RemoteConfigManagerImpl))
                            handle?.remove()
                        }
                    }

                    // Registers the listener and starts the realtime connection when there are listeners.
                    val realtimeHandler: j_2 = firebaseRemoteConfig.j
                    // The nested block below re-enters this same monitor. JVM monitors are
                    // reentrant, so it cannot deadlock.
                    handle = synchronized(realtimeHandler) {
                        realtimeHandler.a.add(listener)
                        synchronized(realtimeHandler) {
                            if (realtimeHandler.a.isNotEmpty()) {
                                realtimeHandler.b.d(0L)
                            }
                        }
                        realtimeHandler.a_2(listener)
                    }
                }
            } catch (throwable: Throwable) {
                // Any setup failure, not only a missing Firebase, ends here and is reported.
                syncStatus.value = SyncStatus.FIREBASE_NOT_SUPPORTED
                holder.errorCallback?.onError(throwable)
            }
        }
    }
}
