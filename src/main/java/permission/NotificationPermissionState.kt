/*
 * Never persisted, so it is false again in each new process.
 */
package permission

/**
 * Whether the notification permission prompt was already shown in this process.
 */
object NotificationPermissionState {
    @JvmField
    var isRequested = false
}
