/*
 * Shows three fixed rows whose heights are 4, 8 and 12 for positions 0, 1 and 2, set directly on
 * each row root's layout params. Each row gets a DotClickListener built from this adapter, the
 * chosen value and the code 10, so a click carries the same number the row was sized with.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SingleViewBinding;
import app.dots.DotClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.take_note.PermissionPickerListener;

import views.ViewFinder;

public class DividerHeightAdapter extends RecyclerView.Adapter<DividerHeightAdapter.DividerViewHolder> {

    public final PermissionPickerListener listener;

    public DividerHeightAdapter(PermissionPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onBindViewHolder(@NonNull DividerViewHolder holder, int position) {
        if (position < getItemCount()) {
            // Position 0 falls through to the default of 4. The value and the layout height are
            // kept in step. For example, position 2 sets both to 12.
            int value = 4;
            if(position == 1) {
                value = 8;
                // Layout param heights are pixels, so these rows are 4, 8 and 12 px tall whatever
                // the screen density.
                holder.binding.rootView.getLayoutParams().height = 8;
            } else if(position == 2){
                value = 12;
                holder.binding.rootView.getLayoutParams().height = 12;
            }
            else holder.binding.rootView.getLayoutParams().height = 4;

            holder.itemView.setOnClickListener(new DotClickListener(this, value, 10));
        }
    }

    @NonNull
    @Override
    public final DividerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_divider_height, parent, false);
        DividerViewHolder holder = new DividerViewHolder(view);
        // Fails at creation, naming the resource, when the layout lacks divider_view, since the
        // binding is built around that view.
        View vb_root = ViewFinder.findViewByIdCache(R.id.divider_view, view);
        if (vb_root == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.divider_view)));
        } else {
            // the item root has to be a RelativeLayout
            RelativeLayout rootView = (RelativeLayout) view;
            holder.binding = new SingleViewBinding(vb_root);
            return holder;
        }
    }

    @Override
    public final int getItemCount() {
        // Fixed at three to match the three height cases handled in onBindViewHolder.
        return 3;
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        public SingleViewBinding binding;

        public DividerViewHolder(View itemView) {
            super(itemView);
        }
    }

}
