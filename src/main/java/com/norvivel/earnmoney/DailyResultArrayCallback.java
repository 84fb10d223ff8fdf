package com.norvivel.earnmoney;

import android.widget.Toast;

import h.b_2;
import h.d_2;
import h.u;

class DailyResultArrayCallback implements d_2<ServerResult[]> {

    final LoginActivity activity;

    DailyResultArrayCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServerResult[]> call,
                           u<ServerResult[]> response) {
        // Each element overwrites bonusValue, so the last element wins. An empty array leaves
        // bonusValue unchanged. parseInt throws NumberFormatException on non-integer text.
        for (int i = 0; i < response.a().length; i++) {
            LoginActivity.bonusValue = Integer.parseInt(response.a()[i].getValue());

        }
    }

    @Override
    public void a(b_2<ServerResult[]> call, Throwable t) {

        Toast.makeText(activity, "Daily Result failed", Toast.LENGTH_SHORT)
                .show();

    }
}
