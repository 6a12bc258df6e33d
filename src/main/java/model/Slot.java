/*
 * Immutable slot giving an index, its bounds and the slot configuration that applies to it.
 */
package model;

public final class Slot {

    public final int index;
    public final Bounds bounds;
    public final SlotConfig kind;

    public Slot(int index, Bounds bounds, SlotConfig kind) {
        this.index = index;
        this.bounds = bounds;
        this.kind = kind;
    }
}
