/*
 * Login button handler: stores the trimmed email and password in the MainActivity fields, then
 * shows a long toast if either is empty, or else passes both to login.
 */
package com.norvivel.earnmoney;

import android.view.View;
import android.widget.Toast;

class LoginClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, input made only of spaces counts as empty.
        activity.email = activity.emailEdit.getText().toString().trim();
        activity.password = activity.passwordEdit.getText().toString().trim();
        if (activity.email.isEmpty() || activity.password.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(), "Gerekli parametreler (e-posta veya şifre) eksik!", Toast.LENGTH_LONG).show();
        } else {
            activity.login(activity.email, activity.password);
        }
    }
}
