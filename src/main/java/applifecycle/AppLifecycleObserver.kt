/*
 * Both values are computed once, when the object is built. Building it before AppUtil.init makes
 * AppUtil.getInstance throw IllegalStateException.
 */
package applifecycle

import android.content.pm.ApplicationInfo
import androidx.core.content.pm.PackageInfoCompat
import apputil.AppUtil

/**
 * Facts about the running app, read once from the package manager of the context AppUtil holds.
 */
class AppLifecycleObserver {
    private val context = AppUtil.getInstance().context

    val versionCode: Long = PackageInfoCompat.getLongVersionCode(
        context.packageManager.getPackageInfo(context.packageName, 0)
    )

    /**
     * Tests the debuggable flag bit. The infix and binds tighter than !=, so this reads (flags and
     * FLAG_DEBUGGABLE) != 0.
     */
    val isDebug: Boolean = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
