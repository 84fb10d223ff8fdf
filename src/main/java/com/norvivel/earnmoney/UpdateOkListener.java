/*
 * Builds a Play Store details link from the running package name and hands it to the system as an
 * ACTION_VIEW intent, so whichever app handles such links opens it.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page from the store-update dialog.
 */
class UpdateOkListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    UpdateOkListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getPackageName makes the link follow the installed app id rather than a fixed one.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
