/*
 * Click listener that dismisses the activity's rewardDialog; that field is dereferenced directly,
 * so it must be set before any click.
 */
package com.norvivel.earnmoney;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
    final LoginActivity activity;

    DismissPopupListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rewardDialog.dismiss();
    }
}
