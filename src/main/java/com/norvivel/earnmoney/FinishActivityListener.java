/*
 * Dialog button listener that finishes the LoginActivity it was built with, whatever button index
 * is passed.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    FinishActivityListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
