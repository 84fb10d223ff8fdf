/*
 * Holds a single static interstitial shared by every caller, using the ad unit from
 * LoginActivity.interstitialAdLogin. Each load builds a new ad and replaces the one held.
 */
package com.norvivel.earnmoney.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.norvivel.earnmoney.LoginActivity;

/**
 * Keeps one interstitial with the login ad unit: loadAd loads it, showAd shows it when loaded.
 */
public class AdManager {

    /**
     * Null until the first load, and overwritten by every later load.
     */
    static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        load(activity);
    }

    /**
     * Shows the loaded interstitial; when none is loaded, one is loaded for the context first.
     */
    public static void showAd(Context context) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            load(context);
        }
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private static void load(Context context) {
        // A new ad object is made on every load, so any ad held before is dropped, even one that
        // was already loaded.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(LoginActivity.interstitialAdLogin);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
