/*
 * RecyclerView adapter with two row types for exam answer results. View type 1 inflates an answer
 * row with a number and four option texts; any other type inflates a part row holding one kind
 * label. Each holder's fields carry ButterKnife annotations, and ButterKnife.bind fills them
 * through the matching ViewBinding classes as soon as the holder is built.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class AnswerChooseJLPTAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 gets the answer layout; every other value, 0 included, gets the part layout
        // and its holder.
        if (viewType == 1) {
            View view = ResultUtils.inflateView(parent, R.layout.custom_menu_answer_result_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            // Binding before the return means the caller never receives a holder whose view fields
            // are still null.
            ButterKnife.bind(viewHolder, view);
            return viewHolder;
        } else {
            View view = ResultUtils.inflateView(parent, R.layout.test_result_part_item, parent, false);
            ViewHolder_Kind viewHolder = new ViewHolder_Kind(view);
            ButterKnife.bind(viewHolder, view);
            return viewHolder;
        }
    }

    /**
     * Answer row: the number and four option texts, plus the tick, wrong and warning icons, the
     * green, red and white backgrounds and the two text colors, all resolved at bind time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        LinearLayout item_content;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_number)
        TextView tv_number;
        @BindColor(R.color.colorTextBlack)
        int colorTextBlack;
        @BindColor(R.color.colorWhite)
        int colorWhite;
        @BindDrawable(R.drawable.ic_ticked)
        Drawable ic_ticked;
        @BindDrawable(R.drawable.ic_wrong)
        Drawable ic_wrong;
        @BindDrawable(R.drawable.ic_warning)
        Drawable ic_warning;
        @BindDrawable(R.drawable.bg_button_green_2)
        Drawable bg_button_green_2;
        @BindDrawable(R.drawable.bg_button_red)
        Drawable bg_button_red;
        @BindDrawable(R.drawable.bg_button_white_2)
        Drawable bg_button_white_2;
        @BindString(R.string.question_number)
        String question_number;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Part row whose content is a RelativeLayout, while the answer row's content is a
     * LinearLayout; both use the item_content id, so each holder's declared type must match its
     * own layout.
     */
    public static class ViewHolder_Kind extends RecyclerView.ViewHolder {
        @BindView(R.id.item_content)
        RelativeLayout item_content;
        @BindView(com.belmevex.mytest.R.id.tv_kind)
        TextView tv_kind;

        public ViewHolder_Kind(View view) {
            super(view);
        }
    }
}
