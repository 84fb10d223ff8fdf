/*
 * Builds the FAQ screen. For each of questions 10 to 17 it reads a stored tap count, sets the
 * answer text from that count and gives the answer view to that question's click listener. The
 * count's parity picks the text: an even count shows the answer_click prompt and an odd count
 * shows the answer. The editor is created once in onCreate, and counts written through it persist
 * only after commit or apply.
 */
package com.norvivel.earnmoney;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * FAQ screen. Each question shows or hides its answer on a tap; the tap counts are kept in the
 * preferences, so an answer shown stays shown at the next opening.
 */
public class Dialog_Popup extends AppCompatActivity {
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Tap counts read at creation, one per question. They are handed to answerView only as
     * starting values.
     */
    int question10Count;
    int question11Count;
    int question12Count;
    int question13Count;
    int question14Count;
    int question15Count;
    int question16Count;
    int question17Count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_popup);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        // Key questionN with default 2. Since 2 % 2 == 0, a question never tapped shows the
        // prompt, while a stored 3 shows its answer.
        question10Count = preferences.getInt("question10", 2);
        question11Count = preferences.getInt("question11", 2);
        question12Count = preferences.getInt("question12", 2);
        question13Count = preferences.getInt("question13", 2);
        question14Count = preferences.getInt("question14", 2);
        question15Count = preferences.getInt("question15", 2);
        question16Count = preferences.getInt("question16", 2);
        question17Count = preferences.getInt("question17", 2);
        // The text is set before the listener is attached, so the first tap starts from the stored
        // state.
        findViewById(R.id.question10).setOnClickListener(new Question10ClickListener(this, answerView(R.id.answer10_text, question10Count, R.string.answer10)));
        findViewById(R.id.question11).setOnClickListener(new Question11ClickListener(this, answerView(R.id.answer11_text, question11Count, R.string.answer11)));
        findViewById(R.id.question12).setOnClickListener(new Question12ClickListener(this, answerView(R.id.answer12_text, question12Count, R.string.answer12)));
        findViewById(R.id.question13).setOnClickListener(new Question13ClickListener(this, answerView(R.id.answer13_text, question13Count, R.string.answer13)));
        findViewById(R.id.question14).setOnClickListener(new Question14ClickListener(this, answerView(R.id.answer14_text, question14Count, R.string.answer14)));
        findViewById(R.id.question15).setOnClickListener(new Question15ClickListener(this, answerView(R.id.answer15_text, question15Count, R.string.answer15)));
        findViewById(R.id.question16).setOnClickListener(new Question16ClickListener(this, answerView(R.id.answer16_text, question16Count, R.string.answer16)));
        findViewById(R.id.question17).setOnClickListener(new Question17ClickListener(this, answerView(R.id.answer17_text, question17Count, R.string.answer17)));
    }

    /**
     * The answer view, showing its answer while the count is odd, as the listeners do.
     */
    private TextView answerView(int viewId, int count, int answerId) {
        TextView answer = findViewById(viewId);
        // setText(int) takes a string resource id, so both branches pass ids. For example, count 4
        // shows answer_click and 5 shows answerId. A negative odd count such as -1 gives -1 % 2 ==
        // -1, so it also shows the answer.
        answer.setText(count % 2 == 0 ? R.string.answer_click : answerId);
        return answer;
    }
}
