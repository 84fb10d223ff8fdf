/*
 * Reads the name, surname and phone fields on a tap, keeps them in the activity's shared fields
 * and submits a payout of type Phone.
 */
package com.norvivel.earnmoney;

import android.view.View;

/**
 * Sends the Phone payout request: the full name, and the account typed as the seventh argument, as
 * InnialSendListener sends the Innial account.
 */
class PhoneSendListener implements View.OnClickListener {
    final LoginActivity activity;

    PhoneSendListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameValue = activity.nameEdit.getText().toString();
        activity.surnameValue = activity.surnameEdit.getText().toString();
        activity.phoneText = activity.phoneEdit.getText().toString();
        // "A" and "B" give "A B"; an empty surname still leaves a trailing space.
        activity.fullName = activity.nameValue + " " + activity.surnameValue;
        activity.paymentType = "Phone";
        activity.submitPayment(activity.fullName, activity.paymentType, "", "", "", "", activity.phoneText, "");
    }
}
