/*
 * Receives an array of ServerResult from a Retrofit call and stores each element's value, parsed
 * as an int, in the static LoginActivity.bonusValue. A transport-level failure only shows a short
 * toast over the given activity.
 */
package com.norvivel.earnmoney;

import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DailyResultArrayCallback implements Callback<ServerResult[]> {

    final LoginActivity activity;

    DailyResultArrayCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult[]> call,
                           Response<ServerResult[]> response) {
        // an unsuccessful response has no body to iterate; bonusValue keeps its value
        if (!response.isSuccessful()) {
            return;
        }
        // Each element overwrites the previous one, so the last element's value wins and an empty
        // array leaves bonusValue unchanged; a non-numeric value makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < response.body().length; i++) {
            LoginActivity.bonusValue = Integer.parseInt(response.body()[i].getValue());

        }
    }

    @Override
    public void onFailure(Call<ServerResult[]> call, Throwable t) {

        Toast.makeText(activity, "Daily Result failed", Toast.LENGTH_SHORT)
                .show();

    }
}
