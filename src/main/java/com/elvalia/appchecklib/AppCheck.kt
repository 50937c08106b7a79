/*
 * Keeps one shared AppCheckImpl, created once from the application context by initialize.
 * isInitialized reports whether that instance exists.
 */
package com.elvalia.appchecklib

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

interface AppCheck {

    companion object {

        private var appCheckImpl: AppCheckImpl? = null
            get() {
                return field
            }
            set(value) {
                field = value
                // Every assignment updates the flow, so a non-null instance turns it true.
                isInitialized.value = value != null
            }

        val isInitialized = MutableStateFlow(false)
        fun initialize(
            appContext: Context,
            config: AppCheckConfig,
            appCheckErrorCallBack: ((Throwable) -> Unit) = {}
        ) {
            // Only the first call builds the instance; later calls, even with a different config,
            // are ignored.
            if (appCheckImpl == null) {
                appCheckImpl = AppCheckImpl(
                    appContext.applicationContext,
                    config,
                    appCheckErrorCallBack,
                    true
                )
            }
        }
    }
}
