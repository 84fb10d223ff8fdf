/*
 * Covers the main wheel screen: opening it stores ad settings and shows points converted to money,
 * and tapping Turn spins the wheel with sound, pays a prize from the rotation's slot, and sends
 * the points to the server. The helpers store a country preference before login, wait until the
 * money text is filled, and idle four seconds so a spin's animation runs out. The tests also cover
 * pending ad consent sent on a later spin, the no-network dialog, the arithmetic question shown at
 * start or after a given slot, switching the wheel sound, every prize for every slot with and
 * without a pending reward, and the money formatter for each stored country.
 */
package com.norvivel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvivel.earnmoney.consent.AdManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class MainScreenTest extends AppTest {

    /** Opens the main screen with the country stored (null: none) and waits for the user's points. */
    private static LoginActivity open(String user, String country) throws InterruptedException {
        // The country must be stored before the screen opens, since the money text is computed
        // from it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("ulke", country).commit();
        LoginActivity activity = openMainScreen(user + "@example.com", user + "1234");
        await(() -> money(activity).getText().length() > 0);
        return activity;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static TextView money(Activity activity) {
        return activity.findViewById(R.id.money_button);
    }

    /** Taps Turn and lets the wheel's animation run out. */
    private static void spin(LoginActivity activity) {
        activity.turnButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /**
     * The IOException is wrapped as unchecked so the helper can be called inside await conditions.
     */
    private static String serverQuestionFlag(String userId) {
        try {
            return ApiService.getInstance().getProfile(userId).execute().body()[0].getQuestionDialog();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    public void screenShowsUserPointsAsMoneyAndStoresAdSettingsAndPlacesBanner() throws Exception {
        // The banner id set on the server before opening must end up in preferences, with gdpr
        // stored as "1" and the banner view placed in the login container.
        server.set("banner_login", "banner-x");
        LoginActivity activity = open("rich", null);
        assertEquals("Rich Tester", LoginActivity.headerName.getText().toString());
        assertEquals("1400000", LoginActivity.headerPoints.getText().toString());
        assertEquals("12,84 $", money(activity).getText().toString());
        assertEquals("banner-x", activity.prefs.getString("bannerlogin", ""));
        assertEquals("1", activity.prefs.getString("gdpr", ""));
        assertSame(LoginActivity.adView, ((LinearLayout) activity.findViewById(R.id.adViewlogin)).getChildAt(0));
        // Each fetch gets its own new id, banner-0 and then banner-1, so each await passes only
        // when that fetch has stored it.
        Runnable[] fetches = {activity::fetchAdConfigAndBanner, activity::fetchAdConfig};
        for (int i = 0; i < fetches.length; i++) {
            String id = "banner-" + i;
            server.set("banner_login", id);
            fetches[i].run();
            await(() -> id.equals(activity.prefs.getString("bannerlogin", "")));
            assertEquals(id, LoginActivity.bannerAdLogin);
        }
    }

    @Test
    public void turnSpinsWithSoundThenSendsAndAddsPrizeAndEnablesTurn() throws Exception {
        LoginActivity activity = open("elif", "Korea");
        // User 4 starts at 750 points, shown in the Korea format.
        assertEquals("1,87 $", money(activity).getText().toString());
        activity.turnButton.performClick();
        assertTrue(LoginActivity.cark.isPlaying());
        // While the wheel turns the button is disabled and shows turn2; after four idle seconds
        // the sound stops and the button returns to turn.
        assertFalse(activity.turnButton.isEnabled());
        assertEquals(app().getString(R.string.turn2), activity.turnButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(LoginActivity.cark.isPlaying());
        assertTrue(activity.turnButton.isEnabled());
        assertEquals(app().getString(R.string.turn), activity.turnButton.getText().toString());
        // The new total is the 750 starting points plus the prize this spin chose, and it must be
        // shown both as points and as money and be stored on the server.
        int expected = 750 + activity.rewardAmount;
        await(() -> LoginActivity.points == expected);
        assertEquals("" + expected, LoginActivity.headerPoints.getText().toString());
        assertEquals(new AmountFormatter(activity).formatAmount(expected), money(activity).getText().toString());
        assertNotEquals("1,87 $", money(activity).getText().toString());
        assertEquals(expected, ApiService.getInstance().getUserPoints("4").execute().body().getPoints());

        // After this call the local total rises by 1000 while the server total rises by 5000.
        new ApiCall(activity, "4", 1, 5000).execute();
        await(() -> LoginActivity.points == expected + 1000);
        assertEquals(expected + 5000, ApiService.getInstance().getUserPoints("4").execute().body().getPoints());
    }

    @Test
    public void pendingConsentIsCheckedOnFifthSpinThenAfterThreeOrFour() throws Exception {
        LoginActivity activity = open("rich", null);
        AdManager.requestConsent(activity, "1");
        // The first four spins leave the consent pending.
        for (int i = 1; i <= 4; i++) {
            spin(activity);
            assertTrue(AdManager.hasPendingConsent());
        }
        try (MockWebServer mock = new MockWebServer()) {
            mock.enqueue(new MockResponse().setBody("{\"status\":\"Success\"}"));
            String stub = System.getProperty("earnmoney.server");
            // Only the fifth tap's request is routed to the mock; the stub URL is restored right
            // after it arrives, so later calls reach the stub again.
            System.setProperty("earnmoney.server", mock.url("/").toString());
            activity.turnButton.performClick();
            RecordedRequest request = mock.takeRequest(5, TimeUnit.SECONDS);
            System.setProperty("earnmoney.server", stub);
            assertEquals("/consent", request.getPath());
            // The consent is sent as a form body to the consent path and is then no longer
            // pending.
            assertEquals("user_id=1", request.getBody().readUtf8());
        }
        assertFalse(AdManager.hasPendingConsent());
        // Lets the fifth spin's animation finish before consent is requested again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AdManager.requestConsent(activity, "1");
        // After a new request, two spins leave it pending and two more clear it.
        spin(activity);
        spin(activity);
        assertTrue(AdManager.hasPendingConsent());
        spin(activity);
        spin(activity);
        assertFalse(AdManager.hasPendingConsent());
    }

    @Test
    public void withoutNetworkTurnShowsCheckInternetDialogWhoseOkShowsLoading() throws Exception {
        LoginActivity activity = open("rich", null);
        // With no active network info the device counts as offline, so Turn shows the
        // check-internet dialog and leaves the button enabled.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        activity.turnButton.performClick();
        Dialog dialog = LoginActivity.startDialog;
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.checkinternet), ((TextView) dialog.findViewById(R.id.dialogtv)).getText().toString());
        assertTrue(activity.turnButton.isEnabled());
        // OK closes that dialog and shows a different, new dialog, the loading one.
        LoginActivity.okButton.performClick();
        assertFalse(dialog.isShowing());
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void storedQuestionShowsAtStartAndWrongAnswerIsCountedAndFlagCleared() throws Exception {
        ApiService api = ApiService.getInstance();
        // The stored question flag and 19 wrong answers make the one wrong answer below bring the
        // count to 20.
        api.saveQuestion("3", "1").execute();
        for (int i = 0; i < 19; i++) {
            api.sendWrongAnswer("3").execute();
        }
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putInt("question_dialog", 1).commit();
        LoginActivity activity = open("mehmet", null);
        await(() -> activity.operationDialog.isShowing());
        assertEquals(1, shownQuestions());
        assertFalse(activity.checkButton.isEnabled());
        // A typed minus is rejected, so the field stays empty and Check stays disabled; any
        // non-empty text enables Check.
        activity.resultEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MINUS));
        assertEquals("", activity.resultEdit.getText().toString());
        assertFalse(activity.checkButton.isEnabled());
        // expectedAnswer + 1 is always wrong; after it is sent the dialog closes, the wrong count
        // is incremented, and the server flag goes back to "0".
        activity.resultEdit.setText("" + (activity.expectedAnswer + 1));
        assertTrue(activity.checkButton.isEnabled());
        activity.resultEdit.setText("");
        assertFalse(activity.checkButton.isEnabled());
        activity.resultEdit.setText("" + (activity.expectedAnswer + 1));
        activity.checkButton.performClick();
        assertFalse(activity.operationDialog.isShowing());
        await(() -> LoginActivity.wrongCount == 20);
        await(() -> "0".equals(serverQuestionFlag("3")));
        assertEquals(0, shownQuestions());
    }

    private static long shownQuestions() {
        // Question dialogs are the shown dialogs that contain the result field.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.result) != null).count();
    }

    @Test
    public void voiceDialogClosesAndOpensTheWheelSound() throws Exception {
        LoginActivity activity = open("rich", null);
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // A spin is started first, so turning the sound off must stop a sound that is already
        // playing.
        activity.turnButton.performClick();
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.voice));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Up to 20 queued tasks are run one at a time until the sound stops; the spin itself is
        // still in progress.
        for (int i = 0; i < 20 && LoginActivity.cark.isPlaying(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(LoginActivity.cark.isPlaying());
        assertFalse(activity.turnButton.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // With the sound off a new spin is silent; after the positive button and an idle looper, a
        // spin plays it again.
        activity.turnButton.performClick();
        assertFalse(LoginActivity.cark.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        activity.onNavigationItemSelected(navigation.getMenu().findItem(R.id.voice));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.turnButton.performClick();
        assertTrue(LoginActivity.cark.isPlaying());
    }

    /** Each wheel rotation pays its table prize, another one when a reward is pending; slot 60–68 asks every fourth time. */
    @Test
    public void prizeTableMapsEachRotationToItsPrize() throws Exception {
        // One row per slot, holding the normal prize and the prize when a reward is pending.
        int[][] prizes = {{9, 4}, {30, 200}, {55, 12}, {12, 280}, {5, 30}, {150, 180}, {15, 8}, {46, 1000}, {48, 40},
                {20, 240}, {50, 4}, {8, 100}, {40, 100}, {25, 80}, {42, 24}, {11, 600}, {90, 16}, {60, 250}};
        LoginActivity activity = open("ayse", null);
        // spinWheel is called directly below, so the wheel image is set here.
        activity.spinImage = activity.findViewById(R.id.image_cark);
        Set<Integer> seen = new HashSet<>();
        boolean answered = false;
        // Spins until all 18 slots have been seen both with and without a pending reward and one
        // question has been answered, with 5000 as an upper bound.
        for (int i = 0; i < 5000 && (seen.size() < 36 || !answered); i++) {
            // Even passes have a reward pending, odd passes do not, and each spin must use it up.
            boolean pending = i % 2 == 0;
            activity.rewardPending = pending;
            int count = activity.prefs.getInt("reklamcount", 2);
            Dialog question = activity.operationDialog;
            activity.spinWheel();
            // The rotation is a float, so it is rounded first; for example 240f gives 240 / 20 - 1
            // = slot 11.
            int slot = Math.round(activity.spinImage.getRotation()) / 20 - 1;
            assertEquals(prizes[slot][pending ? 1 : 0], activity.rewardAmount);
            assertFalse(activity.rewardPending);
            // Each slot and pending pair gets its own key, for example slot 3 pending gives 7, so
            // 36 keys means every case was seen.
            seen.add(slot * 2 + (pending ? 1 : 0));
            // Only slot 11 without a pending reward counts: the stored count, 2 when unset, goes
            // up by one, and a new question dialog appears only when the count before the spin was
            // divisible by 4, for example 4 becomes 5 and asks.
            boolean asks = slot == 11 && !pending;
            assertEquals(asks ? count + 1 : count, activity.prefs.getInt("reklamcount", 2));
            assertEquals(asks && count % 4 == 0, question != activity.operationDialog);
            // Only the first question is answered correctly; the server flag must be "1" while it
            // shows and "0" after the right answer.
            if (question != activity.operationDialog && !answered) {
                assertTrue(activity.operationDialog.isShowing());
                await(() -> "1".equals(serverQuestionFlag("2")));
                activity.resultEdit.setText("" + activity.expectedAnswer);
                activity.checkButton.performClick();
                await(() -> "0".equals(serverQuestionFlag("2")));
                answered = true;
            }
            // Dismissing lets the next spin start with no question on screen.
            activity.operationDialog.dismiss();
        }
        assertEquals(36, seen.size());
        assertTrue(answered);
        // Checks the value the server returns for user 2 after one more correct answer.
        assertEquals("2", ApiService.getInstance().sendCorrectAnswer("2").execute().body().getValue());
    }

    /** Points shown as money: the stored country's divisor, two-digit hundredths, the fallback otherwise. */
    @Test
    public void amountFormatterUsesTheStoredCountry() {
        // A plain activity is enough, since the formatter only reads preferences through the
        // context.
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A null or unknown country gives the same text as the fallback, amounts use a comma for
        // decimals, and a small total such as 272 shows as 0,00 $.
        String[][] cases = {{null, "1000000", "9,17 $"}, {"Atlantis", "1000000", "9,17 $"}, {"Turkey", "123456", "2,05 $"},
                {"Turkey", "66000", "1,10 $"}, {"Germany", "50000", "1,30 $"}, {"China", "2000", "0,09 $"},
                {"Korea", "1000", "2,50 $"}, {"United States", "272", "0,00 $"}};
        for (String[] c : cases) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ulke", c[0]).commit();
            assertEquals(c[2], new AmountFormatter(activity).formatAmount(Integer.parseInt(c[1])));
        }
    }
}
