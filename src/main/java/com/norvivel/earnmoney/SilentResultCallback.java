package com.norvivel.earnmoney;

import android.util.Log;

import h.b_2;
import h.d_2;
import h.u;

final class SilentResultCallback implements d_2<ServerResult> {

    @Override
    public void a(b_2<ServerResult> call, u<ServerResult> response) {
        // The outcome of b() is ignored, and a failure is only logged.
        response.b();
    }

    @Override
    public void a(b_2<ServerResult> call, Throwable t) {

        Log.d("heyy", "hata");

    }
}
