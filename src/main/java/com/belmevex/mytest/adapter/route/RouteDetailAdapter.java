package com.belmevex.mytest.adapter.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.fragment.route.RouteDetailScrollListener;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

/** The days of the route detail screen; an item shows the kind of one detail. */
public class RouteDetailAdapter extends RecyclerView.Adapter<RouteDetailAdapter.ViewHolder_Test> {
    public final ViewComponentManager.FragmentContextWrapper context;
    public List<DetailRouteJSONObject.Detail> items;
    public int currentDay;
    public final HomeRouteCallback homeCallback;
    public final HomeRouteCallback mainCallback;
    public final int level;
    public final RouteDetailScrollListener routeScrollListener;
    public boolean premium;
    public final MainActivityCallback2 tutorialHost;
    public final boolean showTutorial;
    public int maxScore;
    public final RouteDetailScrollListener scrollListener;
    /** The view the tutorial points at, once bound. */
    public View tutorialAnchor;

    public RouteDetailAdapter(ViewComponentManager.FragmentContextWrapper context, List<DetailRouteJSONObject.Detail> items,
                              int currentDay, HomeRouteCallback homeCallback, HomeRouteCallback mainCallback, int level,
                              RouteDetailScrollListener routeScrollListener, boolean premium, MainActivityCallback2 tutorialHost,
                              boolean showTutorial, int maxScore, RouteDetailScrollListener scrollListener) {
        this.context = context;
        this.items = items;
        this.currentDay = currentDay;
        this.homeCallback = homeCallback;
        this.mainCallback = mainCallback;
        this.level = level;
        this.routeScrollListener = routeScrollListener;
        this.premium = premium;
        this.tutorialHost = tutorialHost;
        this.showTutorial = showTutorial;
        this.maxScore = maxScore;
        this.scrollListener = scrollListener;
    }

    @NonNull
    @Override
    public ViewHolder_Test onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder_Test(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder_Test holder, int position) {
        DetailRouteJSONObject.Detail detail = items.get(position);
        holder.tvName.setText(detail != null ? detail.getKind() : null);
        // A day opens its practice through the route home (ItemClickListener kind 1).
        holder.itemView.setOnClickListener(new com.belmevex.mytest.adapter.other.ItemClickListener(this, false, detail, 1));
        if (position == currentDay) {
            tutorialAnchor = holder.itemView;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder_Test extends RecyclerView.ViewHolder {
        public final TextView tvName;
        /** True while the exam list for this item is loading. */
        public boolean isLoading;

        public ViewHolder_Test(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(android.R.id.text1);
        }

        public void setLoading(boolean loading) {
            isLoading = loading;
            itemView.setEnabled(!loading);
        }

        public void updateState(boolean loading) {
            setLoading(loading);
        }
    }
}
