package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import z1.b_2;

/**
 * Binding for an item card: a back button, a nested ad container binding and a list.
 */
public final class ItemCardBinding implements b_2 {

    public final ImageView btnBack;
    public final AdContainerBinding detailAds;
    public final RecyclerView rvList;

    public final RelativeLayout rootView;

    public ItemCardBinding(RelativeLayout rootLayout,
                           ImageView icon,
                           AdContainerBinding details,
                           RecyclerView list) {
        this.rootView = rootLayout;
        this.btnBack = icon;
        this.detailAds = details;
        this.rvList = list;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
