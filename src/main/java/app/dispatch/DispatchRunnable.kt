/*
 * Runs one of four branches chosen by kind, casting the stored target and argument to the types
 * that branch expects. Kinds 0 and 2 pass both values on, and any kind above 2 or below 0 takes
 * the final branch.
 */
package app.dispatch

import android.content.Context
import androidx.activity.i_2
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.applovin.impl.p9_2
import com.applovin.impl.yp
import java.io.Serializable

class DispatchRunnable(
    val target: Any?,
    val argument: Serializable?,
    val kind: Int
) : Runnable {

    override fun run() {
        // If the target or argument does not have the type the chosen kind casts it to, run throws
        // ClassCastException.
        when (this.kind) {
            0 -> {
                FragmentStrictMode.a((target as FragmentStrictMode.Policy), (argument as Violation))
            }
            1 -> {
                i_2.c(target)
                val query = argument as String
                val emptyResults = listOf<String>()
                // The owning instance is always null on this path, so it always fails
                throw NullPointerException()
            }
            2 -> {
                p9_2.f((target as p9_2), (argument as String))
            }
            else -> {
                yp.c((target as Context), (argument as String))
            }
        }
    }
}
