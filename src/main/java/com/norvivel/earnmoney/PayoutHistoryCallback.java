/*
 * Receives the payout-history answer for LoginActivity, and HistoryCallback inherits both methods
 * unchanged. No body is read and no state changes, whatever the status.
 */
package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayoutHistoryCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    PayoutHistoryCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        // The status is not acted on. Only a transport failure is noticed, and it is only logged.
        response.isSuccessful();
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        // The fixed tag and text are logged without the throwable.
        Log.d("heyy", "hata");
    }

}
