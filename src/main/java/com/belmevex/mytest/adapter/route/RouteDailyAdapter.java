package com.belmevex.mytest.adapter.route;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.CallbackDispatcher;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.ItemRouteProcessDailyObject;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.fragment.route.RouteDailyScrollListener;

import java.util.List;

/**
 * The daily route screen: first the progress of the stretches begun (when there is any), then a
 * row a stretch to come, with its days; a stretch's row starts its open evaluation.
 */
public class RouteDailyAdapter extends RouteRowAdapter {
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

    private int processCount() {
        return hasProcess ? count(listProcess) : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetailRouteJSONObject.Process evaluate = null;
        if (position < processCount()) {
            ItemRouteProcessDailyObject progress = listProcess.get(position);
            holder.tvTitle.setText(context.getString(R.string.route_daily_progress, progress.getKind(), progress.getProcess()));
        } else {
            DetailRouteJSONObject.RouteItem item = listItemRoute.get(position - processCount());
            holder.tvTitle.setText(context.getString(R.string.route_daily_row, item.getKind(), item.getDayStart(), item.getDayEnd()));
            evaluate = openEvaluate(item);
        }
        // A stretch with an evaluation not yet taken opens it: its kind, time and question count.
        DetailRouteJSONObject.Process start = evaluate;
        holder.itemView.setOnClickListener(start == null || homeCallback == null ? null
            : v -> homeCallback.startEvaluate(start.getTime(), start.getPracticePerDay(), start.getKind()));
        holder.itemView.setClickable(start != null && homeCallback != null);
    }

    /** The first evaluation of the stretch's days not yet done, or null. */
    private static DetailRouteJSONObject.Process openEvaluate(DetailRouteJSONObject.RouteItem item) {
        if (item.getDetail() == null) return null;
        for (DetailRouteJSONObject.Detail day : item.getDetail()) {
            if (day.getProcess() == null) continue;
            for (DetailRouteJSONObject.Process process : day.getProcess()) {
                if ("evaluate".equals(process.getType()) && !process.getStatus()) return process;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return processCount() + count(listItemRoute);
    }
}
