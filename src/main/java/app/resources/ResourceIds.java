package app.resources;

import com.belmevex.mytest.R;

/**
 * Generated resource identifier holder.
 */
public final class ResourceIds {
    /** View identifiers. */
    public static final class ViewIds {
        /** View tag id under which the view tree's lifecycle owner is stored. */
        public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    }
}
