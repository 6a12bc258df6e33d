/*
 * Shows multiple-choice questions in a RecyclerView, one card per AnswerItem with a title and up
 * to four answer options. Each bind restyles the whole row from the item: theme picks the colour
 * set and quizType picks the font. The option labels are reset to the plain border style before
 * the correct option is painted green and a wrong pick red. A tap on an option passes its number,
 * the correct answer and the item to the listener, while updateSelection stores a new selection on
 * the item with a given id and rebinds that row so the colours follow.
 */
package com.belmevex.mytest.adapter.practice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import av.DrawableUtils;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;

import d1.FontUtils;

import dc.AnswerItem;

import java.util.ArrayList;

import xb.AnswerListener;

public final class AdapterAnswerHorizontal extends RecyclerView.Adapter {

    public ArrayList<AnswerItem> items;
    /**
     * 0 selects the white card with the first title colour; any other value selects the dark card
     * with the second.
     */
    public final int theme;
    /**
     * 1 uses the mincho typeface for the title and options; any other value uses avo.
     */
    public final int quizType;
    public final Context context;
    public final AnswerListener listener;

    public AdapterAnswerHorizontal(ArrayList<AnswerItem> items, Context context, int theme, int quizType, AnswerListener listener) {
        this.items = items;
        this.context = context;
        this.theme = theme;
        this.quizType = quizType;
        this.listener = listener;
    }

