/*
 * Lists downloadable exams from a shared list and shows each one's download state. The owner
 * reports progress and status changes through updateProgress and updateStatus, which write into
 * the item and ask RecyclerView to rebind that row. onBindViewHolder then builds the title from
 * the item's type and level and picks which state icons to show from its status. It also attaches
 * two click listeners that carry the item and position. Each holder's progress ring is styled once
 * at creation, not on every bind.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.ExamJSONObject;
import com.belmevex.mytest.fragment.FragmentActionListener;
import com.belmevex.mytest.view.CircularProgressBar2;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callback2.ExamDownloadListener;

import java.util.ArrayList;

public class ExamDownloadAdapter extends RecyclerView.Adapter<ExamDownloadAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, so the caller and the update methods change
     * the same objects the rows display.
     */
    public final ArrayList<ExamJSONObject> items;
    public final ExamDownloadListener listener;
    public final FragmentActionListener callback;

    public ExamDownloadAdapter(ArrayList<ExamJSONObject> items, ExamDownloadListener listener, FragmentActionListener callback) {
        this.items = items;
        this.listener = listener;
        this.callback = callback;
    }

    /**
     * Both update methods change the item in place before notifyItemChanged, so the rebind reads
     * the new value. A position outside the list makes ArrayList.get throw
     * IndexOutOfBoundsException and nothing is redrawn.
     */
    public void updateProgress(int progress, int position) {
        items.get(position).setProgress(progress);
        notifyItemChanged(position);
    }

    public void updateStatus(int status, int position) {
        items.get(position).setStatus(status);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ExamDownloadAdapter.ViewHolder holder, int position) {
        // When the position is past the list end, nothing is bound and the row keeps its old
        // content.
        if(position < items.size()) {
            ExamJSONObject item = items.get(position);

            // For level 3, type 1 gives "Mini Test N3" and type 2 gives "NAT N3"; every other
            // type, 0 included, falls to "Full Test N3".
            if(item.getType() == 1) {
                holder.tv_title.setText("Mini Test N" + item.getLevel());
            } else if(item.getType() == 2) {
                holder.tv_title.setText("NAT N" + item.getLevel());
            } else {
                holder.tv_title.setText("Full Test N" + item.getLevel());
            }

            // The divider is hidden above the first row only, and it is set both ways because rows
            // are recycled.
            if(position == 0) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }

            // Status 1 shows the check and remove icons, 2 the spinner, 3 the progress ring and 4
            // the download icon. Any other status, NO_STATUS included, matches no case and leaves
            // the icons as the recycled row had them.
            switch (item.getStatus()) {
                case 1:
                    // INVISIBLE rather than GONE keeps the space of iv_download and iv_remove in
                    // the layout, so the row does not shift between states.
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    holder.kv_loading.setVisibility(View.GONE);
                    holder.pb_download.setVisibility(View.GONE);
                    holder.iv_check.setVisibility(View.VISIBLE);
                    holder.iv_remove.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    holder.kv_loading.setVisibility(View.VISIBLE);
                    holder.pb_download.setVisibility(View.GONE);
                    holder.iv_check.setVisibility(View.GONE);
                    holder.iv_remove.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    holder.kv_loading.setVisibility(View.GONE);
                    holder.pb_download.setVisibility(View.VISIBLE);
                    holder.iv_check.setVisibility(View.GONE);
                    holder.iv_remove.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    holder.iv_download.setVisibility(View.VISIBLE);
                    holder.kv_loading.setVisibility(View.GONE);
                    holder.pb_download.setVisibility(View.GONE);
                    holder.iv_check.setVisibility(View.GONE);
                    holder.iv_remove.setVisibility(View.INVISIBLE);
                    break;
            }
            // Progress is pushed only in status 3, the one state where the ring is visible.
            if(item.getStatus() == 3) holder.pb_download.setProgress(item.getProgress());
            // The listeners are replaced on every bind so they hold the current item and position.
            // The last argument tells the row click (0) apart from the remove-icon click (1).
            holder.itemView.setOnClickListener(new ExamDownloadClickListener(this, item, position, 0));
            holder.iv_remove.setOnClickListener(new ExamDownloadClickListener(this, item, position, 1));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ResultUtils.inflateView(parent, R.layout.item_exam_download, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);

        ButterKnife.bind(viewHolder, itemView);

        // This styling reads colorRed, which only the binding fills, so it must follow
        // ButterKnife.bind. The ring gets width 3 and colorRed for all three of its colour
        // arguments.
        viewHolder.pb_download.setProgressWidth(3);
        viewHolder.pb_download.setProgressColor(viewHolder.colorRed, viewHolder.colorRed, viewHolder.colorRed);

        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int NO_STATUS = 0;

        @BindView(R.id.iv_remove)
        ImageView iv_download, iv_check, iv_remove;
        @BindView(R.id.pb_download)
        CircularProgressBar2 pb_download;
        @BindView(R.id.kv_loading)
        SpinKitView kv_loading;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.view)
        View view;
        @BindColor(R.color.color_red_2)
        int colorRed;
        @BindString(R.string.jlpt_level_2)
        String jlpt_level;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
