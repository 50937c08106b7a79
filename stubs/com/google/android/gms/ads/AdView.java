// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
// No network: a load with an ad unit id fills the view with a plain "Test Ad" label.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() { return adSize; }

    /**
     * The size can be set again here, but the SDK throws IllegalStateException on a second set, as
     * it does for the ad unit id.
     */
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }

    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void loadAd(AdRequest request) {
        post(() -> {
            if (destroyed) return;
            // A null size or ad unit id ends in onAdFailedToLoad here, where the SDK's loadAd
            // throws IllegalStateException instead.
            if (adUnitId == null || adUnitId.trim().isEmpty() || adSize == null) {
                if (adListener != null) adListener.onAdFailedToLoad(LoadAdError.invalidAdUnit());
                return;
            }
            responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
            TextView label = new TextView(getContext());
            label.setText("Test Ad");
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.BLACK);
            label.setBackgroundColor(0xFFFFE082);
            removeAllViews();
            addView(label, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
