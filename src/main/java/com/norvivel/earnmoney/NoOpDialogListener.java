/*
 * Dialog click listener with an empty body; a click runs none of its own code.
 */
package com.norvivel.earnmoney;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
