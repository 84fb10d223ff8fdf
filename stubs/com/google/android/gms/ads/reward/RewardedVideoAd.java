// Stand-in for Google's mobile ads SDK RewardedVideoAd: loadAd loads (at once), resume, destroy and
// pause have nothing to do, and show() rewards and closes a loaded video.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        }
    }

    public void resume(Context context) {
    }

    public void destroy(Context context) {
    }

    public void pause(Context context) {
    }
}
