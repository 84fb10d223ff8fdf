/*
 * Click listener that dismisses LoginActivity's static startDialog, then calls a on the static
 * loadingView with the large wave style; both statics must be set beforehand.
 */
package com.norvivel.earnmoney;

import android.view.View;

class RetryLoadClickListener implements View.OnClickListener {
    final LoginActivity activity;

    RetryLoadClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startDialog.dismiss();
        LoginActivity.loadingView.a(R.style.SpinKitView_Large_Wave);
    }
}
