// Stand-in for Google's mobile ads SDK AdRequest: a Builder whose addTestDevice(String) adds a test
// device and build() builds the request. The stand-in ads need nothing from a request.
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
