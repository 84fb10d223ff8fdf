/*
 * Covers the main screen's drawer items: each test picks an item in the opened drawer, waits for
 * the drawer to close, then checks the dialog or intent the item produced. Dialogs whose content
 * comes from the server are polled until their rows appear, and their text is collected by a
 * depth-first walk of the view tree. The tests cover the ranking and reference dialogs, the
 * rewarded-video item and its effect on the next spin, the external links, invoices, logout, and
 * the FAQ screen whose open and closed answers outlast the activity instance.
 */
package com.norvivel.earnmoney;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivel.earnmoney.dialogs.POP.sample.SampleActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class DrawerMenuTest extends AppTest {

    /**
     * Strings are looked up through the application, so helpers need no activity.
     */
    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Picks the item in the open drawer; checks that the drawer closes (settled frame by frame, as drawing would). */
    private static void select(LoginActivity activity, int item) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        // Opening without animation makes the drawer count as open at once, before the item is
        // picked.
        drawer.openDrawer(Gravity.START, false);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Up to 100 steps of 20 ms, two seconds of looper time, each followed by computeScroll to
        // move the closing drawer one frame; the loop stops as soon as the drawer is closed.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(Gravity.START); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }

    /** The texts shown in the view tree, in order. */
    private static List<String> texts(View view, List<String> into) {
        // Pre-order traversal: a view's own text is added before its children's, so texts come out
        // in screen order.
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        // The instanceof check sits in the loop condition, so a view that is not a group simply
        // gets no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static Intent started(LoginActivity activity, int item) {
        select(activity, item);
        // Returns null when the item started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rankingListsServerUsersHighestFirstAndCloses() throws Exception {
        LoginActivity activity = openMainScreen("mehmet@example.com", "mehmet1234");
        select(activity, R.id.rank);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.ranking), ((TextView) dialog.findViewById(R.id.dialogtv)).getText().toString());
        // Rows are added only after the server answers, so the test polls until the list has
        // children.
        await(() -> ((ViewGroup) dialog.findViewById(R.id.dialoglay)).getChildCount() > 0);
        // Three texts per user, rank, name and points, with the largest point total first.
        assertEquals(Arrays.asList("1", "Rich Tester", "1400000", "2", "Ayse Demir", "52000", "3", "Mehmet Kaya", "18500",
                "4", "Elif Yilmaz", "750"), texts(dialog.findViewById(R.id.dialoglay), new ArrayList<>()));
        dialog.findViewById(R.id.widget_title_icon).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void referencesShowMyCodeExplanationsAndMyUsersWithTheirGain() throws Exception {
        LoginActivity activity = openMainScreen("rich@example.com", "rich1234");
        // User 3 is changed on the server after login, so the list must reflect data loaded when
        // the dialog opens.
        ApiService.getInstance().addPoints("3", 0, 99).execute();
        select(activity, R.id.ref);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup list = dialog.findViewById(R.id.dialoglinear);
        // The rank header view appears only once the loaded content is in place.
        await(() -> list.findViewById(R.id.txt_rank) != null);
        // First the user's own code, then the explanations and column headers, then one rank, name
        // and gain triple per referred user.
        assertEquals(Arrays.asList(text(R.string.ref_no) + " 100001", text(R.string.ref_explanation), text(R.string.ref_ref),
                text(R.string.my_ref), text(R.string.rank), text(R.string.namee), text(R.string.gain),
                "1", "Ayse Demir", "2600", "2", "Mehmet Kaya", "925"), texts(list, new ArrayList<>()));
        dialog.findViewById(R.id.widget_title_icon).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void watchAsksCountAndRewardedVideoMakesNextSpinPayTheRewardedPrize() throws Exception {
        LoginActivity activity = openMainScreen("rich@example.com", "rich1234");
        // Resetting the count makes the await below pass only on the count fetched by this dialog.
        LoginActivity.rewardCount = 0;
        select(activity, R.id.watch);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.video_win), ((TextView) dialog.findViewById(R.id.dialogtv)).getText().toString());
        await(() -> LoginActivity.rewardCount == 1);
        dialog.findViewById(R.id.button_app_star2).performClick();
        assertTrue(activity.rewardPending);
        assertTrue(activity.rewardedAds.isLoaded());
        activity.findViewById(R.id.Turn).performClick();
        // Four seconds let the spin animation finish, which uses up the pending reward.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(activity.rewardPending);
        // The same values as the rewarded column of the prize table in MainScreenTest.
        int[] rewarded = {4, 200, 12, 280, 30, 180, 8, 1000, 40, 240, 4, 100, 100, 80, 24, 600, 16, 250};
        // Each slot covers 20 degrees, so a rotation of 160 gives index 160 / 20 - 1 = 7.
        assertEquals(rewarded[(int) activity.spinImage.getRotation() / 20 - 1], activity.rewardAmount);
    }

    @Test
    public void shareLinksInvoicesAndLogOut() throws Exception {
        LoginActivity activity = openMainScreen("rich@example.com", "rich1234");
        // Share opens a chooser that wraps a send intent whose text is the store link followed by
        // the user's reference code.
        Intent chooser = started(activity, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norvivel.earnmoney  " + text(R.string.shareref) + " 100001",
                send.getStringExtra(Intent.EXTRA_TEXT));
        Intent join = started(activity, R.id.joinus);
        assertEquals(Intent.ACTION_VIEW, join.getAction());
        assertEquals("https://chat.whatsapp.com/ExampleInvite", join.getDataString());
        Intent like = started(activity, R.id.likeface);
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("https://www.facebook.com/examplepage", like.getDataString());
        Intent invoices = started(activity, R.id.invoices);
        assertEquals(SampleActivity.class.getName(), invoices.getComponent().getClassName());
        SampleActivity sample = Robolectric.buildActivity(SampleActivity.class, invoices).setup().get();
        assertEquals(text(R.string.invoices_text), ((TextView) sample.findViewById(R.id.txt_sample)).getText().toString());
        select(activity, R.id.logout);
        // Logging out finishes the main screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faqAnswersShowAndHideOnTapAndKeepTheirState() throws Exception {
        Intent intent = started(openMainScreen("rich@example.com", "rich1234"), R.id.faq);
        assertEquals(Dialog_Popup.class.getName(), intent.getComponent().getClassName());
        Dialog_Popup faq = Robolectric.buildActivity(Dialog_Popup.class, intent).setup().get();
        String prompt = text(R.string.answer_click);
        // Answers 10 to 17 are found by resource name; even ones are tapped twice so they end
        // hidden, odd ones stay open.
        for (int i = 10; i <= 17; i++) {
            TextView answer = faq.findViewById(id(faq, "answer" + i + "_text", "id"));
            assertEquals(prompt, answer.getText().toString());
            View question = faq.findViewById(id(faq, "question" + i, "id"));
            question.performClick();
            assertEquals(text(id(faq, "answer" + i, "string")), answer.getText().toString());
            if (i % 2 == 0) {
                question.performClick();
                assertEquals(prompt, answer.getText().toString());
            }
        }
        // A new instance built from the same intent must show the even answers hidden and the odd
        // ones still open, so the state outlasts the first instance.
        Dialog_Popup again = Robolectric.buildActivity(Dialog_Popup.class, intent).setup().get();
        for (int i = 10; i <= 17; i++) {
            assertEquals(i % 2 == 0 ? prompt : text(id(again, "answer" + i, "string")),
                    ((TextView) again.findViewById(id(again, "answer" + i + "_text", "id"))).getText().toString());
        }
    }

    private static int id(Dialog_Popup faq, String name, String type) {
        // getIdentifier returns 0 when no resource of that name and type exists.
        return faq.getResources().getIdentifier(name, type, faq.getPackageName());
    }
}
