/*
 * Holds a two-value enum that chooses single or multiple selection.
 */
package app.mode;

public class SelectionModes {
    public enum SelectionType {
        Single,
        Multiple
    }
}
