/*
 * Decides the splash flow from the server's update info. On success it stores the active flag and
 * update link in static SplashActivity fields; with active 1 it starts VersionMismatchThread when
 * SplashActivity.appVersion differs from the server version, or else SplashDelayThread, which
 * later shows the ban dialog; any other active value starts LoginActivity directly. A non-2xx
 * response does nothing, and a failure is only logged.
 */
package com.norvivel.earnmoney;

import android.content.Intent;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UpdateCheckCallback implements Callback<UpdateInfo> {

    final SplashActivity activity;
    /**
     * Only logged; the comparison below uses the static SplashActivity.appVersion instead.
     */
    final int localVersion;

    UpdateCheckCallback(final SplashActivity activity, final int localVersion) {
        this.activity = activity;
        this.localVersion = localVersion;
    }

    @Override
    public void onResponse(final Call<UpdateInfo> call, final Response<UpdateInfo> response) {

        if (response.isSuccessful()) {

            // A server active flag of 1 keeps the splash flow, and any other value opens
            // LoginActivity.
            SplashActivity.serverActive = response.body().getActive();

            final int version = response.body().getVersion();
            // Kept statically so that UpdateLinkClickListener can open it later.
            SplashActivity.updateLink = response.body().getUpdateLink();

            Log.d("guncelleme", "Güncelleme var... " + localVersion + " " + SplashActivity.serverActive + " " + version + " " + SplashActivity.updateLink);

            if (SplashActivity.serverActive == 1) {
                Thread thread;
                // If appVersion differs from the server version, VersionMismatchThread
                // runs instead of the delayed ban dialog.
                if (SplashActivity.appVersion != version) {
                    thread = new VersionMismatchThread(this);
                } else {
                    Log.d("guncelleme2", "girdi");
                    thread = new SplashDelayThread(this);
                }
                // SplashDelayThread reaches the activity through this callback's activity field.
                thread.start();
            } else {
                final Intent mainIntent = new Intent(activity, LoginActivity.class);
                activity.startActivity(mainIntent);
            }

        }

    }

    @Override
    public void onFailure(final Call<UpdateInfo> call, final Throwable t) {
        Log.d("heyy", "hata");
    }

}
