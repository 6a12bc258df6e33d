/*
 * Final class with only an empty public constructor and no state.
 */
package app.bridge2;

public final class Filler {
    public Filler() {
    }
}
