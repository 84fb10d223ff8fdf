/*
 * On a tap, reads the name, surname and Papara account from LoginActivity's edit texts and stores
 * them on the activity's fields. It then passes them to submitPayment with the type "Papara". Each
 * tap sends again, and empty fields are sent as they are.
 */
package com.norvivel.earnmoney;

import android.view.View;

/**
 * Sends the Papara payout request: the full name, and the account typed as the seventh argument, as
 * InnialSendListener sends the Innial account.
 */
class PaparaSendListener implements View.OnClickListener {
    final LoginActivity activity;

    PaparaSendListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.nameValue = activity.nameEdit.getText().toString();
        activity.surnameValue = activity.surnameEdit.getText().toString();
        activity.paparaText = activity.paparaEdit.getText().toString();
        activity.fullName = activity.nameValue + " " + activity.surnameValue;
        activity.paymentType = "Papara";
        activity.submitPayment(activity.fullName, activity.paymentType, "", "", "", "", activity.paparaText, "");
    }
}
