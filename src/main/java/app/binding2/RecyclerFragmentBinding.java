/*
 * Inflates the recycler layout and binds its views: the frame root, a toolbar wrapped in an
 * ImageTextBinding of icon and title, and a RecyclerView. Required views are looked up one at a
 * time, and the first one missing ends inflation with a NullPointerException naming its resource
 * ID.
 */
package app.binding2;

import com.belmevex.mytest.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import z1.b_2;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the recycler layout: a frame root, the empty view's nested binding (image and text) and the list.
 */
public final class RecyclerFragmentBinding implements b_2 {

    public final FrameLayout rootView;
    public final ImageTextBinding emptyView;
    public final RecyclerView recyclerView;

    public RecyclerFragmentBinding(FrameLayout root, ImageTextBinding toolbar, RecyclerView list) {
        this.rootView = root;
        this.emptyView = toolbar;
        this.recyclerView = list;
    }

    /**
     * Because attachToRoot is false, the parent only supplies layout parameters, and the caller
     * must add getRoot() to a parent itself.
     */
    public static RecyclerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_recycler,
                                     parent,
                                     false);

        // id holds whichever root-level ID is being looked up, so each failure branch can report
        // the view that was not found.
        int id;

        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            // The toolbar is cast to RelativeLayout, so any other view type under that ID throws
            // ClassCastException.
            RelativeLayout toolbarLayout = (RelativeLayout) toolbar;

            // ids of the toolbar's own child views
            int childId = R.id.recycler_fragment_binding_view;
            ImageView icon = ViewBindings.findChildViewById(toolbar, childId);
            if (icon != null) {
                childId = R.id.recycler_fragment_binding_view_2;
                TextView title = ViewBindings.findChildViewById(toolbar, childId);
                if (title != null) {
                    ImageTextBinding binding2 = new ImageTextBinding(toolbarLayout, icon, title);

                    // The list is looked up only after both toolbar children are found, so a
                    // missing toolbar child is reported before a missing list.
                    id = R.id.list;
                    RecyclerView list = ViewBindings.findChildViewById(root, id);
                    if (list != null) {
                        // The inflated root is cast to FrameLayout, which requires the layout's
                        // top view to be one.
                        return new RecyclerFragmentBinding((FrameLayout) root, binding2, list);
                    }

                    String resourceName = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }

            // Reached when the icon or the title is missing; childId still names the one that
            // failed, for example recycler_fragment_binding_view_2 when only the title is absent.
            String resourceName = toolbar.getResources().getResourceName(childId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Reached when the toolbar itself is absent, so id is still R.id.toolbar here.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
