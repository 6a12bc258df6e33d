/*
 * Shows the child entries of one expanded group in AdapterCopyText. onBindViewHolder writes either
 * a title and plain content, or only linked HTML content when there is no title. It shows a copy
 * icon when the entry allows it and routes that icon's taps to ItemClickListener. When the parent
 * supplied accountInfo, the last entry also shows an account-number input sized to a third of the
 * screen width. The screen width comes from the app session's preferences, read once in the
 * constructor.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback2.ItemActionListener;
import app.ui.listeners.ItemClickListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.activity.user.InvoicesSkuActions;
import com.belmevex.mytest.data.other.ObjectCopyText;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class AdapterCopyText2 extends RecyclerView.Adapter<AdapterCopyText2.MyViewHolder> {
    public final FirebaseAnalytics analytics;
    public final ItemActionListener accountInfo;
    public final InvoicesSkuActions userListener;
    public final ArrayList<ObjectCopyText.ObjectChild> items;
    public final FragmentActivity fragmentActivity;
    /**
     * Holds the app session's preferences, which are only read here to get the screen width for
     * the account input.
     */
    public final PreferenceHelper screenInfo;
    public final int maxCount;

    public AdapterCopyText2(
            FragmentActivity fragmentActivity,
            ArrayList<ObjectCopyText.ObjectChild> items,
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
        this.screenInfo = AppSession.getInstance(fragmentActivity).preferences;
    }

    @NonNull
    @Override
    public final MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ResultUtils.inflate(parent, R.layout.item_adapter_copy_text2, parent, false);
        MyViewHolder vh = new MyViewHolder(view);
        ButterKnife.bind(vh, view);
        return vh;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        if (position < items.size()) {
            ObjectCopyText.ObjectChild object = items.get(position);

            // Untitled content with links is shown as HTML
            if (object.getContent().contains("</a>") && object.getTitle().isEmpty()) {
                holder.tv_title.setVisibility(View.GONE);
                DialogHelper.setHtmlWithLinks(holder.tv_content, object.getContent().replace("\n", "<br>"), userListener);
            } else {
                holder.tv_title.setVisibility(View.VISIBLE);
                // A colon is appended after the title. The title view is made visible again
                // because a recycled holder may have hidden it in the HTML branch.
                holder.tv_title.setText(object.getTitle() + ":");
                holder.tv_content.setText(object.getContent());
            }

            holder.iv_copy.setVisibility(object.isShowCopyText() ? View.VISIBLE : View.GONE);

            // Only the last child of a group that received accountInfo gets the account input. Its
            // width is the screen width minus twice the scaled 28 margin, divided by 3. For
            // example, a 1080 px screen with the margin scaled to 84 px gives (1080 - 168) / 3 =
            // 304 px.
            if (accountInfo != null && position == items.size() - 1) {
                int widthAllEdt = (int) ((screenInfo.getWidthScreen() - DialogHelper.scaleDimension(28f, fragmentActivity) * 2) / 3f);
                holder.item_other_account.setupPayments("RUB", widthAllEdt, maxCount, accountInfo);
            } else {
                holder.item_other_account.setVisibility(View.GONE);
            }

            holder.iv_copy.setOnClickListener(new ItemClickListener(this, object, position, 3));
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView tv_content;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_copy)
        ImageView iv_copy;

        @BindView(R.id.item_other_account)
        ItemOtherAccountNumber item_other_account;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
