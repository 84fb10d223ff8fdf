package com.norvivel.earnmoney;

import android.util.Log;

class AddPointsCallback implements h.d_2<ServerResult> {
    final ApiCall call;
    final int points;

    AddPointsCallback(ApiCall call, int points) {
        this.call = call;
        this.points = points;
    }

    @Override
    public void a(h.b_2<ServerResult> call, h.u<ServerResult> response) {
        if (response.b()) {
            Log.d("Hata", "Puan sunucuya eklendi.");
            // Local points change only after response.b() is true. A failed call only logs.
            LoginActivity.addPoints(points);
        }
    }

    @Override
    public void a(h.b_2<ServerResult> call, Throwable t) {
        Log.d("Hata", "puan eklenemedi");
    }
}
