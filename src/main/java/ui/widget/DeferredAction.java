/*
 * Holds a target, an index and a kind so that a later callback can act on a specific position.
 * execute casts the target according to kind and forwards the index to the matching listener, or
 * for one kind updates a test screen's page. onSelect instead treats the target as a search view
 * and reports the selected text for that position to a remote API.
 */
package ui.widget;

import com.belmevex.mytest.activity.jlpt.new_exam.JLPTTestActivity;
import com.belmevex.mytest.adapter.other.AnalysisResultAdapter;
import com.belmevex.mytest.adapter.other.OtherAppAdapter;
import com.belmevex.mytest.adapter.route.AdapterHistoryRoute;
import com.belmevex.mytest.adapter.user.ObjectListAdapter;
import com.belmevex.mytest.data.other.ObjectDeleteData;
import com.belmevex.mytest.fragment.FragmentActionListener;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.fragment.practice.exam.SearchResponseCallback;
import com.belmevex.mytest.mvvm.view.activity.test_results.SeeAnswerActions;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.belmevex.mytest.view.ExamItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;

public final class DeferredAction implements Command, SelectListener {
    public final Object target;
    public final int position;
    public final int kind;

    /**
     * position serves as the list index for execute and as the word id for onSelect.
     */
    public DeferredAction(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public void onSelect(String str) {
        QuickSearchView view = (QuickSearchView) target;
        HashMap map = new HashMap<>();
        map.put("id_word", position);
        map.put("content", "Migii_JLPT_" + str);
        map.put("word", view.query);
        map.put("dict", "mazii");
        new EventApiClient("https://api.dictionary.example/api/").reportWrongAnswer(map, new SearchResponseCallback(view, 2));
    }

    @Override
    public void execute() {
        int i2 = position;
        Object target = this.target;
        // Each case expects a target of a different type, and a kind that does not match the
        // stored object fails with ClassCastException. Kind 0 and every unlisted kind treat the
        // target as a listener and do nothing when it is null.
        switch (kind) {
            case 0: {
                int type = ChoiceCardView.TYPE_NONE;
                PracticeFragmentListener listener = (PracticeFragmentListener) target;
                if (listener != null) {
                    listener.onIndex(i2);
                }
                return;
            }
            case 1: {
                // currentPage is set before the tab is selected, and the countdown starts only
                // after the selection.
                JLPTTestActivity jLPTTestActivity = (JLPTTestActivity) target;
                jLPTTestActivity.currentPage = i2;
                TabLayout tabLayout = jLPTTestActivity.binding.tabLayout;
                tabLayout.selectTab(tabLayout.getTabAt(i2), true);
                jLPTTestActivity.startCountdownTimer();
                return;
            }
            case 2: {
                // Cases 2 to 4 read the listener from the adapter and return without action when
                // none is set.
                SeeAnswerActions listener = ((AnalysisResultAdapter) target).listener;
                if (listener != null) {
                    listener.onIndex(i2);
                }
                return;
            }
            case 3: {
                IndexChangeListener listener = ((OtherAppAdapter) target).listener;
                if (listener != null) {
                    listener.onIndexChange(i2);
                }
                return;
            }
            case 4: {
                IndexChangeListener listener = ((AdapterHistoryRoute) target).listener;
                if (listener != null) {
                    listener.onIndexChange(i2);
                }
                return;
            }
            case 5: {
                // items is indexed only when a delete listener exists, so an out-of-range position
                // throws only in that case; the listener gets the item's type.
                ObjectListAdapter objectListAdapter = (ObjectListAdapter) target;
                FragmentActionListener deleteListener = objectListAdapter.deleteListener;
                if (deleteListener != null) {
                    deleteListener.onSelect(objectListAdapter.items.get(i2).getType());
                }
                return;
            }
            default: {
                int type = ExamItemView.ZERO;
                IndexListener listener = (IndexListener) target;
                if (listener != null) {
                    listener.onIndex(i2);
                }
                return;
            }
        }
    }
}
