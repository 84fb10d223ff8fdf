/*
 * Handles the reply to a wrong-answer report by reloading the settings; the reply's body and
 * status are never read.
 */
package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WrongAnswerCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    WrongAnswerCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs for any HTTP reply, non-2xx included; only a network failure skips the reload.
     */
    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        // The wrong answer is counted; only now can the settings bring the new wrong-answer count back.
        activity.fetchSettings();
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        Log.d("heyy", "hata");
    }

}
