package com.norvivel.earnmoney;

import android.view.View;

/**
 * Check button of the subtraction question shown after a spin: checks the answer and clears the
 * pending question, as AnswerClickListener does.
 */
class SpinOperationClickListener implements View.OnClickListener {
    final LoginActivity activity;

    SpinOperationClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.prefEditor.putBoolean("question_dialog2", false);
        activity.checkAnswer();
        LoginActivity.questionDialog = 0;
        activity.countString = String.valueOf(LoginActivity.questionDialog);
        activity.saveQuestion(activity.countString);
        LoginActivity.prefEditor.putInt("question_dialog", LoginActivity.questionDialog);
        LoginActivity.prefEditor.commit();
    }
}
