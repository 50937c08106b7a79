/*
 * Marks one throwable as suppressed by another through reflection. The holder object looks up
 * Throwable's public addSuppressed(Throwable) once, and addSuppressed invokes it, doing nothing
 * when no such method was found.
 */
package app.throwable

import java.lang.reflect.Method

open class SuppressingHelper {
    object AddSuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull {
                if (it.name == "addSuppressed" &&
                    it.parameterTypes.size == 1 &&
                    it.parameterTypes[0] == Throwable::class.java
                ) {
                    return@firstOrNull true
                } else {
                    return@firstOrNull false
                }
            }
            // The getSuppressed lookup result is not kept.
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Errors thrown inside the call, such as a throwable suppressing itself, surface wrapped
        // in InvocationTargetException.
        AddSuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }
}
