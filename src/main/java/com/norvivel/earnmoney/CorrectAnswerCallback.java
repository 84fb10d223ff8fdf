/*
 * Receives the server's answer to a correct-answer report for LoginActivity. Neither outcome
 * changes any state.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CorrectAnswerCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    CorrectAnswerCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        // The return value is not used, so a response of any status leaves all state unchanged.
        response.isSuccessful();
    }

    /**
     * A transport failure is dropped without even a log line.
     */
    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
    }

}
