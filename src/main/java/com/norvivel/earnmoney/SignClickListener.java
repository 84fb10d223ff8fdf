/*
 * Finishes RegisterActivity on a tap, with no server call and no change of state.
 */
package com.norvivel.earnmoney;

import android.view.View;

class SignClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SignClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // MainActivity, the log-in screen, lies beneath RegisterActivity.
        activity.finish();
    }
}
