/*
 * Toggles answer 15 in a Dialog_Popup. Each click raises the popup's question15Count, commits it
 * under "question15", then reads the stored value back.
 */
package com.norvivel.earnmoney;

import android.view.View;
import android.widget.TextView;

class Question15ClickListener implements View.OnClickListener {

    final Dialog_Popup popup;
    final TextView answerView;

    Question15ClickListener(Dialog_Popup _popup, TextView answerView) {
        this.popup = _popup;
        this.answerView = answerView;

    }

    @Override
    public void onClick(View v) {

        popup.question15Count++;

        popup.editor.putInt("question15", popup.question15Count);
        popup.editor.commit();
        // An odd count, such as 3, shows answer15, and an even one, such as 4, shows the
        // answer_click placeholder.
        if (popup.preferences.getInt("question15", 2) % 2 == 0) {
            answerView.setText(R.string.answer_click);
        }
        else answerView.setText(R.string.answer15);

    }

}
