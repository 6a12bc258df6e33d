/*
 * Collects an ad's layout choices from either of two settings models into one immutable object.
 * Each constructor copies the start flag, style and page settings, then picks a main layout and a
 * main action, plus a fallback for each. A fallback is the alternative value when that value is
 * present, and otherwise the same as the main one.
 */
package app.layout;

import ad.impl.ImageResource;

import app.layout.data.AdLayout;

import model.Config;
import model.Frame;
import model.LayoutItem;
import model.Settings2;
import model.Slot;

public final class LayoutConfig {
    public final ImageResource fallbackAction;
    public final AdLayout fallbackLayout;
    public final ImageResource mainAction;
    public final AdLayout mainLayout;
    public final Frame endCard;
    public final Slot pageSettings;
    public final LayoutItem style;
    public final Boolean autoStart;

    public LayoutConfig(Settings2 settings) {
        this.autoStart = settings.enabled;
        this.style = settings.item;
        this.pageSettings = settings.mode;
        this.endCard = settings.style;
        AdLayout mainLayout = settings.primaryBounds;
        this.mainLayout = mainLayout;
        AdLayout fallback = settings.secondaryBounds;
        // Example: with no secondary bounds, mainLayout and fallbackLayout refer to the same
        // object.
        if (fallback != null) {
            mainLayout = fallback;
        }
        this.fallbackLayout = mainLayout;

        ImageResource primary = settings.primary;
        this.mainAction = primary;
        ImageResource secondary = settings.secondary;
        if (secondary != null) {
            primary = secondary;
        }
        this.fallbackAction = primary;
    }

    /**
     * The Config form has no end card and takes its fallback layout from the tertiary bounds. Its
     * actions shift down one: main is the secondary image, and fallback is the tertiary image when
     * present, otherwise the secondary.
     */
    public LayoutConfig(Config config) {
        this.autoStart = config.enabled;
        this.style = config.item;
        this.pageSettings = config.mode;
        this.endCard = null;
        AdLayout mainLayout = config.primaryBounds;
        this.mainLayout = mainLayout;
        AdLayout fallback = config.tertiaryBounds;
        if (fallback != null) {
            mainLayout = fallback;
        }
        this.fallbackLayout = mainLayout;

        ImageResource secondary = config.secondary;
        this.mainAction = secondary;
        ImageResource tertiary = config.tertiary;
        if (tertiary != null) {
            secondary = tertiary;
        }
        this.fallbackAction = secondary;
    }
}
