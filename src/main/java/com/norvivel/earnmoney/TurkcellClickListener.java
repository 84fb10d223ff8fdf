package com.norvivel.earnmoney;

import android.view.View;

class TurkcellClickListener implements View.OnClickListener {
    final LoginActivity activity;

    TurkcellClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception from fetchUserPoints is swallowed. The key matches the other Turkcell
        // listeners.
        try {
            activity.fetchUserPoints("turkcell");
        } catch (Exception ignored) {
        }
    }
}
