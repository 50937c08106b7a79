// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
// Shared part of the full-screen formats: no network; a load with an ad unit id answers with a test
// ad, and show() runs the callbacks as a test ad the user closes at once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class StandInFullScreenAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Answers the load on the main thread: a failure for a blank ad unit id, else a test ad. */
    protected static <T> void answerLoad(String adUnitId, AdLoadCallback<T> callback, T ad) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                callback.onAdFailedToLoad(LoadAdError.invalidAdUnit());
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public FullScreenContentCallback getFullScreenContentCallback() { return fullScreenContentCallback; }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { fullScreenContentCallback = callback; }

    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { onPaidEventListener = listener; }

    /**
     * The activity is unused and nothing is drawn; every callback runs within one posted task,
     * unlike the SDK, which opens its own full-screen activity and waits for it to close.
     */
    protected void present(Activity activity, Runnable onReward) {
        MAIN.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (shown) {
                if (callback != null) callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                return;
            }
            shown = true;
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
            if (onReward != null) onReward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
