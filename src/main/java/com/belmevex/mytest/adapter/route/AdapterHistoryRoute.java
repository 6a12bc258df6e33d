package com.belmevex.mytest.adapter.route;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;

import java.util.ArrayList;

import app.callback2.IndexChangeListener;

/**
 * Rows of the route history dialog: one per process of the day, labelled by its type ("practice"
 * or "evaluate"). A tap hands the row's position to the listener, which opens that history.
 */
public class AdapterHistoryRoute extends RecyclerView.Adapter<AdapterHistoryRoute.ViewHolder> {
    public final Activity activity;
    public final ArrayList routes;
    public final IndexChangeListener listener;

    public AdapterHistoryRoute(Activity activity, ArrayList routes, IndexChangeListener listener) {
        this.activity = activity;
        this.routes = routes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetailRouteJSONObject.Process process = (DetailRouteJSONObject.Process) routes.get(position);
        String type = process.getType() == null ? "" : process.getType();
        String label;
        if (type.equals("practice")) {
            label = activity.getString(R.string.history_practice);
        } else if (type.equals("evaluate")) {
            label = activity.getString(R.string.history) + " " + activity.getString(R.string.evaluate);
        } else {
            label = type;
        }
        if (process.getKind() != null && !process.getKind().trim().isEmpty()) {
            label = label + ": " + process.getKind().trim();
        }
        holder.textView.setText(label);
        holder.textView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && listener != null) listener.onIndexChange(index);
        });
    }

    @Override
    public int getItemCount() {
        return routes == null ? 0 : routes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public ViewHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
