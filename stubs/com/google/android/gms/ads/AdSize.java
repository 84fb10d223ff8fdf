// Stand-in for Google's mobile ads SDK AdSize: only the banner size g that the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize g = new AdSize();

    private AdSize() {
    }
}
