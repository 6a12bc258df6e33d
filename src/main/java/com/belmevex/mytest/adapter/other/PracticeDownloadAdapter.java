/*
 * Lists practice sets in a RecyclerView, mixing topic headers with downloadable items; an item
 * with id 0 is a header. Each item's download state is stored on the DataJSONObject.Item itself.
 * onBindViewHolder works out the resting state from the content string and the level, maps the
 * state to the icons that show, and attaches click handlers for opening and removing.
 * setItemStatus lets callers set a state and rebind that row.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.PracticeDownloadListener;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.view.CircularProgressBar2;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;

public class PracticeDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context;
    /**
     * Elements must be DataJSONObject.Item; the list is shared, and statuses are written into it.
     */
    public final ArrayList items;
    public final PracticeDownloadListener listener, removeListener;
    public final int level;
    /**
     * Searched for markers such as "(N3-105)". A change here only affects rows bound afterwards.
     */
    public String content;

    /**
     * Statuses 2 and 3 survive the next bind, but 1 and 4 are recomputed there from content.
     * Setting 1 for an item whose marker is not in content therefore shows 4.
     */
    public final void setItemStatus(int status, int position) {
        ((DataJSONObject.Item) items.get(position)).setStatus(status);
        notifyItemChanged(position);
    }

    public PracticeDownloadAdapter(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper context, ArrayList items, int level, String content, PracticeDownloadListener listener, PracticeDownloadListener removeListener) {
        this.items = items;
        this.context = context;
        this.content = content;
        this.level = level;
        this.listener = listener;
        this.removeListener = removeListener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Id 0 marks a topic header (type 0); every other id is a downloadable item (type 1).
        switch (((DataJSONObject.Item) items.get(position)).getId()) {
            case 0:
                return 0;
            default:
                return 1;
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            DataJSONObject.Item item = (DataJSONObject.Item) items.get(position);
            switch (holder.getItemViewType()) {
                case 0:
                    ViewHolder1 holder1 = (ViewHolder1) holder;
                    holder1.tv_topic.setText(item.getName());
                    // The separator is hidden only when the header sits at position 0.
                    if (position == 0) holder1.view.setVisibility(View.GONE);
                    else holder1.view.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    ViewHolder2 holder2 = (ViewHolder2) holder;
                    holder2.tv_title.setText(item.getName());
                    // Items with ids of 100 and above use the bold font.
                    if (item.getId() < 100)
                        holder2.tv_title.setTypeface(holder2.typefaceNormal);
                    else
                        holder2.tv_title.setTypeface(holder2.typefaceBold);

                    // Statuses 2 and 3 are kept as they are. Any other status is rebuilt from
                    // content: level 3 with id 105 looks for "(N3-105)", giving 1 when found and 4
                    // when not.
                    if (item.getStatus() != 2 && item.getStatus() != 3) {
                        if (content.contains("(N"+level+"-"+item.getId() + ")")) item.setStatus(1);
                        else item.setStatus(4);
                    }

                    // 1: downloaded, 2: loading, 3: downloading with progress, 4: not downloaded
                    switch (item.getStatus()) {
                        case 1:
                            holder2.iv_download.setVisibility(View.INVISIBLE);
                            holder2.kv_loading.setVisibility(View.GONE);
                            holder2.pb_download.setVisibility(View.GONE);
                            holder2.iv_check.setVisibility(View.VISIBLE);
                            holder2.iv_remove.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            holder2.iv_download.setVisibility(View.INVISIBLE);
                            holder2.kv_loading.setVisibility(View.VISIBLE);
                            holder2.pb_download.setVisibility(View.GONE);
                            holder2.iv_check.setVisibility(View.GONE);
                            holder2.iv_remove.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            holder2.iv_download.setVisibility(View.INVISIBLE);
                            holder2.kv_loading.setVisibility(View.GONE);
                            holder2.pb_download.setVisibility(View.VISIBLE);
                            holder2.iv_check.setVisibility(View.GONE);
                            holder2.iv_remove.setVisibility(View.INVISIBLE);
                            break;
                        case 4:
                            holder2.iv_download.setVisibility(View.VISIBLE);
                            holder2.kv_loading.setVisibility(View.GONE);
                            holder2.pb_download.setVisibility(View.GONE);
                            holder2.iv_check.setVisibility(View.GONE);
                            holder2.iv_remove.setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }

                    // Progress is pushed only for status 3, the one state in which the bar is
                    // visible.
                    if (item.getStatus() == 3) {
                        holder2.pb_download.setProgress(item.getProgress());
                    }

                    // Both handlers share the item and position: 0 is for a tap on the row, 1 for
                    // the remove icon.
                    holder.itemView.setOnClickListener(new PracticeItemClickListener(this, item, position, 0));
                    holder2.iv_remove.setOnClickListener(new PracticeItemClickListener(this, item, position, 1));
            }
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only 0 builds a header holder and everything
        // else builds an item holder.
        switch (viewType) {
            case 0:
                ViewHolder1 viewHolder = new ViewHolder1(ResultUtils.inflateView(parent, R.layout.layout_topic, parent, false));
                ButterKnife.bind(viewHolder, viewHolder.itemView);
                return viewHolder;
            default:
                ViewHolder2 viewHolder2 = new ViewHolder2(ResultUtils.inflateView(parent, R.layout.layout_download_item, parent, false));
                ButterKnife.bind(viewHolder2, viewHolder2.itemView);
                // The fonts are loaded once per holder here; onBindViewHolder only switches
                // between them.
                viewHolder2.typefaceNormal = ResourcesCompat.getFont(context, R.font.biz_udpgothic);
                viewHolder2.typefaceBold = ResourcesCompat.getFont(context, R.font.biz_udpgothic_b);
                viewHolder2.pb_download.setProgressWidth(3);
                // colorRed is already filled here because ButterKnife.bind ran just before.
                viewHolder2.pb_download.setProgressColor(viewHolder2.colorRed, viewHolder2.colorRed, viewHolder2.colorRed);
                return viewHolder2;
        }
    }

    /**
     * Inner (non-static) holder, so each instance keeps a reference to its adapter.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_download)
        ImageView iv_download;
        @BindView(R.id.iv_check)
        ImageView iv_check;
        @BindView(R.id.iv_remove)
        ImageView iv_remove;
        @BindView(R.id.kv_loading)
        SpinKitView kv_loading;
        @BindView(R.id.pb_download)
        CircularProgressBar2 pb_download;
        @BindColor(R.color.colorRed)
        int colorRed;

        /**
         * Set in onCreateViewHolder, not by the binding class.
         */
        public Typeface typefaceNormal, typefaceBold;

        public ViewHolder2(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder1 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic)
        TextView tv_topic;
        /**
         * Separator, shown on every header except one at position 0.
         */
        @BindView(R.id.view)
        View view;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
        }
    }
}
