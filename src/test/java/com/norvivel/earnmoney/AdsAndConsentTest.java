/*
 * Drives LoginActivity under Robolectric against the test server and, where a test must inspect
 * its own requests, against an OkHttp MockWebServer that records them. The tests cover the banner
 * click flow, when interstitials appear, the consent menu item, the pending consent sent on a
 * spin, and the rewarded video. The earnmoney.server property decides which server the app's next
 * calls reach.
 */
package com.norvivel.earnmoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.norvivel.earnmoney.consent.AdManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class AdsAndConsentTest extends AppTest {
    private final MockWebServer mock = new MockWebServer();

    @After
    public void stopMock() throws Exception {
        mock.shutdown();
    }

    /** Starts the recording server (ratio answers ratio[0], the rest 777 points) and points the app at it. */
    private void useMock(String[] ratio) throws Exception {
        // Every path gets the same Success body with 777 points. Only /ratio varies: it reads
        // ratio[0] at request time, so a test can change the answer between clicks by writing to
        // the array.
        mock.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String value = r.getPath().equals("/ratio") ? ratio[0] : "0";
                return new MockResponse().setBody("{\"status\":\"Success\",\"value\":\"" + value + "\",\"points\":777}");
            }
        });
        mock.start();
        System.setProperty("earnmoney.server", mock.url("/").toString());
    }

    private static Menu menu(LoginActivity activity) {
        return ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
    }

    /** Interstitials shown so far: the stand-in's full-screen dialogs. */
    private static long interstitials() {
        // Counts the shown dialogs whose content's first child is a TextView that reads exactly
        // Ad.
        return ShadowDialog.getShownDialogs().stream().filter(d -> {
            View v = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
            return v instanceof TextView && "Ad".contentEquals(((TextView) v).getText());
        }).count();
    }

    private static String latestAlertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null before any alert has been shown, so the equals checks below fail instead of
        // throwing.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void bannerTapRecordsClickAsksRatioAndAboveATenthRefreshesPointsAndWarns() throws Exception {
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        // Before any click, the banner must sit in the log-in layout's container and hold exactly
        // one child.
        assertSame(main.findViewById(R.id.adViewlogin), LoginActivity.adView.getParent());
        assertEquals(1, LoginActivity.adView.getChildCount());
        String[] ratio = {"0.1"};
        useMock(ratio);
        // The first click uses ratio 0.1, which is not above a tenth, so after the log tagged
        // tiklamaorani appears, no warning alert may be showing.
        LoginActivity.adView.performClick();
        await(() -> !ShadowLog.getLogsForTag("tiklamaorani").isEmpty());
        String warning = main.getString(R.string.reklam_message);
        assertFalse(warning.equals(latestAlertMessage()));

        // At 0.5, above a tenth, the warning alert must appear and the mock must have seen seven
        // requests in all.
        ratio[0] = "0.5";
        LoginActivity.adView.performClick();
        await(() -> warning.equals(latestAlertMessage()) && mock.getRequestCount() == 7);
        Map<String, Integer> calls = new TreeMap<>();
        // Each of the seven requests carries user_id=1 as its body. Grouped by path, they make two
        // click records, two ratio checks and three settings fetches, and the TreeMap keeps the
        // paths sorted for the string comparison.
        for (int i = 0; i < 7; i++) {
            RecordedRequest r = mock.takeRequest();
            assertEquals("user_id=1", r.getBody().readUtf8());
            calls.merge(r.getPath(), 1, Integer::sum);
        }
        assertEquals("{/ad_click=2, /ratio=2, /settings=3}", calls.toString());
        await(() -> "777".contentEquals(LoginActivity.headerPoints.getText()));
    }

    @Test
    public void pointsReplyWithActiveOneAndRateItemShowInterstitials() throws Exception {
        server.set("user_active", "0");
        // The reset leaves active at 0, so it is set to -1 first; otherwise the wait below could
        // pass before the reply arrives.
        AppState.active = -1;
        openMainScreen("rich@example.com", "rich1234");
        await(() -> AppState.active == 0);
        assertEquals(0, interstitials());

        server.set("user_active", "1");
        // A second LoginActivity reads user_active 1 and shows one interstitial, and the rate menu
        // item then shows one more.
        LoginActivity main = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(() -> AppState.active == 1);
        assertEquals(1, interstitials());
        menu(main).performIdentifierAction(R.id.rate, 0);
        assertEquals(2, interstitials());
    }

    @Test
    public void euItemOpensConsentDialogStoresChoiceThenShowsAnAd() throws Exception {
        server.set("user_active", "0");
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        // The eu item must be visible, and tapping it must open the consent alert before any
        // interstitial has shown.
        assertTrue(menu(main).findItem(R.id.eu).isVisible());
        menu(main).performIdentifierAction(R.id.eu, 0);
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.consent_title), shadowOf(consent).getTitle().toString());
        assertEquals(0, interstitials());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the positive button's message be handled, after which the personalized
        // choice is stored and one interstitial has shown.
        shadowOf(getMainLooper()).idle();
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(main).getConsentStatus());
        assertEquals(1, interstitials());
    }

    /**
     * Builds a new LoginActivity through its full lifecycle and checks the pending-consent flag as
     * it stands right after setup.
     */
    private static LoginActivity reopen(boolean pending) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(pending, AdManager.hasPendingConsent());
        return activity;
    }

    @Test
    public void pendingConsentIsSentOnTheCheckingSpinAndNonRootedDeviceGoesOn() throws Exception {
        server.set("gdpr", "0");
        LoginActivity first = openMainScreen("rich@example.com", "rich1234");
        await(() -> "0".equals(first.prefs.getString("gdpr", "")));
        // With gdpr 1 on the server, the flag is still clear right after the reopen, and the new
        // value reaches the preferences afterwards.
        server.set("gdpr", "1");
        reopen(false);
        await(() -> "1".equals(first.prefs.getString("gdpr", "")));
        // A stored NON_PERSONALIZED choice keeps the flag clear; only UNKNOWN, with gdpr 1 stored,
        // sets it.
        ConsentInformation.getInstance(first).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        reopen(false);
        ConsentInformation.getInstance(first).setConsentStatus(ConsentStatus.UNKNOWN);
        LoginActivity main = reopen(true);

        // The spin count starts at 0 so that the fifth tap is the one that sends consent. The mock
        // starts just before that tap, so it records the request.
        LoginActivity.spinCount = 0;
        for (int spin = 1; spin <= 5; spin++) {
            if (spin == 5) {
                useMock(new String[] {"0"});
            }
            LoginActivity.turnButton.performClick();
            // Pointing the property back at the test server right after each tap means only the
            // calls the fifth tap starts reach the mock.
            System.setProperty("earnmoney.server", "http://127.0.0.1:" + server.port() + "/");
            assertEquals(spin < 5, AdManager.hasPendingConsent());
            // Advances the main looper four seconds so each spin's scheduled work ends before the
            // next tap.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        RecordedRequest consent = mock.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("/consent", consent.getPath());
        assertEquals("user_id=1", consent.getBody().readUtf8());
        // Waits one real second for any late call; only the consent request may reach the mock,
        // and the root toast must not appear.
        long settled = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > settled);
        assertEquals(1, mock.getRequestCount());
        assertFalse(ShadowToast.showedToast(main.getString(R.string.root)));
    }

    @Test
    public void rewardedVideoLoadsAtStartAndItsToastShows() throws Exception {
        LoginActivity main = openMainScreen("rich@example.com", "rich1234");
        assertTrue(main.rewardedAds.isLoaded());
        assertTrue(ShadowToast.showedToast("Reward Ad Upload"));
    }
}
