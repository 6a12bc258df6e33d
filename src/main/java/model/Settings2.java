/*
 * Immutable settings record combining a count, an enabled flag, a layout item, a slot, a frame and
 * two image resources, each with its own Rect bounds. Fields are assigned straight from the
 * constructor with no checks.
 */
package model;

import ad.impl.ImageResource;
import geometry.Rect;

public final class Settings2 {

    public final int count;
    public final boolean enabled;
    public final LayoutItem item;
    public final Slot mode;
    public final Frame style;
    public final ImageResource primary;
    public final Rect primaryBounds;
    public final ImageResource secondary;
    public final Rect secondaryBounds;

    public Settings2(int count, boolean enabled, LayoutItem item, Slot mode, Frame style, ImageResource primary, Rect primaryBounds, ImageResource secondary, Rect secondaryBounds) {
        this.count = count;
        this.enabled = enabled;
        this.item = item;
        this.mode = mode;
        this.style = style;
        this.primary = primary;
        this.primaryBounds = primaryBounds;
        this.secondary = secondary;
        this.secondaryBounds = secondaryBounds;
    }
}
