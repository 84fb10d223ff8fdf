/*
 * Dialog button listener that writes any edits pending on MainActivity's static prefEditor with
 * the asynchronous apply, then calls checkPrefs on the activity.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

class ApplyPrivacyListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ApplyPrivacyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.prefEditor.apply();
        activity.checkPrefs();
    }
}
