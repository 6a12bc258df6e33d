/*
 * Always reports zero rows, so RecyclerView never calls onCreateViewHolder or onBindViewHolder and
 * the list it drives stays empty.
 */
package com.belmevex.mytest.adapter.other;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.belmevex.mytest.R;

public class HistoryEvaluateAdapter extends RecyclerView.Adapter<HistoryEvaluateAdapter.ViewHolder> {

    /**
     * Holder with two text fields, filled by HistoryEvaluateAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_jlpt)
        TextView tv_label_jlpt, tv_jlpt;

        protected ViewHolder() {
            super(null);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

    }
}
