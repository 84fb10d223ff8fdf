package com.norvivel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class SplashTest extends AppTest {

    private static void assertOpened(SplashActivity splash, Class<?> screen) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
    }

    /** Runs the main looper's tasks one at a time, its clock following them, until the condition holds. */
    private static void runTasks(BooleanSupplier until) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!until.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void splashShowsLanguagesShakesIconAndSendsVersionCode() throws Exception {
        try (MockWebServer mock = new MockWebServer()) {
            mock.enqueue(new MockResponse().setBody("{\"active\":0,\"version\":11}"));
            System.setProperty("earnmoney.server", mock.url("/").toString());
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            List<String> texts = new ArrayList<>();
            boolean[] shaken = {false};
            runTasks(() -> {
                String text = splash.languageText.getText().toString();
                if (texts.isEmpty() || !texts.get(texts.size() - 1).equals(text)) {
                    texts.add(text);
                }
                shaken[0] |= splash.splashIcon.getAnimation() != null;
                return splash.languageText.getVisibility() == View.GONE;
            });
            assertEquals(List.of("Welcome", "Hoş geldiniz", "Bienvenido", "Willkommen"), texts);
            assertTrue(shaken[0]);
            assertEquals("version=11", mock.takeRequest().getBody().readUtf8());
        }
    }

    @Test
    public void inactiveServerOpensMainScreen() throws Exception {
        assertOpened(Robolectric.setupActivity(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void activeServerWithSameVersionShowsDialogWhoseCheckMovesOn() throws Exception {
        server.set("active", "1");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        await(() -> splash.banDialog != null);
        assertTrue(splash.banDialog.isShowing());
        assertEquals(2, splash.dialogContainer.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        splash.banLayoutView.findViewById(R.id.check).performClick();
        assertFalse(splash.banDialog.isShowing());
        assertOpened(splash, LoginActivity.class);
    }

    @Test
    public void activeServerWithOtherVersionShowsShakingUpdateButtonThatOpensLink() throws Exception {
        server.set("active", "1");
        server.set("version", "12");
        server.set("update_link", "https://example.com/new.apk");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View button = splash.findViewById(R.id.update);
        View arrow = splash.findViewById(R.id.arrow);
        assertEquals(View.GONE, button.getVisibility());
        runTasks(() -> button.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.VISIBLE, splash.detailText.getVisibility());
        assertNotNull(button.getAnimation());
        assertNotNull(arrow.getAnimation());
        assertNull(splash.banDialog);
        button.performClick();
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/new.apk", link.getDataString());
    }

    @Test
    public void storeVersionOtherThanVersionNameAsksToUpdate() throws Exception {
        LoginActivity activity = openMainScreen("elif@example.com", "elif1234");
        Dialog before = ShadowDialog.getLatestDialog();
        activity.new UpdateCheckTask().onPostExecute("1.1");
        assertSame(before, ShadowDialog.getLatestDialog());
        activity.new UpdateCheckTask().onPostExecute("9.9");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norvivel.earnmoney", store.getDataString());
        assertFalse(activity.isFinishing());

        activity.new UpdateCheckTask().onPostExecute("9.9");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
