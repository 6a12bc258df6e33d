package viewtree;

public final class ResourceIds {
    public static final class ViewTreeIds {
        public static final int view_tree_view_model_store_owner = 2131364755;
    }
}
