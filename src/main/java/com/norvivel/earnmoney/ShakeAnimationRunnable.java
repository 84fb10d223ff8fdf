/*
 * Starts two animations on the splash screen at once: the shake animation on the icon and the
 * fade-out animation on the detail text, each loaded from resources with the application context.
 */
package com.norvivel.earnmoney;

import android.view.animation.AnimationUtils;

class ShakeAnimationRunnable implements Runnable {

    final SplashActivity activity;

    ShakeAnimationRunnable(final SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.splashIcon.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.shake));
        activity.detailText.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.fade_out));

    }

}
