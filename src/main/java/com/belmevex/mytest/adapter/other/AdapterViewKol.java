/*
 * Shows a list of VideoKOL entries in a RecyclerView, one row per entry, with the author name and
 * a thumbnail. onCreateViewHolder inflates the row layout and lets ButterKnife fill the holder's
 * fields. onBindViewHolder then copies one entry into those views and attaches an
 * ItemClickListener that carries the adapter, the entry and its position. The list is held by
 * reference, so its current size drives getItemCount directly.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.other.VideoKOL;
import com.belmevex.mytest.fragment.home.UpgradeCallback;

import app.ui.listeners.ItemClickListener;

import java.util.ArrayList;

public class AdapterViewKol extends RecyclerView.Adapter<AdapterViewKol.ViewHolder> {

    /**
     * Raw list whose elements are cast to VideoKOL on bind; an element of any other type fails
     * there with a ClassCastException.
     */
    public final ArrayList kols;
    public final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context;
    public final UpgradeCallback homeFragment;

    public AdapterViewKol(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context, ArrayList kols, UpgradeCallback homeFragment) {
        this.kols = kols;
        this.context = context;
        this.homeFragment = homeFragment;
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_actor)
        TextView tv_actor;
        @BindView(R.id.iv_certificate)
        ImageView iv_certificate;
        @BindDrawable(R.drawable.hg_loading_2)
        Drawable hg_loading;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Skips binding when the position lies past the list's end, which leaves a recycled row's
        // old content in place.
        if (position < kols.size()) {
            VideoKOL kol = (VideoKOL) kols.get(position);
            holder.tv_actor.setText(kol.getAuthor());
            // Glide loads the thumbnail asynchronously, using the stored context rather than the
            // row view.
            Glide.with(context).load(kol.getThumbnail()).into(holder.iv_certificate);
            holder.itemView.setOnClickListener(new ItemClickListener(this, kol, position, 4));
        }
    }

    @Override
    public final int getItemCount() {
        return kols.size();
    }

    @NonNull
    @Override
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_adapter_view_kol, parent, false);
        ViewHolder holder = new ViewHolder(v);
        ButterKnife.bind(holder, v);
        return holder;
    }
}
