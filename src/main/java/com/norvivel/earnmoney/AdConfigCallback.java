/*
 * Stores the ad configuration returned by the server. On a successful response it gets the default
 * shared preferences, writes seven string values under fixed keys, then reads six of them back
 * into static fields of LoginActivity; the "gdpr" value is stored but not copied into a static
 * field. On a non-2xx response it shows a long toast, and on a transport failure it only logs. The
 * editor it creates is kept in the static LoginActivity.prefEditor, so code that later uses that
 * field works on this editor.
 */
package com.norvivel.earnmoney;

import android.annotation.SuppressLint;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the ad configuration request, holding the activity whose prefs field it
 * sets.
 */
class AdConfigCallback implements Callback<AdConfig> {

    final LoginActivity activity;

    AdConfigCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onResponse(final Call<AdConfig> call, final Response<AdConfig> response) {
        if (response.isSuccessful()) {
            final AdConfig adConfig = response.body();
            // Both the activity's prefs and the shared static editor are reassigned here,
            // replacing any earlier ones.
            activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            LoginActivity.prefEditor = activity.prefs.edit();

            LoginActivity.prefEditor.putString("interstitialAdlogin", adConfig.getInterstitialAdLogin());
            LoginActivity.prefEditor.putString("interstitialAdbonus", adConfig.getInterstitialAdBonus());
            LoginActivity.prefEditor.putString("bannerlogin", adConfig.getBannerLogin());
            LoginActivity.prefEditor.putString("bannerbonus", adConfig.getBannerBonus());
            LoginActivity.prefEditor.putString("mobileads", adConfig.getMobileAds());
            LoginActivity.prefEditor.putString("gdpr", adConfig.getGdpr());
            LoginActivity.prefEditor.putString("rewardid", adConfig.getRewardId());

            // apply writes to disk asynchronously, but prefs returns the new values at once, so the
            // static fields are loaded from this response.
            LoginActivity.prefEditor.apply();
            LoginActivity.interstitialAdLogin = activity.prefs.getString("interstitialAdlogin", "");
            LoginActivity.interstitialAdBonus = activity.prefs.getString("interstitialAdbonus", "");
            LoginActivity.bannerAdLogin = activity.prefs.getString("bannerlogin", "");
            LoginActivity.bannerAdBonus = activity.prefs.getString("bannerbonus", "");
            LoginActivity.mobileAds = activity.prefs.getString("mobileads", "");
            LoginActivity.rewardId = activity.prefs.getString("rewardid", "");

            // The logged gdprStatus is the static field's current value, not the "gdpr" string
            // stored just above.
            Log.d("reklamlar", "gecis" + LoginActivity.interstitialAdLogin + "banner" + LoginActivity.bannerAdLogin + "mobileads" + LoginActivity.mobileAds + "gdpr" + LoginActivity.gdprStatus);

            System.out.println("bannersız");
        } else {

            // Nothing is written on a non-2xx response, so the static ad fields keep whatever
            // values they had before.
            Toast.makeText(activity.getApplicationContext(), "hata aldik", Toast.LENGTH_LONG).show();
            Log.d("ads2", "hata aldik");

        }
    }

    @Override
    public void onFailure(final Call<AdConfig> call, final Throwable t) {
        Log.d("ads2", "baglanti basarisiz", t);
    }

}
