package editor;

/**
 * The actions of the note editor's format bar: DONE closes the bar, the others toggle a text style
 * or alignment in the rich-text editor (see StyleActionRunnable).
 */
public enum TextStyle {
    DONE, BOLD, ITALIC, UNDER_LINE, BULLETS, H1, H2, LEFT, RIGHT, CENTER
}
