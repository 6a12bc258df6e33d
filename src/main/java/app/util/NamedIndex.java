/*
 * Serializable pair of label and name strings with a mutable index that starts at -1.
 */
package app.util;

import java.io.Serializable;

public class NamedIndex implements Serializable {
    public final String label;
    public final String name;

    public int index;

    public NamedIndex(String label, String name) {
        this.label = label;
        this.name = name;

        this.index = -1;
    }
}
