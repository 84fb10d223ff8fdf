/*
 * Saves voice=false with a synchronous commit, then stops any sound that is already playing, so
 * the change takes effect at once.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

/**
 * Turns the wheel's sound off (the "voice" preference).
 */
class VoiceCloseListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    VoiceCloseListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginActivity.prefEditor.putBoolean("voice", false);
        LoginActivity.prefEditor.commit();
        activity.stopCarkSound();
    }
}
