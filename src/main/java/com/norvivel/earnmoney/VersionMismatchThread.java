/*
 * Overrides only the step that runs after SplashDelayThread's wait, making it showUpdateButton on
 * the owning callback's activity.
 */
package com.norvivel.earnmoney;

/**
 * Started when the server's version differs: after the splash delay it shows the update button.
 */
class VersionMismatchThread extends SplashDelayThread {

    VersionMismatchThread(final UpdateCheckCallback owner) {
        super(owner);
    }

    @Override
    Runnable next() {
        return owner.activity::showUpdateButton;
    }

}
