package com.norvivel.earnmoney;

import android.util.Log;
import android.widget.Toast;

import h.b_2;
import h.d_2;
import h.u;

class FailedResultCallback implements d_2<ServerResult>{

    final LoginActivity activity;

    FailedResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2<ServerResult> call, u<ServerResult> response) {
        // The response is ignored. Only a transport failure shows a toast.
        response.b();
    }

    @Override
    public void a(b_2<ServerResult> call, Throwable t) {

        Log.d("heyy", "hata");
        Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show();

    }
}
