/*
 * Runs on the UI thread after the splash delay and shows the splash activity's ban dialog,
 * reaching it through the thread's and the callback's owner fields.
 */
package com.norvivel.earnmoney;

class ProceedRunnable implements Runnable {

    final SplashDelayThread owner;

    ProceedRunnable(final SplashDelayThread owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.showBanDialog();
    }

}
