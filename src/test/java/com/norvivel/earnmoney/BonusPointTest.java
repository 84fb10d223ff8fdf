/*
 * Covers the bonus-point screen: tapping the drawer's bonus item fetches the wheel rotation, bonus
 * points and remaining wait from the server, then opens BonusPointActivity about a second later
 * with those values as intent extras. The helpers reset the shared LoginActivity statics, then
 * poll until fresh server values arrive before a test goes on. Every activity built is recorded so
 * its countdown timer can be cancelled after the test. The tests cover the wait dialog's timing,
 * keeping the last values when the server fails, the per-second countdown, claiming, and the
 * banner tap.
 */
package com.norvivel.earnmoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;

public class BonusPointTest extends AppTest {
    /**
     * Every BonusPointActivity a test builds goes here, so stopTimers can cancel its countdown and
     * no timer keeps running into the next test.
     */
    private final List<BonusPointActivity> opened = new ArrayList<>();
    private long clicked;

    @After
    public void stopTimers() {
        opened.forEach(a -> a.timer.cancel());
    }

    /** Picks the bonus item and waits for the server's values (a running wait when waiting). */
    private Dialog selectBonus(LoginActivity main, boolean waiting) throws InterruptedException {
        // Setting the three statics to -1 makes the await below pass only once the tap has stored
        // new server values, not values left over from an earlier test.
        LoginActivity.timerValue = LoginActivity.bonusRotation = LoginActivity.bonusValue = -1;
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.bonuspoint, 0);
        // The wait dialog is the latest one shown, since the menu action just opened it.
        Dialog wait = ShadowDialog.getLatestDialog();
        // The tap time lets the first test idle the looper up to exactly one millisecond before
        // the one-second mark.
        clicked = SystemClock.uptimeMillis();
        // With waiting true a running bonus wait must have arrived as a positive timer; with false
        // the timer must be exactly 0, meaning the bonus can be claimed now.
        await(() -> (waiting ? LoginActivity.timerValue > 0 : LoginActivity.timerValue == 0)
                && LoginActivity.bonusRotation >= 0 && LoginActivity.bonusValue >= 0);
        return wait;
    }

    /**
     * Idling one second lets the wait dialog close and the screen launch be recorded; the activity
     * is then built from that recorded intent, so it gets the server's extras.
     */
    private BonusPointActivity open(LoginActivity main, boolean waiting) throws InterruptedException {
        selectBonus(main, waiting);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        BonusPointActivity bonus = Robolectric.buildActivity(BonusPointActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        opened.add(bonus);
        return bonus;
    }

    /**
     * Both values come from blocking calls for user "1": element 0 is the point total and element
     * 1 is the timer, parsed from its string value.
     */
    private static int[] userState() throws Exception {
        ApiService api = ApiService.getInstance();
        return new int[] {api.getUserInfo("1").execute().body().getPoints(),
                Integer.parseInt(api.getTimer("1").execute().body().getValue())};
    }

    @Test
    public void waitDialogClosesAfterASecondAndScreenOpensWithServerValuesAndServerErrorKeepsThem() throws Exception {
        server.set("bonus_rotation", "123");
        server.set("bonus_points", "456");
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        Dialog wait = selectBonus(main, false);
        // Idles to 999 ms after the tap, for example 969 ms if 30 ms already passed while waiting,
        // so the dialog must still be up and nothing may have started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(clicked + 999 - SystemClock.uptimeMillis()));
        assertTrue(wait.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The last millisecond reaches one second, which closes the dialog and starts the screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(wait.isShowing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BonusPointActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(123, intent.getIntExtra("bonus_rotation", -1));
        assertEquals(456, intent.getIntExtra("daily_result", -1));
        // No wait is running here, so the timer extra is 0.
        assertEquals(0, intent.getIntExtra("timer_server", -1));
        BonusPointActivity bonus = Robolectric.buildActivity(BonusPointActivity.class, intent).setup().get();
        opened.add(bonus);
        assertEquals("456", bonus.<TextView>findViewById(R.id.txt_bonus_points).getText().toString());

        try (MockWebServer failing = new MockWebServer()) {
            ((QueueDispatcher) failing.getDispatcher()).setFailFast(new MockResponse().setResponseCode(500));
            System.setProperty("earnmoney.server", failing.url("/").toString());
            ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.bonuspoint, 0);
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Waits until six requests have hit the failing server, then one more second so any
            // late handling can finish before the statics are checked.
            await(() -> failing.getRequestCount() == 6);
            long answered = System.currentTimeMillis() + 1000;
            await(() -> System.currentTimeMillis() > answered);
        }
        // The failed refresh left the statics at the earlier values, 123 and 456, rather than
        // resetting them.
        assertEquals(123, LoginActivity.bonusRotation);
        assertEquals(456, LoginActivity.bonusValue);
    }

    @Test
    public void runningWaitCountsDownEachSecondThenBonusBecomesClaimable() throws Exception {
        server.set("bonus_wait", "3");
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        // Claiming first starts a real wait of the configured 3 seconds, so the screen opens with
        // a running countdown.
        ApiService.getInstance().claimBonus("1").execute();
        long start = System.currentTimeMillis();
        BonusPointActivity bonus = open(main, true);
        int left = bonus.getIntent().getIntExtra("timer_server", 0);
        List<String> seen = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        // One expected wait text for each remaining second, counting down to 1, then the ready
        // text with the button enabled; with left = 3 that is four entries.
        for (int s = left; s > 0; s--) {
            expected.add(bonus.getString(R.string.bonus_wait, s));
        }
        expected.add(bonus.getString(R.string.bonus_ready) + " (claimable)");
        await(() -> {
            String shown = bonus.timerText.getText() + (bonus.claimButton.isEnabled() ? " (claimable)" : "");
            // Only changes are recorded, so the result does not depend on how often await polls.
            if (seen.isEmpty() || !seen.get(seen.size() - 1).equals(shown)) {
                seen.add(shown);
            }
            return bonus.claimButton.isEnabled();
        });
        assertEquals(expected, seen);
        // The countdown runs on real time, so the whole run takes at least left seconds, for
        // example 3000 ms for 3.
        assertTrue(System.currentTimeMillis() - start >= left * 1000L);
    }

    @Test
    public void claimTurnsWheelSendsBonusAndStartsNextWaitAndFailureShowsToast() throws Exception {
        server.set("bonus_rotation", "123");
        server.set("bonus_points", "456");
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        BonusPointActivity failing = open(main, false);
        String stub = System.getProperty("earnmoney.server");
        // Port 0 picks a free port, and the socket closes at the end of the block, so nothing is
        // listening at that URL and the claim fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("earnmoney.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        failing.claimButton.performClick();
        await(() -> "Not working".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed claim the button stays disabled on that screen.
        assertFalse(failing.claimButton.isEnabled());
        // Points the app back at the stub server for the rest of the test.
        System.setProperty("earnmoney.server", stub);

        BonusPointActivity bonus = open(main, false);
        assertTrue(bonus.claimButton.isEnabled());
        bonus.claimButton.performClick();
        // The wheel turns at once to the server's bonus_rotation of 123.
        assertEquals(123f, bonus.wheelImage.getRotation(), 0f);
        assertFalse(bonus.claimButton.isEnabled());
        await(() -> {
            try {
                int[] state = userState();
                // 1400456 is the user's 1400000 points plus the 456 bonus; a positive timer shows
                // that the next wait has started.
                return state[0] == 1400456 && state[1] > 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        BonusPointActivity next = open(main, true);
        assertFalse(next.claimButton.isEnabled());
        assertEquals(next.getString(R.string.bonus_wait, next.getIntent().getIntExtra("timer_server", 0)),
                next.timerText.getText().toString());
    }

    @Test
    public void bonusBannerShowsAndTapRunsTheAdClickRatioCheck() throws Exception {
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        // One point and one recorded ad click are stored before the screen opens, so the banner
        // tap runs its check against these values.
        ApiService.getInstance().addPoints("1", 1, 0).execute();
        ApiService.getInstance().recordAdClick("1").execute();
        BonusPointActivity bonus = open(main, false);
        // The banner is the first child of the ad container and holds exactly one view.
        ViewGroup banner = (ViewGroup) bonus.<ViewGroup>findViewById(R.id.adViewbonus).getChildAt(0);
        assertEquals(1, banner.getChildCount());
        banner.performClick();
        String warning = bonus.getString(R.string.reklam_message);
        await(() -> warning.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }
}
