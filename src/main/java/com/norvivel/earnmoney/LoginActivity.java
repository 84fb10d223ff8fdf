/*
 * Runs the main screen of a reward app where the user spins a wheel for points, answers an
 * occasional subtraction question, watches rewarded videos and asks for payouts. onCreate loads
 * shared preferences, sets up the ad SDK, the navigation drawer and the wheel button, and starts
 * many asynchronous ApiService requests. Each request's callback class is built with this activity
 * and writes results back into its fields or into the many public static fields that other classes
 * also read. Drawer items lead to dialog builders that create a fresh Dialog, inflate rows into
 * its container and show it. Points are held both in the static points field and in the "puan"
 * preference string, and addPoints keeps the two in step. Preferences must be loaded before the ad
 * and question setup, because that setup reads keys such as "reklamcount" and "adsboolen".
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivel.earnmoney.ads.InterstitialAd;
import com.norvivel.earnmoney.consent.AdManager;
import com.norvivel.earnmoney.dialogs.POP.sample.SampleActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class LoginActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * These static fields hold state shared between this activity and the listener, callback and
     * ad classes. They outlive any one instance, so a recreated activity sees the values left by
     * the previous one until onCreate reads them again from preferences.
     */
    public static boolean adClicked;
    /**
     * Returned by fetchTimer. The field keeps whatever value was last stored in it, because
     * fetchTimer returns before its own request completes.
     */
    public static int timerValue;
    /**
     * Returned by fetchBonusRotation under the same asynchronous rule as timerValue.
     */
    public static int bonusRotation;
    public static int bonusValue;
    /**
     * Set in onCreate to the newest instance so that static code can reach a live activity.
     * onDestroy reassigns nothing here, so the field keeps pointing at the last instance created.
     */
    public static Activity activity;
    public static String interstitialAdLogin;
    public static String interstitialAdBonus;
    public static String bannerAdLogin;
    public static String bannerAdBonus;
    /**
     * Read from the "gdpr" preference in onCreate and passed to AdManager.requestConsent on every
     * onStart.
     */
    public static String gdprStatus;
    public static String mobileAds;
    public static String rewardId;
    public static float rewardScore;
    public static AdView adView;
    /**
     * Application context kept in a static field, so static helpers can use it without holding a
     * reference to this activity.
     */
    static Context appContext;
    public static TextView headerName;
    public static TextView headerPoints;
    public static MediaPlayer cark;
    /**
     * Shared editor for the default preferences. Writes such as putInt and putString are only
     * persisted when commit is called, which addPoints and spinWheel do.
     */
    public static SharedPreferences.Editor prefEditor;
    /**
     * Neither pointsCount nor referenceCount is a typed number in storage: referenceCount is
     * parsed from the "referans" preference string in onCreate.
     */
    public static int pointsCount;
    public static int referenceCount;
    public static String userId;
    public static String userName;
    /**
     * Read from "wrongcount". Every payout form refuses to open once this reaches 20.
     */
    public static int wrongCount;
    public static int questionDialog;
    public static int unusedCount;
    public static String serverPointString;
    public static String country;
    /**
     * Read from the "question_dialog2" preference. spinWheel puts true under that key when it
     * shows a question.
     */
    public static boolean questionDialog2;
    public static int rewardCount;
    public static int spinCount;
    public static boolean adsBool;
    public static Button turnButton;
    public static Dialog startDialog;
    /**
     * In-memory point total. onCreate parses it from the "puan" preference string, and addPoints
     * writes it back to that key and to the drawer header.
     */
    public static int points;
    /**
     * Loading view created in onCreate with this activity and kept static for use outside this
     * class.
     */
    public static com.superlht.htloading.view.b_2 loadingView;
    public static Button okButton;
    public static int tickCount;

    View ibanView;
    View phoneView;
    View paparaView;
    View paypalView;
    View innialView;
    View bitcoinView;

    Button sendButton;
    TextView dialogTitle;

    EditText nameEdit;
    EditText surnameEdit;
    EditText ibanEdit;
    EditText phoneEdit;
    EditText paparaEdit;
    EditText innialEdit;
    public int spinResult;
    EditText btcEdit;
    public int pendingCount;
    EditText paypalEdit;

    LinearLayout dialogContainer;

    String nameText;
    String surnameText;
    String nameValue;
    String surnameValue;
    String innialValue;
    String fullName;
    String paymentType;
    public Button starButton;
    String ibanText;
    String phoneText;
    ActionBar actionBar;
    String paparaText;
    Dialog rewardDialog;
    String innialText;
    ImageView titleIcon;
    String btcText;
    SharedPreferences prefs;
    String paypalText;
    String amountText;
    String methodText;
    int rewardAmount;
    TextView questionText;
    View rowView;
    EditText resultEdit;
    LinearLayout nullLayout;
    Button checkButton;
    LayoutInflater inflater;
    Button confirmButton;
    View emptyView;
    Integer userAnswer;
    Integer expectedAnswer;
    TextView rankText;
    View rankingRowView;
    TextView rankNameText;
    Dialog operationDialog;
    TextView rankNumberText;
    TextView operationTitle;
    TextView scoreText;
    LinearLayout operationContainer;
    View operationTextView;
    View operationView;
    View operationRow;
    View textRow;
    String questionString;
    View buttonRow;
    TextView rankPointsText;
    TextView textView;
    Dialog banDialog;
    View buttonRowView;
    TextView banTitle;
    Button rewardButton1;
    LinearLayout banContainer;
    Button rewardButton2;
    View banRow;
    Button rewardButton3;
    String countString;
    ImageView spinImage;
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Read from "voice" in onCreate and from "voicesetting" when the voice menu opens.
     * playCarkSound reads the preference directly instead of this field.
     */
    private boolean voiceOn;
    int pointsInt;
    /**
     * Read from "adsboolen" in onCreate and again in spinWheel before the question check.
     */
    private boolean adsEnabled;
    com.google.android.gms.ads.reward.RewardedVideoAd rewardedAds;
    public String versionName;
    /**
     * When true, the next spinWheel call takes its amount from the alternate column of that band
     * and then clears the flag, so it affects exactly one spin.
     */
    public boolean rewardPending = false;
    public int retryCount = 0;
    /**
     * Read from the "serverpointvalue" preference. A payout form opens only when this is at least
     * 1375000 and wrongCount is below 20.
     */
    public int serverPointValue = 0;
    public int adCount = 0;

    Boolean boolBox=false;

    View[] rowViews = new View[500];
    boolean spinStarted = false;
    boolean spinFinished = false;
    int spinTotal = 0;
    int startIndex = 0;
    int spinsUntilAd = 5;
    Boolean adsReady = false;

    /**
     * Mirrors the "reklamcount" preference, which defaults to 2. spinWheel increments and stores
     * it on each landing in the 61–68 band when no reward is pending.
     */
    int adCounter=2;

    int pageIndex = 0;
    int itemIndex = 0;
    private int adIndex = 0;
    /**
     * The same watcher instance is attached to every resultEdit created, both in onCreate and in
     * spinWheel.
     */
    TextWatcher watcher = new OperationTextWatcher(this);

    /**
     * Fetches the store page off the main thread and compares the version text found there with
     * the installed versionName. onPostExecute shows the update dialog when the two differ.
     */
    class UpdateCheckTask extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Stays null when the page cannot be fetched or has no matching element, and a null
            // result makes onPostExecute skip the dialog.
            String versionCode = null;
            try {
                // Reads the current version from the app's Play Store page
                org.jsoup.Connection connection = org.jsoup.Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en");
                // The timeout is 30 000 ms. An IOException, including a timeout, is caught below
                // and leaves versionCode null.
                connection.timeout(30 * 1000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                org.jsoup.nodes.Document doc = connection.get();
                if (doc != null) {
                    // Every sibling of an element whose own text contains the label overwrites
                    // versionCode, so the last sibling's own text wins. For example, siblings A
                    // then B leave versionCode equal to B's text.
                    for (org.jsoup.nodes.Element element : doc.getElementsContainingOwnText("Current Version")) {
                        if (element.siblingElements() != null) {
                            for (org.jsoup.nodes.Element span : element.siblingElements()) {
                                versionCode = span.ownText();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return versionCode;
        }

        /**
         * Runs on the main thread after doInBackground returns, so it can build and show the
         * dialog.
         */
        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            // A null or empty result means the check found nothing, so no dialog is shown. Any
            // other text that is not exactly equal to versionName, whether higher or lower,
            // triggers the dialog.
            if (onlineVersion != null && !onlineVersion.isEmpty()) {
                // Relies on onCreate having set versionName before it started this task.
                if (!versionName.equals(onlineVersion)) {
                    showUpdateDialog();
                }
            }
            Log.d("update", "Current version " + versionName + "playstore version " + onlineVersion);
        }
    }

    /**
     * The dialog cannot be cancelled by back or by touching outside it, so the user leaves it only
     * through OK (UpdateOkListener) or Cancel (FinishActivityListener).
     */
    public void showUpdateDialog() {
        AlertDialog.Builder builder= new AlertDialog.Builder(new ContextThemeWrapper(LoginActivity.this,R.style.AppTheme));
        builder.setTitle(R.string.update_title);
        builder.setMessage(R.string.update_message);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new UpdateOkListener(this));

        builder.setNegativeButton("Cancel", new FinishActivityListener(this));
        AlertDialog alert= builder.create();

        alert.show();
    }

    /**
     * The order of steps matters. Preferences are read before ad ids and counters are used,
     * setContentView runs before any findViewById, and the subtraction dialog is always built even
     * when it is not shown. fetchProfile and fetchSettings are enqueued before the layout exists,
     * and their callbacks run later on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = this.getApplicationContext();
        try {
            // UpdateCheckTask compares against this value, so it is read before the task starts.
            // If the lookup throws, versionName stays null.
            versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Runs asynchronously. Its result arrives in onPostExecute after onCreate has returned.
        new UpdateCheckTask().execute();

        prefs= PreferenceManager.getDefaultSharedPreferences(this);
        prefEditor = prefs.edit();
        // Every fetch below sends userId, so it is read first. With no stored id it is the empty
        // string.
        userId= prefs.getString("userid","");
        fetchProfile();
        fetchSettings();

        setContentView(R.layout.activity_login);

        fetchPayouts();

        // Both static references point at this instance from here on, for code that needs the
        // current activity.
        activity= this;
        c.c.a.g_2.c(this);
        AppState.currentActivity = this;

        loadingView = new com.superlht.htloading.view.b_2(this);

        // Ad unit ids, the rewarded id and the consent status come from preferences written
        // elsewhere. A missing key yields the empty string.
        interstitialAdLogin = prefs.getString("interstitialAdlogin","");
        interstitialAdBonus = prefs.getString("interstitialAdbonus","");
        bannerAdLogin = prefs.getString("bannerlogin","");
        bannerAdBonus = prefs.getString("bannerbonus","");
        mobileAds = prefs.getString("mobileads","");
        gdprStatus = prefs.getString("gdpr","");
        rewardId = prefs.getString("rewardid","");

        questionDialog= prefs.getInt("question_dialog",0);
        questionDialog2= prefs.getBoolean("question_dialog2",false);

        voiceOn = prefs.getBoolean("voice",true);
        country = prefs.getString("ulke","");
        // Falls back to 2 when "reklamcount" has never been stored. spinWheel's modulo check
        // starts counting from this value.
        adCounter= prefs.getInt("reklamcount",2);

        serverPointValue= prefs.getInt("serverpointvalue",0);
        serverPointString= prefs.getString("serverpointstring","");
        adsEnabled= prefs.getBoolean("adsboolen",true);
        adClicked= prefs.getBoolean("reklamtiklandi",false);
        wrongCount= prefs.getInt("wrongcount",0);

        Log.d("gecis",interstitialAdLogin);

        // The SDK is initialised with the stored app id before the rewarded ad instance is taken
        // from it.
        MobileAds.initialize(this,mobileAds);
        rewardedAds = MobileAds.getRewardedVideoAdInstance(this);
        // The listener is attached before the first load request, so events from that load reach
        // RewardedAdListener.
        loadRewardedAd();
        requestRewardedAd();

        actionBar= getSupportActionBar();
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#bb8853")));

        // Both calls return the same default preferences file, because the application context has
        // the same package. The editor reference is replaced with a new one.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefEditor = prefs.edit();
        // Stored points are a string, so they are parsed here. A stored value that is not a number
        // would make parseInt throw NumberFormatException.
        pointsInt = Integer.parseInt(prefs.getString("puan", "0"));

        Random random = new Random();

        // first is 10–19 and second is 0–9, so the answer first - second is always 1–19 and never
        // negative. For example, 14 - 6 gives 8.
        int first = random.nextInt(10) + 10;
        int second = random.nextInt(10);

        System.out.println(first);

        questionString = first + " - " + second + "  = ?";
        expectedAnswer = first - second;

        // Must run first, because it creates operationDialog, operationTitle, operationContainer
        // and the inflater used by the next lines.
        initOperationDialog();
        operationTitle.setText(R.string.operation_title_min);
        operationTextView = inflater.inflate(R.layout.layout_text_operation, null);

        textView = (TextView) operationTextView.findViewById(R.id.txt_layout);
        textView.setTextSize(28);

        operationContainer.addView(operationTextView);

        // operationRow has to be inflated before findOperationViews, which looks up the question,
        // result and check views inside it.
        operationRow= inflater.inflate(R.layout.layoutoperation, null);

        findOperationViews();
        resultEdit.addTextChangedListener(watcher);
        questionText.setText(questionString);

        operationContainer.addView(operationRow);
        // The question asked on launch is checked through OperationClickListener. A question
        // raised by spinWheel uses SpinOperationClickListener instead.
        checkButton.setOnClickListener(new OperationClickListener(this));

        // The dialog is shown on launch only when the stored "question_dialog" value is 1, which
        // spinWheel stores when it shows a question. A question raised in an earlier session is
        // therefore asked again.
        if(questionDialog == 1){
            operationDialog.show();
        }

        // Looping wheel sound. stopCarkSound recreates the player after releasing it, so this
        // field always holds a playable player once created.
        cark = MediaPlayer.create(this, R.raw.cark);
        cark.setLooping(true);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer);

        drawerToggle = new ActionBarDrawerToggle(this,drawer,R.string.open,R.string.close);

        drawer.addDrawerListener(drawerToggle);
        // syncState aligns the drawer toggle icon with the drawer's current open or closed state.
        drawerToggle.syncState();

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // The consent menu entry is visible only when the consent SDK reports the user as in the
        // EEA or of unknown location.
        if(ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()){
            navigationView.getMenu().findItem(R.id.eu).setVisible(true);
        }else{
            navigationView.getMenu().findItem(R.id.eu).setVisible(false);
        }

        View headerView = navigationView.getHeaderView(0);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefEditor = prefs.edit();
        userId= prefs.getString("userid","");

        // fetchAdConfigAndBanner also calls fetchTimer, and onStart then calls fetchAdConfig, so
        // on launch the timer and the ad config are each requested twice.
        fetchAdConfigAndBanner();
        fetchUserInfo(userId);

        // Parsed again from the same "puan" key as pointsInt above, into the static field that
        // addPoints updates.
        points = Integer.parseInt(prefs.getString("puan", "0"));
        userName = prefs.getString("name","");
        referenceCount =Integer.parseInt(prefs.getString("referans","0"));

        headerName = (TextView) headerView.findViewById(R.id.txt_header_name);
        headerName.setText(userName);
        headerPoints = (TextView) headerView.findViewById(R.id.txt_point);
        // Concatenating with the empty string turns the int into its decimal text, for example 250
        // becomes "250".
        headerPoints.setText(""+ points);

        turnButton= (Button) findViewById(R.id.Turn);
        turnButton.setOnClickListener(new TurnClickListener(this));
    }

    /**
     * Builds the ban dialog without showing it. A caller is expected to fill banContainer and call
     * show.
     */
    final void initBanDialog() {
        banDialog = new Dialog(this, android.R.style.Theme_Translucent);
        banDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        banDialog.setCancelable(true);
        banDialog.setContentView(R.layout.dialog_ban);
        banTitle = (TextView) banDialog.findViewById(R.id.dialogtv);
        inflater = LayoutInflater.from(this);
        banContainer = (LinearLayout) banDialog.findViewById(R.id.dialoglinear);
    }

    /**
     * This check is shared by every payout form. Below 1375000 server points, or with 20 or more
     * wrong answers, only a toast appears. Otherwise a fresh reward dialog holds the form, and the
     * send listener reads the edit fields assigned here.
     */
    final void showBitcoinPayment(){
        if(serverPointValue< 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{

            // initRewardDialog replaces rewardDialog, dialogTitle, inflater and dialogContainer,
            // so those fields can only be used after it returns.
            initRewardDialog();

            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.btc_payment);

            dialogContainer.addView(textRow);

            bitcoinView = inflater.inflate(R.layout.bitcoinlayout,null);
            // nameEdit, surnameEdit and sendButton are shared fields reassigned by every form, so
            // a send listener sees the views of whichever form was opened last.
            nameEdit = (EditText) bitcoinView.findViewById(R.id.name);
            surnameEdit= (EditText) bitcoinView.findViewById(R.id.surname);
            btcEdit  = (EditText) bitcoinView.findViewById(R.id.btc);
            sendButton= (Button) bitcoinView.findViewById(R.id.send);

            dialogContainer.addView(bitcoinView);

            rewardDialog.show();

            // Here the listener is attached after show. The button cannot be clicked before this
            // main-thread method returns.
            sendButton.setOnClickListener (new BitcoinSendListener(this));
        }
    }

    /**
     * Parses the typed answer, reports a correct or wrong result to the server, then closes the
     * dialog. With 14 - 6 shown, typing 8 sends sendCorrectAnswer and typing 7 sends
     * sendWrongAnswer. Empty or non-numeric text makes parseInt throw before dismiss is reached.
     */
    final void checkAnswer(){
        userAnswer = Integer.parseInt(resultEdit.getText().toString());
        Log.d("resultuser",String.valueOf(userAnswer));
        if(expectedAnswer == userAnswer){
            fetchCorrectAnswer();
        }else{
            fetchWrongAnswer();
        }
        operationDialog.dismiss();
    }

    /**
     * Must be called after operationRow has been inflated. It binds the three views the question
     * flow relies on.
     */
    final void findOperationViews(){
        questionText = (TextView) operationRow.findViewById(R.id.question);
        resultEdit = (EditText) operationRow.findViewById(R.id.result);
        checkButton = (Button) operationRow.findViewById(R.id.check);
    }

    /**
     * Applies the same gate and layout as the other payout forms, using inniallayout with
     * innialEdit and InnialSendListener.
     */
    final void showInnialPayment(){
        if(serverPointValue< 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{

            initRewardDialog();
            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.innial_payment);

            dialogContainer.addView(textRow);

            innialView = inflater.inflate(R.layout.inniallayout,null);

            nameEdit = (EditText) innialView.findViewById(R.id.name);
            surnameEdit= (EditText) innialView.findViewById(R.id.surname);
            innialEdit  = (EditText) innialView.findViewById(R.id.innial);
            sendButton= (Button) innialView.findViewById(R.id.send);

            dialogContainer.addView(innialView);

            rewardDialog.show();

            sendButton.setOnClickListener(new InnialSendListener(this));
        }
    }

    /**
     * Looks only for a file named su, in the fixed directory list of isRootedBinary.
     */
    static boolean isRooted() {

        return isRootedBinary("su");
    }

    /**
     * loadAd starts an asynchronous load, so isLoaded right after it is true only if an ad had
     * already finished loading earlier. Load events go to RewardedAdListener.
     */
    final void requestRewardedAd() {
        rewardedAds.loadAd(rewardId, new AdRequest.Builder().build());
        if (rewardedAds.isLoaded()) {
            Toast.makeText(this, "Reward Ad Upload", Toast.LENGTH_SHORT).show();
        }
        Log.d("ad", "adupload.");
    }

    /**
     * Builds the full rewards menu in order: a heading text row, a three-button row from
     * layout_button, and blank null_layout rows as spacing. Only some buttons get click listeners.
     * Those lead to the individual payout forms, which apply the point gate themselves.
     */
    private void showBankPayments() {

        initRewardDialog();

        // Replaces the DismissDialogListener that initRewardDialog attached to the same icon with
        // DismissPopupListener.
        titleIcon = (ImageView)rewardDialog.findViewById(R.id.widget_title_icon);

        titleIcon.setOnClickListener(new DismissPopupListener(this));

        dialogTitle.setText(R.string.rewards);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(28);
        textView.setText(R.string.bank_payment);

        dialogContainer.addView(textRow);

        // Every layout_button row has the same three button ids, so rewardButton1–3 are rebound to
        // each new row as it is inflated, and the previous row's buttons keep their listeners.
        buttonRowView = inflater.inflate(R.layout.layout_button,null);

        rewardButton1= (Button) buttonRowView.findViewById(R.id.reward_button1);
        rewardButton1.setBackground(getResources().getDrawable(R.drawable.iban));
        rewardButton1.setText(R.string.iban_name);

        rewardButton1.setOnClickListener(new IbanPayClickListener(this));

        rewardButton2= (Button) buttonRowView.findViewById(R.id.reward_button2);
        rewardButton2.setBackground(getResources().getDrawable(R.drawable.papara));
        rewardButton2.setText(R.string.papara_name);

        rewardButton2.setOnClickListener(new PaparaClickListener(this));

        rewardButton3= (Button) buttonRowView.findViewById(R.id.reward_button3);
        rewardButton3.setBackground(getResources().getDrawable(R.drawable.western));
        rewardButton3.setText(R.string.western_name);

        dialogContainer.addView(buttonRowView);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(28);
        textView.setText(R.string.other_payment);

        dialogContainer.addView(textRow);

        buttonRowView = inflater.inflate(R.layout.layout_button,null);

        rewardButton1= (Button) buttonRowView.findViewById(R.id.reward_button1);
        rewardButton1.setBackground(getResources().getDrawable(R.drawable.paypal));
        rewardButton1.setText(R.string.paypal_name);
        rewardButton1.setOnClickListener(new PaypalClickListener(this));

        rewardButton2= (Button) buttonRowView.findViewById(R.id.reward_button2);
        rewardButton2.setBackground(getResources().getDrawable(R.drawable.googlekar));
        rewardButton2.setText(R.string.googlekar_name);

        rewardButton3= (Button) buttonRowView.findViewById(R.id.reward_button3);
        rewardButton3.setBackground(getResources().getDrawable(R.drawable.innial));
        rewardButton3.setText(R.string.innial_name);
        rewardButton3.setOnClickListener(new InnialClickListener(this));

        dialogContainer.addView(buttonRowView);

        // Six null_layout rows in a row act as vertical spacing before the next button group.
        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        buttonRowView = inflater.inflate(R.layout.layout_button,null);

        rewardButton1= (Button) buttonRowView.findViewById(R.id.reward_button1);
        rewardButton1.setBackground(getResources().getDrawable(R.drawable.bynogame));
        rewardButton1.setText(R.string.bynogame_name);

        rewardButton2= (Button) buttonRowView.findViewById(R.id.reward_button2);
        rewardButton2.setBackground(getResources().getDrawable(R.drawable.wordcraft));
        rewardButton2.setText(R.string.wordcraft_name);

        rewardButton3= (Button) buttonRowView.findViewById(R.id.reward_button3);
        rewardButton3.setBackground(getResources().getDrawable(R.drawable.amazon));
        rewardButton3.setText(R.string.amazon_name);

        dialogContainer.addView(buttonRowView);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(28);
        textView.setText(R.string.mobile_payment);

        dialogContainer.addView(textRow);

        buttonRowView = inflater.inflate(R.layout.layout_button,null);

        rewardButton1= (Button) buttonRowView.findViewById(R.id.reward_button1);
        rewardButton1.setBackground(getResources().getDrawable(R.drawable.vodafone));
        rewardButton1.setText(R.string.vodafone_name);
        rewardButton1.setOnClickListener(new VodafoneClickListener(this));

        rewardButton2= (Button) buttonRowView.findViewById(R.id.reward_button2);
        rewardButton2.setBackground(getResources().getDrawable(R.drawable.turkcell));
        rewardButton2.setText(R.string.turkcell_name);
        rewardButton2.setOnClickListener(new TurkcellClickListener(this));

        rewardButton3= (Button) buttonRowView.findViewById(R.id.reward_button3);
        rewardButton3.setBackground(getResources().getDrawable(R.drawable.turktelekom));
        rewardButton3.setText(R.string.turktelekom_name);
        rewardButton3.setOnClickListener(new TurkTelekomClickListener(this));

        dialogContainer.addView(buttonRowView);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(28);
        textView.setText(R.string.gamemusic);

        dialogContainer.addView(textRow);

        buttonRowView = inflater.inflate(R.layout.layout_button,null);

        rewardButton1= (Button) buttonRowView.findViewById(R.id.reward_button1);
        rewardButton1.setBackground(getResources().getDrawable(R.drawable.tunnes));
        rewardButton1.setText(R.string.tunnes_name);

        rewardButton2= (Button) buttonRowView.findViewById(R.id.reward_button2);
        rewardButton2.setBackground(getResources().getDrawable(R.drawable.steam));
        rewardButton2.setText(R.string.steam_name);

        rewardButton3= (Button) buttonRowView.findViewById(R.id.reward_button3);
        rewardButton3.setBackground(getResources().getDrawable(R.drawable.zula));
        rewardButton3.setText(R.string.zula_name);

        dialogContainer.addView(buttonRowView);

        rewardDialog.show();
    }

    /**
     * Creates a new translucent dialog on each call and points the shared title, icon, inflater
     * and container fields at it. The previous rewardDialog reference is overwritten without being
     * dismissed. An empty layout_text row is added first, so every dialog built this way starts
     * with that row.
     */
    private void initRewardDialog() {

        rewardDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(true);

        rewardDialog.setContentView(R.layout.dialog_rewards2);

        dialogTitle = (TextView) rewardDialog.findViewById(R.id.dialogtv);

        titleIcon = (ImageView) rewardDialog.findViewById(R.id.widget_title_icon);
        titleIcon.setOnClickListener(new DismissDialogListener(this));

        inflater = LayoutInflater.from(this);
        dialogContainer = (LinearLayout) rewardDialog.findViewById(R.id.dialoglinear);

        textRow = inflater.inflate(R.layout.layout_text, null);
        dialogContainer.addView(textRow);
    }

    /**
     * Applies the same gate as the other forms. PaypalSendListener reads paypalEdit together with
     * the shared name fields.
     */
    final void showPaypalPayment(){
        if(serverPointValue < 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{

            initRewardDialog();

            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.paypal_payment);

            dialogContainer.addView(textRow);

            paypalView = inflater.inflate(R.layout.paypallayout,null);

            nameEdit = (EditText) paypalView.findViewById(R.id.name);
            surnameEdit= (EditText) paypalView.findViewById(R.id.surname);
            paypalEdit  = (EditText) paypalView.findViewById(R.id.paypal);
            sendButton= (Button) paypalView.findViewById(R.id.send);

            dialogContainer.addView(paypalView);

            rewardDialog.show();

            sendButton.setOnClickListener(new PaypalSendListener(this));
        }
    }

    /**
     * Static so that it can be shown from any context. The dialog has only a positive button and
     * cannot be cancelled by back or by touching outside it.
     */
    public static void showAdDialog(Context context){
        AlertDialog.Builder builder= new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.AppTheme));
        builder.setTitle(R.string.reklam_title);
        builder.setMessage(R.string.reklam_message);
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new NoOpDialogListener());

        AlertDialog alert= builder.create();

        alert.show();
    }

    /**
     * Applies the same gate as the other forms. Here the send listener is attached before the
     * dialog is shown.
     */
    final void showIbanPayment(Button button){
        if(serverPointValue< 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{

            initRewardDialog();

            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.bank_payment);

            dialogContainer.addView(textRow);
            ibanView = inflater.inflate(R.layout.ibanlayout,null);

            nameEdit = (EditText)ibanView.findViewById(R.id.name);
            surnameEdit= (EditText)ibanView.findViewById(R.id.surname);
            ibanEdit  = (EditText)ibanView.findViewById(R.id.iban);
            sendButton= (Button)ibanView.findViewById(R.id.send);

            dialogContainer.addView(ibanView);

            sendButton.setOnClickListener(new IbanSendListener(this));

            rewardDialog.show();
        }
    }

    /**
     * The one-second delay starts after fetchTimer, fetchBonusRotation and fetchBonus have been
     * enqueued. Nothing here waits for their responses, so OpenBonusRunnable sees whatever values
     * have arrived by then.
     */
    private void showProgressDelay() {

        ProgressDialog progress = new ProgressDialog(this);

        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setMessage(getResources().getString(R.string.pls_wait));

        progress.show();

        // The Handler is created on the main thread, so the runnable runs there after 1000 ms and
        // receives the progress dialog.
        new Handler().postDelayed(new OpenBonusRunnable(this, progress), 1000);
    }

    /**
     * Enqueues the request and returns rewardScore at once. The value returned is the one stored
     * before this call, and RatioCheckCallback may change it later.
     */
    public static float loadClickRatio(Context context){
        ApiService.getInstance().getClickRatio(userId).enqueue(new RatioCheckCallback(context));

        return rewardScore;
    }

    /**
     * Applies the same gate and layout as the other payout forms, with paparalayout, paparaEdit
     * and PaparaSendListener.
     */
    final void showPaparaPayment(Button button){
        if(serverPointValue< 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{
            initRewardDialog();

            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.papara_payment);

            dialogContainer.addView(textRow);

            paparaView = inflater.inflate(R.layout.paparalayout, null);

            nameEdit = (EditText) paparaView.findViewById(R.id.name);
            surnameEdit = (EditText) paparaView.findViewById(R.id.surname);
            paparaEdit = (EditText) paparaView.findViewById(R.id.paparanumber);
            sendButton = (Button) paparaView.findViewById(R.id.send);

            dialogContainer.addView(paparaView);
            rewardDialog.show();

            sendButton.setOnClickListener(new PaparaSendListener(this));
        }
    }

    /**
     * Returns true at the first of nine directories that holds a file with the given name. For
     * example, /system/xbin/su stops the loop at index 2. The code checks only that the file
     * exists, not whether it can be run.
     */
    public static boolean isRootedBinary(String binaryName) {
        String[] paths = new String[9];
        boolean found = false;
        paths[0] = "/sbin/";
        paths[1] = "/system/bin/";
        paths[2] = "/system/xbin/";
        paths[3] = "/data/local/xbin/";
        paths[4] = "/data/local/bin/";
        paths[5] = "/system/sd/xbin/";
        paths[6] = "/system/bin/failsafe/";
        paths[7] = "/data/local/";
        paths[8] = "/su/xbin/";
        for (String path : paths) {
            if (new File(path + binaryName).exists()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * The dialog is not cancelable, so it closes only through its button handlers. Each call
     * builds a new dialog and resets inflater and operationContainer.
     */
    final void initOperationDialog() {
        operationDialog = new Dialog(this, android.R.style.Theme_Translucent);
        operationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        operationDialog.setCancelable(false);
        operationDialog.setContentView(R.layout.dialog_operation);
        operationTitle = (TextView) operationDialog.findViewById(R.id.dialogtv);
        inflater = LayoutInflater.from(this);
        operationContainer = (LinearLayout) operationDialog.findViewById(R.id.dialoglinear);
    }

    /**
     * Sends the same request with the same callback as loadClickRatio, and returns the stored
     * rewardScore before the response arrives.
     */
    public static float loadRewardScore(Context context){
        ApiService.getInstance().getClickRatio(userId).enqueue(new RatioCheckCallback(context));

        return rewardScore;
    }

    /**
     * Caps one award at 1000: a value of 1200 adds 1000, and a value of 300 adds 300. Values at or
     * below 1000, including negative ones, are added as they are. headerPoints must already be
     * bound by onCreate. commit writes the preference synchronously.
     */
    public static void addPoints(int value){

        if (value > 1000){
            points += 1000;
            prefEditor.putString("puan", String.valueOf(points));
            headerPoints.setText("" + points);

        }else{

            points += value;
            prefEditor.putString("puan", String.valueOf(points));
            headerPoints.setText("" + points);
        }

        prefEditor.commit();
    }

    /**
     * Applies the same gate and layout as the other payout forms, with phonelayout, phoneEdit and
     * PhoneSendListener attached before show.
     */
    final void showPhonePayment(Button button){
        if(serverPointValue< 1375000 || wrongCount >= 20){
            Toast.makeText(this,getResources().getString(R.string.minimumtl),Toast.LENGTH_LONG).show();
        }else{
            initRewardDialog();
            dialogTitle.setText(R.string.infopayment);

            textRow = inflater.inflate(R.layout.layout_text, null);
            textView = (TextView) textRow.findViewById(R.id.txt_layout);
            textView.setTextSize(28);
            textView.setText(R.string.phone_payment);

            dialogContainer.addView(textRow);

            phoneView = inflater.inflate(R.layout.phonelayout,null);

            nameEdit = (EditText) phoneView.findViewById(R.id.name);
            surnameEdit= (EditText) phoneView.findViewById(R.id.surname);
            phoneEdit  = (EditText) phoneView.findViewById(R.id.phonenumber);
            sendButton= (Button) phoneView.findViewById(R.id.send);

            dialogContainer.addView(phoneView);

            sendButton.setOnClickListener(new PhoneSendListener(this));

            rewardDialog.show();
        }
    }

    /**
     * Clears the pending flag before sending the request, so a second call does nothing until
     * AdManager sets the flag again.
     */
    final void checkPendingConsent() {
        if (AdManager.hasPendingConsent()) {
            AdManager.clearPendingConsent();
            fetchConsentStatus();
        }
    }

    /**
     * A static counterpart of fetchSettings that takes the caller's context and uses the static
     * userId.
     */
    public static void refreshPoints(Context context){
        ApiService.getInstance().getSettings(userId).enqueue(new LoadPrizeCallback(context));
    }

    /**
     * Shares the store link, the localized referral text and this user's referenceCount through
     * the system chooser.
     */
    private void shareApp() {

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT, "The Great  App");
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.norvivel.earnmoney" + "  " + getResources().getString(R.string.shareref) + " " + referenceCount);
        startActivity(Intent.createChooser(i, "Share With"));
    }

    /**
     * Returns false when there is no connectivity service or no active network. Otherwise it
     * reports whether the active network is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected();
            }
        }
        return false;
    }

    /**
     * Starts the sound before the animation, and SpinAnimationListener handles the animation's
     * events. spinImage is bound here, and spinWheel later sets its rotation.
     */
    final void playSpinAnimation(){

        playCarkSound();

        // The view is looked up and cast as an ImageButton, then stored in an ImageView field.
        spinImage = (ImageButton) findViewById(R.id.image_cark);
        Animation carkSpin= AnimationUtils.loadAnimation(getApplicationContext(), R.anim.spin2);
        carkSpin.setAnimationListener(new SpinAnimationListener(this));

        spinImage.startAnimation(carkSpin);
    }

    /**
     * Adds a new AdView to the adViewlogin container on every call. The unit id is set before
     * loadAd, and the request marks one device as a test device. The context argument goes only to
     * LoginAdListener.
     */
    final void loadAds(Context context){

        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.adViewlogin);
        linearLayout.addView(adView);

        adView.setAdListener(new LoginAdListener(this, context));

        adView.setAdUnitId(bannerAdLogin);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();

        adView.loadAd(adRequest);
    }

    /**
     * The request is only enqueued. SilentResultCallback receives the response.
     */
    public static void recordAdClick(){
        ApiService.getInstance().recordAdClick(userId).enqueue(new SilentResultCallback());
    }

    /**
     * A notice about the connection that cannot be cancelled. OK runs RetryLoadClickListener.
     * startDialog and okButton are static, so other classes can reach them.
     */
    public void showStartDialog(){
        startDialog = new Dialog(LoginActivity.this, android.R.style.Theme_Translucent);

        startDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        startDialog.setCancelable(false);

        startDialog.setContentView(R.layout.dialog_start);

        TextView descText = (TextView) startDialog.findViewById(R.id.dialogtv);

        descText.setText(R.string.checkinternet);

        LinearLayout linearLayout = (LinearLayout) startDialog.findViewById(R.id.dialoglayout);

        okButton = (Button) startDialog.findViewById(R.id.okey_btn);

        okButton.setTextColor(getResources().getColor(R.color.text_color));

        okButton.setShadowLayer(2,1,1,Color.BLACK);

        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new RetryLoadClickListener(this));

        startDialog.show();
    }

    /**
     * Enqueues the request and returns bonusValue at once. The value returned is whatever an
     * earlier response left there.
     */
    public int fetchBonus(){
        ApiService.getInstance().getBonus(userId).enqueue(new DailyResultArrayCallback(this));

        return LoginActivity.bonusValue;
    }

    public void fetchProfile(){
        ApiService.getInstance().getProfile(userId).enqueue(new QuestionCallback(this));
    }

    /**
     * HistoryCallback handles the response. Nothing is returned to the caller.
     */
    public void fetchHistory(){
        ApiService.getInstance().getHistory(userId).enqueue(new HistoryCallback(this));
    }

    public void fetchWatchCount(){
        ApiService.getInstance().getWatchCount(userId).enqueue(new WatchCountCallback(this));
    }

    /**
     * Returns bonusRotation before this request completes, so the caller gets the value stored
     * earlier.
     */
    public int fetchBonusRotation(){
        ApiService.getInstance().getBonusRotation(userId).enqueue(new BonusRotationCallback(this));

        return bonusRotation;
    }

    /**
     * Returns timerValue at once. TimerLoadCallback receives the response later.
     */
    public int fetchTimer(){
        Log.d("unix", "gettimer girdi");
        Call<ServerResult> call = ApiService.getInstance().getTimer(userId);
        Log.d("unix2", "userid: " + userId);

        call.enqueue(new TimerLoadCallback(this));

        return LoginActivity.timerValue;
    }

    /**
     * Enqueued from onCreate right after the layout is set. PayoutListCallback receives this
     * activity.
     */
    public void fetchPayouts(){
        ApiService.getInstance().getPayouts(userId).enqueue(new PayoutListCallback(this));
    }

    public void fetchSettings(){
        ApiService.getInstance().getSettings(userId).enqueue(new LoadPrizeCallback(this));
    }

    /**
     * Reads the "voice" preference on every call. When it is off, the method goes through
     * stopCarkSound, which also replaces the player with a fresh one.
     */
    public void playCarkSound()
    {
        if (prefs.getBoolean("voice", true)) {
            cark.start();
        } else {
            stopCarkSound();
        }
    }

    /**
     * Draws a number from 0 to 99 and maps it to one of eighteen bands. Each band has a wheel
     * angle from 20 to 360 in steps of 20, and two amounts: one used when rewardPending is set
     * (which also clears it) and one used otherwise. For example, a draw of 30 falls in 30–33: the
     * wheel rotates to 120 and the amount is 180 with a pending reward or 150 without. The amount
     * goes to ApiCall with userId and type 1.
     */
    public void spinWheel(){
        Random random = new Random();
        // nextInt(100) yields 0–99, so the last band's bound of 100 is never reached and the first
        // band covers six values, 0 to 5.
        int wheelResult = random.nextInt(100);

        // Band widths set the odds. 0–5 covers 6 draws in 100, 6–8 covers 3, and 9–19 covers 11.
        if(wheelResult <= 5){

            if(rewardPending){
                rewardAmount = 4;
                rewardPending= false;
            }else{
                rewardAmount = 9;
            }

            spinImage.setRotation(20);
        }else if(5 < wheelResult && wheelResult <= 8){

            if(rewardPending){

                rewardAmount = 200;
                rewardPending= false;

            }else{
                rewardAmount = 30;
            }

            spinImage.setRotation(40);
        }else if(8 < wheelResult && wheelResult <= 19){

            if(rewardPending){
                rewardAmount = 12;
                rewardPending= false;
            }else{
                rewardAmount = 55;
            }

            spinImage.setRotation(60);

        }else if(19 < wheelResult && wheelResult <= 25){

            if(rewardPending){
                rewardAmount = 280;
                rewardPending= false;
            }else{
                rewardAmount = 12;
            }

            spinImage.setRotation(80);
        }else if(25 < wheelResult && wheelResult <= 29){

            if(rewardPending){

                rewardAmount = 30;
                rewardPending= false;

            }else{
                rewardAmount = 5;
            }

            spinImage.setRotation(100);
        }else if(29 < wheelResult && wheelResult <= 33){

            if(rewardPending){

                rewardAmount = 180;
                rewardPending= false;

            }else{
                rewardAmount = 150;
            }

            spinImage.setRotation(120);
        }else if(33 < wheelResult && wheelResult <= 42){

            if(rewardPending){

                rewardAmount = 8;
                rewardPending= false;

            }else{
                rewardAmount = 15;
            }

            spinImage.setRotation(140);
        }else if(42 < wheelResult && wheelResult <= 44){

            // Only the draws 43 and 44, 2 in 100, can give the largest amount, 1000, and only when
            // a reward is pending.
            if(rewardPending){
                rewardAmount = 1000;
                rewardPending= false;
            }else {
                rewardAmount = 46;
            }

            spinImage.setRotation(160);
        }else if(44 < wheelResult && wheelResult <= 48){

            if(rewardPending){

                rewardAmount = 40;
                rewardPending= false;

            }else{
                rewardAmount = 48;
            }

            spinImage.setRotation(180);
        }else if(48 < wheelResult && wheelResult <= 53){

            if(rewardPending){
                rewardAmount = 240;
                rewardPending= false;
            }else {
                rewardAmount = 20;
            }

            spinImage.setRotation(200);
        }else if(53 < wheelResult && wheelResult <= 60) {

            if(rewardPending){

                rewardAmount = 4;
                rewardPending= false;

            }else{
                rewardAmount = 50;
            }

            spinImage.setRotation(220);
        }else if(60 < wheelResult && wheelResult <= 68) {

            // For draws 61–68 a pending reward gives 100. Otherwise the ad counter advances, a
            // subtraction question may be shown, and the amount becomes 8.
            if(rewardPending){
                rewardAmount = 100;
                rewardPending= false;
                Log.i("reklam","reklama tiklanmadi ve diger");
            }else {
                // The test below reads the stored counter before the increment further down.
                // Starting from the default 2, the stored values on successive landings are 2, 3,
                // then 4, so the question first appears on the third landing and then every
                // fourth.
                adsEnabled = prefs.getBoolean("adsboolen",true);
                // Every fourth time a subtraction question has to be answered
                if (prefs.getInt("reklamcount", 2) % 4 == 0 && prefs.getBoolean("adsboolen",true)) {

                    Random randomOp = new Random();

                    int first = randomOp.nextInt(10) + 10;
                    int second = randomOp.nextInt(10);

                    System.out.println(first);

                    questionString = first + " - " + second + "  = ?";
                    expectedAnswer = first - second;

                    // Rebuilds the question dialog from scratch in the same steps as onCreate, but
                    // puts SpinOperationClickListener on the check button.
                    initOperationDialog();
                    operationTitle.setText(R.string.operation_title_min);
                    operationTextView = inflater.inflate(R.layout.layout_text_operation, null);

                    textView = (TextView) operationTextView.findViewById(R.id.txt_layout);
                    textView.setTextSize(28);

                    operationContainer.addView(operationTextView);

                    operationRow= inflater.inflate(R.layout.layoutoperation, null);

                    findOperationViews();
                    resultEdit.addTextChangedListener(watcher);
                    questionText.setText(questionString);

                    operationContainer.addView(operationRow);
                    checkButton.setOnClickListener(new SpinOperationClickListener(this));

                    // Both values are only put on the editor and are written by the commit a few
                    // lines below. "question_dialog" equal to 1 is what makes onCreate ask the
                    // question again after a restart.
                    prefEditor.putBoolean("question_dialog2", true);

                    prefEditor.putInt("question_dialog", 1);

                    operationDialog.show();

                    questionDialog = 1;
                    countString = String.valueOf(questionDialog);
                    // Sends "1" to the server. Parsing countString back leaves questionDialog at
                    // 1.
                    saveQuestion(countString);
                    questionDialog = Integer.parseInt(countString);
                    prefEditor.putInt("question_dialog", questionDialog);
                    prefEditor.commit();

                }
                // Incremented whether or not a question was shown, so the modulo test counts every
                // landing in this band without a pending reward.
                adCounter++;
                prefEditor.putInt("reklamcount", adCounter);

                prefEditor.commit();

                rewardAmount = 8;
            }

            spinImage.setRotation(240);
        }else if(68 < wheelResult && wheelResult <= 75) {

            if(rewardPending){

                rewardAmount = 100;
                rewardPending= false;

            }else{
                rewardAmount = 40;
            }

            spinImage.setRotation(260);
        }else if(75 < wheelResult && wheelResult <= 79) {

            if(rewardPending){

                rewardAmount = 80;
                rewardPending= false;

            }else{
                rewardAmount = 25;
            }

            spinImage.setRotation(280);
        }else if(79 < wheelResult && wheelResult <= 87) {

            if(rewardPending){
                rewardAmount = 24;
                rewardPending= false;
            }else {
                rewardAmount = 42;
            }

            spinImage.setRotation(300);
        }else if(87 < wheelResult && wheelResult <= 90) {

            if(rewardPending){

                rewardAmount = 600;
                rewardPending= false;

            }else{
                rewardAmount = 11;
            }

            spinImage.setRotation(320);
        }else if(90 < wheelResult && wheelResult <= 95) {

            if(rewardPending){
                rewardAmount = 16;
                rewardPending= false;
            }else {
                rewardAmount = 90;
            }

            spinImage.setRotation(340);
        }else if(95 < wheelResult && wheelResult <= 100){

            if(rewardPending){
                rewardAmount = 250;
                rewardPending= false;
            }else {
                rewardAmount = 60;
            }

            spinImage.setRotation(360);
        }

        getResources().getString(R.string.point);

        ((Button) findViewById(R.id.money_button)).setText(new AmountFormatter(this).formatAmount(points));

        // points is not changed in this method. The money button above and the header below show
        // its current value.
        new ApiCall(this,userId,1,rewardAmount).execute();

        headerPoints.setText(""+ points);
    }

    /**
     * RankingListCallback receives this activity and handles the response whenever it arrives.
     */
    public void fetchRanking() {
        ApiService.getInstance().getRanking().enqueue(new RankingListCallback(this));
    }

    /**
     * Uses the dialog_rewards layout instead of dialog_rewards2 and adds no rows itself. Its
     * content comes from the fetchRanking response, which is requested before show.
     */
    public void showRankingDialog() {

        rewardDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(true);

        rewardDialog.setContentView(R.layout.dialog_rewards);

        titleIcon = (ImageView) rewardDialog.findViewById(R.id.widget_title_icon);

        titleIcon.setOnClickListener(new DismissDialogListener(this));

        ((TextView) rewardDialog.findViewById(R.id.dialogtv)).setText(R.string.ranking);

        fetchRanking();

        rewardDialog.show();
    }

    /**
     * Only attaches the listener. Loading happens in requestRewardedAd.
     */
    public void loadRewardedAd() {

        rewardedAds.setRewardedVideoAdListener(new RewardedAdListener(this));
    }

    /**
     * A released MediaPlayer cannot be started again, so a new looping player is created to keep
     * cark ready for the next playCarkSound. Nothing happens while cark is null.
     */
    public void stopCarkSound()
    {
        if (cark != null) {
            cark.stop();
            cark.release();
            cark = MediaPlayer.create(LoginActivity.this, R.raw.cark);
            cark.setLooping(true);
        }
    }

    /**
     * Shows a title, one watch button handled by WatchStarClickListener, and a text row. The local
     * dialogContainer hides the field, so the field still points at the container of an earlier
     * dialog.
     */
    public void showVideoDialog() {
        rewardDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(true);

        rewardDialog.setContentView(R.layout.dialog_rewards2);
        TextView titleView = (TextView) rewardDialog.findViewById(R.id.dialogtv);

        titleIcon = (ImageView) rewardDialog.findViewById(R.id.widget_title_icon);
        titleIcon.setOnClickListener(new DismissDialogListener(this));

        titleView.setText(R.string.video_win);

        inflater = LayoutInflater.from(this);
        LinearLayout dialogContainer = (LinearLayout) rewardDialog.findViewById(R.id.dialoglinear);
        buttonRow = inflater.inflate(R.layout.button2, null);

        starButton = (Button) buttonRow.findViewById(R.id.button_app_star2);
        starButton.setOnClickListener(new WatchStarClickListener(this));

        dialogContainer.addView(buttonRow);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(28);
        textView.setText(R.string.video_add);

        dialogContainer.addView(textRow);

        rewardDialog.show();
    }

    /**
     * The container is handed to the callback, which can add the referral rows once the response
     * arrives.
     */
    public void fetchReferences(LinearLayout dialogContainer){
        ApiService.getInstance().getReferences(userId).enqueue(new RankingWithHeaderCallback(this, dialogContainer));
    }

    /**
     * Uses QuestionCallback, the same callback as fetchProfile.
     */
    public void saveQuestion(String message){
        ApiService.getInstance().saveQuestion(userId, message).enqueue(new QuestionCallback(this));
    }

    /**
     * Passes the form values through unchanged, together with the static userId. What goes into
     * the four account slots, and in which order, is decided by each send listener.
     * PaymentCallback handles the result.
     */
    public void submitPayment(String name, String Payment, String Account1, String Account2, String Account3, String Account4, String Amount, String Method){
        ApiService.getInstance().submitPayment(userId,name,Payment,Account1,Account2,Account3,Account4,Amount, Method).enqueue(new PaymentCallback(this));
    }

    /**
     * Every item, matched or not, closes the drawer, and the method returns true so the selection
     * counts as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        int id = menuItem.getItemId();

        switch (id){
            case R.id.getpaymnet:
                showBankPayments();
                break;

            case R.id.share:
                shareApp();

                break;

            case R.id.eu:

                // The consent form opens only if the location check still passes when the item is
                // chosen, matching the visibility rule in onCreate.
                ConsentInformation consentInformation = ConsentInformation.getInstance(this);
                if(consentInformation.isRequestLocationInEeaOrUnknown()){

                    AdManager.showConsentForm(this, consentInformation.getConsentStatus(), consentInformation, new AdShowHandler(this));
                }
                break;

            case R.id.invoices:

                Intent resultIntent = new Intent(this, SampleActivity.class);
                startActivity(resultIntent);

                break;

            case R.id.rate:

                // The rate item creates the project's InterstitialAd and calls show.
                InterstitialAd interstitialAd = new InterstitialAd();
                interstitialAd.show();

                break;

            case R.id.logout:
                // Logout is handled as an ordinary back press.
                onBackPressed();
                break;

            case R.id.watch:

                // The dialog is shown before the watch count request returns. WatchCountCallback
                // receives the count later.
                showVideoDialog();
                fetchWatchCount();
                break;
            case R.id.voice:
                // Reads the "voicesetting" key, while playCarkSound reads "voice".
                // VoiceOpenListener and VoiceCloseListener decide which key is written.
                voiceOn = this.prefs.getBoolean("voicesetting",true);
                android.support.v7.app.AlertDialog.Builder dialog= new android.support.v7.app.AlertDialog.Builder(LoginActivity.this);
                dialog.setTitle(R.string.voicesettıngs);
                dialog.setMessage(R.string.voicemessage);
                dialog.setPositiveButton(R.string.open,new VoiceOpenListener(this));
                dialog.setNegativeButton(R.string.close,new VoiceCloseListener(this));
                dialog.show();
                break;

            case R.id.rank:

                showRankingDialog();
                break;

            case R.id.bonuspoint:

                // Three requests are enqueued and their return values are ignored. The progress
                // dialog then opens the bonus screen after one second.
                fetchTimer();
                fetchBonusRotation();
                fetchBonus();
                showProgressDelay();

                break;
            case R.id.ref:
                showReferenceDialog();
                break;
            case R.id.faq:
                Intent intent= new Intent(LoginActivity.this,Dialog_Popup.class);
                startActivity(intent);
                break;

            case R.id.joinus:

                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://chat.whatsapp.com/ExampleInvite"));
                startActivity(intent2);

                break;

            case R.id.likeface:

                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.setData(Uri.parse("https://www.facebook.com/examplepage"));
                startActivity(intent3);

                break;

        }

        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        drawerLayout.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * SaveCallback receives refString along with this activity.
     */
    public void fetchUserPoints(String refString){
        ApiService.getInstance().getUserPoints(userId).enqueue(new SaveCallback(this, refString));
    }

    /**
     * The parameter hides the static userId, so the request and PointsCallback use the id passed
     * in.
     */
    public void fetchUserInfo(String userId){
        ApiService.getInstance().getUserInfo(userId).enqueue(new PointsCallback(this, userId));
    }

    /**
     * Builds the referral dialog: the user's referenceCount, two explanation texts separated by
     * null_layout spacer rows, and a heading. fetchReferences then appends the list into the same
     * local container.
     */
    public void showReferenceDialog() {

        rewardDialog = new Dialog(this, android.R.style.Theme_Translucent);
        rewardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rewardDialog.setCancelable(true);

        rewardDialog.setContentView(R.layout.dialog_rewards2);
        TextView titleView = (TextView) rewardDialog.findViewById(R.id.dialogtv);

        titleIcon = (ImageView) rewardDialog.findViewById(R.id.widget_title_icon);
        titleIcon.setOnClickListener(new DismissDialogListener(this));

        titleView.setText(R.string.ref);

        inflater = LayoutInflater.from(this);
        LinearLayout dialogContainer = (LinearLayout) rewardDialog.findViewById(R.id.dialoglinear);

        textRow = inflater.inflate(R.layout.layout_text, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        textView.setTextSize(20);
        textView.setText(getResources().getString(R.string.ref_no) + " " + referenceCount);

        dialogContainer.addView(textRow);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        textRow = inflater.inflate(R.layout.layout_texts, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        int color = textView.getResources().getColor(R.color.rr);
        textView.setTextSize(18);
        textView.setText("" + getResources().getString(R.string.ref_explanation));

        dialogContainer.addView(textRow);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        textRow = inflater.inflate(R.layout.layout_texts, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        color = textView.getResources().getColor(R.color.rr);
        textView.setTextSize(18);
        textView.setText("" + getResources().getString(R.string.ref_ref));

        dialogContainer.addView(textRow);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        // This heading row is styled here but added to the container only after the two spacer
        // rows below, so it appears beneath them.
        textRow = inflater.inflate(R.layout.layout_texts, null);
        textView = (TextView) textRow.findViewById(R.id.txt_layout);
        color = getResources().getColor(R.color.ref);
        textView.setBackgroundColor(color);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        rowView = inflater.inflate(R.layout.null_layout, null);
        nullLayout = (LinearLayout) rowView.findViewById(R.id.layout_null);
        dialogContainer.addView(rowView);

        color = getResources().getColor(R.color.text_color);
        textView.setTextColor(color);
        textView.setTextSize(22);
        textView.setText("" + getResources().getString(R.string.my_ref));

        dialogContainer.addView(textRow);
        fetchReferences(dialogContainer);

        rewardDialog.show();
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * The rewarded ad is released before the sound player. stopCarkSound creates a new player
     * after releasing the old one.
     */
    @Override
    protected void onDestroy() {
        rewardedAds.destroy(this);

        stopCarkSound();
        super.onDestroy();
    }

    /**
     * Lets the drawer toggle consume the home button first, so tapping it opens or closes the
     * drawer.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(drawerToggle.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * pause keeps the player's position, unlike stopCarkSound, which releases and recreates the
     * player.
     */
    @Override
    protected void onPause() {
        rewardedAds.pause(this);
        cark.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedAds.resume(this);
    }

    /**
     * Runs on every start, including returns from other activities, so the ad config and consent
     * requests repeat each time. gdprStatus was loaded in onCreate.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fetchAdConfig();
        AdManager.requestConsent(this,gdprStatus);
    }

    /**
     * Also requests the timer. pendingCount is only logged.
     */
    public void fetchAdConfig(){
        fetchTimer();
        Call<AdConfig> call = ApiService.getInstance().getAdConfig(userId);
        Log.d("unix", String.valueOf(pendingCount));

        call.enqueue(new AdConfigCallback(this));
    }

    /**
     * Sends the same request as fetchAdConfig but uses AdConfigBannerCallback. It is called from
     * onCreate.
     */
    public void fetchAdConfigAndBanner(){
        fetchTimer();
        Call<AdConfig> call = ApiService.getInstance().getAdConfig(userId);
        Log.d("unix", String.valueOf(pendingCount));

        call.enqueue(new AdConfigBannerCallback(this));
    }

    /**
     * Handled by RootCheckCallback. checkPendingConsent calls this once per pending consent flag.
     */
    public void fetchConsentStatus(){
        ApiService.getInstance().getConsentStatus(userId).enqueue(new RootCheckCallback(this));
    }

    public void fetchAdSettings(){
        ApiService.getInstance().getAdSettings(userId).enqueue(new AdSettingsCallback(this));
    }

    /**
     * checkAnswer calls exactly one of this method and fetchWrongAnswer for each answer submitted.
     */
    public void fetchCorrectAnswer(){
        ApiService.getInstance().sendCorrectAnswer(userId).enqueue(new CorrectAnswerCallback(this));
    }

    public void fetchWrongAnswer(){
        ApiService.getInstance().sendWrongAnswer(userId).enqueue(new WrongAnswerCallback(this));
    }

    /**
     * PayoutHistoryCallback receives this activity. Nothing is returned to the caller.
     */
    public void fetchPayoutHistory(){
        ApiService.getInstance().getPayoutHistory(userId).enqueue(new PayoutHistoryCallback(this));
    }

    /**
     * Handled by FailedResultCallback, which receives this activity.
     */
    public void fetchRewardList(){
        ApiService.getInstance().getRewardList(userId).enqueue(new FailedResultCallback(this));
    }
}
