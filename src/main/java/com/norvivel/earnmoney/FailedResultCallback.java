/*
 * Callback for a single ServerResult that does not act on the response. A network-level failure
 * logs a debug line and shows a short "Failed" toast over the given LoginActivity.
 */
package com.norvivel.earnmoney;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FailedResultCallback implements Callback<ServerResult>{

    final LoginActivity activity;

    FailedResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {

        Log.d("heyy", "hata");
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();

    }
}
