/*
 * Shows test items in a RecyclerView with two row layouts: items flagged as new use
 * item_recommend_2, and the rest use item_recommend, which has a progress bar. For each row it
 * decides whether the item is locked (not premium and GlobalHelper reports the lesson as locked).
 * It then picks the icon and background and, in the older layout, a progress color band. A tap on
 * an unlocked row sends the position and item type to one listener, and a tap on a locked row
 * calls the lock listener with 0. setNewData and setPremium replace state and redraw every row.
 */
package com.belmevex.mytest.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.IntegerDoubleListener;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.utils.GlobalHelper;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Receives the adapter position and item type when an unlocked row is tapped; may be null, in
     * which case the tap does nothing.
     */
    private final IntegerDoubleListener positionClickListener;
    /**
     * Called with 0 when a locked row is tapped; may be null.
     */
    private final PositionClickListener lockListener;
    /**
     * Kept by reference as passed in; edits to this list elsewhere appear only after a notify call
     * such as the one in setNewData.
     */
    private List<DataJSONObject.Item> itemList;
    /**
     * When true, no row is locked, and GlobalHelper.checkLockLesson is not even consulted.
     */
    private boolean isPremium;

    public RecommendAdapter(Context context, List<DataJSONObject.Item> itemList, IntegerDoubleListener positionClickListener, boolean isPremium, PositionClickListener lockListener) {
        this.context = context;
        this.itemList = itemList;
        this.positionClickListener = positionClickListener;
        this.isPremium = isPremium;
        this.lockListener = lockListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 builds the progress-bar row, and any other value
        // (1 for new tests) builds the second layout.
        if (viewType == 0) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false));
        } else {
            return new ViewHolder_2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Switching on the holder's own type keeps the cast in line with the holder class made in
        // onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolder viewHolder = (ViewHolder) holder;
                // If position is out of range, binding is skipped and the recycled row keeps
                // whatever its previous binding set.
                if (position < getItemCount()) {
                    DataJSONObject.Item item = itemList.get(position);
                    viewHolder.tv_recommend.setText(item.getName());

                    // Example: with isPremium false and checkLockLesson(id) true the row is
                    // locked; with isPremium true it is unlocked whatever GlobalHelper would say.
                    boolean isLocked = !isPremium && GlobalHelper.checkLockLesson(item.getId());
                    // The lock icon and progress bar swap places; INVISIBLE rather than GONE keeps
                    // their space, so the row does not shift.
                    viewHolder.iv_lock.setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
                    viewHolder.pb_recommend.setVisibility(isLocked ? View.INVISIBLE : View.VISIBLE);

                    if (isLocked) {
                        viewHolder.pb_recommend.setProgress(0);
                        viewHolder.iv_recommend.setBackground(viewHolder.bg_button_gray_3);
                    } else {
                        viewHolder.pb_recommend.setProgress(item.getProgress());
                        // Bands: progress 80 and up is green, 50 to 79 yellow, 49 and below red;
                        // e.g. 80 is green, 79 yellow, 49 red.
                        if (item.getProgress() > 79) {
                            viewHolder.iv_recommend.setBackground(viewHolder.bg_button_green_6);
                            viewHolder.pb_recommend.setProgressDrawable(viewHolder.bg_progress_bar_green);
                        } else if (item.getProgress() > 49) {
                            viewHolder.iv_recommend.setBackground(viewHolder.bg_button_yellow_4);
                            viewHolder.pb_recommend.setProgressDrawable(viewHolder.bg_progress_bar_yellow);
                        } else {
                            viewHolder.iv_recommend.setBackground(viewHolder.bg_button_red_6);
                            viewHolder.pb_recommend.setProgressDrawable(viewHolder.bg_progress_bar_red);
                        }
                    }

                    // The third argument passes whether the item is unlocked, so the same call
                    // serves both states.
                    viewHolder.iv_recommend.setImageDrawable(GlobalHelper.getIconTest(context, item.getId(), !isLocked));
                    // The lambda captures position, item and isLocked at bind time, and every
                    // rebind replaces the previous listener; a row that moves without being
                    // rebound reports its old position.
                    viewHolder.content.setOnClickListener(v -> {
                        if (!isLocked) {
                            if (positionClickListener != null)
                                positionClickListener.execute(position, item.getType());
                        } else {
                            if (lockListener != null)
                                lockListener.positionClicked(0);
                        }
                    });
                }
                break;
            case 1:
                ViewHolder_2 viewHolder_2 = (ViewHolder_2) holder;
                if (position < getItemCount()) {
                    DataJSONObject.Item item = itemList.get(position);
                    // Only this layout trims the name; the first branch shows it unchanged.
                    viewHolder_2.tv_recommend.setText(item.getName().trim());

                    boolean isLocked = !isPremium && GlobalHelper.checkLockLesson(item.getId());
                    viewHolder_2.iv_lock.setVisibility(isLocked ? View.VISIBLE : View.INVISIBLE);
                    // This layout has no progress bar, so only the background reflects the state:
                    // gray when locked, bg_button_green_5 otherwise.
                    viewHolder_2.iv_recommend.setBackground(isLocked ? viewHolder_2.bg_button_gray_3 : viewHolder_2.bg_button_green_5);
                    viewHolder_2.iv_recommend.setImageDrawable(GlobalHelper.getIconTest(context, item.getId(), !isLocked));
                    viewHolder_2.content.setOnClickListener(v -> {
                        if (!isLocked) {
                            if (positionClickListener != null)
                                positionClickListener.execute(position, item.getType());
                        } else {
                            if (lockListener != null)
                                lockListener.positionClicked(0);
                        }
                    });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which setNewData may have swapped out.
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns only 0 or 1, matching both the layout choice in onCreateViewHolder and the two
        // cases in onBindViewHolder.
        return itemList.get(position).isNewTest() ? 1 : 0;
    }

    public void setNewData(List<DataJSONObject.Item> itemList) {
        this.itemList = itemList;
        // A full refresh rebinds every row, so the new list's lock states and progress take effect
        // at once.
        notifyDataSetChanged();
    }

    public void setPremium(boolean premium) {
        // Premium status changes isLocked for every row, which is why every row is redrawn.
        isPremium = premium;
        notifyDataSetChanged();
    }

    /**
     * Holder for item_recommend; ButterKnife.bind fills its views, colors and drawables from the
     * annotations below.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindColor(R.color.colorRed_3)
        int colorRed_3;
        @BindColor(R.color.colorGreen_3)
        int colorGreen_3;
        @BindColor(R.color.colorYellow)
        int colorYellow_3;
        @BindDrawable(R.drawable.bg_button_red_9)
        Drawable bg_button_red_6;
        @BindDrawable(R.drawable.bg_button_green_25)
        Drawable bg_button_green_6;
        @BindDrawable(R.drawable.bg_button_yellow_19)
        Drawable bg_button_yellow_4;
        @BindDrawable(R.drawable.bg_button_gray_19)
        Drawable bg_button_gray_3;
        @BindDrawable(R.drawable.bg_progress_bar_red)
        Drawable bg_progress_bar_red;
        @BindDrawable(R.drawable.bg_progress_bar_green)
        Drawable bg_progress_bar_green;
        @BindDrawable(R.drawable.bg_progress_bar_yellow)
        Drawable bg_progress_bar_yellow;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.pb_recommend)
        ProgressBar pb_recommend;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before the first
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for item_recommend_2, without a progress bar; its package-private constructor limits
     * creation to this package.
     */
    public static class ViewHolder_2 extends RecyclerView.ViewHolder {
        @BindDrawable(R.drawable.bg_button_green_9)
        Drawable bg_button_green_9;
        @BindDrawable(R.drawable.bg_button_gray_8)
        Drawable bg_button_gray_8;
        @BindDrawable(R.drawable.bg_button_green_25)
        Drawable bg_button_green_5;
        @BindDrawable(R.drawable.bg_button_gray_19)
        Drawable bg_button_gray_3;
        @BindView(R.id.content)
        RelativeLayout content;
        @BindView(R.id.iv_recommend)
        ImageView iv_recommend;
        @BindView(R.id.tv_recommend)
        TextView tv_recommend;
        @BindView(R.id.iv_lock)
        ImageView iv_lock;

        ViewHolder_2(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
