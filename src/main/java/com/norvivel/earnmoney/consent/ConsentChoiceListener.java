/*
 * Binds one consent dialog button to a fixed status and to the caller's callback.
 */
package com.norvivel.earnmoney.consent;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * A consent dialog button: stores its status, then hands the callback a message.
 */
class ConsentChoiceListener implements DialogInterface.OnClickListener {
    final ConsentInformation information;
    final ConsentStatus status;
    final Handler.Callback callback;

    ConsentChoiceListener(ConsentInformation information, ConsentStatus status, Handler.Callback callback) {
        this.information = information;
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The status is stored before the callback runs, so code that reacts to the message
        // already sees the new choice. The message from Message.obtain is empty and carries no
        // status.
        information.setConsentStatus(status);
        callback.handleMessage(Message.obtain());
    }
}
