package text;

/**
 * A formatting action of the note editor's style panel (NoteCustomizeView); DONE closes the panel.
 */
public enum TextStyle {
    BOLD,
    ITALIC,
    UNDER_LINE,
    BULLETS,
    H1,
    H2,
    LEFT,
    RIGHT,
    CENTER,
    DONE
}
