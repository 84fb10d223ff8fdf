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
        // No profile is fetched here: its answer could overtake the save and bring the old count back.
        owner.activity.saveQuestion(owner.activity.countString);
        LoginActivity.questionDialog = Integer.parseInt(owner.activity.countString);
        LoginActivity.prefEditor.putInt("question_dialog", LoginActivity.questionDialog);
        LoginActivity.prefEditor.commit();
    }

}
