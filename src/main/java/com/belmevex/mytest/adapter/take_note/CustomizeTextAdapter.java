/*
 * Shows ObjectCustomizeText entries as image cards and marks the checked ones: a checked card gets
 * a #48BCAA background with a white-tinted icon, an unchecked one a white background with a black
 * icon. onCreateViewHolder builds a CardImageBinding from the inflated card and its image view.
 * onBindViewHolder reads the entry at the position and attaches a DispatchClickListener with code
 * 16, this adapter and the entry. The adapter declares no constructor, so items must be set before
 * the RecyclerView asks for the item count.
 */
package com.belmevex.mytest.adapter.take_note;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardImageBinding;
import app.ui.click.DispatchClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.data.other.ObjectCustomizeText;

import java.util.ArrayList;

import views.ViewFinder;

public class CustomizeTextAdapter extends RecyclerView.Adapter<CustomizeTextAdapter.CustomizeTextViewHolder> {

    /**
     * Raw list; each element is cast to ObjectCustomizeText when bound.
     */
    public ArrayList items;
    public Context context;
    public CreateTakeNoteCallback clickListener;

    public static class CustomizeTextViewHolder extends RecyclerView.ViewHolder {

        public CardImageBinding binding;

        public CustomizeTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(CustomizeTextViewHolder h, int position) {
        if (position < items.size()) {
            ObjectCustomizeText item = (ObjectCustomizeText) items.get(position);
            if (item.getDrawable() != null) {
                h.binding.imageView.setImageDrawable(item.getDrawable());
            }

            // Both branches set color and tint, so a recycled card never keeps the previous
            // entry's selection look; SRC_IN paints every opaque pixel of the icon in the tint
            // color.
            if (item.isChecked()) {
                h.binding.cardView.setCardBackgroundColor(Color.parseColor("#48BCAA"));
                h.binding.imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            } else {
                h.binding.cardView.setCardBackgroundColor(Color.WHITE);
                h.binding.imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            }

            h.itemView.setOnClickListener(new DispatchClickListener(16, this, item));
        }
    }

    @Override
    public CustomizeTextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_customize_text, parent, false);
        CustomizeTextViewHolder holder = new CustomizeTextViewHolder(view);
        // The layout root must be a CardView holding customize_text_image_view, or this cast or
        // the check below throws.
        CardView cardView = (CardView) view;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(R.id.customize_text_image_view, view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.customize_text_image_view)));
        }
        holder.binding = new CardImageBinding(cardView, imageView);
        return holder;
    }
}
