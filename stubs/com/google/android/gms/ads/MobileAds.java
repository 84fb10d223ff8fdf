// Stand-in for Google's mobile ads SDK MobileAds: initialize(Context, String) (nothing to set up
// here) and getRewardedVideoAdInstance(Context), which gives a rewarded video.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
