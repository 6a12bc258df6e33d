/*
 * Lists JLPT description items, one row each, showing an item's name and a longer description
 * looked up by its id. onCreateViewHolder inflates item_jlpt_desc_item and lets ButterKnife bind
 * the two text views. onBindViewHolder reads the entry at the position and picks one of 21
 * description strings. The list is held by reference and read at bind time, so callers that
 * replace or edit it must notify the adapter.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.DataJSONObject;

import java.util.List;

public class JLPTDescItemAdapter extends RecyclerView.Adapter<JLPTDescItemAdapter.ViewHolder> {

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter; its fields are
     * assigned by JLPTDescItemAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_desc)
        TextView tv_item, tv_desc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Entries must be DataJSONObject.Item, because onBindViewHolder casts each one.
     */
    public List items;
    public final Context context;
    public JLPTDescItemAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View v = ResultUtils.inflateView(viewGroup, R.layout.item_jlpt_desc_item, viewGroup, false);
        ViewHolder holder = new ViewHolder(v);
        // Binding here fills tv_item and tv_desc once per holder, so each later bind only sets
        // text.
        ButterKnife.bind(holder, v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position beyond the list leaves the row as it was last bound.
        if (position < items.size()) {
            DataJSONObject.Item item = (DataJSONObject.Item) items.get(position);
            holder.tv_item.setText(item.getName());
            // Starts empty, so ids without a string clear any text a recycled row still holds.
            String desc = "";
            // Ids 1 to 21 each map to the string with the same number; for example, id 7 selects
            // jlpt_desc_item_7.
            switch (item.getId()){
                case 1:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_1);
                    break;
                case 2:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_2);
                    break;
                case 3:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_3);
                    break;
                case 4:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_4);
                    break;
                case 5:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_5);
                    break;
                case 6:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_6);
                    break;
                case 7:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_7);
                    break;
                case 8:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_8);
                    break;
                case 9:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_9);
                    break;
                case 10:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_10);
                    break;
                case 11:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_11);
                    break;
                case 12:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_12);
                    break;
                case 13:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_13);
                    break;
                case 14:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_14);
                    break;
                case 15:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_15);
                    break;
                case 16:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_16);
                    break;
                case 17:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_17);
                    break;
                case 18:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_18);
                    break;
                case 19:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_19);
                    break;
                case 20:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_20);
                    break;
                case 21:
                    desc = context.getResources().getString(R.string.jlpt_desc_item_21);
                    break;
                // Any other id, including 0 or a negative one, keeps the empty description.
                default:
                    break;
            }
            // Set on every bind, even when empty, so a reused holder never shows a previous item's
            // description.
            holder.tv_desc.setText(desc);
        }
    }
}
