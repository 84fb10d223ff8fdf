package com.norvivel.earnmoney;

import android.view.View;

class AnswerClickListener implements View.OnClickListener {

    final QuestionCallback owner;

    AnswerClickListener(final QuestionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        // Resets the question count to 0 and persists it as both a string and an int.
        LoginActivity.prefEditor.putBoolean("question_dialog2", false);
        owner.activity.checkAnswer();
        LoginActivity.questionDialog = 0;
        owner.activity.countString = String.valueOf(LoginActivity.questionDialog);
        owner.activity.saveQuestion(owner.activity.countString);
        owner.activity.fetchProfile();
        // Re-reads the count after fetchProfile, so the stored int follows whatever countString
        // holds at that point.
        LoginActivity.questionDialog = Integer.parseInt(owner.activity.countString);
        LoginActivity.prefEditor.putInt("question_dialog", LoginActivity.questionDialog);
        LoginActivity.prefEditor.commit();
    }

}
