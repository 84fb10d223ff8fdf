/*
 * On a 2xx reply, stores the server's value as an int in the static LoginActivity.timerValue;
 * other replies leave it unchanged, and failures only log.
 */
package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the seconds until the next daily bonus in timerValue.
 */
class TimerLoadCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    TimerLoadCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        if (response.isSuccessful()) {
            // The value must be a decimal integer string such as "3600"; parseInt throws
            // NumberFormatException for anything else, null included.
            LoginActivity.timerValue = Integer.parseInt(response.body().getValue());
        }
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        Log.d("heyy", "hata");
    }

}
