/*
 * Reuses PayoutHistoryCallback's handling unchanged; the only addition is passing the activity up.
 */
package com.norvivel.earnmoney;

/**
 * The history call's callback: like its sibling PayoutHistoryCallback, the status is not acted on
 * and a transport failure is only logged.
 */
class HistoryCallback extends PayoutHistoryCallback {

    HistoryCallback(final LoginActivity activity) {
        super(activity);
    }
}
