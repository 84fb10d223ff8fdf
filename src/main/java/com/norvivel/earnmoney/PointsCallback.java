/*
 * Applies the point total returned by the server. On success it stores the points as the "puan"
 * string, commits, reads that string back into several static and instance fields, stores the
 * parsed value as "serverpointvalue", and shows it on the header and, formatted, on the money
 * button. The server's active flag goes into AppState.active, and when it equals 1 an interstitial
 * ad is created for the target given at construction. Failures are ignored, so earlier values
 * stay.
 */
package com.norvivel.earnmoney;

import android.widget.Button;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PointsCallback implements Callback<ServerResult> {

    final LoginActivity activity;
    /**
     * Passed unchanged to the interstitial ad created when the server's active flag is 1.
     */
    final String target;

    PointsCallback(final LoginActivity activity, final String target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        if (response.isSuccessful()) {

            LoginActivity.unusedCount = response.body().getPoints();
            LoginActivity.prefEditor.putString("puan", String.valueOf(response.body().getPoints()));

            AppState.active = response.body().getActive();

            LoginActivity.prefEditor.commit();

            // For example, 250 points are stored as "250" and parsed back to 250 here; "0" is used
            // if the key is missing.
            LoginActivity.points = Integer.parseInt(activity.prefs.getString("puan", "0"));
            LoginActivity.headerPoints.setText("" + activity.prefs.getString("puan", "0"));

            LoginActivity.serverPointString = activity.prefs.getString("puan", "0");
            activity.serverPointValue = Integer.valueOf(LoginActivity.serverPointString);

            LoginActivity.prefEditor.putInt("serverpointvalue", activity.serverPointValue);
            LoginActivity.prefEditor.commit();

            final Button button = (Button) activity.findViewById(R.id.money_button);

            final AmountFormatter amountFormatter = new AmountFormatter(activity);

            button.setText(amountFormatter.formatAmount(activity.serverPointValue));

            if (AppState.active == 1) {
                new com.norvivel.earnmoney.ads.InterstitialAd(target);
            }
        }
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
    }

}
