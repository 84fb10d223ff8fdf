/*
 * On a 2xx reply, stores the server's value as an int in the static LoginActivity.rewardCount;
 * other replies leave it unchanged, and failures only log.
 */
package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the server's watch count in rewardCount.
 */
class WatchCountCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    WatchCountCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        if (response.isSuccessful()) {
            // The value must parse as an int, such as "3"; null or any other text makes parseInt
            // throw.
            LoginActivity.rewardCount = Integer.parseInt(response.body().getValue());
        }
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        Log.d("heyy", "hata");
    }

}
