/*
 * Covers the login and registration screens of MainActivity and RegisterActivity, driven through
 * their fields and buttons against the stub server. Login is checked for local input validation, a
 * wrong password, success that stores user data in preferences and LoginActivity.userId, a stored
 * privacy choice that goes straight on, and server or network failures that close the loading
 * dialog. Registration is checked for its local warnings, a reference code that links the new
 * user, a later login as that user, and the state in which registration is refused.
 */
package com.norvivel.earnmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class LoginAndRegisterTest extends AppTest {

    /**
     * Only fills and taps; callers wait for any server answer themselves.
     */
    private static MainActivity logIn(String email, String password) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.emailEdit.setText(email);
        main.passwordEdit.setText(password);
        main.findViewById(R.id.btn_login).performClick();
        return main;
    }

    @Test
    public void privacyDialogAcceptAsksForPermissionsAndOtherButtonGoesOn() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The dialog shown during setup is the privacy dialog; accepting stores privacy as false
        // and requests a permission.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !main.prefs.getBoolean("privacy", true));
        assertNotNull(shadowOf(main).getLastRequestedPermission());

        // Restores both flags, so a new instance shows the dialog again and its other button can
        // be tested.
        main.prefs.edit().putBoolean("privacy", true).putBoolean("control", true).commit();
        MainActivity again = Robolectric.setupActivity(MainActivity.class);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent it polled, since a captured local
        // would have to be effectively final.
        await(() -> (next[0] = shadowOf(again).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void logInChecksInputAndServerAnswerAndClosesLoadingOnErrorOrFailure() throws Exception {
        // A blank password is rejected on the device with a toast, before any request is made.
        MainActivity main = logIn("rich@example.com", " ");
        assertEquals("Gerekli parametreler (e-posta veya şifre) eksik!", ShadowToast.getTextOfLatestToast());

        // A wrong password shows the loading dialog, which closes on the error answer, and no
        // screen is started.
        MainActivity wrong = logIn("rich@example.com", "nope");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        await(() -> !loading.isShowing());
        assertEquals("Wrong e-mail or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        MainActivity right = logIn("rich@example.com", "rich1234");
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(right).getNextStartedActivity()) != null);
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        // A successful login stores the user id, name and reference code in preferences and sets
        // the shared static user id.
        assertEquals("1", right.prefs.getString("userid", ""));
        assertEquals("Rich Tester", right.prefs.getString("name", ""));
        assertEquals("100001", right.prefs.getString("referans", ""));
        assertEquals("1", LoginActivity.userId);

        // Once privacy is stored as false, a new main screen starts the splash screen right away
        // during setup.
        right.prefs.edit().putBoolean("privacy", false).commit();
        MainActivity later = Robolectric.setupActivity(MainActivity.class);
        assertEquals(SplashActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());

        MockWebServer mock = new MockWebServer();
        // The one queued 500 answer gives "Server Error" on the first pass; the shutdown at the
        // end of that pass makes the second login fail to connect and show the check-internet
        // text.
        mock.enqueue(new MockResponse().setResponseCode(500));
        System.setProperty("earnmoney.server", mock.url("/").toString());
        for (String shown : new String[] {"Server Error", RuntimeEnvironment.getApplication().getString(R.string.checkinternet)}) {
            logIn("rich@example.com", "rich1234");
            Dialog failed = ShadowDialog.getLatestDialog();
            await(() -> !failed.isShowing());
            assertEquals(shown, ShadowToast.getTextOfLatestToast());
            mock.shutdown();
        }
    }

    @Test
    public void registerButtonAndLinkOpenRegistrationAndSignGoesBack() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.btn_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.txt_register).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        register.signText.performClick();
        assertTrue(register.isFinishing());
    }

    private static RegisterActivity fill(String username, String email, String password, String password2, String reference)
            throws InterruptedException {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        EditText[] fields = {register.usernameEdit, register.emailEdit, register.passwordEdit, register.password2Edit, register.refCodeEdit};
        String[] values = {username, email, password, password2, reference};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setText(values[i]);
        }
        AppTest.await(() -> true);
        return register;
    }

    @Test
    public void registrationChecksInputAndLinksTheReference() throws Exception {
        String text = RuntimeEnvironment.getApplication().getString(R.string.registerwarning2);
        // Passwords that differ produce registerwarning2; an empty username with matching
        // passwords produces registerwarning.
        fill("new", "new@example.com", "a", "b", "").signUpButton.performClick();
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        fill("", "new@example.com", "a", "a", "").signUpButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registerwarning), ShadowToast.getTextOfLatestToast());

        // Reference code 100004 links the new user under user 4, so user 4's reference list begins
        // with it.
        RegisterActivity register = fill("New User", "new@example.com", "pw", "pw", "100004");
        register.signUpButton.performClick();
        await(register::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        ServerResult[] references = ApiService.getInstance().getReferences("4").execute().body();
        assertEquals("New User", references[0].getName());

        // The account just created can log in, and its name is stored.
        MainActivity main = logIn("new@example.com", "pw");
        await(() -> "New User".equals(main.prefs.getString("name", "")));

        RegisterActivity second = fill("Other", "other@example.com", "pw", "pw", "");
        // Once canRegister has turned false, signing up shows the registertotal toast and the
        // screen stays open.
        await(() -> !second.canRegister);
        second.signUpButton.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registertotal), ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
    }
}
