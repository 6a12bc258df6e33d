package com.belmevex.mytest.adapter.review;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.PairIntListener;
import app.callback2.PositionListener;
import app.callback2.SelectListener;
import app.ui.click.DispatchClickListener;
import app.ui.listeners.ItemClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved questions of the review screen, one row each. A row whose question is not loaded yet
 * asks loader for it (row position, question id) and shows a spinner until the fragment hands the
 * question back through its update callback. Tapping a loaded row hands the question as JSON to
 * listener (DispatchClickListener kind 19); the bookmark hands question id and row to
 * reviewListener (ItemClickListener kind 9), which saves or unsaves it.
 */
public class QuestionReviewAdapter extends RecyclerView.Adapter<QuestionReviewAdapter.ViewHolder> {
    public final Context context;
    public final ArrayList<QuestionSavedObject> questions;
    public final PairIntListener loader;
    /** The saved question ids; a row whose id is in it shows the filled bookmark. */
    public List<Integer> ids;
    public final PositionListener reviewListener;
    public final SelectListener listener;

    public QuestionReviewAdapter(Context context, ArrayList<QuestionSavedObject> questions, PairIntListener loader,
                                 List<Integer> ids, PositionListener reviewListener, SelectListener listener) {
        this.context = context;
        this.questions = questions;
        this.loader = loader;
        this.ids = ids;
        this.reviewListener = reviewListener;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_review, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionSavedObject item = questions.get(position);
        PracticeJSONObject.Question question = item.getQuestion();
        boolean saved = ids != null && ids.contains(item.getId());
        holder.iv_save.setImageResource(saved ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_border);
        holder.iv_save.setOnClickListener(new ItemClickListener(this, item, position, 9));

        if (question == null) {
            holder.pb_loading.setVisibility(View.VISIBLE);
            holder.tv_title.setText("");
            holder.tv_kind.setText("");
            holder.item_card.setOnClickListener(null);
            if (loader != null) loader.onPairInt(position, item.getId());
            return;
        }

        holder.pb_loading.setVisibility(View.GONE);
        holder.tv_title.setText(question.getTitle() != null ? question.getTitle() : "");
        holder.tv_kind.setText(question.getKind() != null ? question.getKind() : "");
        holder.item_card.setOnClickListener(new DispatchClickListener(19, this, question));
    }

    @Override
    public int getItemCount() {
        return questions == null ? 0 : questions.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View item_card;
        public final TextView tv_title;
        public final TextView tv_kind;
        public final ProgressBar pb_loading;
        public final ImageView iv_save;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_card = itemView.findViewById(R.id.item_card);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_kind = itemView.findViewById(R.id.tv_kind);
            pb_loading = itemView.findViewById(R.id.pb_loading);
            iv_save = itemView.findViewById(R.id.iv_save);
        }
    }
}
