/*
 * Ad listener for BonusPointActivity whose only active hook is onAdLeftApplication, which calls
 * LoginActivity.loadRewardScore with the application context; every other ad event is ignored.
 */
package com.norvivel.earnmoney;

class BonusPointAdListener extends com.google.android.gms.ads.AdListener {

    final BonusPointActivity activity;

    BonusPointAdListener(final BonusPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
        LoginActivity.loadRewardScore(activity.getApplicationContext());
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

}
