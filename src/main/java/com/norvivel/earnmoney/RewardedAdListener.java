/*
 * Passes the rewarded video callbacks to LoginActivity: a reward sets a flag, and a close requests
 * a fresh ad.
 */
package com.norvivel.earnmoney;

import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Rewarded: the next spin pays the larger prize. Closed: the next video is loaded.
 */
class RewardedAdListener implements RewardedVideoAdListener {
    final LoginActivity activity;

    RewardedAdListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        activity.rewardPending = true;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The next video is requested as soon as this one closes, so it can load while the user is
        // back on the wheel.
        activity.requestRewardedAd();
    }
}
