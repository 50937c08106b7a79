// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): only the
// members the app calls. No consent server: the update succeeds and no form is required.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() { return errorCode; }

    public String getMessage() { return message; }
}
