/*
 * Builds the arithmetic question dialog from the server's question records. For each element of
 * the response array it parses the question_dialog count, stores it in statics and preferences,
 * saves it through the activity, makes a new subtraction question, rebuilds the dialog's views and
 * shows the dialog only when the count is 1. The check button gets an AnswerClickListener that
 * refers back to this callback to reach the activity. Failures are ignored.
 */
package com.norvivel.earnmoney;

import android.widget.TextView;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class QuestionCallback implements Callback<ServerResult[]> {

    final LoginActivity activity;

    QuestionCallback(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final Call<ServerResult[]> call, final Response<ServerResult[]> response) {
        // an unsuccessful response has no body to iterate
        if (!response.isSuccessful()) {
            return;
        }
        // Each element repeats the whole rebuild, so with several elements the last one's count
        // and question remain, and the dialog is dismissed and rebuilt once per element.
        for (int c = 0; c < response.body().length; c++) {
            if (response.isSuccessful()) {

                activity.countString = response.body()[c].getQuestionDialog();
                // The count must be a decimal integer string, or parseInt throws.
                LoginActivity.tickCount = Integer.parseInt(activity.countString);
                LoginActivity.questionDialog = LoginActivity.tickCount;
                LoginActivity.prefEditor.putInt("question_dialog", LoginActivity.questionDialog);
                LoginActivity.prefEditor.commit();

                activity.saveQuestion(activity.countString);

                final Random random = new Random();
                // number1 is 10 to 19 and number2 is 0 to 9, so the answer is always 1 to 19; for
                // example 15 and 7 give "15 - 7  = ?" with expectedAnswer 8.
                final int number1 = random.nextInt(10) + 10;
                final int number2 = random.nextInt(10);
                System.out.println(number1);
                activity.questionString = number1 + " - " + number2 + "  = ?";
                activity.expectedAnswer = number1 - number2;
                // The current dialog is dismissed before initOperationDialog runs and the new
                // views are added.
                activity.operationDialog.dismiss();
                activity.initOperationDialog();
                activity.operationTitle.setText(R.string.operation_title_min);

                activity.operationTextView = activity.inflater.inflate(R.layout.layout_text_operation, null);
                activity.textView = (TextView) activity.operationTextView.findViewById(R.id.txt_layout);
                activity.textView.setTextSize(28);
                activity.operationContainer.addView(activity.operationTextView);

                activity.operationRow = activity.inflater.inflate(R.layout.layoutoperation, null);
                activity.findOperationViews();

                activity.resultEdit.addTextChangedListener(activity.watcher);

                activity.questionText.setText(activity.questionString);
                activity.operationContainer.addView(activity.operationRow);

                activity.checkButton.setOnClickListener(new AnswerClickListener(this));

                // With any count other than 1 the dialog is built but stays hidden.
                if (LoginActivity.questionDialog == 1) {
                    activity.operationDialog.show();
                }

            }
        }
    }

    @Override
    public void onFailure(final Call<ServerResult[]> call, final Throwable t) {
    }

}
