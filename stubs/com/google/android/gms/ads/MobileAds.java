// Stand-in for Google's mobile ads SDK MobileAds: initialize(Context, String) (nothing to set up
// here) and a(Context), which gives a rewarded video.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.e.b_2;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }

    public static b_2 a(Context context) {
        return new b_2();
    }
}
