/*
 * Three slot positions, ordered FIRST, MIDDLE, THIRD by ordinal.
 */
package app.bridge2;

public enum SlotPosition {
    FIRST,
    MIDDLE,
    THIRD
}
