/*
 * Immutable layout entry pairing an id with its bounds and slot configuration.
 */
package model;

public final class LayoutItem {

    public final int id;
    public final Bounds bounds;
    public final SlotConfig kind;

    public LayoutItem(int id, Bounds bounds, SlotConfig kind) {
        this.id = id;
        this.bounds = bounds;
        this.kind = kind;
    }
}
