package com.norvivel.earnmoney;

class BonusPointAdListener extends com.google.android.gms.ads.a_2 {

    final BonusPointActivity activity;

    BonusPointAdListener(final BonusPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        // Refreshes the reward score through the application context. Every other override here
        // has an empty body.
        LoginActivity.loadRewardScore(activity.getApplicationContext());
    }

    @Override
    public void a(final int errorCode) {
    }

    @Override
    public void e() {
    }

    @Override
    public void d() {
    }

    @Override
    public void J() {
    }

}
