/*
 * Stores application.applicationContext, so keeping this object keeps no activity alive.
 */
package holder

import android.app.Application
import android.content.Context

/** Keeps the application context for code that outlives a screen. */
class ContextHolder(application: Application) {
    val context: Context = application.applicationContext
}
