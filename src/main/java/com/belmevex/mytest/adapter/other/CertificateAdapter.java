/*
 * Lists certificate images, with an optional load-more row at the end. getItemViewType returns -1
 * only for the last item, and only while hasLoadMore is set and that item's typeView is -1.
 * onCreateViewHolder then inflates the load-more layout for -1 and the image layout otherwise.
 * onBindViewHolder fills image rows only, loading a URL through Glide or else a drawable resource
 * found by name.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.user.ObjectCertificateLoadMore;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class CertificateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ViewComponentManager.FragmentContextWrapper context;
    public ArrayList items;

    /**
     * Set by the caller; while it is false, the last item is always an image row whatever its
     * typeView.
     */
    public boolean hasLoadMore;
    public CertificateAdapter(ArrayList items, ViewComponentManager.FragmentContextWrapper context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        switch (viewType) {
            case -1:
                View v0 = ResultUtils.inflateView(parent, R.layout.item_load_more, parent, false);
                viewHolder = new LoadMoreViewHolder(v0);
                ButterKnife.bind((LoadMoreViewHolder) viewHolder, v0);
                break;

            case 0:
            default:
                View v1 = ResultUtils.inflateView(parent, R.layout.item_certificate_image, parent, false);
                viewHolder = new ViewHolder(v1);
                ButterKnife.bind((ViewHolder) viewHolder, v1);
                break;
        }

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < items.size() && holder instanceof ViewHolder) {
            ViewHolder holder1 = (ViewHolder) holder;
            // A null data string becomes empty, which contains no "http" and so takes the resource
            // path.
            String data = ((ObjectCertificateLoadMore) items.get(position)).getData() != null ? ((ObjectCertificateLoadMore) items.get(position)).getData() : "";

            // remote images go through Glide, anything else is a drawable resource name
            if (data.contains("http")) {
                com.bumptech.glide.Glide.with(context).load(data).into(holder1.iv_certificate);
            } else {
                // getIdentifier looks the string up as a drawable name in this package and returns
                // 0 when nothing matches; an OutOfMemoryError from loading the image is swallowed
                // so that binding continues.
                try {
                    holder1.iv_certificate.setImageResource(context.getResources().getIdentifier(
                            data,
                            "drawable",
                            context.getPackageName()));
                } catch (OutOfMemoryError ignore) {
                }
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // e.g. with 5 items and hasLoadMore true, only position 4 is checked, and it becomes a
        // load-more row only if its typeView is -1.
        if(items != null && position == items.size()-1 && hasLoadMore) {
            if(((ObjectCertificateLoadMore) items.get(position)).getTypeView() == -1)
                return -1;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_certificate)
        ImageView iv_certificate;

        public ViewHolder(View v) {
            super(v);
        }
    }

    public static class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreViewHolder(View v) {
            super(v);
        }
    }
}
