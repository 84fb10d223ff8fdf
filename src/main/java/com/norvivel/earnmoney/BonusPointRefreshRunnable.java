/*
 * Wraps BonusPointActivity.refresh in a Runnable so it can be posted or scheduled; it adds no
 * logic.
 */
package com.norvivel.earnmoney;

class BonusPointRefreshRunnable implements Runnable {

    final BonusPointActivity activity;

    BonusPointRefreshRunnable(final BonusPointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.refresh();

    }

}
