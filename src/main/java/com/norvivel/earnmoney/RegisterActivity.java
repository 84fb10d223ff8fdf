package com.norvivel.earnmoney;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Sign-up screen. The button sends a registration only while canRegister is true.
 */
public class RegisterActivity extends android.support.v7.app.o {
    EditText emailEdit;
    EditText refCodeEdit;
    TextView signText;
    EditText usernameEdit;
    Button signUpButton;
    EditText passwordEdit;
    EditText password2Edit;

    /**
     * Starts true, so sign-up works before the registration check has answered.
     */
    boolean canRegister = true;

    public void register(String username, String email, String password, String referenceCode) {
        String deviceSerial = Build.SERIAL;
        ServerApi server = ServerApi.getInstance();
        // Asynchronous: the device serial is sent along, and RegisterCallback receives the result.
        h.b_2<ServerResult> call = server.register(username, email, password, referenceCode, deviceSerial);
        call.a(new RegisterCallback(this));
    }

    // Returns the current flag; the request's callback updates it later.
    public boolean checkRegistrationAllowed() {
        String deviceSerial = Build.SERIAL;
        ServerApi server = ServerApi.getInstance();
        h.b_2<ServerResult> call = server.checkRegistration(deviceSerial);
        call.a(new RegistrationCheckCallback(this));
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
        // The return value is ignored because the check's answer arrives later through its
        // callback.
        checkRegistrationAllowed();
        signUpButton.setOnClickListener(new RegisterClickListener(this));
        signText = findViewById(R.id.sign);
        signText.setOnClickListener(new SignClickListener(this));
    }
}
