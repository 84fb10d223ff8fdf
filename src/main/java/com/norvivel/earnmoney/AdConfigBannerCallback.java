/*
 * Handles the ad_config answer for LoginActivity. On a successful status it writes each ad id to
 * the default shared preferences under its own key and reads the ids back into LoginActivity's
 * static fields. It then calls loadAds, so the ads are built with those ids. It also replaces the
 * activity's prefs and the static prefEditor with fresh ones, and all other code sharing that
 * static editor then writes through the new one.
 */
package com.norvivel.earnmoney;

import android.annotation.SuppressLint;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdConfigBannerCallback implements Callback<AdConfig> {

    final LoginActivity activity;

    AdConfigBannerCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onResponse(Call<AdConfig> call, Response<AdConfig> response) {
        if (response.isSuccessful()) {
            AdConfig reklam = response.body();
            activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            LoginActivity.prefEditor = activity.prefs.edit();

            // The preference keys differ from the JSON keys. For example, interstitial_ad_login is
            // stored as interstitialAdlogin, so readers of the preferences must use these keys.
            LoginActivity.prefEditor.putString("interstitialAdlogin", reklam.getInterstitialAdLogin());
            LoginActivity.prefEditor.putString("interstitialAdbonus", reklam.getInterstitialAdBonus());
            LoginActivity.prefEditor.putString("bannerlogin", reklam.getBannerLogin());
            LoginActivity.prefEditor.putString("bannerbonus", reklam.getBannerBonus());
            LoginActivity.prefEditor.putString("mobileads", reklam.getMobileAds());
            // gdpr is written here but, unlike the other ids, is not read back into a static
            // below.
            LoginActivity.prefEditor.putString("gdpr", reklam.getGdpr());
            LoginActivity.prefEditor.putString("rewardid", reklam.getRewardId());
            // apply() persists asynchronously, but prefs returns the new values at once: the statics
            // are loaded from this response's config. The default "" applies to a missing id.
            LoginActivity.prefEditor.apply();
            LoginActivity.interstitialAdLogin = activity.prefs.getString("interstitialAdlogin", "");
            LoginActivity.interstitialAdBonus = activity.prefs.getString("interstitialAdbonus", "");
            LoginActivity.bannerAdLogin = activity.prefs.getString("bannerlogin", "");
            LoginActivity.bannerAdBonus = activity.prefs.getString("bannerbonus", "");
            LoginActivity.mobileAds = activity.prefs.getString("mobileads", "");
            LoginActivity.rewardId = activity.prefs.getString("rewardid", "");
            // gdprStatus is logged but never set in this method.
            Log.d("reklamlar", "gecis"+LoginActivity.interstitialAdLogin+"banner"+LoginActivity.bannerAdLogin+"mobileads"+LoginActivity.mobileAds+"gdpr"+LoginActivity.gdprStatus);
            // loadAds runs with the statics filled from this response.
            activity.loadAds(LoginActivity.appContext);
            System.out.println("bannerlı");

        } else {

            // Only an unsuccessful response shows this toast. A transport failure in onFailure is
            // just logged.
            Toast.makeText(activity.getApplicationContext(), "hata aldik", Toast.LENGTH_LONG).show();
            Log.d("ads2", "hata aldik");
        }
    }

    @Override
    public void onFailure(Call<AdConfig> call, Throwable t) {

        // Only the log line records the failure. The statics and preferences keep whatever values
        // they held before.
        Log.d("ads2", "baglanti basarisiz", t);
    }
}