    /**
     * Matches by item id, not position, and stops at the first match; with no match or a null list
     * nothing changes. Example: updateSelection(3, 42) on the item with id 42 and correctAnswer 2
     * makes the rebind paint option 2 green and option 3 red.
     */
    public final void updateSelection(int selected, int itemId) {
        if(items == null) return;
        for (int i = 0; i < items.size(); i++) {
            AnswerItem item = items.get(i);
            if(item.id == itemId) {
                item.selectedAnswer = selected;
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        if (position < getItemCount()) {
            final AnswerItem item = items.get(position);
            float[] radii = {30f, 30f, 30f, 30f, 0f, 0f, 0f, 0f};
            viewHolder.linear_content.setBackground(DrawableUtils.createRoundedDrawable(context, theme == 0 ? "#ffffff" : "#272727", 20f));
            viewHolder.tv_title.setBackground(DrawableUtils.createCornerDrawable(theme == 0 ? "#BDA035" : "#45736C", radii));
            viewHolder.tv_title.setText(item.title);
            ArrayList<String> mAnswers = item.answers;
            // There is one option row per answer, up to four, and answers past the fourth are
            // never shown. With two answers, rows 1 and 2 show and rows 3 and 4 are hidden.
            viewHolder.relative_1.setVisibility(!mAnswers.isEmpty() ? View.VISIBLE : View.GONE);
            viewHolder.relative_2.setVisibility(mAnswers.size() > 1 ? View.VISIBLE : View.GONE);
            viewHolder.relative_3.setVisibility(mAnswers.size() > 2 ? View.VISIBLE : View.GONE);
            viewHolder.relative_4.setVisibility(mAnswers.size() > 3 ? View.VISIBLE : View.GONE);
            // Hidden rows still get empty text, so a recycled holder drops the previous question's
            // options; answer strings are parsed as HTML.
            viewHolder.tv_content_1.setText(Html.fromHtml(!mAnswers.isEmpty() ? mAnswers.get(0) : ""));
            viewHolder.tv_content_2.setText(Html.fromHtml(mAnswers.size() > 1 ? mAnswers.get(1) : ""));
            viewHolder.tv_content_3.setText(Html.fromHtml(mAnswers.size() > 2 ? mAnswers.get(2) : ""));
            viewHolder.tv_content_4.setText(Html.fromHtml(mAnswers.size() > 3 ? mAnswers.get(3) : ""));

            // quizType is fixed for the adapter, so every row gets the same one of the two
            // typefaces loaded in the holder.
            if (quizType == 1) {
                viewHolder.tv_title.setTypeface(viewHolder.minchoFont);
                viewHolder.tv_content_1.setTypeface(viewHolder.minchoFont);
                viewHolder.tv_content_2.setTypeface(viewHolder.minchoFont);
                viewHolder.tv_content_3.setTypeface(viewHolder.minchoFont);
                viewHolder.tv_content_4.setTypeface(viewHolder.minchoFont);
            } else {
                viewHolder.tv_title.setTypeface(viewHolder.avoFont);
                viewHolder.tv_content_1.setTypeface(viewHolder.avoFont);
                viewHolder.tv_content_2.setTypeface(viewHolder.avoFont);
                viewHolder.tv_content_3.setTypeface(viewHolder.avoFont);
                viewHolder.tv_content_4.setTypeface(viewHolder.avoFont);
            }

            // All four labels are reset to black text and one border drawable, which is built once
            // per bind and shared by the four, before any highlight. A recycled row therefore
            // loses earlier green or red marks.
            GradientDrawable mBackgroundTxt = DrawableUtils.createBorderDrawable(context, R.color.colorPrimary_2, 2f);
            viewHolder.tv_1.setBackground(mBackgroundTxt);
            viewHolder.tv_2.setBackground(mBackgroundTxt);
            viewHolder.tv_3.setBackground(mBackgroundTxt);
            viewHolder.tv_4.setBackground(mBackgroundTxt);
            viewHolder.tv_1.setTextColor(viewHolder.colorTextBlack);
            viewHolder.tv_2.setTextColor(viewHolder.colorTextBlack);
            viewHolder.tv_3.setTextColor(viewHolder.colorTextBlack);
            viewHolder.tv_4.setTextColor(viewHolder.colorTextBlack);

            boolean isChecked = item.isChecked;
            int answer = item.correctAnswer;
            int selected = item.selectedAnswer;

            // highlight the correct answer in green and a wrong selection in red
            if(selected != 0 || isChecked) {
                // A selectedAnswer of 0 means no pick. A row is marked once something is picked or
                // isChecked is set, and with isChecked and no pick only the correct option turns
                // green. A correctAnswer outside 1 to 4 paints no option green.
                switch (answer) {
                    case 1:
                        if(viewHolder.tv_1 != null){
                            viewHolder.tv_1.setBackgroundResource(R.drawable.bg_button_green_2);
                            viewHolder.tv_1.setTextColor(viewHolder.colorWhite);
                        }
                        break;
                    case 2:
                        if(viewHolder.tv_2 != null){
                            viewHolder.tv_2.setBackgroundResource(R.drawable.bg_button_green_2);
                            viewHolder.tv_2.setTextColor(viewHolder.colorWhite);
                        }
                        break;
                    case 3:
                        if(viewHolder.tv_3 != null){
                            viewHolder.tv_3.setBackgroundResource(R.drawable.bg_button_green_2);
                            viewHolder.tv_3.setTextColor(viewHolder.colorWhite);
                        }
                        break;
                    case 4:
                        if(viewHolder.tv_4 != null){
                            viewHolder.tv_4.setBackgroundResource(R.drawable.bg_button_green_2);
                            viewHolder.tv_4.setTextColor(viewHolder.colorWhite);
                        }
                }
                // Red goes only on a wrong pick. With answer 2 and selection 3, option 2 turns
                // green and option 3 red; with selection 2, only option 2 turns green.
                if (answer != selected && selected != 0) {
                    switch (selected) {
                        case 1:
                            if(viewHolder.tv_1 != null) {
                                viewHolder.tv_1.setBackgroundResource(R.drawable.bg_button_red);
                                viewHolder.tv_1.setTextColor(viewHolder.colorWhite);
                            }
                            break;
                        case 2:
                            if(viewHolder.tv_2 != null) {
                                viewHolder.tv_2.setBackgroundResource(R.drawable.bg_button_red);
                                viewHolder.tv_2.setTextColor(viewHolder.colorWhite);
                            }
                            break;
                        case 3:
                            if(viewHolder.tv_3 != null) {
                                viewHolder.tv_3.setBackgroundResource(R.drawable.bg_button_red);
                                viewHolder.tv_3.setTextColor(viewHolder.colorWhite);
                            }
                            break;
                        case 4:
                            if(viewHolder.tv_4 != null) {
                                viewHolder.tv_4.setBackgroundResource(R.drawable.bg_button_red);
                                viewHolder.tv_4.setTextColor(viewHolder.colorWhite);
                            }
                    }
                }
            }


            // Each option passes its own number and the correct answer captured at this bind. The
            // buttons stay clickable after a pick, and listener must be non-null or a tap throws.
            viewHolder.btn_1.setOnClickListener(v ->
                    listener.onAnswerSelected(1, answer, item));

            viewHolder.btn_2.setOnClickListener(v ->
                    listener.onAnswerSelected(2, answer, item));

            viewHolder.btn_3.setOnClickListener(v ->
                    listener.onAnswerSelected(3, answer, item));

            viewHolder.btn_4.setOnClickListener(v ->
                    listener.onAnswerSelected(4, answer, item));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_choose_answer_horizontal, parent, false));
    }

    /**
     * Views and colours are assigned by AdapterAnswerHorizontal$MyViewHolder_ViewBinding, each
     * from its own id; the typefaces are not bound and are loaded in the constructor instead.
     */
    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindColor(R.color.colorTextBlack)
        public int colorWhite, colorTextBlack;
        @BindView(R.id.tv_content_4)
        public TextView tv_title, tv_1, tv_2, tv_3, tv_4, tv_content_1, tv_content_2, tv_content_3, tv_content_4;
        @BindView(R.id.relative_4)
        public RelativeLayout relative_1, relative_2, relative_3, relative_4;
        @BindView(R.id.btn_4)
        public FrameLayout btn_1, btn_2, btn_3, btn_4;
        @BindView(R.id.linear_content)
        public LinearLayout linear_content;
        public Typeface avoFont, minchoFont;

        /**
         * The binding runs first and fills every view and colour field; both typefaces are then
         * loaded once for this holder and reused by each later bind.
         */
        public MyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            avoFont = FontUtils.getFont(R.font.svn_avo, view.getContext());
            minchoFont = FontUtils.getFont(R.font.ms_mincho, view.getContext());
        }
    }
}
