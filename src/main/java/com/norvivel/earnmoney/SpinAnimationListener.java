/*
 * Links the end of the wheel's rotation animation to LoginActivity; the start and repeat callbacks
 * do nothing.
 */
package com.norvivel.earnmoney;

import android.view.animation.Animation;

/**
 * At the end of the wheel's spin: picks and sends the prize, stops the sound and enables Turn again.
 */
class SpinAnimationListener implements Animation.AnimationListener {
    final LoginActivity activity;

    SpinAnimationListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.spinWheel();
        activity.stopCarkSound();
        // Turn is enabled again only after spinWheel has run, so a new spin cannot start before
        // this spin's prize has been handled.
        activity.turnButton.setEnabled(true);
        activity.turnButton.setText(R.string.turn);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
