/*
 * Handles a server response by asking the activity whether the device is rooted. If it is, the
 * callback shows the root toast and then asks the activity to fetch the reward list and then the
 * settings. A transport failure is only logged.
 */
package com.norvivel.earnmoney;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RootCheckCallback implements Callback<ServerResult> {
    final LoginActivity activity;

    RootCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        // Fetches happen only when the response is successful and the device is rooted. Otherwise
        // nothing happens.
        if (response.isSuccessful()) {
            if (activity.isRooted()) {
                // Uses the application context for the toast instead of the activity itself.
                Toast.makeText(activity.getApplicationContext(), R.string.root, Toast.LENGTH_SHORT).show();
                activity.fetchRewardList();
                activity.fetchSettings();
            }
        }
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {

        Log.d("heyy", "hata");

    }
}
