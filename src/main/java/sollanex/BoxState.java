/*
 * Stages of reading a box header; ParseState begins at BeforeBox.
 */
package sollanex;

public enum BoxState {
    BeforeBox,
    AfterSize,
    AfterType,
    AfterExtendedSze,
    InBox;
    BoxState() {
    }
}
