/*
 * Shows NamedIndex entries as result cards, with the name in one text view and the label in the
 * other, on a light or night background chosen by nightMode. Rows are inflated from
 * item_quesstion_romaji, bound by ButterKnife and given an entry animation when created. There is
 * no constructor: context, nightMode and items are public fields that the caller assigns before
 * the RecyclerView lays out.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamnoivoiphienam;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.ArrayList;

import app.util.NamedIndex;

public class QuesstionRomajiAdapter extends RecyclerView.Adapter<QuesstionRomajiAdapter.MyViewHolder> {
    /**
     * onCreateViewHolder needs this to load the entry animation, so it must be set before the
     * first row is created.
     */
    public Context context;
    public int nightMode;
    /**
     * getItemCount reads this, so a null list fails as soon as the RecyclerView asks for the
     * count.
     */
    public ArrayList<NamedIndex> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.bg_button_white_17_light_2)
        Drawable bg_button_white_17_light;
        @BindDrawable(R.drawable.bg_button_white_17_night_2)
        Drawable bg_button_white_17_night;
        @BindView(R.id.card_result)
        CardView card_result;

        @BindView(R.id.txt_item_hira_result)
        TextView txt_item_hira_result;

        @BindView(R.id.txt_item_phienam_result)
        TextView txt_item_phienam_result;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View easyInflate = ResultUtils.inflateView(viewGroup, R.layout.item_quesstion_romaji, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(easyInflate);
        ButterKnife.bind(myViewHolder, easyInflate);
        // Only newly created rows get the animation; rebinding a recycled holder attaches none.
        easyInflate.setAnimation(AnimationUtils.loadAnimation(this.context, R.anim.anim_easy_inflate));
        return myViewHolder;
    }

    @Override
    public final void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // getItemCount reports this same size, so binding is skipped only when items shrank after
        // the count was read.
        if (position < this.items.size()) {
            NamedIndex namedIndex = this.items.get(position);
            myViewHolder.card_result.setBackground(this.nightMode == 0 ? myViewHolder.bg_button_white_17_light : myViewHolder.bg_button_white_17_night);
            myViewHolder.txt_item_hira_result.setText(namedIndex.name);
            myViewHolder.txt_item_phienam_result.setText(namedIndex.label);
        }
    }
}
