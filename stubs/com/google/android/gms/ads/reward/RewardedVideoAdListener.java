// Stand-in for Google's mobile ads SDK RewardedVideoAdListener: only the two events the app uses.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void onRewarded();

    void onRewardedVideoAdClosed();
}
