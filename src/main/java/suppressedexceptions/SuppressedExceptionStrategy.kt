/*
 * Adds a suppressed exception to a cause with Throwable.addSuppressed when the SDK level is 19 or
 * higher, or is unknown. On lower levels it falls back to SuppressingHelper.
 */
package suppressedexceptions

import app.throwable.SuppressingHelper

open class SuppressedExceptionStrategy : SuppressingHelper() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (BuildVersion.sdkInt == null || BuildVersion.sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object BuildVersion {
        @JvmField
        val sdkInt: Int?

        init {
            val m = try {
                Class.forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")
                    .get(null)
            } catch (t: Throwable) {
                null
            }

            // The SDK level is read by reflection, so off Android, or for any non-positive or
            // non-Int value, sdkInt is null.
            sdkInt = if (m is Int && m > 0) m else null
        }
    }
}
