/*
 * On a tap, reads the name, surname and Bitcoin address from LoginActivity's edit texts and stores
 * them back on the activity's fields. It then passes them to submitPayment with the type
 * "Bitcoin". Each tap sends again, and empty fields are sent as they are.
 */
package com.norvivel.earnmoney;

import android.view.View;

/**
 * Sends the Bitcoin payout request: the full name, and the account typed as the seventh argument, as
 * InnialSendListener sends the Innial account.
 */
class BitcoinSendListener implements View.OnClickListener {
    final LoginActivity activity;

    BitcoinSendListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameValue = activity.nameEdit.getText().toString();
        activity.surnameValue = activity.surnameEdit.getText().toString();
        activity.btcText = activity.btcEdit.getText().toString();
        activity.fullName = activity.nameValue + " " + activity.surnameValue;
        activity.paymentType = "Bitcoin";
        activity.submitPayment(activity.fullName, activity.paymentType, "", "", "", "", activity.btcText, "");
    }
}
