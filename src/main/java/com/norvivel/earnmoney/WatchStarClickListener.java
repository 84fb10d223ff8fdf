/*
 * Shows the rewarded video only when isLoaded is true; a tap before loading ends does nothing and
 * queues nothing.
 */
package com.norvivel.earnmoney;

import android.view.View;

/**
 * The watch dialog's star: shows the rewarded video when one is loaded.
 */
class WatchStarClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WatchStarClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.rewardedAds.isLoaded()) {
            activity.rewardedAds.show();
        }
    }
}
