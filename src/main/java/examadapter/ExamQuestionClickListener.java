/*
 * Click listener for a question row. It captures the adapter, the correct flag, the row position
 * and the question, and on a tap gives AnimationHelper.animateClick the tapped view, a
 * JlptHistoryCallback holding those four values, and 0.98f.
 */
package examadapter;

import android.view.View;

import com.belmevex.mytest.activity.online_test.fragment.JlptHistoryCallback;
import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExamQuestionClickListener implements View.OnClickListener {
    public final ListTestAdapter adapter;
    public final boolean correct;
    public final int position;
    public final JSONExamObject.Question question;

    public ExamQuestionClickListener(ListTestAdapter listTestAdapter, boolean correct, int position, JSONExamObject.Question question) {
        this.adapter = listTestAdapter;
        this.correct = correct;
        this.position = position;
        this.question = question;
    }

    @Override
    public final void onClick(View view) {
        ListTestAdapter listTestAdapter = this.adapter;
        JSONExamObject.Question question = this.question;
        boolean correct = this.correct;
        int position = this.position;
        // All four values come from final fields set at construction, so a listener bound to one
        // row keeps that row's question and position even if the adapter is later rebound with
        // other data.
        AnimationHelper.animateClick(view, new JlptHistoryCallback(listTestAdapter, correct, position, question), 0.98f);
    }
}
