/*
 * init must run before getInstance, which otherwise throws IllegalStateException. A later init
 * replaces the holder, and its cached components go with it.
 */
package apputil

import android.content.Context

/**
 * Holds the application context and the app-wide components (each service's own instance, from
 * its static getInstance()).
 */
class AppUtil private constructor(val context: Context) {
    private val components = HashMap<Class<*>, Any>()

    /**
     * The first request for a class calls that class's public static getInstance() by reflection
     * and caches the result. A class without such a method makes this throw NoSuchMethodException.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> getComponent(type: Class<T>): T? =
        components.getOrPut(type) { type.getMethod("getInstance").invoke(null) as Any } as T?

    companion object {
        private var instance: AppUtil? = null

        @JvmStatic
        fun init(context: Context) {
            instance = AppUtil(context.applicationContext ?: context)
        }

        @JvmStatic
        fun getInstance(): AppUtil =
            instance ?: throw IllegalStateException("AppUtil.init() was not called")
    }
}
