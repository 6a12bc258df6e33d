/*
 * Bundles three objects and an int so that one instance can serve as a selection handler, a
 * command, a listener-set event or a network response callback. What target, payload, secondary
 * and index mean depends on the role the caller uses. On selection it either requests a count of
 * incorrect answers or re-enables a continue button. As a command it opens a kanji note dialog, as
 * an event it reports a position discontinuity, and on a response it updates an icon and notifies
 * a practice listener.
 */
package androidx.media3.exoplayer.analytics;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.media3.common.Player;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.PracticeActionCallback;
import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.theory.new_theory.KanjiActionCallback;
import com.belmevex.mytest.data.my_model.online_test_model.ListEvent;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.belmevex.mytest.view.ExamItemView;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.theory.KanjiAdapter2;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class m_2 implements androidx.media3.common.util.ListenerSet.Event, SelectListener, ResponseCallback, com.google.android.exoplayer2.util.ListenerSet.Event, Command {

    public final Object payload;
    public final Object target;
    public final Object secondary;
    public final int index;
    public final int kind;

    /**
     * Target is typed as KeyEvent.Callback, which every View satisfies, so onResponse can later
     * cast it to an ImageView.
     */
    public m_2(final KeyEvent.Callback callback, final Object payload, final int index, final Object secondary, final int kind) {
        this.kind = kind;
        this.target = callback;
        this.payload = payload;
        this.index = index;
        this.secondary = secondary;
    }

    public m_2(final int index, final int kind, final Object target, final Object payload, final Object secondary) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.secondary = secondary;
    }

    /**
     * Fixes kind at 4 and puts the callback in payload and the kanji item in secondary, which is
     * the layout that execute reads.
     */
    public m_2(final KanjiAdapter2.KanjiViewHolder viewHolder, final KanjiActionCallback callback, final TheoryKanjiObject item, final int index) {
        this.kind = 4;
        this.target = viewHolder;
        this.payload = callback;
        this.secondary = item;
        this.index = index;
    }

    /**
     * Target must be a PracticeResultActivity with a non-null practiceKey, since equals is called
     * on it. For the matching key, payload is the repository and secondary a String, and index is
     * sent as its decimal text, so 7 becomes "7".
     */
    @Override
    public void onSelect(final String s) {
        final PracticeResultActivity practiceResultActivity = (PracticeResultActivity)this.target;
        if (practiceResultActivity.practiceKey.equals("luyện tập câu sai")) {
            final String typeName = DialogHelper.convertType(practiceResultActivity.practiceType);
            ((MigiiRepository)this.payload).getQuantityIncorrect(String.valueOf(this.index), typeName, (String) this.secondary, new PracticeActionCallback(practiceResultActivity, typeName, 0));
        }
        else {
            // Any other key skips the request, sets the first continue flag directly and then
            // redraws the button.
            practiceResultActivity.continueEnabledFlags[0] = true;
            practiceResultActivity.updateContinueButton();
        }
    }
    
    @Override
    public void execute() {
        final KanjiAdapter2.KanjiViewHolder kanjiViewHolder = (KanjiAdapter2.KanjiViewHolder)this.target;
        final KanjiActionCallback callback = (KanjiActionCallback)this.payload;
        if (callback != null) {
            // Compares the note action label with a fixed resource string from the item's context.
            // When they match, the dialog opens with an empty note instead of the stored one.
            final boolean equals = kanjiViewHolder.binding.tvNoteAction.getText().toString().equals(kanjiViewHolder.itemView.getContext().getString(R.string.equals));
            final TheoryKanjiObject item = (TheoryKanjiObject) this.secondary;
            if (equals) {
                callback.showDialog(this.index, item.getKanji(), "");
            }
            else {
                callback.showDialog(this.index, item.getKanji(), item.getNote());
            }
        }
        else {
            // With no callback nothing is shown; getClass only throws if the holder is null.
            final int viewType = KanjiAdapter2.KanjiViewHolder.VIEW_TYPE;
            kanjiViewHolder.getClass();
        }
    }
    
    @Override
    public void invoke(final Object o) {
        // Both branches pass payload as the old position, secondary as the new one and index as
        // the reason. Target must therefore be an EventTime and both objects PositionInfo.
        switch (this.kind) {
            case 0: {
                ((AnalyticsListener)o).onPositionDiscontinuity((AnalyticsListener.EventTime)this.target, (Player.PositionInfo)this.payload, (Player.PositionInfo)this.secondary, this.index);
                return;
            }
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)o).onPositionDiscontinuity((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.target, (Player.PositionInfo)this.payload, (Player.PositionInfo)this.secondary, this.index);
                return;
            }
        }
    }
    
    @Override
    public void onResponse(final Response response) {
        final int zero = ExamItemView.ZERO;
        // A missing response, body or event list ends the call silently, as does an empty list
        // below. The body must be a ListEvent or the cast throws.
        if (response == null || response.body() == null || ((ListEvent)response.body()).getEvent() == null) {
            return;
        }
        final ListEvent listEvent = (ListEvent)response.body();
        if (listEvent.getEvent() == null || listEvent.getEvent().isEmpty()) {
            return;
        }
        // Only the first event is read. Status 0 swaps the icon and pads it in proportion to index
        // using integer division: index 100 gives 20 left and right, 6 top and 12 bottom, while
        // any index below 5 gives no padding.
        if (listEvent.getEvent().get(0).getStatus() == 0) {
            final ImageView imageView = (ImageView)this.target;
            imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable((Context)this.payload, R.drawable.m_2_ic));
            final int index = this.index;
            final int horizontal = index * 10 / 50;
            final int vertical = index * 6 / 50;
            imageView.setPadding(horizontal, vertical / 2, horizontal, vertical);
        }
        final PracticeFragmentListener practiceFragmentListener = (PracticeFragmentListener) this.secondary;
        // The listener receives the first event's id and status whatever the status is, but only
        // when both the listener and the id are present.
        if (practiceFragmentListener != null && listEvent.getEvent().get(0).getId() != null) {
            practiceFragmentListener.onPairInt(listEvent.getEvent().get(0).getId(), listEvent.getEvent().get(0).getStatus());
        }
    }
}
