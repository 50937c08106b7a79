/*
 * A single callback that takes any Throwable the app passes on.
 */
package errorreporting

/**
 * Receives errors the app catches, e.g. to send them to the crash reporter.
 */
interface ErrorListener {
    fun report(throwable: Throwable)
}
