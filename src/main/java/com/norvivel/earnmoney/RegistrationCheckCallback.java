/*
 * Sets RegisterActivity.canRegister from the server's count of accounts for this device, for the
 * activity to consult.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One account per device serial: the server answers how many accounts this serial has made, and
 * only "0" lets the device register.
 */
class RegistrationCheckCallback implements Callback<ServerResult> {
    final RegisterActivity activity;

    RegistrationCheckCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ServerResult> call, Response<ServerResult> response) {
        if (response.isSuccessful()) {
            // The "0".equals form copes with a null value: null, "1" or "2" all give false. A
            // failed or non-2xx reply leaves canRegister as it was.
            activity.canRegister = "0".equals(response.body().getValue());
        }
    }

    @Override
    public void onFailure(Call<ServerResult> call, Throwable t) {
    }
}
