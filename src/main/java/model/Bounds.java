/*
 * Immutable rectangle given by double left, top, right and bottom edges, stored exactly as passed
 * with no ordering checks.
 */
package model;

public final class Bounds {

    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public Bounds(double left, double top, double right, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
