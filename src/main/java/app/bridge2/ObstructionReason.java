/*
 * Lists four obstruction reasons; ImageViewInfo always uses OTHER.
 */
package app.bridge2;

public enum ObstructionReason {

    VIDEO_CONTROLS,

    CLOSE_AD,

    NOT_VISIBLE,

    OTHER
}
