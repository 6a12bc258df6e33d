/*
 * Immutable frame with an index, bounds and two slot configurations, a main kind and an alternate
 * one.
 */
package model;

public final class Frame {

    public final int index;
    public final Bounds bounds;
    public final SlotConfig kind;
    public final SlotConfig alternateKind;

    public Frame(int index, Bounds bounds, SlotConfig kind, SlotConfig alternateKind) {
        this.index = index;
        this.bounds = bounds;
        this.kind = kind;
        this.alternateKind = alternateKind;
    }
}
