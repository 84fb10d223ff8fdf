/*
 * Reads the bonus wheel angle from the bonus_rotation answer into the static
 * LoginActivity.bonusRotation. Other code then reads the angle from that static. A failed request,
 * or an unsuccessful status, leaves the previous angle in place.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class BonusRotationCallback implements Callback<ServerResult[]> {

    final LoginActivity activity;

    BonusRotationCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult[]> call,
                           Response<ServerResult[]> response) {
        // an unsuccessful response has no body to iterate; bonusRotation keeps its value
        if (!response.isSuccessful()) {
            return;
        }
        // Each element overwrites bonusRotation, so the last element wins. An empty array leaves it
        // unchanged, and parseInt throws on non-integer text.
        for (int i = 0; i < response.body().length; i++) {
            LoginActivity.bonusRotation = Integer.parseInt(response.body()[i].getValue());

        }
    }

    /**
     * A transport failure is dropped without logging, and bonusRotation keeps its previous value.
     */
    @Override
    public void onFailure(Call<ServerResult[]> call, Throwable t) {

    }
}
