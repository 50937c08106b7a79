/*
 * A plain holder with no logic of its own. Gson fills the private fields by their names rather
 * than through the setters, and each getter's value is meant for the matching mode enum's valueOf.
 * A key missing from the JSON leaves its field at 0, which every valueOf reads as OFF, and an
 * unexpected id such as 3 also ends as OFF.
 */
package com.elvalia.adlib.model;

/**
 * The ad mode ids per format; remote config's "ad_config_v6" JSON is read into it with Gson.
 */
public class AdConfig {
    private int adAppOpenModeId;
    private int adInterstitialModeId;
    private int adRewardedInterstitialModeId;
    private int adNativeModeId;
    private int adBannerModeId;

    public int getAdAppOpenModeId() { return adAppOpenModeId; }

    public void setAdAppOpenModeId(int id) { adAppOpenModeId = id; }

    public int getAdInterstitialModeId() { return adInterstitialModeId; }

    public void setAdInterstitialModeId(int id) { adInterstitialModeId = id; }

    public int getAdRewardedInterstitialModeId() { return adRewardedInterstitialModeId; }

    public void setAdRewardedInterstitialModeId(int id) { adRewardedInterstitialModeId = id; }

    public int getAdNativeModeId() { return adNativeModeId; }

    public void setAdNativeModeId(int id) { adNativeModeId = id; }

    public int getAdBannerModeId() { return adBannerModeId; }

    public void setAdBannerModeId(int id) { adBannerModeId = id; }
}
