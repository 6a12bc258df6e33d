/*
 * Immutable configuration bundling an enabled flag, a layout item, a slot and three image
 * resources. Only the primary and tertiary images have their own Rect bounds; the secondary image
 * has none.
 */
package model;

import ad.impl.ImageResource;
import geometry.Rect;

public final class Config {

    public final boolean enabled;
    public final ImageResource primary;
    public final LayoutItem item;
    public final Slot mode;
    public final ImageResource secondary;
    public final Rect primaryBounds;
    public final ImageResource tertiary;
    public final Rect tertiaryBounds;

    public Config(boolean enabled, ImageResource primary, LayoutItem item, Slot mode, ImageResource secondary, Rect primaryBounds, ImageResource tertiary, Rect tertiaryBounds) {
        this.enabled = enabled;
        this.primary = primary;
        this.item = item;
        this.mode = mode;
        this.secondary = secondary;
        this.primaryBounds = primaryBounds;
        this.tertiary = tertiary;
        this.tertiaryBounds = tertiaryBounds;
    }
}
