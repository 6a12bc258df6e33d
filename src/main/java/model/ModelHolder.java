/*
 * Immutable wrapper holding one Config model value.
 */
package model;

public final class ModelHolder {

    public final Config model;

    public ModelHolder(Config model) {
        this.model = model;
    }
}
