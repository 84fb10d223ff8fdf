/*
 * Handles the login reply. On an HTTP success whose body status is exactly "Success", it saves the
 * user fields to shared preferences, copies them into LoginActivity's static fields and opens
 * SplashActivity. Any other status is shown as a toast, a non-2xx reply shows its HTTP message,
 * and a network failure shows the checkinternet string.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.Intent;
import android.widget.Toast;

class LoginResponseCallback implements Callback<ServerResult> {
    final MainActivity activity;

    LoginResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        // Every outcome closes the loading dialog and, but for "Success", tells the user why.
        if (response.isSuccessful()) {
            if (response.body().getStatus().equals("Success")) {
                // The edits go through MainActivity's static editor; commit below writes them
                // synchronously, so the reads from activity.prefs that follow see the new values.
                MainActivity.prefEditor.putInt("splash", 1);
                MainActivity.prefEditor.putString("userid", response.body().getUserId());
                MainActivity.prefEditor.putString("name", response.body().getName());
                // Points are stored as a string, so 1500 becomes "1500", and are parsed back to an
                // int a few lines below.
                MainActivity.prefEditor.putString("gain_point", String.valueOf(response.body().getPoints()));
                MainActivity.prefEditor.putString("referans", response.body().getReference());
                MainActivity.prefEditor.putBoolean("control", true);
                MainActivity.prefEditor.commit();
                LoginActivity.userId = activity.prefs.getString("userid", "");
                LoginActivity.userName = activity.prefs.getString("name", "");
                LoginActivity.pointsCount = Integer.parseInt(activity.prefs.getString("gain_point", "0"));
                // Integer.parseInt needs the stored reference to be a decimal integer string; the
                // "0" default applies only when the key is absent.
                LoginActivity.referenceCount = Integer.parseInt(activity.prefs.getString("referans", "0"));
                activity.progressDialog.a();
                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
            } else {
                // The server's status text is itself the toast message.
                Toast.makeText(activity.getApplication(), response.body().getStatus(), Toast.LENGTH_SHORT).show();
                activity.progressDialog.a();
            }
        } else {
            Toast.makeText(activity.getApplication(), response.message(), Toast.LENGTH_SHORT).show();
            activity.progressDialog.a();
        }
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {
        Toast.makeText(activity.getApplication(), R.string.checkinternet, Toast.LENGTH_SHORT).show();
        activity.progressDialog.a();
    }
}
