// Stand-in for Google's mobile ads SDK AdRequest: a Builder whose b(String) adds a test device
// and a() builds the request. The stand-in ads need nothing from a request.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
