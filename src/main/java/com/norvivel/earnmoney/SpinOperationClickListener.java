/*
 * Reuses OperationClickListener's check unchanged under a second name, and passes the activity up.
 */
package com.norvivel.earnmoney;

/**
 * Check button of the subtraction question shown after a spin: the same as the one shown at start.
 */
class SpinOperationClickListener extends OperationClickListener {

    SpinOperationClickListener(LoginActivity activity) {
        super(activity);
    }
}
