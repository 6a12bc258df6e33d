/*
 * Shows a list of titled rows, each with a divider. The last row's divider is hidden. Views are
 * looked up by hand in onCreateViewHolder. A missing view throws with its resource name. A tap on
 * a row is passed to DotClickListener together with this adapter and the row position.
 */
package com.belmevex.mytest.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextViewBinding;
import app.dots.DotClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.other.ObjectDeleteData;
import com.belmevex.mytest.fragment.FragmentActionListener;

import java.util.ArrayList;

import views.ViewFinder;

public class ObjectListAdapter extends RecyclerView.Adapter<ObjectListAdapter.ViewHolder> {

    /**
     * Public fields with no setter. The items list must be set before the adapter is attached,
     * since getItemCount reads it.
     */
    public FragmentActionListener deleteListener;
    public Context context;
    public ArrayList<ObjectDeleteData> items;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_object_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Binds the row views by hand and reports the first missing id
        int missingId = R.id.object_list_view;
        if ((ImageView) ViewFinder.findChildView(R.id.object_list_view, view) != null) {
            missingId = R.id.tv_title;
            TextView titleView = (TextView) ViewFinder.findChildView(R.id.tv_title, view);
            if (titleView != null) {
                missingId = R.id.divider_view;
                View dividerView = ViewFinder.findChildView(R.id.divider_view, view);
                if (dividerView != null) {
                    RelativeLayout rootLayout = (RelativeLayout) view;
                    // Only the title and divider views go into the binding. object_list_view is
                    // only checked for presence.
                    holder.binding = new TextViewBinding(titleView, dividerView);
                    return holder;
                }
            }
        }
        // Builds the message from the full resource name, so the log shows which view is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NonNull ObjectListAdapter.ViewHolder holder, int position) {
        // Positions beyond the list leave the row unbound and keep its old text.
        if (position < items.size()) {
            holder.binding.textView.setText(items.get(position).getTitle());
            // With 3 items, only position 2 is made INVISIBLE, which keeps its space in the
            // layout. The other rows are set back to VISIBLE so recycled views don't stay hidden.
            holder.binding.rootView.setVisibility(position == items.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // A new listener is created on each bind, so it carries the position of the current
            // binding.
            holder.itemView.setOnClickListener(new DotClickListener(this, position, 19));
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextViewBinding binding;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
