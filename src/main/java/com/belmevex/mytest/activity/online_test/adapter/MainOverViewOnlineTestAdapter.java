/*
 * Shows a two-row overview of online tests in a RecyclerView. Row 0 holds the event list and an
 * optional ads pager, and row 1 holds the rankings chart with optional see-more and share buttons.
 * The row type is fixed by position. Each row builds a nested adapter, LayoutListItemAdapter or
 * LayoutChartsAdapter, from the shared OverviewObject and the callbacks passed to the constructor.
 * Buttons in row 1 get OverviewClickListener instances that carry this adapter and an action code.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import com.belmevex.mytest.R;
import listeners.EventActionListener;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.activity.online_test.activity.OnlineTestEventHandler;
import com.belmevex.mytest.activity.online_test.fragment.OverviewChartsCallback;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter3;
import com.belmevex.mytest.data.my_model.online_test_model.OverviewObject;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;
import app.callback2.ResultListener;
import com.belmevex.mytest.utils.AppHelpers;

public class MainOverViewOnlineTestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final boolean isTrial;
    public final boolean showAnswers;
    /**
     * Screen width in pixels, used only to size the ads banner in row 0.
     */
    public final int screenWidth;
    /**
     * displayMode decides the share button: only mode 2 can show it.
     */
    public final int displayMode, sessionType;
    public final Activity activity;
    public final OnlineTestEventHandler onlineHost;
    public final EventActionListener itemListener;
    public final OverviewObject overview;
    public final OnlineTestEventHandler host;
    public final Command callback;
    public final OverviewChartsCallback fragment;
    public final String subtitle;
    public final ResultListener dataSource;
    /**
     * A null adsAdapter hides the banner pager in row 0.
     */
    public final FragmentListPagerAdapter3 adsAdapter;

    public MainOverViewOnlineTestAdapter(OverviewObject overview,
                                         Activity activity,
                                         Command callback,
                                         OnlineTestEventHandler host,
                                         EventActionListener itemListener,
                                         boolean showAnswers,
                                         ResultListener dataSource,
                                         String subtitle,
                                         int sessionType,
                                         int displayMode,
                                         OnlineTestEventHandler onlineHost,
                                         boolean isTrial,
                                         FragmentListPagerAdapter3 adsAdapter,
                                         int screenWidth,
                                         OverviewChartsCallback fragment) {
        this.overview = overview;
        this.activity = activity;
        this.callback = callback;
        this.host = host;
        this.itemListener = itemListener;
        this.showAnswers = showAnswers;
        this.dataSource = dataSource;
        this.subtitle = subtitle;
        this.sessionType = sessionType;
        this.displayMode = displayMode;
        this.onlineHost = onlineHost;
        this.isTrial = isTrial;
        this.adsAdapter = adsAdapter;
        this.screenWidth = screenWidth;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 0 or 1, so the null result of the default branch is never
        // reached through this adapter's own types.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.item_main_over_view_online_test, parent, false);
                viewHolder = new ViewHolder_1(view);
                // Binding here fills the holder's annotated fields through its _ViewBinding class,
                // and onBindViewHolder reads those fields, so this step must come first.
                ButterKnife.bind((ViewHolder_1) viewHolder, view);
                break;
            case 1:
                view = inflater.inflate(R.layout.item_main_over_view_online_test_2, parent, false);
                viewHolder = new ViewHolder_2(view);
                ButterKnife.bind((ViewHolder_2) viewHolder, view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the event row and every other position is the charts row. Since
        // getItemCount is fixed at 2, there is exactly one of each.
        int viewtype = getItemViewType(position);
        switch (viewtype) {
            case 0:
                ViewHolder_1 item = (ViewHolder_1) holder;

                AppHelpers.setLinearLayoutManager(1, item.rv_list_event);
                item.rv_list_event.setHasFixedSize(true);
                // A fresh LayoutListItemAdapter is built on every bind, taking the event list,
                // rank and history list from the overview and the callbacks and flags from this
                // adapter.
                LayoutListItemAdapter itemAdapter = new LayoutListItemAdapter(activity,
                        overview.getEventList(), callback, null,
                        host, overview.getMyRank(), null, showAnswers,
                        overview.getHistoryOnlineTestList(), itemListener,
                        isTrial, fragment);
                item.rv_list_event.setAdapter(itemAdapter);

                if (adsAdapter == null) {
                    item.viewpager_ads_inHouse.setVisibility(View.GONE);
                } else {
                    // Worked example: if scaleDimension turns 4 into 11 pixels on a 1080-pixel
                    // screen, the width is 1080 - 88 = 992 and the height is 992 * 22 / 67 = 325
                    // after integer division.
                    int padding = (int) DialogHelper.scaleDimension(4f, activity);
                    int w = screenWidth - padding * 8;
                    // banner height keeps a 67:22 ratio to its width
                    int h = w * 22 / 67;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            h);
                    // The top margin is twice the padding, which separates the banner from the
                    // event list above it.
                    layoutParams.setMargins(0, 2 * padding, 0, 0);
                    item.viewpager_ads_inHouse.setLayoutParams(layoutParams);
                    item.viewpager_ads_inHouse.setVisibility(View.VISIBLE);
                    item.viewpager_ads_inHouse.setAdapter(adsAdapter);
                }
                break;
            case 1:
                ViewHolder_2 item2 = (ViewHolder_2) holder;
                // With no chart entries the whole row view is hidden instead of being removed,
                // because the item count stays at 2.
                if (overview.getChartsList() == null || overview.getChartsList().isEmpty()) {
                    item2.itemView.setVisibility(View.GONE);
                } else {
                    AppHelpers.setLinearLayoutManager(1, item2.rv_charts);
                    item2.rv_charts.setHasFixedSize(true);
                    LayoutChartsAdapter chartsText = new LayoutChartsAdapter(activity, overview.getChartsList(), overview.getMyRank());
                    item2.rv_charts.setAdapter(chartsText);

                    // Without history the see-more button is hidden. With history, it is made
                    // visible and wired only when the rank reports more than 10 users, for example
                    // 25 users gives the label "<see_more> (25)". With 10 or fewer users, or no
                    // rank, only the count label is hidden.
                    if (overview.getHistoryOnlineTestList() == null || overview.getHistoryOnlineTestList().isEmpty()) {
                        item2.btn_show_answer.setVisibility(View.GONE);
                    } else {
                        if (overview.getMyRank() == null
                                || overview.getMyRank().getCountUsers() == null || overview.getMyRank().getCountUsers() <= 10) {
                            item2.tv_see_more.setVisibility(View.GONE);
                        } else {
                            String tv_show_more = item2.see_more + " " + "(" + overview.getMyRank().getCountUsers() + ")";
                            item2.btn_show_answer.setVisibility(View.VISIBLE);
                            item2.tv_see_more.setText(tv_show_more);
                            item2.btn_show_answer.setOnClickListener(new OverviewClickListener(this, 0));
                        }
                    }
                    // Sharing is offered only in display mode 2 and only when the rank index is
                    // non-zero. A null rank hides the share button.
                    if (displayMode == 2) {
                        if (overview.getMyRank() != null && overview.getMyRank().getRankIndex() != 0) {
                            item2.btn_share_charts.setVisibility(View.VISIBLE);
                            item2.btn_share_charts.setOnClickListener(new OverviewClickListener(this, 1));
                        } else {
                            item2.btn_share_charts.setVisibility(View.GONE);
                        }
                    } else {
                        item2.btn_share_charts.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows whatever the data holds, so empty data is handled by
        // hiding views during bind.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return 0;
        else return 1;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them
     * directly.
     */
    public static class ViewHolder_1 extends RecyclerView.ViewHolder {
        @BindView(com.belmevex.mytest.R.id.rv_list_event)
        RecyclerView rv_list_event;
        @BindView(R.id.viewpager_ads_inHouse)
        ViewPager viewpager_ads_inHouse;

        public ViewHolder_1(View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolder_2 extends RecyclerView.ViewHolder {
        /**
         * see_more holds the label prefix that onBindViewHolder joins with the user count.
         */
        @BindString(R.string.see_more_2)
        String see_more;
        @BindView(R.id.rv_charts)
        RecyclerView rv_charts;
        @BindView(R.id.btn_share_charts)
        CardView card_charts, btn_show_answer, btn_share_charts;
        @BindView(R.id.tv_see_more)
        TextView tv_see_more;

        public ViewHolder_2(View itemView) {
            super(itemView);
        }
    }
}
