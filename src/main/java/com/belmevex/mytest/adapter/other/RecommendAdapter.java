/*
 * Adapter for a list that mixes two recommendation row kinds: view type 0 inflates item_recommend
 * into a ViewHolder with a progress bar and colour resources, and any other type inflates
 * item_recommend_2 into a ViewHolder_2 without them. After creating each holder,
 * onCreateViewHolder runs ButterKnife.bind, which fills the holder's annotated fields through the
 * matching _ViewBinding class, so those fields are set before any bind call reads them.
 * onBindViewHolder then picks the holder class from the holder's own view type.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemViewType(int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 selects the progress row; every other value, not just 1, gets a ViewHolder_2.
        if (viewType == 0) {
            View itemView = ResultUtils.inflateView(parent, R.layout.item_recommend, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            // Must follow construction: the holder's fields stay null until this call assigns
            // them.
            ButterKnife.bind(viewHolder, itemView);
            return viewHolder;
        } else {
            View itemView = ResultUtils.inflateView(parent, R.layout.item_recommend_2, parent, false);
            ViewHolder_2 viewHolder2 = new ViewHolder_2(itemView);
            ButterKnife.bind(viewHolder2, itemView);
            return viewHolder2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switches on the type the holder was created for, which is why each cast matches: type 0
        // was built as a ViewHolder and type 1 as a ViewHolder_2. A type other than 0 or 1 matches
        // no case.
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) holder;
                throw null;
            case 1:
                ViewHolder_2 viewHolder2 = (ViewHolder_2) holder;
                throw null;
        }
    }

    //=============================================================================================== Recommend Progress
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Drawables and colours for the progress row, named after their green, yellow and red
         * resources; ViewHolder_2 has none of them.
         */
        @BindDrawable(R.drawable.bg_progress_bar_green_2)
        Drawable bg_progress_bar_green;
        @BindDrawable(R.drawable.bg_progress_bar_yellow_2)
        Drawable bg_progress_bar_yellow;
        @BindDrawable(R.drawable.bg_progress_bar_red_2)
        Drawable bg_progress_bar_red;
        @BindColor(R.color.color_green_3)
        int colorGreen;
        @BindColor(R.color.color_yellow)
        int colorYellow;
        @BindColor(R.color.color_red_3)
        int colorRed;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.card_icon)
        CardView card_icon;
        @BindView(R.id.card_recommend)
        CardView card_recommend;
        @BindView(R.id.pb_recommend)
        ProgressBar pb_recommend;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;
    }
    //=============================================================================================== Recommend Default

    public static class ViewHolder_2 extends RecyclerView.ViewHolder {

        public ViewHolder_2(@NonNull View itemView) {
            super(itemView);
        }

        @BindView(R.id.card_icon)
        CardView card_icon;
        @BindView(R.id.card_recommend)
        CardView card_recommend;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;
    }
}
