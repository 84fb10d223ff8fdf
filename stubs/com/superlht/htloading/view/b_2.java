// Stand-in for the htloading library's loading dialog: a(style) shows a plain spinner dialog
// (the SpinKit style is not drawn), a() dismisses it.
package com.superlht.htloading.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class b_2 {

    private final Dialog dialog;

    public b_2(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
    }

    public void a(int style) {
        dialog.show();
    }

    public void a() {
        dialog.dismiss();
    }
}
