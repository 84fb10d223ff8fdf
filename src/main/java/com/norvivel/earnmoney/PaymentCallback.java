/*
 * Shows the outcome of a payment request as a long toast: the accepted message for a 2xx response,
 * and the rejected message both for a non-2xx response and for a transport failure. No state is
 * changed in any case.
 */
package com.norvivel.earnmoney;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PaymentCallback implements Callback<ServerResult> {

    final LoginActivity activity;

    PaymentCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {

        // A non-2xx response is a rejection, as a transport failure is.
        if (response.isSuccessful()) {
            Toast.makeText(activity.getApplicationContext(), R.string.payment_info_acceptabled, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.payment_info_unacceptabled, Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {
        Toast.makeText(activity.getApplicationContext(), R.string.payment_info_unacceptabled, Toast.LENGTH_LONG).show();
    }

}
