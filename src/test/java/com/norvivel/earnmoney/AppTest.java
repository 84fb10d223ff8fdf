/*
 * Base class for the app's Robolectric tests. Before each test it starts a StubServer on the
 * loopback, points the app at it through the earnmoney.server property and resets the app's
 * mutable statics. After each test it waits for the splash threads and for outstanding replies,
 * then stops the server. await and settle run the main looper, where Retrofit delivers its
 * replies.
 */
package com.norvivel.earnmoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.StubServer;

/** Runs each test against a fresh stand-in server on the loopback, the way the app reaches its server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that the static helpers can reach it; each startServer replaces it.
     */
    static StubServer server;

    @Before
    public void startServer() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Map<String, String> settings = new HashMap<>();
        settings.put("users", "stubs/server/users.txt");
        server = StubServer.start(0, settings);
        System.setProperty("earnmoney.server", "http://127.0.0.1:" + server.port() + "/");
        // Robolectric keeps the app's classes loaded from test to test: their statics start as in a new process.
        for (Class<?> c : new Class<?>[] {LoginActivity.class, SplashActivity.class, MainActivity.class, AppState.class,
                AppCounter.class, com.norvivel.earnmoney.consent.AdManager.class, com.norvivel.earnmoney.ads.AdManager.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    // A primitive field gets the zero value read from a one-element array, such as
                    // 0 for int or false for boolean; an object field gets null.
                    f.set(null, f.getType().isPrimitive() ? Array.get(Array.newInstance(f.getType(), 1), 0) : null);
                }
            }
        }
        // listeners gets an empty list in place of the null set by the reset above.
        AppState.listeners = new ArrayList<>();
    }

    /** The test's work ends with it: its splash delays, then its server calls and their answers on the main looper. */
    @After
    public void stopServer() throws InterruptedException {
        // Each splash delay is joined first, so any work it hands on is still run by settle.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t instanceof SplashDelayThread) {
                t.join();
            }
        }
        settle();
        server.stop();
    }

    /** Runs the main looper, where the server's answers arrive, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Allows ten seconds of wall time; each pass runs the looper, then sleeps 5 ms to give
        // network threads time to deliver.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the condition holds runs whatever the last answer posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the server has had no new request for 300 ms: the calls made so far are answered. */
    static void settle() throws InterruptedException {
        int answered = -1;
        // quiet rises by 20 for each 20 ms pass with an unchanged answered count and falls to 0 on
        // any change, so the loop ends after 15 quiet passes, about 300 ms with the count steady.
        for (int quiet = 0; quiet < 300; quiet = answered == server.answered() ? quiet + 20 : 0) {
            answered = server.answered();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Logs in through the log-in screen, then opens the screen the splash leads to. */
    static LoginActivity openMainScreen(String email, String password) throws InterruptedException {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.login(email, password);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        // LoginActivity is built directly instead of through the splash, then settled so that its
        // startup requests are answered before the test looks at it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return activity;
    }
}
