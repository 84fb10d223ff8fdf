/*
 * Shows the activity_sample layout and nothing else: it keeps no state, sets no listeners and
 * makes no server calls.
 */
package com.norvivel.earnmoney.dialogs.POP.sample;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvivel.earnmoney.R;

/**
 * The "invoices" screen: a plain text page.
 */
public class SampleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
    }
}
