/*
 * Registration screen. onCreate binds the input fields, sends a server check keyed on the device's
 * Build.SERIAL, and wires the sign-up button and sign text to their listeners. register sends the
 * form values with the same serial and hands the reply to RegisterCallback. canRegister is the
 * flag RegisterClickListener reads before it submits.
 */
package com.norvivel.earnmoney;

import retrofit2.Call;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class RegisterActivity extends android.support.v7.app.AppCompatActivity {
    EditText emailEdit;
    EditText refCodeEdit;
    TextView signText;
    EditText usernameEdit;
    Button signUpButton;
    EditText passwordEdit;
    EditText password2Edit;

    /**
     * Starts true, so a tap made before the check's reply arrives is treated as allowed.
     */
    boolean canRegister = true;

    public void register(String username, String email, String password, String referenceCode) {
        // The same device serial goes with both the register and the check requests.
        String deviceSerial = Build.SERIAL;
        ApiService server = ApiService.getInstance();
        Call<ServerResult> call = server.register(username, email, password, referenceCode, deviceSerial);
        // enqueue returns at once; RegisterCallback handles the outcome.
        call.enqueue(new RegisterCallback(this));
    }

    // Returns the current flag; the request's callback updates it later.
    public boolean checkRegistrationAllowed() {
        String deviceSerial = Build.SERIAL;
        ApiService server = ApiService.getInstance();
        Call<ServerResult> call = server.checkRegistration(deviceSerial);
        call.enqueue(new RegistrationCheckCallback(this));
        return canRegister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        usernameEdit = findViewById(R.id.etxt_username);
        emailEdit = findViewById(R.id.etxt_email);
        passwordEdit = findViewById(R.id.etxt_password);
        password2Edit = findViewById(R.id.etxt_password2);
        refCodeEdit = findViewById(R.id.etxt_ref_number);
        signUpButton = findViewById(R.id.btn_sgin);
        // The returned boolean is ignored here; only the callback's later change to canRegister
        // matters.
        checkRegistrationAllowed();
        signUpButton.setOnClickListener(new RegisterClickListener(this));
        signText = findViewById(R.id.sign);
        signText.setOnClickListener(new SignClickListener(this));
    }
}
