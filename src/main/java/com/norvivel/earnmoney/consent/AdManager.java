/*
 * Keeps a static pending-consent flag and shows the consent choice dialog. requestConsent can only
 * set the flag; clearPendingConsent clears it, and hasPendingConsent reports it. showConsentForm
 * does not depend on the flag: each of its two buttons stores one status through
 * ConsentChoiceListener and then calls the callback.
 */
package com.norvivel.earnmoney.consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.norvivel.earnmoney.R;

/**
 * Ad consent: whether the consent status must be sent, and the dialog that asks for a choice.
 */
public class AdManager {

    static boolean pendingConsent;

    /**
     * Marks consent pending when the server's gdpr flag is "1", the location is in the EEA or
     * unknown and no choice is stored.
     */
    public static void requestConsent(Activity activity, String gdpr) {
        ConsentInformation information = ConsentInformation.getInstance(activity);
        // All three conditions must hold. For example, gdpr "1" with a stored NON_PERSONALIZED
        // choice leaves the flag as it was; a null gdpr fails the first test.
        if ("1".equals(gdpr) && information.isRequestLocationInEeaOrUnknown() && information.getConsentStatus() == ConsentStatus.UNKNOWN) {
            pendingConsent = true;
        }
    }

    public static boolean hasPendingConsent() {
        return pendingConsent;
    }

    public static void clearPendingConsent() {
        pendingConsent = false;
    }

    /**
     * Asks for a choice whatever the stored status is; the chosen one is stored, then the callback
     * gets a message.
     */
    public static void showConsentForm(Activity activity, ConsentStatus status, ConsentInformation information, Handler.Callback callback) {
        // Both buttons share one ConsentInformation and one callback. Dismissing the dialog with
        // back or an outside tap stores nothing and sends no message.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.consent_title)
                .setMessage(R.string.consent_message)
                .setPositiveButton(R.string.consent_personalized, new ConsentChoiceListener(information, ConsentStatus.PERSONALIZED, callback))
                .setNegativeButton(R.string.consent_non_personalized, new ConsentChoiceListener(information, ConsentStatus.NON_PERSONALIZED, callback))
                .show();
    }
}
