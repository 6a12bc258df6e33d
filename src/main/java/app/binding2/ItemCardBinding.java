package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import z1.b_2;

/**
 * Binding for an item card: an icon, a nested details binding and a list.
 */
public final class ItemCardBinding implements b_2 {

    public final ImageView icon;
    public final AdContainerBinding details;
    public final RecyclerView list;

    public final RelativeLayout rootView;

    public ItemCardBinding(RelativeLayout rootLayout,
                           ImageView icon,
                           AdContainerBinding details,
                           RecyclerView list) {
        this.rootView = rootLayout;
        this.icon = icon;
        this.details = details;
        this.list = list;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
