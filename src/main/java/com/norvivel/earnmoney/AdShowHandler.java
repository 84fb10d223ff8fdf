/*
 * Handles any message by showing an ad through AdManager with the application context and logging
 * an error-level line; returning false lets the Handler's own handleMessage run as well.
 */
package com.norvivel.earnmoney;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.norvivel.earnmoney.ads.AdManager;

class AdShowHandler implements Handler.Callback {
    final LoginActivity activity;

    AdShowHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        AdManager.showAd(activity.getApplicationContext());
        Log.e(AdShowHandler.class.getName(), "reklam gostericek 1");
        return false;
    }
}
