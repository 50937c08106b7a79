// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): only the
// members the app calls. No consent server: the update succeeds and no form is required.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFO = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // The parameters are ignored and onFailure is never called: success is posted to the
            // main thread, unlike UMP, which asks its consent server.
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }
    };

    public static ConsentInformation getConsentInformation(Context context) { return INFO; }

    /** Consent is not required here, so no form shows and the listener hears at once, without error. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
