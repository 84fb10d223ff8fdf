/*
 * Splash screen. onCreate reads the default shared preferences, publishes the login flag and an
 * editor through static fields, and builds a fullscreen layout. It then schedules a shake
 * animation after one second, runs the countdown runnable, and sends the installed versionCode to
 * the server, with the reply handled by UpdateCheckCallback. showBanDialog, moveOn and
 * showUpdateButton are not called within this class: they open a non-cancelable ban dialog, start
 * LoginActivity, or reveal and animate the update controls.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SplashActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Static and assigned nowhere in this class.
     */
    public static String updateLink;

    /**
     * Read from the "login" preference in onCreate, defaulting to 0.
     */
    public static int loginState;
    /**
     * Set to the constant 11 in onCreate.
     */
    public static int appVersion;
    public static int serverActive;
    /**
     * Replaced with a fresh editor each time onCreate runs.
     */
    public static SharedPreferences.Editor prefEditor;
    View banLayoutView;
    View guncelleView;
    TextView detailText;
    TextView languageText;
    TextView dialogText;
    TextView questionText;
    TextView layoutText;
    Dialog banDialog;
    ImageView splashIcon;
    LayoutInflater inflater;
    LinearLayout dialogContainer;
    /**
     * Starts true and is not changed in this class, so showUpdateButton reveals the controls
     * whenever it is called.
     */
    boolean showUpdate = true;
    private Button updateButton;
    private ImageView arrowView;
    /**
     * Set to 4 in initViews before SplashCountdownRunnable is built.
     */
    int countdown;
    Handler handler;
    Runnable countdownRunnable;
    SharedPreferences prefs;

    final void showBanDialog() {
        this.banDialog = new Dialog(this, android.R.style.Theme_Translucent);
        this.banDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Overridden by setCancelable(false) before show, so the back key cannot close the dialog.
        this.banDialog.setCancelable(true);
        this.banDialog.setContentView(R.layout.dialog_ban);
        this.dialogText = this.banDialog.findViewById(R.id.dialogtv);
        this.inflater = LayoutInflater.from(this);
        this.dialogContainer = (LinearLayout) banDialog.findViewById(R.id.dialoglinear);
        // The update text layout is added first and the ban layout below it, in that order inside
        // dialoglinear.
        this.guncelleView = this.inflater.inflate(R.layout.layout_text_guncelle, null);
        this.layoutText = this.guncelleView.findViewById(R.id.txt_layout);
        // setTextSize(float) takes scaled pixels, so this is 28sp.
        this.layoutText.setTextSize(28.0f);
        this.dialogContainer.addView(this.guncelleView);
        this.banLayoutView = this.inflater.inflate(R.layout.layoutban, null);
        this.questionText = this.banLayoutView.findViewById(R.id.question);
        Button checkButton = this.banLayoutView.findViewById(R.id.check);
        this.dialogContainer.addView(this.banLayoutView);
        checkButton.setOnClickListener(new DialogDismissListener(this));
        this.banDialog.setCancelable(false);
        this.banDialog.show();
    }

    private void checkVersion() {
        try {
            // NameNotFoundException for the app's own package is only printed, and then no request
            // is sent.
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            ApiService api = ApiService.getInstance();
            Call<UpdateInfo> call = api.checkVersion(versionCode);
            call.enqueue(new UpdateCheckCallback(this, versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        // Below API 16 the window flag gives fullscreen; from 16 on, the system UI visibility flag
        // is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_splash);
        this.splashIcon = findViewById(R.id.splash_icon);
        this.detailText = findViewById(R.id.splash_detail);
        this.languageText = findViewById(R.id.appLanguage);
        this.updateButton = findViewById(R.id.update);
        this.arrowView = findViewById(R.id.arrow);
        // These three views stay hidden until showUpdateButton shows them.
        this.detailText.setVisibility(View.GONE);
        this.updateButton.setVisibility(View.GONE);
        this.arrowView.setVisibility(View.GONE);
        // A new Handler created on the main thread runs ShakeAnimationRunnable 1000 ms later.
        new Handler().postDelayed(new ShakeAnimationRunnable(this), 1000);
        this.countdown = 4;
        this.handler = new Handler();
        this.countdownRunnable = new SplashCountdownRunnable(this);
        // countdown was just set to 4, so the else branch is taken and the runnable runs at once
        // on this thread.
        if (this.countdown < 0) {
            handler.removeCallbacks(countdownRunnable);
        } else {
            countdownRunnable.run();
        }
    }

    final void moveOn() {
        // This activity is not finished, so it stays on the back stack below LoginActivity.
        startActivity(new Intent(this, LoginActivity.class));
    }

    final void showUpdateButton() {
        if (showUpdate) {
            updateButton.setVisibility(View.VISIBLE);
            arrowView.setVisibility(View.VISIBLE);
            detailText.setVisibility(View.VISIBLE);
            // The arrow and the button each get their own loaded animation instance.
            Animation shakeAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            arrowView.startAnimation(shakeAnimation);
            updateButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake));
            updateButton.setOnClickListener(new UpdateLinkClickListener(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appVersion = 11;
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        loginState = prefs.getInt("login", 0);
        // prefs and the static editor are set before initViews and checkVersion start the
        // runnables and the request.
        prefEditor = prefs.edit();
        initViews();
        // The version request is sent only after the views are bound and the countdown has
        // started.
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
