// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    /** Nothing to set up: no network and no mediation adapters here. */
    public static void initialize(Context context) {}
}
