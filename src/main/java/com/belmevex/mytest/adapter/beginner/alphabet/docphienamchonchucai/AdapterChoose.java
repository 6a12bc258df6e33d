/*
 * Lists string choices as clickable cards. onCreateViewHolder inflates layout_adapter_choose and
 * has ButterKnife fill the holder's views and drawables. onBindViewHolder then writes the text,
 * picks the light or night background from nightMode, and attaches an ItemClickListener built from
 * this adapter, the position, the holder and 0. The list, the listener and the mode are fixed at
 * construction.
 */
package com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

import java.util.List;

import app.ui.listeners.ItemClickListener;

public class AdapterChoose extends RecyclerView.Adapter<AdapterChoose.MyViewHolder> {
    /**
     * Raw list whose entries are cast to String in onBindViewHolder, so a non-String entry throws
     * ClassCastException there; null entries are allowed.
     */
    public final List items;
    public final ChooseClickListener listener;
    /**
     * 0 selects the light background; any other value selects the night one.
     */
    public final int nightMode;

    public AdapterChoose(List<String> items, ChooseClickListener chooseClickListener, int nightMode) {
        this.items = items;
        this.listener = chooseClickListener;
        this.nightMode = nightMode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public boolean enabled;
        @BindDrawable(R.drawable.bg_button_white_22_light)
        Drawable bg_button_white_22_light;
        @BindDrawable(R.drawable.bg_button_white_22_night)
        Drawable bg_button_white_22_night;

        @BindView(R.id.car_item_read_trans_choice_alpha)
        public CardView car_item_read_trans_choice_alpha;

        @BindView(R.id.txt_item_read_trans_choice_alpha)
        public TextView txt_item_read_trans_choice_alpha;

        public MyViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View easyInflate = ResultUtils.inflateView(viewGroup, R.layout.layout_adapter_choose, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(easyInflate);
        // Each new holder starts enabled, and nothing in this adapter reads or resets the flag.
        myViewHolder.enabled = true;
        // Binding must run before the first bind, because onBindViewHolder reads the views and
        // drawables it sets.
        ButterKnife.bind(myViewHolder, easyInflate);
        return myViewHolder;
    }

    @Override
    public final void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Null or empty entries get empty text and skip the background update. The click listener
        // below is still attached for them.
        if (this.items.get(position) != null && !((String) this.items.get(position)).isEmpty()) {
            myViewHolder.txt_item_read_trans_choice_alpha.setText((CharSequence) this.items.get(position));
            // Empty entries skip this call, so a recycled card keeps the background from its
            // previous bind.
            myViewHolder.car_item_read_trans_choice_alpha.setBackground(this.nightMode == 0 ? myViewHolder.bg_button_white_22_light : myViewHolder.bg_button_white_22_night);
        } else {
            myViewHolder.txt_item_read_trans_choice_alpha.setText("");
        }
        myViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, myViewHolder, 0));
    }
}
