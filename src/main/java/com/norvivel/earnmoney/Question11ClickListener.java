/*
 * Toggles answer 11 in a Dialog_Popup. Each click raises the popup's question11Count, commits it
 * under "question11", then reads the stored value back.
 */
package com.norvivel.earnmoney;

import android.view.View;
import android.widget.TextView;

class Question11ClickListener implements View.OnClickListener {

    final Dialog_Popup popup;
    final TextView answerView;

    Question11ClickListener(Dialog_Popup _popup, TextView answerView) {
        this.popup = _popup;
        this.answerView = answerView;

    }

    @Override
    public void onClick(View v) {

        popup.question11Count++;

        popup.editor.putInt("question11", popup.question11Count);
        popup.editor.commit();
        // An odd count, such as 3, shows answer11, and an even one, such as 4, shows the
        // answer_click placeholder.
        if (popup.preferences.getInt("question11", 2) % 2 == 0) {
            answerView.setText(R.string.answer_click);
        }
        else answerView.setText(R.string.answer11);

    }

}
