package app.bridge2;

/**
 * Enum that represents a view's role in a view hierarchy
 */

public enum ViewHierarchyRole {

    /**
     * Declaration order fixes ordinal values; reordering changes ordinal() results.
     */
    PARENT_VIEW,

    OBSTRUCTION_VIEW,

    UNDERLYING_VIEW
}
