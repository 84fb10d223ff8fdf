/*
 * Background thread that waits 3400 ms and then posts the ProceedRunnable from next() to the
 * splash activity's UI thread. The post is in finally, so it happens even if the sleep is
 * interrupted.
 */
package com.norvivel.earnmoney;

class SplashDelayThread extends Thread {

    final UpdateCheckCallback owner;

    SplashDelayThread(final UpdateCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3400);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        } finally {
            owner.activity.runOnUiThread(next());
        }
    }

    /** What the UI thread runs after the delay. */
    Runnable next() {
        return new ProceedRunnable(this);
    }

}
