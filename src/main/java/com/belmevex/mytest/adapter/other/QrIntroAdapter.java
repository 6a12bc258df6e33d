/*
 * Lists intro entries in which each item is itself a list: element 0 fills the title, element 1
 * fills the subtitle, and the presence of a third element shows an image that Glide loads from one
 * fixed address. There is no constructor, so the items and activity fields must be assigned before
 * the RecyclerView asks for a count or binds a row. A null items list throws in getItemCount.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTitleBinding;

import com.belmevex.mytest.R;
import com.bumptech.glide.Glide;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.qr_exam.IntroduceQrCodeActivity;

import java.util.ArrayList;

import views.ViewFinder;

public class QrIntroAdapter extends RecyclerView.Adapter<QrIntroAdapter.IntroViewHolder> {

    public ArrayList items;
    public IntroduceQrCodeActivity activity;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull IntroViewHolder holder, int position) {
        if (position < this.items.size()) {
            // Elements are cast to CharSequence, so the inner lists must hold text. A shorter list
            // skips the matching setText, so a recycled holder keeps the title or subtitle from
            // its previous row.
            ArrayList item = (ArrayList) items.get(position);
            if(!item.isEmpty()) holder.binding.titleText.setText((CharSequence) item.get(0));
            if(item.size() > 1) holder.binding.subtitleText.setText((CharSequence) item.get(1));
            // Only the size is checked and the third element is never read, so every list of three
            // or more entries, for example [title, subtitle, anything], shows the same picture.
            if(item.size() > 2){
                holder.binding.imageView.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load("https://cdn.example/uploads/static/57737814bba4d63adb5104b2f3b1dd96.png")
                        .into(holder.binding.imageView);
            } else {
                // GONE is set explicitly because a recycled holder may still show the image from
                // an earlier row.
                holder.binding.imageView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public final IntroViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_qr_intro, parent, false);
        IntroViewHolder holder = new IntroViewHolder(view);
        // missingId is advanced before each lookup, so the exception below names the first view
        // that was not found.
        int missingId = R.id.image;
        ImageView image = (ImageView) ViewFinder.findViewByIdCache(R.id.image, view);
        if (image != null) {
            missingId = R.id.tv_1;
            TextView title = (TextView) ViewFinder.findViewByIdCache(R.id.tv_1, view);
            if (title != null) {
                missingId = R.id.tv_2;
                TextView subtitle = (TextView) ViewFinder.findViewByIdCache(R.id.tv_2, view);
                if (subtitle != null) {
                    // the item root has to be a CardView
                    CardView rootView = (CardView) view;
                    holder.binding = new ImageTitleBinding(image, title, subtitle);
                    return holder;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static class IntroViewHolder extends RecyclerView.ViewHolder {
        public ImageTitleBinding binding;

        public IntroViewHolder(View itemView) {
            super(itemView);
        }
    }

}
