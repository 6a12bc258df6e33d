package app.dots;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.activity.take_note.PermissionPickerListener;
import com.belmevex.mytest.adapter.dict.AdapterVoiceSeachDict;
import com.belmevex.mytest.adapter.dict.AdapterWriteDict;
import com.belmevex.mytest.adapter.document.FilterAdapter;
import com.belmevex.mytest.adapter.document.StringListAdapter;
import com.belmevex.mytest.adapter.exam.AdapterImproveKind;
import com.belmevex.mytest.adapter.other.DividerHeightAdapter;
import com.belmevex.mytest.adapter.other.TakeNoteOptionAdapter;
import com.belmevex.mytest.adapter.other.WordSearchAdapter;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

import ui.widget.DeferredAction;

/**
 * One click listener for many rows and views. `kind` says what `target` is and what a click does
 * with `arg` (mostly the row position captured at bind time). Kinds that report through a listener
 * play the click bounce first and then run the matching DeferredAction.
 */
public final class DotClickListener implements View.OnClickListener {
    public final Object target;
    public final Object arg;
    public final int kind;

    public DotClickListener(Object target, Object arg, int kind) {
        this.target = target;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int position = arg instanceof Integer ? (Integer) arg : 0;
        switch (kind) {
            case 3:
                // ChoiceCardView: the card's type goes to the PracticeFragmentListener.
                AnimationHelper.animateBounce(view, new DeferredAction(target, position, 0), 0.98f);
                return;
            case 4: {
                AdapterVoiceSeachDict adapter = (AdapterVoiceSeachDict) target;
                if (adapter.listener != null) {
                    adapter.listener.onSelect(String.valueOf(adapter.items.get(position)));
                }
                return;
            }
            case 5: {
                AdapterWriteDict adapter = (AdapterWriteDict) target;
                if (adapter.listener != null) {
                    adapter.listener.onSelect(String.valueOf(adapter.items.get(position)));
                }
                return;
            }
            case 6: {
                // The filter listener decides (premium check included) whether the row is taken.
                FilterAdapter adapter = (FilterAdapter) target;
                if (adapter.filterListener != null) {
                    adapter.filterListener.onIndexChange(position);
                }
                return;
            }
            case 7: {
                // The sort sheet reads selectedPosition when its button is pressed.
                StringListAdapter adapter = (StringListAdapter) target;
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                AdapterImproveKind adapter = (AdapterImproveKind) target;
                if (adapter.listener != null) {
                    adapter.listener.onIndexChange(position);
                }
                return;
            }
            case 9: {
                PermissionPickerListener listener = ((TakeNoteOptionAdapter) target).listener;
                if (listener != null) {
                    listener.onIndexChange(position);
                }
                return;
            }
            case 10: {
                // arg is the divider height (4, 8 or 12), not the row.
                PermissionPickerListener listener = ((DividerHeightAdapter) target).listener;
                if (listener != null) {
                    listener.onIndexChange(position);
                }
                return;
            }
            case 11:
                AnimationHelper.animateBounce(view, new DeferredAction(target, position, 2), 0.98f);
                return;
            case 14:
                AnimationHelper.animateBounce(view, new DeferredAction(target, position, 3), 0.98f);
                return;
            case 15: {
                // "See more": show every synonym of the row.
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                WordSearchAdapter adapter = (WordSearchAdapter) holder.getBindingAdapter();
                if (adapter != null) {
                    adapter.limitSynonyms = false;
                    adapter.notifyItemChanged(position);
                }
                return;
            }
            case 19:
                AnimationHelper.animateBounce(view, new DeferredAction(target, position, 5), 0.98f);
                return;
            case 20: {
                // Report the looked-up word: the text typed in the dialog is sent with its id.
                QuickSearchView searchView = (QuickSearchView) target;
                Activity activity = searchView.activity;
                if (activity != null) {
                    GlobalHelper.showInputDialog(activity, new DeferredAction(searchView, position, 0));
                }
                return;
            }
            case 22: {
                NewTheoryVocabAdapter adapter = (NewTheoryVocabAdapter) target;
                if (adapter.vocabSource != null) {
                    adapter.vocabSource.onViewEvent(position, view);
                }
                return;
            }
            default:
                // 21: an ExamItemView tile reports its id through its IndexListener.
                AnimationHelper.animateBounce(view, new DeferredAction(target, position, 6), 0.98f);
        }
    }
}
