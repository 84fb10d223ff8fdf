/*
 * On a successful answer, parses the wrong-answer count from the value text and takes the points
 * from the body. It saves both through LoginActivity's shared static editor and writes the points
 * into the static header view. ApiService delivers callbacks on the main thread, where that view
 * may be updated.
 */
package com.norvivel.earnmoney;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the server's wrong-answer count and points, and shows the points in the drawer header.
 */
class LoadPrizeCallback implements Callback<ServerResult> {

    final Context context;

    LoadPrizeCallback(final Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        if (response.isSuccessful()) {
            // parseInt throws NumberFormatException for text that is not an integer, such as an
            // empty string. The later steps then do not run.
            LoginActivity.wrongCount = Integer.parseInt(response.body().getValue());
            LoginActivity.prefEditor.putInt("wrongcount", LoginActivity.wrongCount);
            LoginActivity.points = response.body().getPoints();
            // Points are stored as text under puan, while wrongcount is stored as an int.
            LoginActivity.prefEditor.putString("puan", String.valueOf(LoginActivity.points));
            // commit writes synchronously. It also saves any other pending edits made through the
            // same static editor.
            LoginActivity.prefEditor.commit();
            LoginActivity.headerPoints.setText("" + LoginActivity.points);
        }
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        Log.d("heyy", "hata");
    }

}
