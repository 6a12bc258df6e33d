/*
 * Declares an empty abstract class with no members at all.
 */
package app.bridge2;

public abstract class EmptyAbstractJ8 {
}
