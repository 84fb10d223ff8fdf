package com.norvivel.earnmoney;

import android.content.Context;
import android.util.Log;

import h.b_2;
import h.d_2;
import h.u;

final class RatioCheckCallback implements d_2<ServerResult>
{
    final Context context;

    RatioCheckCallback(Context context)
    {
        this.context = context;

    }

    @Override
    public void a(b_2<ServerResult> call, u<ServerResult> response) {
        if (response.b()) {
            String oran = response.a().getValue();
            // A value that cannot be parsed throws NumberFormatException, and a null value throws
            // NullPointerException.
            float fl_oran = Float.valueOf(oran).floatValue();
            // The float is widened to double before the comparison. So the text "0.1" becomes
            // 0.10000000149 and passes.
            if (fl_oran > 0.1) {
                Log.d("oran", oran);
                LoginActivity.refreshPoints(context);
                LoginActivity.showAdDialog(context);
                // The return skips the log below, which runs for a false b() or a ratio at or
                // below the threshold.
                return;
            }
        }
        Log.d("tiklamaorani", "Veri çekilemedi");
    }

    @Override
    public void a(b_2<ServerResult> call, Throwable t) {

    }
}
