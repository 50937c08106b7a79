/*
 * A no-argument function object whose invocation always yields null.
 */
package net.elvalia.analyticslib.eventbox.internal.logger

internal object LoggerErrorAction : () -> Any? {
    override fun invoke(): Any? = null
}
