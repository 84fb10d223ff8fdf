package com.norvivel.earnmoney;

import android.content.Context;

/**
 * Only c() and d() act. The other callbacks, including the one taking an error code, do nothing.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final LoginActivity activity;
    final Context context;

    InterstitialAdListener(LoginActivity activity, Context context) {
        super();
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void J() {
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void c() {
        // Both calls are static. The context used is the one given to the constructor.
        LoginActivity.refreshRewards();
        LoginActivity.loadBalance(context);
    }

    @Override
    public void d() {
        activity.fetchSettings();
    }

    @Override
    public void e() {
    }
}
