/*
 * Steps the splash language text through four strings, one every 500 ms, by reposting the
 * activity's countdownRunnable on its handler. Each run shows the text for the current countdown
 * value, decrements it and reposts; at 0 it hides the text and stops. Starting from 4, texts 1 to
 * 4 appear in order and the view is hidden on the fifth run.
 */
package com.norvivel.earnmoney;

import android.view.View;

class SplashCountdownRunnable implements Runnable {

    final SplashActivity activity;

    SplashCountdownRunnable(final SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {

        // A value above 4 changes no text but still counts down and reposts; the runnable stops
        // only on exactly 0.
        if (activity.countdown == 4) {
            activity.languageText.setText(activity.getResources().getString(R.string.app_language_text1));
        }
        if (activity.countdown == 3) {
            activity.languageText.setText(activity.getResources().getString(R.string.app_language_text2));
        }
        if (activity.countdown == 2) {
            activity.languageText.setText(activity.getResources().getString(R.string.app_language_text3));
        }
        if (activity.countdown == 1) {
            activity.languageText.setText(activity.getResources().getString(R.string.app_language_text4));
        }
        if (activity.countdown == 0) {
            activity.languageText.setVisibility(View.GONE);
            activity.handler.removeCallbacks(activity.countdownRunnable);
            // countdown finished, do not schedule again
            return;
        }
        activity.countdown--;
        activity.handler.postDelayed(activity.countdownRunnable, 500);

    }

}
