/*
 * After every change to the answer field, enables LoginActivity's check button when the text has
 * at least one character. Clearing the field disables the button again.
 */
package com.norvivel.earnmoney;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the subtraction question's check button only while an answer is typed.
 */
class OperationTextWatcher implements TextWatcher {
    final LoginActivity activity;

    OperationTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any character counts, including a space.
        activity.checkButton.setEnabled(s.length() > 0);
    }
}
