/*
 * Pairs a name with an integer count.
 */
package ad.impl;

public final class NamedCount {
    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }
}
