// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;

    public static final class Builder {
        /**
         * Setters here drop their argument, while the SDK's builder records it.
         */
        public Builder setMediaAspectRatio(int ratio) { return this; }

        public Builder setAdChoicesPlacement(int placement) { return this; }

        public NativeAdOptions build() { return new NativeAdOptions(); }
    }
}
