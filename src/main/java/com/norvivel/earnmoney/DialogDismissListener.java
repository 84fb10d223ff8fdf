/*
 * Click handler that closes the splash activity's ban dialog and then calls moveOn, so the dialog
 * is gone before the flow continues.
 */
package com.norvivel.earnmoney;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final SplashActivity activity;

    DialogDismissListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.banDialog.dismiss();
        activity.moveOn();
    }

}
