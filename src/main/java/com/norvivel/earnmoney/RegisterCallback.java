/*
 * Handles the server's reply to a registration request on the UI thread, and closes
 * RegisterActivity only when the status text is exactly Success.
 */
package com.norvivel.earnmoney;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the registration reply. On "Success" it shows register_success and goes back to the
 * log-in screen, which lies beneath; any other status text is shown as a toast.
 */
class RegisterCallback implements Callback<ServerResult> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        // A non-2xx reply shows nothing, and neither does a network failure, so the form stays
        // open for another try.
        if (response.isSuccessful()) {
            // The comparison is case-sensitive, so "SUCCESS" is shown as a toast and the screen
            // stays open.
            if (response.body().getStatus().equals("Success")) {
                Toast.makeText(activity.getApplicationContext(), R.string.register_success, Toast.LENGTH_LONG).show();
                activity.finish();
            } else {
                Toast.makeText(activity.getApplicationContext(), response.body().getStatus(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {
    }
}
