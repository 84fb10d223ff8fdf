package com.norvivel.earnmoney;

import android.content.Intent;
import android.widget.Toast;

/**
 * Handles the login reply. On "Success" it stores the user in preferences, copies it into
 * LoginActivity, and opens SplashActivity.
 */
class LoginResponseCallback implements h.d_2<ServerResult> {
    final MainActivity activity;

    LoginResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.b_2<ServerResult> call, h.u<ServerResult> response) {
        // progressDialog.a() is reached only when response.b() is true. Failures do nothing.
        if (response.b()) {
            // The match is exact and case-sensitive. Any other status text is shown as a short
            // toast.
            if (response.a().getStatus().equals("Success")) {
                MainActivity.prefEditor.putInt("splash", 1);
                MainActivity.prefEditor.putString("userid", response.a().getUserId());
                MainActivity.prefEditor.putString("name", response.a().getName());
                MainActivity.prefEditor.putString("gain_point", String.valueOf(response.a().getPoints()));
                MainActivity.prefEditor.putString("referans", response.a().getReference());
                MainActivity.prefEditor.putBoolean("control", true);
                // Values are committed before being read back from prefs into LoginActivity's
                // static fields.
                MainActivity.prefEditor.commit();
                LoginActivity.userId = activity.prefs.getString("userid", "");
                LoginActivity.userName = activity.prefs.getString("name", "");
                // parseInt throws NumberFormatException unless the stored points and reference
                // strings are plain integers. "0" applies only when a key is absent.
                LoginActivity.pointsCount = Integer.parseInt(activity.prefs.getString("gain_point", "0"));
                LoginActivity.referenceCount = Integer.parseInt(activity.prefs.getString("referans", "0"));
                activity.progressDialog.a();
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity.getApplication(), response.a().getStatus(), 0).show();
                activity.progressDialog.a();
            }
        }
    }

    @Override
    public void a(h.b_2<ServerResult> call, Throwable t) {
    }
}
