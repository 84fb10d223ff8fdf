package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class SilentResultCallback implements Callback<ServerResult> {

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        // The outcome of isSuccessful() is ignored, and a failure is only logged.
        response.isSuccessful();
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {

        Log.d("heyy", "hata");

    }
}
