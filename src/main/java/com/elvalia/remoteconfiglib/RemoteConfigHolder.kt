package com.elvalia.remoteconfiglib

import android.content.Context
import remoteconfig.RemoteConfigDefaults

/**
 * RemoteConfigHolder holds what is needed to build the remote config defaults map.
 *
 * @param context The context of the application
 * @param defaults The default values for the Remote Config
 */
internal class RemoteConfigHolder(
    val context: Context,
    val defaults: RemoteConfigDefaults,
    val errorCallback: ErrorCallback?
)
