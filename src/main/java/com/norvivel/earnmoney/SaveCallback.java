/*
 * Handles the reply to a points request. The server's points become the activity's
 * serverPointValue and are saved to the shared preferences, and then the type given at
 * construction picks which payout form opens. The type is matched exactly, so an unknown type, a
 * non-2xx reply or a failure opens nothing.
 */
package com.norvivel.earnmoney;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Stores the fresh payout balance, then opens the form of the chosen payment method; each form
 * checks the minimum itself.
 */
class SaveCallback implements Callback<ServerResult> {

    final LoginActivity activity;
    /**
     * One of iban, papara, paypal, innial or turkcell; every phone operator's button uses
     * turkcell.
     */
    final String type;

    SaveCallback(final LoginActivity activity, final String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResponse(final Call<ServerResult> call, final Response<ServerResult> response) {
        if (response.isSuccessful()) {
            activity.serverPointValue = response.body().getPoints();
            LoginActivity.prefEditor.putInt("serverpointvalue", activity.serverPointValue);
            // commit writes synchronously, so the stored balance is saved before the form opens.
            LoginActivity.prefEditor.commit();
            // The forms' Button parameter is not used.
            switch (type) {
                case "iban":
                    activity.showIbanPayment(null);
                    break;
                case "papara":
                    activity.showPaparaPayment(null);
                    break;
                case "paypal":
                    activity.showPaypalPayment();
                    break;
                case "innial":
                    activity.showInnialPayment();
                    break;
                case "turkcell":
                    activity.showPhonePayment(null);
                    break;
            }
        }
    }

    @Override
    public void onFailure(final Call<ServerResult> call, final Throwable t) {
        // Only a debug line is logged, and the user sees no form.
        Log.d("heyy", "hata");
    }

}
