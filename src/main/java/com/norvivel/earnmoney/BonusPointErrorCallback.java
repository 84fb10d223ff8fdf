/*
 * Retrofit callback that does nothing with any HTTP response but reports transport failures to the
 * user: onFailure shows a long toast with the activity's application context and writes a debug
 * log.
 */
package com.norvivel.earnmoney;

import android.util.Log;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BonusPointErrorCallback implements Callback<ServerResult> {

    final BonusPointActivity activity;

    BonusPointErrorCallback(final BonusPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        response.isSuccessful();
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        Toast.makeText(activity.getApplicationContext(), "Not working", Toast.LENGTH_LONG).show();
        Log.d("heyy", "hata");
    }

}
