package com.norvivel.earnmoney;

/**
 * Started when the server's version differs: after the splash delay it shows the update button.
 */
class VersionMismatchThread extends Thread {

    final UpdateCheckCallback owner;

    VersionMismatchThread(final UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3400);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        } finally {
            owner.activity.runOnUiThread(owner.activity::showUpdateButton);
        }
    }

}
