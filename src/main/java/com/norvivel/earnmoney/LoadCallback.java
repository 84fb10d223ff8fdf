package com.norvivel.earnmoney;

/**
 * The history call's callback: like its sibling LoginLogCallback2, the status is not acted on and a
 * transport failure is only logged.
 */
class LoadCallback extends LoginLogCallback2 {

    LoadCallback(final LoginActivity activity) {
        super(activity);
    }
}
