/*
 * Exposes the view-tree view-model-store-owner view ID as a static constant.
 */
package viewtree;

import com.belmevex.mytest.R;

public final class ResourceIds {
    public static final class ViewTreeIds {
        public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    }
}
