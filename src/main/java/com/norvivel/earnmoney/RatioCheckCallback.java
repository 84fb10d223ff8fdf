/*
 * Parses a server value as a float. When the call succeeds and the value is above 0.1, it
 * refreshes points and then shows the ad dialog through LoginActivity's static helpers. Otherwise
 * it logs a debug line, and transport failures are ignored.
 */
package com.norvivel.earnmoney;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class RatioCheckCallback implements Callback<ServerResult>
{
    final Context context;

    RatioCheckCallback(Context context)
    {
        this.context = context;

    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        if (response.isSuccessful()) {
            String oran = response.body().getValue();
            // A non-numeric value makes parseFloat throw NumberFormatException before any branch
            // runs.
            float ratio = Float.parseFloat(oran);
            // The comparison is strict, so "0.25" passes but "0.1" does not.
            if (ratio > 0.1f) {
                Log.d("oran", oran);
                LoginActivity.refreshPoints(context);
                LoginActivity.showAdDialog(context);
                // The return skips the log below, which runs for an unsuccessful response or a ratio
                // at or below the threshold.
                return;
            }
        }
        Log.d("tiklamaorani", "Veri çekilemedi");
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {

    }
}
