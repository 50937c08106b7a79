package com.elvalia.remoteconfiglib

import android.content.Context
import font.download.FontDownloaders

/**
 * RemoteConfigHolder holds what is needed to build the remote config defaults map.
 *
 * @param context The context of the application
 * @param defaults The default values for the Remote Config
 */
internal class RemoteConfigHolder(
    val context: Context,
    val defaults: FontDownloaders,
    val errorCallback: RemoteConfigErrorCallback?
)
