/*
 * Final class declaring no members at all.
 */
package app.bridge2;

public final class Stub {
}
