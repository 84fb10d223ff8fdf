/*
 * Click listener that starts RegisterActivity from the MainActivity it was built with; it does the
 * same as OpenRegisterButtonListener.
 */
package com.norvivel.earnmoney;

import android.content.Intent;
import android.view.View;

class OpenRegisterLinkListener implements View.OnClickListener {
    final MainActivity activity;

    OpenRegisterLinkListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent registerIntent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(registerIntent);
    }
}
