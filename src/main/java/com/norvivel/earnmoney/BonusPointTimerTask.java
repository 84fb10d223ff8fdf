/*
 * TimerTask that on each run asks the activity for its next timer value and passes it to
 * updateTimer, on the Timer's own thread.
 */
package com.norvivel.earnmoney;

import java.util.TimerTask;

class BonusPointTimerTask extends TimerTask {

    final BonusPointActivity activity;

    BonusPointTimerTask(final BonusPointActivity activity) {
        this.activity = activity;
    }

    @Override
	public void run() {
        activity.updateTimer(activity.nextTimerValue());
	}

}
