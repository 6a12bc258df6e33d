/*
 * Routes one tap to one of several list-item or dialog handlers, picked by the action code fixed
 * at construction. The three untyped args and the position are stored as given, and onClick casts
 * each arg to the type its action expects, so action and arg order must match; a mismatch only
 * fails, with ClassCastException, when the tap happens. Most branches hand the work to a task run
 * through AnimationHelper.animate with the same 0.96f factor.
 */
package app.click;

import app.storage.CommonUtils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.exoplayer.analytics.m_2;

import app.theory.KanjiAdapter2;

import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.activity.theory.new_theory.KanjiActionCallback;
import com.belmevex.mytest.adapter.beginner.alphabet.AlphabetAdapter;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam.QuestionAdapter;
import com.belmevex.mytest.adapter.theory.new_theory.ItemActionTask;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryGrammarAdapter;
import com.belmevex.mytest.adapter.theory.new_theory.NewTheoryVocabAdapter;
import com.belmevex.mytest.data.beginner.AlphabetObject;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.util.NamedIndex;

// Shared click listener; `action` selects which handler runs and how the args are read.
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 alphabet item, 1 answer tap, 2 dialog, 3 grammar item, 4
     * kanji item, any other value vocabulary item.
     */
    public final int action;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Item position passed on to the handler; for action 2 it is the first argument given to
     * PreferenceHelper.setTimeShowNoti.
     */
    public final int position;

    public ClickActionListener(int position, int action, Object arg1, Object arg2, Object arg3) {
        this.action = action;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) arg2;
                // Animates the holder's own itemView rather than the clicked view v.
                AnimationHelper.animate(holder.itemView, new MultiCallback((AlphabetAdapter)arg1, (AlphabetObject)arg3, position, 0), 0.96f);
                break;
            case 1:
                QuestionAdapter qwas = (QuestionAdapter) arg1;
                // Taps do nothing while the adapter's clickEnabled flag is off or it has no
                // activity.
                if (qwas.clickEnabled) {
                    QuestionsAlphabetActivity activity = qwas.activity;
                    if (activity != null) {
                        NamedIndex answer = (NamedIndex) arg2;
                        // The answer's label wins and name is used only when label is null; the
                        // result, joined with "assets/audios/" and ".mp3", is resolved against
                        // qwas.label before playback.
                        String label = answer.label != null ? answer.label : answer.name;
                        String filename = CommonUtils.appendTwoStrings(new StringBuilder("assets/audios/"), label, ".mp3");
                        activity.playAudio(DialogHelper.resolveAudioPath(activity, 0, qwas.label, filename), null, null);
                        QuestionAdapter.MyViewlHolder holder1 = (QuestionAdapter.MyViewlHolder) arg3;
                        // The item is made unclickable before the listener is told, so the same
                        // answer cannot be tapped again while the result is handled.
                        holder1.itemView.setClickable(false);
                        qwas.listener.onAnswerClick(position, holder1, null, 1);
                    }
                    break;
                }
                break;
            case 2:
                PreferenceHelper sph = (PreferenceHelper) arg1;
                // Stores 0L for this position, starts the intent DialogHelper builds from the
                // activity, and only then dismisses the dialog.
                sph.setTimeShowNoti(position, 0L);
                Activity activity1 = (Activity) arg2;
                Intent intent = DialogHelper.getFacebookPageIntent(activity1);
                activity1.startActivity(intent);
                AlertDialog dialog = (AlertDialog) arg3;
                dialog.dismiss();
                break;
            case 3:
                NewTheoryGrammarAdapter adapter = (NewTheoryGrammarAdapter) arg1;
                TheoryGrammarObject item = (TheoryGrammarObject) arg2;
                NewTheoryGrammarAdapter.ViewHolder viewHolder = (NewTheoryGrammarAdapter.ViewHolder) arg3;
                // Grammar items pass item before holder to ItemActionTask with selector 0; the
                // vocabulary branch below passes holder before item with selector 1.
                AnimationHelper.animate(v, new ItemActionTask(adapter, item, viewHolder, position,0), 0.96f);
                break;
            case 4:
                KanjiAdapter2.KanjiViewHolder viewHolder1 = (KanjiAdapter2.KanjiViewHolder) arg1;
                KanjiActionCallback callback = (KanjiActionCallback) arg2;
                TheoryKanjiObject item1 = (TheoryKanjiObject) arg3;
                AnimationHelper.animate(v, new m_2(viewHolder1, callback, item1, position), 0.96f);
                break;
            // Catches every action outside 0 to 4, so an unknown code is treated as a vocabulary
            // tap and its args are cast to vocabulary types.
            default:
                NewTheoryVocabAdapter vocabAdapter = (NewTheoryVocabAdapter) arg1;
                NewTheoryVocabAdapter.ViewHolder viewHolder2 = (NewTheoryVocabAdapter.ViewHolder) arg2;
                TheoryVocabObject item2 = (TheoryVocabObject) arg3;
                AnimationHelper.animate(v, new ItemActionTask(vocabAdapter, viewHolder2, item2, position, 1), 0.96f);
                break;
        }
    }

    /**
     * Dialog shortcut with action fixed at 2: args are the preference helper, the activity that
     * starts the intent and the dialog to dismiss.
     */
    public ClickActionListener(PreferenceHelper arg1, int position, Activity arg2, AlertDialog arg3) {
        this.action = 2;
        this.arg1 = arg1;
        this.position = position;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
