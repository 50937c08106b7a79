// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): only the members the app calls.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;

public class RewardedAd extends StandInFullScreenAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answerLoad(adUnitId, callback, new RewardedAd(adUnitId));
    }

    /** The test ad is watched to its end, so the reward is earned before it closes. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // The reward is always amount 1 of type "reward" here; the SDK reports the reward set up
        // for the ad unit.
        present(activity, () -> listener.onUserEarnedReward(new RewardItem(1, "reward")));
    }
}
