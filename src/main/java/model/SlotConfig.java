/*
 * Immutable slot configuration with an index, an AdapterListener and an ImageResource, all stored
 * as passed.
 */
package model;

import ad.impl.ImageResource;

public final class SlotConfig {

    public final int index;
    public final AdapterListener first;
    public final ImageResource second;

    public SlotConfig(int index, AdapterListener first, ImageResource second) {
        this.index = index;
        this.first = first;
        this.second = second;
    }
}
