/*
 * Shows two fixed option rows for the note-taking screen. Row 1 hides the binding's extra view and
 * shows take_note_option_title. Row 0 shows that view with take_note_option_title_2. Each row's
 * click goes to a DotClickListener built from this adapter, the row position and the code 9.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBinding;
import app.dots.DotClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.PermissionPickerListener;

public class TakeNoteOptionAdapter extends RecyclerView.Adapter<TakeNoteOptionAdapter.OptionViewHolder> {

    public final PermissionPickerListener listener;
    public final CreateTakeNoteActivity activity;

    public TakeNoteOptionAdapter(CreateTakeNoteActivity activity, PermissionPickerListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        if (position < getItemCount()) {
            // Position 1 is the only special case; the other position, 0, takes the else branch.
            if(position == 1) {
                holder.binding.view.setVisibility(View.GONE);
                holder.binding.textView.setText(activity.getText(R.string.take_note_option_title));
            } else {
                holder.binding.view.setVisibility(View.VISIBLE);
                holder.binding.textView.setText(activity.getText(R.string.take_note_option_title_2));
            }

            // Rebinding replaces the listener, so the position it holds always matches the row's
            // current position.
            holder.itemView.setOnClickListener(new DotClickListener(this, position, 9));
        }
    }

    @NonNull
    @Override
    public final OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflateView(parent, R.layout.item_take_note_option, parent, false);
        OptionViewHolder holder = new OptionViewHolder(view);
        // Views are bound through TitleBinding.bind instead of being looked up one by one here.
        holder.binding = TitleBinding.bind(view);
        return holder;
    }

    @Override
    public final int getItemCount() {
        // Fixed at two to match the two cases handled in onBindViewHolder.
        return 2;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public TitleBinding binding;

        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }

}
