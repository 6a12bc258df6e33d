/*
 * Shows a list of ReviewObject.Review entries as feedback rows, each with a name, text, a
 * five-star rating, an avatar and a date. Each bind parses the review's rate string into a star
 * count and fills the five star icons from it. It then starts a Glide load of the review image
 * into the avatar view.
 */
package com.belmevex.mytest.adapter.other;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.ReviewObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class FeedbackUserAdapter extends RecyclerView.Adapter<FeedbackUserAdapter.ViewHolder> {

    public final List reviews;
    /**
     * Context handed to Glide.with for each avatar load.
     */
    public final dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextHolder;

    public FeedbackUserAdapter(dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper contextHolder, List reviews) {
        this.contextHolder = contextHolder;
        this.reviews = reviews;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ResultUtils.inflateView(parent, R.layout.item_feedback_user, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        ButterKnife.bind(viewHolder, v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Out-of-range positions leave the row as it was instead of throwing.
        if (position < this.reviews.size()) {
            ReviewObject.Review review = (ReviewObject.Review) this.reviews.get(position);

            holder.tv_name.setText(review.getName());
            holder.tv_content.setText(review.getContent());

            // Integer.parseInt throws NumberFormatException for null as well as for non-numeric
            // text, so both fall back to one star.
            int rate;
            try {
                rate = Integer.parseInt(review.getRate());
            } catch (NumberFormatException ex) {
                rate = 1;
            }
            // Star i is filled when rate exceeds i-1: a rate of 3 fills stars 1 to 3 and empties 4
            // and 5, a rate of 0 or less empties all of them, and 5 or more fills all.
            holder.iv_star_1.setImageDrawable(rate > 0 ? holder.ic_star : holder.ic_unstar);
            holder.iv_star_2.setImageDrawable(rate > 1 ? holder.ic_star : holder.ic_unstar);
            holder.iv_star_3.setImageDrawable(rate > 2 ? holder.ic_star : holder.ic_unstar);
            holder.iv_star_4.setImageDrawable(rate > 3 ? holder.ic_star : holder.ic_unstar);
            holder.iv_star_5.setImageDrawable(rate > 4 ? holder.ic_star : holder.ic_unstar);

            // The app icon drawable is shown as a placeholder until the review image loads; the
            // avatar is set again on every bind.
            Glide.with(this.contextHolder).load(review.getImage()).apply((new RequestOptions()).placeholder(holder.ic_icon_mytest))
                    .into(holder.iv_avatar);

            // A null date becomes an empty string, so a recycled row does not keep its previous
            // date.
            String date = review.getDate() != null ? review.getDate() : "";
            holder.tv_date.setText(date);
        }
    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter; its fields are
     * filled by the generated FeedbackUserAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindDrawable(R.drawable.ic_icon_mytest)
        Drawable ic_icon_mytest;

        @BindDrawable(R.drawable.ic_star_2)
        Drawable ic_star;

        @BindDrawable(R.drawable.ic_unstar_2)
        Drawable ic_unstar;

        @BindView(R.id.iv_star_1)
        ImageView iv_star_1;

        @BindView(R.id.iv_star_2)
        ImageView iv_star_2;

        @BindView(R.id.iv_star_3)
        ImageView iv_star_3;

        @BindView(R.id.iv_star_4)
        ImageView iv_star_4;

        @BindView(R.id.iv_star_5)
        ImageView iv_star_5;

        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.iv_avatar)
        CircleImageView iv_avatar;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
