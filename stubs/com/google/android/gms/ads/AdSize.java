// Stand-in for Google's mobile ads SDK AdSize: only the banner size SMART_BANNER that the app uses.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
