/*
 * Each show outcome is a singleton object with no data, so callers test it with is or ==, and
 * every show attempt shares the same instances.
 */
package com.elvalia.adlib.formats.appopen

/**
 * Outcome of the latest app-open show attempt.
 */
sealed class AdAppOpenShowState {
    object IdleState : AdAppOpenShowState()
    object OffState : AdAppOpenShowState()
    object SessionBlockedState : AdAppOpenShowState()
    object ShowingState : AdAppOpenShowState()
    object FailedState : AdAppOpenShowState()
    object DismissedState : AdAppOpenShowState()
    object NotAvailableState : AdAppOpenShowState()
}
