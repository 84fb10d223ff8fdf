/*
 * Sign-up button handler. If registration is allowed, it trims all five fields and checks that the
 * two passwords match and that username, email and password are non-empty, then calls register.
 * Every other path shows exactly one toast. The reference code may be empty.
 */
package com.norvivel.earnmoney;

import android.view.View;
import android.widget.Toast;

class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast toast;
        if (activity.canRegister) {
            String username = activity.usernameEdit.getText().toString().trim();
            String email = activity.emailEdit.getText().toString().trim();
            String password = activity.passwordEdit.getText().toString().trim();
            String password2 = activity.password2Edit.getText().toString().trim();
            String refCode = activity.refCodeEdit.getText().toString().trim();
            // Matching is checked first, so mismatched passwords show registerwarning2 even when
            // other fields are empty. Two empty passwords match and then fail the emptiness test.
            if (password.equals(password2)) {
                if (username.isEmpty() || email.isEmpty() || password.isEmpty()) {
                    toast = Toast.makeText(activity.getApplicationContext(), R.string.registerwarning, Toast.LENGTH_LONG);
                } else {
                    activity.register(username, email, password, refCode);
                    // Returning here skips toast.show, since no toast was built on this path.
                    return;
                }
            } else {
                toast = Toast.makeText(activity.getApplicationContext(), R.string.registerwarning2, Toast.LENGTH_LONG);
            }
        } else {
            // When registration is not allowed, none of the input is read or checked.
            toast = Toast.makeText(activity.getApplication(), R.string.registertotal, Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
