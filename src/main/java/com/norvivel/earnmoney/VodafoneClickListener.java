/*
 * Works the same way as TurkTelekomClickListener: it fetches the user's points under the key
 * turkcell, which SaveCallback turns into the phone form.
 */
package com.norvivel.earnmoney;

import android.view.View;

class VodafoneClickListener implements View.OnClickListener {
    final LoginActivity activity;

    VodafoneClickListener(LoginActivity activity) {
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
