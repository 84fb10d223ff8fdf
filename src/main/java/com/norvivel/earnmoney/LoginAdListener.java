/*
 * Listens to LoginActivity's ads. When an ad sends the user out of the app, it records the click
 * and reloads the click ratio. When an ad opens, it asks the activity to fetch its settings.
 */
package com.norvivel.earnmoney;

import android.content.Context;

/**
 * Only onAdLeftApplication() and onAdOpened() act. The other callbacks, including the one taking an
 * error code, do nothing.
 */
class LoginAdListener extends com.google.android.gms.ads.AdListener {
    final LoginActivity activity;
    final Context context;

    LoginAdListener(LoginActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLeftApplication() {
        // Both calls are static. The context used is the one given to the constructor.
        LoginActivity.recordAdClick();
        LoginActivity.loadClickRatio(context);
    }

    @Override
    public void onAdOpened() {
        // Runs on every opening, whether or not the user then leaves the app.
        activity.fetchSettings();
    }

    @Override
    public void onAdLoaded() {
    }
}
