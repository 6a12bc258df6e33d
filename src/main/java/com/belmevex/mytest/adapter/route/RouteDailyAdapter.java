package com.belmevex.mytest.adapter.route;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.ItemRouteProcessDailyObject;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.fragment.route.RouteDailyScrollListener;

import java.util.List;

/** The route items of the daily route screen. */
public class RouteDailyAdapter extends RecyclerView.Adapter<RouteDailyAdapter.ViewHolder> {
    public final Context context;
    public List<DetailRouteJSONObject.RouteItem> listItemRoute;
    public List<ItemRouteProcessDailyObject> listProcess;
    public boolean hasProcess;
    public final RouteDailyScrollListener scrollListener;
    public final CallbackDispatcher gameController;
    public final HomeRouteCallback homeCallback;
    public boolean animateFirst;
    public boolean animateItems;
    public final int dayCount;

    public RouteDailyAdapter(Context context, List<DetailRouteJSONObject.RouteItem> listItemRoute,
                             List<ItemRouteProcessDailyObject> listProcess, boolean hasProcess,
                             RouteDailyScrollListener scrollListener, CallbackDispatcher gameController,
                             HomeRouteCallback homeCallback, boolean animateFirst, boolean animateItems, int dayCount) {
        this.context = context;
        this.listItemRoute = listItemRoute;
        this.listProcess = listProcess;
        this.hasProcess = hasProcess;
        this.scrollListener = scrollListener;
        this.gameController = gameController;
        this.homeCallback = homeCallback;
        this.animateFirst = animateFirst;
        this.animateItems = animateItems;
        this.dayCount = dayCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return listItemRoute == null ? 0 : listItemRoute.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(android.R.id.text1);
        }
    }
}
