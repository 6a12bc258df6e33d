/*
 * Implements AdPlugin without declaring any members of its own.
 */
package app.bridge2;

public final class EmptyImpl implements AdPlugin {
}
