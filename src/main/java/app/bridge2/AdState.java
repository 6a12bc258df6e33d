/*
 * Lists the states an ad can be in, in declared ordinal order.
 */
package app.bridge2;

public enum AdState {
    LOADING, LOADED, DISPLAYED, CACHED, DISMISSING, NONE;
}
