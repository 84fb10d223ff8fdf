// Stand-in for Google's mobile ads SDK AdListener, under the name the app's files call:
// a() closed, a(int) failed to load, c() left the app, d() opened, e() loaded, J() clicked.
package com.google.android.gms.ads;

public abstract class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void J() {
    }
}
