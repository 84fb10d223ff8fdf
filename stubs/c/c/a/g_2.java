// Stand-in for an unidentified library's one-call initialiser c(Activity): it does nothing.
package c.c.a;

import android.app.Activity;

public final class g_2 {

    private g_2() {
    }

    public static void c(Activity activity) {
    }
}
