/*
 * On a tap, collects the name, surname and Innial account from LoginActivity's edit texts and
 * keeps them on the activity's fields. It then sends them through submitPayment as an Innial
 * payout. The IBAN, Papara and Bitcoin listeners repeat these steps with their own field and type,
 * and each tap submits again.
 */
package com.norvivel.earnmoney;

import android.view.View;

class InnialSendListener implements View.OnClickListener {
    final LoginActivity activity;

    InnialSendListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameValue = activity.nameEdit.getText().toString();
        activity.surnameValue = activity.surnameEdit.getText().toString();
        activity.innialValue = activity.innialEdit.getText().toString();
        // Joined with a single space, so an empty name gives a leading space, as in " Doe".
        activity.fullName = activity.nameValue + " " + activity.surnameValue;
        activity.paymentType = "Innial";
        // Only the full name, the type and the seventh argument carry values. The other fields are
        // sent as empty strings.
        activity.submitPayment(activity.fullName, activity.paymentType, "", "", "", "", activity.innialValue, "");
    }
}
