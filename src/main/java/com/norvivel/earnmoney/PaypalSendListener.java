/*
 * Reads the name, surname and PayPal fields on a tap, stores them in the shared LoginActivity
 * fields and hands them to submitPayment with the payment type PayPal.
 */
package com.norvivel.earnmoney;

import android.view.View;

/**
 * Sends the PayPal payout request: the full name, and the account typed as the seventh argument, as
 * InnialSendListener sends the Innial account.
 */
class PaypalSendListener implements View.OnClickListener {
    final LoginActivity activity;

    PaypalSendListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameValue = activity.nameEdit.getText().toString();
        activity.surnameValue = activity.surnameEdit.getText().toString();
        activity.paypalText = activity.paypalEdit.getText().toString();
        // The name and surname are joined with one space: "A" and "B" give "A B", and an empty
        // surname leaves a trailing space.
        activity.fullName = activity.nameValue + " " + activity.surnameValue;
        activity.paymentType = "PayPal";
        // Only the seventh argument carries the account; the other four blank slots and the last
        // one stay empty for this method.
        activity.submitPayment(activity.fullName, activity.paymentType, "", "", "", "", activity.paypalText, "");
    }
}
