package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.util.Log;
import android.widget.Button;

class AddPointsCallback implements Callback<ServerResult> {
    final ApiCall call;
    final int points;

    AddPointsCallback(ApiCall call, int points) {
        this.call = call;
        this.points = points;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        if (response.isSuccessful()) {
            Log.d("Hata", "Puan sunucuya eklendi.");
            // Local points change only after response.isSuccessful() is true. A failed call only logs.
            LoginActivity.addPoints(points);
            // spinWheel showed the money before this prize; show it with the prize, as the header.
            ((Button) this.call.activity.findViewById(R.id.money_button))
                    .setText(new AmountFormatter(this.call.activity).formatAmount(LoginActivity.points));
        }
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {
        Log.d("Hata", "puan eklenemedi");
    }
}
