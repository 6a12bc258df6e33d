/*
 * Empty final class implementing b_2; it has no fields or methods.
 */
package app.binding2;

import z1.b_2;

public final class PlaceholderBinding51 implements b_2 {}
