/*
 * Gathers five screen actions into one Runnable: the constructor stores a target and a kind, and
 * run() casts the target to the class that this kind expects. A kind that does not match the
 * target's type fails with ClassCastException when run. Any kind outside 0 to 4 runs the
 * result-screen tracking branch.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one of several screen actions; {@code kind} selects the action and the type of {@code target}.
 */
public final class ExamActionRunnable implements Runnable {
    public final int kind;
    /**
     * Untyped so that one class can carry different activities or listeners, and its real type
     * must match kind.
     */
    public final Object target;

    public ExamActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final AllAnswerSkillTestActivity skillTestActivity = (AllAnswerSkillTestActivity) this.target;
                // The loader is hidden and the pager shown.
                skillTestActivity.pb_loading_view_3.setVisibility(View.GONE);
                skillTestActivity.viewPager.setVisibility(View.VISIBLE);
                return;
            // The offscreen limit is the fragment count minus one, so with 5 fragments the limit
            // is 4 and every page stays loaded.
            case 1:
                ((JLPTTestPageChangeListener) this.target).activity.binding.viewPager.setOffscreenPageLimit(((JLPTTestPageChangeListener) this.target).activity.pagerAdapter.fragments.size() - 1);
                return;
            case 2:
                // Shows the short failure toast with the ListTestActivity as its context.
                Toast.makeText((ListTestActivity) this.target, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                final ListTestActivity listTestActivity = (ListTestActivity) this.target;
                // Question states are recomputed from the adapter's current items, and the list
                // then goes to a kind-0 ListTestUpdateTask on the UI thread.
                ArrayList updatedQuestionItems = listTestActivity.updateQuestionStates(listTestActivity.examAdapter.items);
                listTestActivity.runOnUiThread(new ListTestUpdateTask(listTestActivity, updatedQuestionItems, 0));
                return;
            case 4:
                ((PrepareTestActivity) this.target).finish();
                return;
            default:
                String s = ResultTestActivity.JLPT_RESULT_FILE;
                ResultTestActivity resultTestActivity = (ResultTestActivity) this.target;
                // Builds the payload {content: [{tag: Interest_Bnexam_click}]}, sends it with user
                // field 0, then logs the same tag with value true.
                HashMap<String, Object> hashMap = new HashMap<>();
                ArrayList<Map<String, String>> arrayList = new ArrayList<>();
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("tag", "Interest_Bnexam_click");
                arrayList.add(hashMap2);
                hashMap.put("content", arrayList);
                resultTestActivity.repository.userTracking(resultTestActivity.appHelper.getUserField(0), hashMap, null);
                resultTestActivity.logAnalyticsEvent("Interest_Bnexam_click", "true");
                return;
        }
    }
}
