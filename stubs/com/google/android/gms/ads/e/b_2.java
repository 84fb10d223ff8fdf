// Stand-in for Google's mobile ads SDK RewardedVideoAd, under the names the app's files call:
// a(String, AdRequest) loads (at once), fa() is loaded, a(listener) sets the listener,
// a/b/c(Context) resume/destroy/pause (nothing to do). show() rewards and closes a loaded video.
package com.google.android.gms.ads.e;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class b_2 {

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void a(String adUnitId, AdRequest request) {
        loaded = true;
    }

    public boolean fa() {
        return loaded;
    }

    public void a(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewarded();
            listener.onRewardedVideoAdClosed();
        }
    }

    public void a(Context context) {
    }

    public void b(Context context) {
    }

    public void c(Context context) {
    }
}
