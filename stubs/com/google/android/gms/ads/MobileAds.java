// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() { return initialized; }
}
