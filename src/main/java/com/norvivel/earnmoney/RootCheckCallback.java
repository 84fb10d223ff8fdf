package com.norvivel.earnmoney;

import android.util.Log;
import android.widget.Toast;

import h.b_2;
import h.d_2;
import h.u;

class RootCheckCallback implements d_2<ServerResult> {
    final LoginActivity activity;

    RootCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServerResult> call, u<ServerResult> response) {
        // Fetches happen only when b() is true and the device is rooted. Otherwise nothing
        // happens.
        if (response.b()) {
            if (activity.isRooted()) {
                Toast.makeText(activity.getApplicationContext(), R.string.root, Toast.LENGTH_SHORT).show();
                activity.fetchRewardList();
                activity.fetchSettings();
            }
        }
    }

    @Override
    public void a(b_2<ServerResult> call, Throwable t) {

        // A failure is only logged, and neither fetch runs.
        Log.d("heyy", "hata");

    }
}
