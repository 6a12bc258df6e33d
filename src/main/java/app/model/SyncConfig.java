/*
 * Immutable value holder for a titled configuration with visibility and lock flags, a level, a
 * creation time, an entry list, owner labels and a tag list that doubles as the slot list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable value holder.
 */
public final class SyncConfig {
   public final List entries;

    public final String title;

    public final ArrayList tags;

    public final int level;

    public final long createdAt;

    public final boolean isPublic;

    public final boolean isLocked;

    public final boolean isHidden;

    public final LabelTriple owner;

    /** The tags are the slot options (DisplayOptions); the signal collector reads them as slots. */
    public final List<DisplayOptions> getSlots() {
        // Hands back the stored tag list itself, so callers share it with this object; element
        // types are not checked here.
        return tags;
    }

    /**
     * Tags come second and entries eighth, unlike the field order.
     */
    public SyncConfig(
            String title,
            ArrayList tags,
            boolean isPublic,
            int level,
            long createdAt,
            boolean isLocked,
            boolean isHidden,
            List entries,
            LabelTriple owner
    ) {
        this.title = title;
        this.tags = tags;
        this.isPublic = isPublic;
        this.level = level;
        this.createdAt = createdAt;
        this.isLocked = isLocked;
        this.isHidden = isHidden;
        this.entries = entries;
        this.owner = owner;
    }
}
