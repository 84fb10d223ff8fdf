package com.norvivel.earnmoney;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateLinkClickListener implements View.OnClickListener {

    final SplashActivity activity;

    UpdateLinkClickListener(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the update link stored by the last update check in whatever app handles the URI.
        final Uri uri = Uri.parse(SplashActivity.updateLink);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intent);
    }

}
