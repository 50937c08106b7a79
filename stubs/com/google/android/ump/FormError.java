// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): only the
// members the app calls. No consent server: the update succeeds and no form is required.
package com.google.android.ump;

/**
 * Has no getErrorCode or getMessage, unlike UMP's FormError.
 */
public class FormError {
}
