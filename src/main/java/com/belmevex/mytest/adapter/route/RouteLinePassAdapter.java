package com.belmevex.mytest.adapter.route;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.fragment.route.RouteDetailScrollListener;

import java.util.List;

/** The passed days of a route; a click hands the day's processes to the scroll listener. */
public class RouteLinePassAdapter extends RecyclerView.Adapter<RouteLinePassAdapter.ViewHolder> {
    public List<DetailRouteJSONObject.DayPass> items;
    public RouteDetailScrollListener scrollListener;

    public RouteLinePassAdapter(List<DetailRouteJSONObject.DayPass> items, RouteDetailScrollListener scrollListener) {
        this.items = items;
        this.scrollListener = scrollListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvDay.setText(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvDay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDay = itemView.findViewById(android.R.id.text1);
        }
    }
}
