/*
 * Runnable that dismisses an optional progress dialog and then opens BonusPointActivity. It passes
 * three extras taken from the activity's fetchBonusRotation, fetchBonus and fetchTimer at the
 * moment it runs.
 */
package com.norvivel.earnmoney;

import android.app.ProgressDialog;
import android.content.Intent;

class OpenBonusRunnable implements Runnable {
    final LoginActivity activity;
    final ProgressDialog progressDialog;

    OpenBonusRunnable(LoginActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        // The null check lets this be posted without any dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(activity, BonusPointActivity.class);
        intent.putExtra("bonus_rotation", activity.fetchBonusRotation());
        intent.putExtra("daily_result", activity.fetchBonus());
        intent.putExtra("timer_server", activity.fetchTimer());
        activity.startActivity(intent);
    }
}
