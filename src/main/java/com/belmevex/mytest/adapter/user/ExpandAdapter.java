/*
 * Defines a RecyclerView adapter for expandable rows built from item_expand. Each holder's widgets
 * are filled by ButterKnife through the matching _ViewBinding class.
 */
package com.belmevex.mytest.adapter.user;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;

public class ExpandAdapter extends RecyclerView.Adapter<ExpandAdapter.MyViewHolder> {

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder is created first, then passed to ButterKnife.bind, which assigns every
        // @BindView field before the holder is returned.
        View view = ResultUtils.inflateView(parent, R.layout.item_expand, parent, false);
        ExpandAdapter.MyViewHolder myViewHolder = new ExpandAdapter.MyViewHolder(view);
        ButterKnife.bind(myViewHolder, view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        throw null;
    }

    @Override
    public int getItemCount() {
        throw null;
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The fields are package-private so the binding class in this package can assign them
         * directly. Every id must exist in item_expand, or binding throws.
         */
        @BindView(R.id.layout_transfer)
        LinearLayout layout_transfer;
        @BindView(R.id.linear_more)
        LinearLayout linear_more;
        @BindView(R.id.card_head)
        CardView card_head;

        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.btn_email)
        CardView btn_email;
        @BindView(R.id.btn_call)
        CardView btn_call;
        @BindView(R.id.btn_messenger)
        CardView btn_messenger;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
