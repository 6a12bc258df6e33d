/*
 * Shows a list of expandable groups, each an ObjectCopyText with a header card and a nested list
 * of child entries. When a group's isExtend flag is set, its nested RecyclerView becomes visible
 * and gets a fresh AdapterCopyText2 over the group's child list. Only the last group is given
 * maxCount and accountInfo, which enables the account input inside its children. A contact bar
 * with email, call and messenger buttons appears when the group has any contact flag. Taps on the
 * header go to CopyTextClickListener, which receives this adapter, the position, the group and the
 * holder.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ItemActionListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.data.other.ObjectCopyText;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import com.belmevex.mytest.utils.AppHelpers;

public class AdapterCopyText extends RecyclerView.Adapter<AdapterCopyText.ViewHolder0> {
    public final ArrayList<ObjectCopyText> items;
    public final InvoicesSkuActions userListener;
    public final FragmentActivity fragmentActivity;
    public final ItemActionListener accountInfo;
    public final FirebaseAnalytics analytics;
    public int lastPosition = -1;
    /**
     * Handed on only to the last group's nested adapter; the other groups receive 0.
     */
    public final int maxCount;

    public AdapterCopyText(
            FragmentActivity fragmentActivity,
            ArrayList<ObjectCopyText> items,
            InvoicesSkuActions userListener,
            int maxCount,
            ItemActionListener accountInfo,
            FirebaseAnalytics analytics) {
        this.items = items;
        this.userListener = userListener;
        this.fragmentActivity = fragmentActivity;
        this.maxCount = maxCount;
        this.accountInfo = accountInfo;
        this.analytics = analytics;
    }

    @NonNull
    @Override
    public final ViewHolder0 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflate(parent, R.layout.item_adapter_copy_text, parent, false);
        ViewHolder0 vh = new ViewHolder0(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final ViewHolder0 holder, int position) {
        if (position < items.size()) {
            ObjectCopyText object = items.get(position);
            holder.tv_title.setText(object.getTitle());
            // The arrow is turned 180 degrees while the group is expanded. A collapsed group only
            // hides rv_more and keeps whatever adapter it had.
            holder.rv_more.setVisibility(object.isExtend() ? View.VISIBLE : View.GONE);
            holder.iv_arrow.setRotation(object.isExtend() ? 180f : 0);

            // The layout manager and a new child adapter are set on each bind of an expanded
            // group, so a recycled holder never shows another group's children.
            if (object.isExtend()) {
                AppHelpers.setLinearLayoutManager(1, holder.rv_more);
                holder.rv_more.setHasFixedSize(true);

                // Only the last group gets the account input
                if (position == items.size() - 1) {
                    holder.rv_more.setAdapter(new AdapterCopyText2(fragmentActivity, object.getListStr(), userListener, maxCount, accountInfo, analytics));
                } else {
                    // Passing a null accountInfo makes AdapterCopyText2 hide the account view in
                    // every child of this group.
                    holder.rv_more.setAdapter(new AdapterCopyText2(fragmentActivity, object.getListStr(), userListener, 0, null, analytics));
                }
            }

            // Any one of the three contact flags is enough to show the whole contact bar.
            if (object.isContactEmail() || object.isContactMess() || object.isContactPhone()) {
                holder.layout_transfer.setVisibility(View.VISIBLE);

                // Button backgrounds are only painted when an activity is available. Without one,
                // the buttons keep the backgrounds from the layout.
                if (fragmentActivity != null) {
                    // The email button uses the primary color with a radius of 30 scaled through
                    // DialogHelper.scaleDimension, matching the 30 given to the other two buttons.
                    holder.btn_email.setBackground(
                            GradientDrawableUtils.createDrawable(
                                    "RECTANGLE",
                                    ContextCompat.getColor(fragmentActivity,
                                            R.color.color_primary_2),
                                    null, null,
                                    DialogHelper.scaleDimension(30f, fragmentActivity)));
                    holder.btn_call.setBackground(GradientDrawableUtils.createRectColorDrawable(fragmentActivity, "#FF8000", 30));
                    holder.btn_messenger.setBackground(GradientDrawableUtils.createRectColorDrawable(fragmentActivity, "#2196f3", 30));
                }
            } else {
                holder.layout_transfer.setVisibility(View.GONE);
            }

            // The listener gets the holder as well as the position, so the tap handler can act on
            // this row's views directly.
            holder.card_head.setOnClickListener(new CopyTextClickListener(this, position, object, holder));
        }
    }

    /**
     * Fields are package-private and assigned by AdapterCopyText$ViewHolder0_ViewBinding.
     */
    @SuppressLint("NonConstantResourceId")
    public static class ViewHolder0 extends RecyclerView.ViewHolder {
        @BindView(R.id.card_head)
        CardView card_head;

        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.rv_more)
        RecyclerView rv_more;

        @BindView(R.id.layout_transfer)
        LinearLayout layout_transfer;

        @BindView(R.id.btn_email)
        CardView btn_email;

        @BindView(R.id.btn_call)
        CardView btn_call;

        @BindView(R.id.btn_messenger)
        CardView btn_messenger;

        public ViewHolder0(@NonNull View itemView) {
            super(itemView);
        }
    }
}
