package app.work;

import java.util.ArrayList;

/**
 * Told by HandWriteCanvasView each time a stroke ends (or strokes are undone or erased), with the
 * view's live list of Inks.
 */
public interface WriteCallback {
    void onInksUpdated(ArrayList inks);
}
