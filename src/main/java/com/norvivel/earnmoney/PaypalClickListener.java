/*
 * Click listener that calls fetchUserPoints on the activity with the fixed key "paypal" and
 * swallows any exception it throws.
 */
package com.norvivel.earnmoney;

import android.view.View;

class PaypalClickListener implements View.OnClickListener {
    final LoginActivity activity;

    PaypalClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.fetchUserPoints("paypal");
        } catch (Exception ignored) {
        }
    }
}
