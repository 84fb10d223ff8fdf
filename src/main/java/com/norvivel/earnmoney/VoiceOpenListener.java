/*
 * Saves voice=true with a synchronous commit. Unlike the close listener, it starts no sound
 * itself.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

/**
 * Turns the wheel's sound on (the "voice" preference).
 */
class VoiceOpenListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    VoiceOpenListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.prefEditor.putBoolean("voice", true);
        LoginActivity.prefEditor.commit();
    }
}
