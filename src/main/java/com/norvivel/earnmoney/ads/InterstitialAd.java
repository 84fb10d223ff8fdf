/*
 * Wraps one interstitial per instance, created for AppState.currentActivity. Construction starts
 * the load, and show does nothing until the ad has loaded.
 */
package com.norvivel.earnmoney.ads;

import com.google.android.gms.ads.AdRequest;
import com.norvivel.earnmoney.AppState;
import com.norvivel.earnmoney.LoginActivity;

/**
 * An interstitial for AppState.currentActivity with the login ad unit, loaded when made.
 */
public class InterstitialAd {

    final com.google.android.gms.ads.InterstitialAd ad;

    public InterstitialAd() {
        // AppState.currentActivity is read once, here, so it must already hold the activity the ad
        // should appear over.
        ad = new com.google.android.gms.ads.InterstitialAd(AppState.currentActivity);
        ad.setAdUnitId(LoginActivity.interstitialAdLogin);
        ad.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads one and shows it at once. The target (the caller's user id) does not change the ad.
     */
    public InterstitialAd(String target) {
        this();
        show();
    }

    public void show() {
        if (ad.isLoaded()) {
            ad.show();
        }
    }
}
