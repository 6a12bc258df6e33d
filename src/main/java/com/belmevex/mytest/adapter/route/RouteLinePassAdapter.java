package com.belmevex.mytest.adapter.route;

import androidx.annotation.NonNull;

import app.ui.click.DispatchClickListener;

import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.fragment.route.RouteDetailScrollListener;

import java.util.List;

/** The passed days of a route; a click hands the day's processes to the scroll listener. */
public class RouteLinePassAdapter extends RouteRowAdapter {
    public List<DetailRouteJSONObject.DayPass> items;
    public RouteDetailScrollListener scrollListener;

    public RouteLinePassAdapter(List<DetailRouteJSONObject.DayPass> items, RouteDetailScrollListener scrollListener) {
        this.items = items;
        this.scrollListener = scrollListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(String.valueOf(position + 1));
        holder.itemView.setOnClickListener(new DispatchClickListener(14, this, items.get(position)));
    }

    @Override
    public int getItemCount() {
        return count(items);
    }
}
