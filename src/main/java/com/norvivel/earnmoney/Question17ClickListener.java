/*
 * Toggles answer 17 in a Dialog_Popup. Each click raises the popup's question17Count, commits it
 * under "question17", then reads the stored value back.
 */
package com.norvivel.earnmoney;

import android.view.View;
import android.widget.TextView;

class Question17ClickListener implements View.OnClickListener {

    final Dialog_Popup popup;
    final TextView answerView;

    Question17ClickListener(Dialog_Popup _popup, TextView answerView) {
        this.popup = _popup;
        this.answerView = answerView;

    }

    @Override
    public void onClick(View v) {

        popup.question17Count++;

        popup.editor.putInt("question17", popup.question17Count);
        popup.editor.commit();
        // An odd count, such as 3, shows answer17, and an even one, such as 4, shows the
        // answer_click placeholder.
        if (popup.preferences.getInt("question17", 2) % 2 == 0) {
            answerView.setText(R.string.answer_click);
        }
        else answerView.setText(R.string.answer17);

    }

}
