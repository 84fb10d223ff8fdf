/*
 * Runs the start-up log-in screen. onCreate wires the log-in button and two register controls,
 * then shows the privacy dialog or, once privacy is settled, checks for a stored log-in. login
 * shows the loading dialog and enqueues the request with LoginResponseCallback, which receives
 * this activity. prefEditor is a public static replaced on every onCreate, so other classes write
 * through the editor made by the latest screen.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.superlht.htloading.view.b_2;

/**
 * Launcher and log-in screen. Asks for the privacy choice until it is accepted, and goes straight
 * on to SplashActivity when a log-in is stored.
 */
public class MainActivity extends android.support.v7.app.AppCompatActivity {
    public static SharedPreferences.Editor prefEditor;
    SharedPreferences prefs;
    EditText emailEdit;
    EditText passwordEdit;
    String email;
    String password;
    b_2 progressDialog;

    /**
     * Shows the loading dialog and sends the log-in; LoginResponseCallback closes the dialog.
     */
    public void login(String email, String password) {
        progressDialog = new b_2(this);
        progressDialog.a(R.style.SpinKitView_Large_Wave);
        // enqueue returns at once. The answer arrives on the main thread through the executor that
        // ApiService sets.
        Call<ServerResult> call = ApiService.getInstance().login(email, password);
        call.enqueue(new LoginResponseCallback(this));
    }

    /**
     * Returns true only if every permission is granted; an empty array gives true. The first
     * denied permission ends the loop with false.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    // "control" is stored true by LoginResponseCallback after a successful log-in.
    void checkPrefs() {
        if (prefs.getBoolean("control", false)) {
            // finish is not called, so this screen stays in the back stack behind SplashActivity.
            startActivity(new Intent(this, SplashActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefEditor = prefs.edit();
        emailEdit = findViewById(R.id.etxt_email);
        passwordEdit = findViewById(R.id.etxt_password);
        findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.btn_register).setOnClickListener(new OpenRegisterButtonListener(this));
        findViewById(R.id.txt_register).setOnClickListener(new OpenRegisterLinkListener(this));
        // "privacy" turns false only through RequestPermissionsListener.
        if (prefs.getBoolean("privacy", true)) {
            // The dialog's two buttons lead to RequestPermissionsListener and
            // ApplyPrivacyListener. While it is shown, checkPrefs is not called from here.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.privacy_title)
                    .setMessage(R.string.privacy_message)
                    .setPositiveButton(R.string.privacy_accept, new RequestPermissionsListener(this))
                    .setNegativeButton(R.string.privacy_settings, new ApplyPrivacyListener(this))
                    .show();
        } else {
            checkPrefs();
        }
    }
}
