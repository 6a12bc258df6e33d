/*
 * Lists practice topics from DataJSONObject.Item entries, and each item's getTypeItem chooses its
 * row: 0 gives a MyViewHolder with title, correct rate, completion progress and lock icon, and any
 * other value gives a PracticeWrongHolder with a gradient card and the wrong-answer count.
 * onBindViewHolder reads the shared context, freeAccess and jlptLevel fields and hands each card
 * click to a TopicItemClickListener along with the adapter, the position and the row kind. The
 * second constructor leaves context null; onCreateViewHolder fills it, and a holder must be
 * created before it can be bound.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeHandler;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import java.util.List;

import app.callback2.IndexListener;

public class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by onBindViewHolder for DialogHelper.isRestricted and scaleDimension, so it must be
     * non-null before any row binds.
     */
    public Context context;
    public List<DataJSONObject.Item> items;
    /**
     * When true, no row is locked and DialogHelper.isRestricted is not called, because the &&
     * stops at the negation.
     */
    public boolean freeAccess;
    public final PracticeTypeHandler callback;
    /**
     * Levels above 3 title their rows with title_n45; levels 3 and below use title_n123.
     */
    public final int jlptLevel;

    public TopicAdapter(Context context, List<DataJSONObject.Item> items, PracticeTypeHandler callback, boolean freeAccess, int jlptLevel) {
        this.context = context;
        this.items = items;
        this.callback = callback;
        this.freeAccess = freeAccess;
        this.jlptLevel = jlptLevel;
    }

    /**
     * Topic clicks go to listener; without one they go to callback.
     */
    public IndexListener listener;
    public IndexListener tutorialClick;
    public int practiceType;

    /**
     * Reads premium access and the level from the PreferenceHelper once, here; the adapter does
     * not consult the helper again. callback stays null.
     */
    public TopicAdapter(List<DataJSONObject.Item> items, int practiceType, PreferenceHelper appHelper) {
        // The context is taken from the list's parent when the first row is created.
        this.context = null;
        this.items = items;
        this.callback = null;
        this.freeAccess = appHelper.hasPremium();
        this.jlptLevel = appHelper.getLevel();
        this.practiceType = practiceType;
    }

    public void setListener(IndexListener listener) {
        this.listener = listener;
    }

    public void setTutorialClick(IndexListener tutorialClick) {
        this.tutorialClick = tutorialClick;
    }

    /**
     * Shows a new list of topics and rebinds every row.
     */
    public void updateItems(List<DataJSONObject.Item> items) {
        // The list is kept by reference. notifyDataSetChanged rebinds every row, which also gives
        // each click listener its new position.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        DataJSONObject.Item item = items.get(position);
        return item.getTypeItem();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Filled only while still null, so a context given to the first constructor is kept.
        if (context == null) {
            context = parent.getContext();
        }
        if (viewType == 0) {
            View itemView = ResultUtils.inflateView(parent, R.layout.item_topic, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(itemView);
            ButterKnife.bind(myViewHolder, itemView);
            return myViewHolder;
        } else {
            View itemView = ResultUtils.inflateView(parent, R.layout.item_topic_2, parent, false);
            PracticeWrongHolder myViewHolder = new PracticeWrongHolder(itemView);
            ButterKnife.bind(myViewHolder, itemView);
            return myViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position beyond the current list and leaves such a holder unchanged.
        if (position < items.size()) {
            if (holder instanceof MyViewHolder) {
                MyViewHolder myViewHolder = (MyViewHolder) holder;
                DataJSONObject.Item item = this.items.get(position);
                final String title = jlptLevel > 3 ? myViewHolder.title_n45 : myViewHolder.title_n123;
                // The title and the 1-based index are joined into the format string, and only the
                // name fills %s: position 2 with name Verbs gives the title followed by " 3 -
                // Verbs".
                myViewHolder.tv_topic.setText(String.format(title + " "+ (position + 1) + " - %s", item.getName()));

                boolean isLocked = !freeAccess && DialogHelper.isRestricted(item.getId(), context);
                myViewHolder.iv_lock.setVisibility(isLocked ? View.VISIBLE : View.GONE);

                // Stays 0 when nothing was done, which avoids a division by zero. Example: 7
                // correct of 9 done gives 700 / 9 = 77.78 before DialogHelper.roundDecimal is
                // applied with 0, and the int cast in the label drops any fraction left.
                float correctRate = 0;
                if (item.getTotalDid() != 0)
                    correctRate = item.getTotalCorrect() * 100F / item.getTotalDid();
                correctRate = (float) DialogHelper.roundDecimal(correctRate, 0);
                myViewHolder.tv_correct.setText(myViewHolder.right_rate + ": " + (int) correctRate + "% (" + item.getTotalCorrect() + "/" + item.getTotalDid() + ")");
                // Integer percent of questions done, truncated: 9 done of 40 gives 900 / 40 = 22.
                // A topic with 0 questions shows 0 instead of dividing by zero.
                myViewHolder.pb_complete.setProgress(item.getTotalQues() == 0 ? 0 : (item.getTotalDid() * 100 / item.getTotalQues()));
                // Builds the question_complete prefix with the done/total count, e.g. "(9/40", and
                // passes the closing parenthesis separately to ResultUtils.appendToView with
                // tv_complete.
                ResultUtils.appendToView(new StringBuilder().append(myViewHolder.question_complete).append(" (").append(item.getTotalDid()).append("/").append(item.getTotalQues()), ")", myViewHolder.tv_complete);

                myViewHolder.item_view.setOnClickListener(new TopicItemClickListener(this, position, 0));

            } else if (holder instanceof PracticeWrongHolder) {
                PracticeWrongHolder myViewHolder = (PracticeWrongHolder) holder;
                // The corner radius is DialogHelper.scaleDimension of 8 with the adapter context,
                // which onCreateViewHolder has set by this point.
                int dp4 = (int) DialogHelper.scaleDimension(8F, context);
                // A new left-to-right two-colour gradient is built on every bind and replaces the
                // card's background.
                GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#FF5A60"), Color.parseColor("#E84147")});
                shape.setCornerRadius(dp4);
                myViewHolder.item_view.setBackground(shape);
                // A zero wrong count shows an ellipsis instead of the number; otherwise the count
                // follows number_question after a space.
                if (items.get(position).getTotalWrong() == 0)
                    myViewHolder.tv_complete.setText(myViewHolder.number_question + " ...");
                else
                    myViewHolder.tv_complete.setText(myViewHolder.number_question + " " + items.get(position).getTotalWrong());
                myViewHolder.item_view.setOnClickListener(new TopicItemClickListener(this, position, 1));
            }
        }
    }

    /**
     * Topic row for view type 0, built from item_topic; its string fields are the titles and
     * prefixes read by onBindViewHolder.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.title_n123)
        String title_n123;
        @BindString(R.string.title_n45)
        String title_n45;
        @BindString(R.string.right_rate)
        String right_rate;
        @BindString(R.string.question_complete)
        String question_complete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_topic)
        TextView tv_topic;
        @BindView(R.id.tv_correct)
        TextView tv_correct;
        @BindView(R.id.tv_complete)
        TextView tv_complete;
        @BindView(R.id.pb_complete)
        ProgressBar pb_complete;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;
    }

    /**
     * Row for every non-zero view type, built from item_topic_2; only its card and completion text
     * are bound.
     */
    public static class PracticeWrongHolder extends RecyclerView.ViewHolder {

        @BindString(R.string.number_question_5)
        String number_question;

        public PracticeWrongHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.item_view)
        CardView item_view;
        @BindView(R.id.tv_complete)
        TextView tv_complete;
    }
}
