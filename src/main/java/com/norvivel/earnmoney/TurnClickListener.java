/*
 * Handles a tap on LoginActivity's spin button and updates the activity's spinCount and
 * spinsUntilAd counters in place. With a network connection, each tap counts one spin. When the
 * count equals the threshold, it picks a new threshold of 3 or 4, resets the count and calls
 * checkPendingConsent. It then plays the spin animation and disables the button. Without a
 * connection, it shows the start dialog and changes nothing else.
 */
package com.norvivel.earnmoney;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.norvivel.earnmoney.ads.AdManager;

import java.util.Random;

class TurnClickListener implements View.OnClickListener {

    final LoginActivity activity;

    TurnClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LoginActivity.isNetworkAvailable(activity.getApplicationContext())) {
            activity.spinCount++;
            Log.d("degerx", String.valueOf(activity.spinsUntilAd));
            Log.d("degersay", String.valueOf(activity.spinCount));
            // Only an exact match triggers the reset, so the count climbs from 0 to the threshold
            // and starts again.
            if (activity.spinCount == activity.spinsUntilAd) {
                // The outer check has just passed, so the else arm runs only if connectivity drops
                // between the two checks.
                if (LoginActivity.isNetworkAvailable(activity.getApplicationContext())) {
                    Random r = new Random();
                    // nextInt(2) returns 0 or 1, so the next threshold is 3 or 4 spins.
                    activity.spinsUntilAd = r.nextInt(2) + 3;
                    Log.d("degerx", String.valueOf(activity.spinsUntilAd));
                    Log.d("degersay", String.valueOf(activity.spinCount));
                    activity.spinCount = 0;
                    activity.checkPendingConsent();


                } else {
                    AdManager.loadAd(activity);

                    Toast.makeText(activity, R.string.internetiac, Toast.LENGTH_LONG).show();
                }
            }
            // Runs after every networked tap, whether or not the threshold was reached.
            activity.playSpinAnimation();
            activity.turnButton.setEnabled(false);
            activity.turnButton.setText(R.string.turn2);
        } else {
            activity.showStartDialog();
        }
    }
}
