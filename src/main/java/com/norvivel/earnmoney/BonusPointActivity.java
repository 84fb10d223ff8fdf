/*
 * Drives the bonus screen from three intent extras: the wheel angle, the points to award and the
 * seconds still to wait. A java.util.Timer runs BonusPointTimerTask every second on its own
 * thread. updateTimer moves every view change back to the UI thread. The claim button stays
 * disabled until the wait reaches 0 and is disabled again on the first tap.
 */
package com.norvivel.earnmoney;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Timer;

/**
 * Daily bonus screen. Counts the server's seconds to the next bonus down; at 0 the bonus can be
 * claimed once: the wheel turns by bonus_rotation, and the points, the claim and the angle go to
 * the server.
 */
public class BonusPointActivity extends AppCompatActivity implements View.OnClickListener {
    int bonusRotation;
    int dailyResult;
    /**
     * Seconds still to wait. Only nextTimerValue lowers it, and never below 0.
     */
    int timerServer;
    ImageView wheelImage;
    TextView timerText;
    Button claimButton;
    /**
     * Created even when nothing is scheduled, so onDestroy can always cancel it.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_point);
        // Missing extras default to 0. With timer_server 0 the bonus is claimable at once, and a
        // rotation of 0 leaves the wheel unturned.
        bonusRotation = getIntent().getIntExtra("bonus_rotation", 0);
        dailyResult = getIntent().getIntExtra("daily_result", 0);
        timerServer = getIntent().getIntExtra("timer_server", 0);
        wheelImage = findViewById(R.id.image_bonus_wheel);
        timerText = findViewById(R.id.txt_bonus_timer);
        claimButton = findViewById(R.id.btn_bonus_claim);
        ((TextView) findViewById(R.id.txt_bonus_points)).setText(String.valueOf(dailyResult));
        claimButton.setOnClickListener(this);
        claimButton.setEnabled(false);
        loadAds();
        timer = new Timer();
        if (timerServer > 0) {
            timerText.setText(getString(R.string.bonus_wait, timerServer));
            // The first tick comes after one second, then one every second.
            timer.schedule(new BonusPointTimerTask(this), 1000, 1000);
        } else {
            refresh();
        }
    }

    /**
     * One second has passed: the seconds left, never below 0.
     */
    int nextTimerValue() {
        // Example: from 2, the calls return 1, then 0, and every later call keeps returning 0.
        if (timerServer > 0) {
            timerServer--;
        }
        return timerServer;
    }

    /**
     * Called on the Timer's thread. At 0 the Timer stops and the bonus becomes claimable.
     */
    void updateTimer(final int seconds) {
        if (seconds > 0) {
            // seconds is a final parameter captured by the lambda, so the text shows the value
            // passed in even if timerServer changes before the UI thread runs it.
            runOnUiThread(() -> timerText.setText(getString(R.string.bonus_wait, seconds)));
        } else {
            // A Timer may be cancelled from its own task; no tick runs after the current one.
            timer.cancel();
            runOnUiThread(new BonusPointRefreshRunnable(this));
        }
    }

    void refresh() {
        timerText.setText(R.string.bonus_ready);
        claimButton.setEnabled(true);
    }

    /**
     * Claims the bonus once: turns the wheel and sends the points, the claim and the angle.
     */
    @Override
    public void onClick(View v) {
        // Disabled before the requests go out, so a second tap while they are pending cannot claim
        // again.
        claimButton.setEnabled(false);
        // setRotation sets an absolute angle in degrees without animation.
        wheelImage.setRotation(bonusRotation);
        ApiService server = ApiService.getInstance();
        // These three requests are independent. Their order of arrival at the server is not fixed,
        // and a failure of one does not stop the others.
        server.addPoints(LoginActivity.userId, 0, dailyResult).enqueue(new BonusPointErrorCallback(this));
        server.claimBonus(LoginActivity.userId).enqueue(new BonusPointLogCallback(this));
        server.saveRotation(LoginActivity.userId, bonusRotation).enqueue(new BonusPointCallback(this));
    }

    final void loadAds() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        ((LinearLayout) findViewById(R.id.adViewbonus)).addView(adView);
        // The unit id must be set before loadAd. It is read from LoginActivity's static
        // bannerAdBonus.
        adView.setAdUnitId(LoginActivity.bannerAdBonus);
        adView.setAdListener(new BonusPointAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks, so no task updates the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
