package com.norvivel.earnmoney;

import android.view.View;

class TurkcellClickListener implements View.OnClickListener {
    final LoginActivity activity;

    TurkcellClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception from fetchUserPoints is swallowed. Each operator's button opens the phone
        // form under the one key "turkcell".
        try {
            activity.fetchUserPoints("turkcell");
        } catch (Exception ignored) {
        }
    }
}
