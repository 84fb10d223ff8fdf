/*
 * Holds the ad settings that the ad_config request returns. Gson fills seven string fields from
 * the JSON keys named in the SerializedName annotations, and plain getters read them back.
 * AdConfigBannerCallback copies each value into the shared preferences and into LoginActivity's
 * statics. A key missing from the JSON leaves its field null, so its getter returns null.
 */
package com.norvivel.earnmoney;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the server's ad settings.
 */
public class AdConfig {

    @Expose
    @SerializedName("interstitial_ad_login")
    private String interstitialAdLogin;

    @Expose
    @SerializedName("interstitial_ad_bonus")
    private String interstitialAdBonus;

    @Expose
    @SerializedName("banner_login")
    private String bannerLogin;

    @Expose
    @SerializedName("banner_bonus")
    private String bannerBonus;

    @Expose
    @SerializedName("mobile_ads")
    private String mobileAds;

    @Expose
    @SerializedName("gdpr")
    private String gdpr;

    @Expose
    @SerializedName("reward_id")
    private String rewardId;

    public String getInterstitialAdLogin() {
        return interstitialAdLogin;
    }

    public String getInterstitialAdBonus() {
        return interstitialAdBonus;
    }

    public String getBannerLogin() {
        return bannerLogin;
    }

    public String getBannerBonus() {
        return bannerBonus;
    }

    public String getMobileAds() {
        return mobileAds;
    }

    public String getGdpr() {
        return gdpr;
    }

    public String getRewardId() {
        return rewardId;
    }
}
