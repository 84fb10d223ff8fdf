package com.norvivel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PayoutTest extends AppTest {
    private static final int[] NAMES = {R.string.iban_name, R.string.papara_name, R.string.paypal_name, R.string.innial_name,
            R.string.vodafone_name, R.string.turkcell_name, R.string.turktelekom_name};
    private static final int[] FIELDS = {R.id.iban, R.id.paparanumber, R.id.paypal, R.id.innial,
            R.id.phonenumber, R.id.phonenumber, R.id.phonenumber};

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Dialog methods(LoginActivity activity) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.getpaymnet));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a method's button in the methods dialog; the form it opens, or null when a toast came instead. */
    private static Dialog tap(LoginActivity activity, int name) throws InterruptedException {
        Dialog methods = methods(activity);
        int toasts = ShadowToast.shownToastCount();
        find(methods.getWindow().getDecorView(), text(name)).performClick();
        await(() -> ShadowDialog.getLatestDialog() != methods || ShadowToast.shownToastCount() > toasts);
        Dialog form = ShadowDialog.getLatestDialog();
        return form == methods ? null : form;
    }

    @Test
    public void methodsDialogShowsSectionsAndNamedButtonsAndCloses() throws Exception {
        Dialog dialog = methods(openMainScreen("rich@example.com", "rich1234"));
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.rewards), ((TextView) dialog.findViewById(R.id.dialogtv)).getText().toString());
        int[] words = {R.string.bank_payment, R.string.other_payment, R.string.mobile_payment, R.string.gamemusic,
                R.string.western_name, R.string.googlekar_name, R.string.bynogame_name, R.string.wordcraft_name,
                R.string.amazon_name, R.string.tunnes_name, R.string.steam_name, R.string.zula_name};
        for (int id : words) {
            assertNotNull(text(id), find(dialog.findViewById(R.id.dialoglinear), text(id)));
        }
        for (int id : NAMES) {
            assertNotNull(text(id), find(dialog.findViewById(R.id.dialoglinear), text(id)));
        }
        dialog.findViewById(R.id.widget_title_icon).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void eachMethodOpensItsFormUntilTwentyWrongAnswers() throws Exception {
        LoginActivity activity = openMainScreen("rich@example.com", "rich1234");
        for (int i = 0; i < NAMES.length; i++) {
            Dialog form = tap(activity, NAMES[i]);
            assertNotNull(text(NAMES[i]), form.findViewById(FIELDS[i]));
            assertEquals(text(R.string.infopayment), ((TextView) form.findViewById(R.id.dialogtv)).getText().toString());
        }
        for (int i = 0; i < 20; i++) {
            ApiService.getInstance().sendWrongAnswer("1").execute();
        }
        LoginActivity.refreshPoints(activity);
        await(() -> LoginActivity.wrongCount == 20);
        for (int name : NAMES) {
            assertNull(text(name), tap(activity, name));
            assertEquals(text(R.string.minimumtl), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void belowMinimumBalanceNoFormOpensAndTheBalanceIsAskedAtEachTap() throws Exception {
        LoginActivity activity = openMainScreen("elif@example.com", "elif1234");
        for (int name : NAMES) {
            assertNull(text(name), tap(activity, name));
            assertEquals(text(R.string.minimumtl), ShadowToast.getTextOfLatestToast());
        }
        ApiService.getInstance().addPoints("4", 0, 1375000 - 750).execute();
        assertNotNull(tap(activity, R.string.iban_name).findViewById(R.id.iban));
    }

    @Test
    public void sendReachesServerWithNameMethodAndAccountOrShowsRejectedOnErrorOrFailure() throws Exception {
        LoginActivity activity = openMainScreen("rich@example.com", "rich1234");
        String stub = System.getProperty("earnmoney.server");
        MockWebServer mock = new MockWebServer();
        mock.start();
        String mockUrl = mock.url("/").toString();
        String[] methods = {"IBAN", "Papara", "PayPal", "Innial", "Phone"};
        Dialog form = null;
        for (int i = 0; i < methods.length; i++) {
            System.setProperty("earnmoney.server", stub);
            form = tap(activity, NAMES[i]);
            ((EditText) form.findViewById(R.id.name)).setText("Ali");
            ((EditText) form.findViewById(R.id.surname)).setText("Veli");
            ((EditText) form.findViewById(FIELDS[i])).setText("account " + i);
            System.setProperty("earnmoney.server", mockUrl);
            mock.enqueue(new MockResponse().setBody("{\"status\":\"Success\"}"));
            int toasts = ShadowToast.shownToastCount();
            form.findViewById(R.id.send).performClick();
            RecordedRequest request = mock.takeRequest(5, TimeUnit.SECONDS);
            assertEquals("/payment", request.getPath());
            HttpUrl sent = HttpUrl.get("http://x/?" + request.getBody().readUtf8());
            assertEquals("1", sent.queryParameter("user_id"));
            assertEquals("Ali Veli", sent.queryParameter("name"));
            assertEquals(methods[i], sent.queryParameter("payment"));
            assertEquals("account " + i, sent.queryParameter("amount"));
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(text(R.string.payment_info_acceptabled), ShadowToast.getTextOfLatestToast());
        }
        mock.enqueue(new MockResponse().setResponseCode(500));
        for (int refused = 0; refused < 2; refused++) {
            int toasts = ShadowToast.shownToastCount();
            form.findViewById(R.id.send).performClick();
            await(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals(text(R.string.payment_info_unacceptabled), ShadowToast.getTextOfLatestToast());
            mock.shutdown();
        }
    }
}
