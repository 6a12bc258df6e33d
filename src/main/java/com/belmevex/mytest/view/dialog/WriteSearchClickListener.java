/*
 * Routes taps in the handwriting search sheet by action code. Code 0 wipes the canvas state and
 * the candidate list, and code 1 undoes the last stroke. Code 2 closes the sheet through an
 * animated click running WriteSearchCallback.execute. Code 3 closes it and reports index 0 to
 * searchCallback, and any other code closes it and posts DialogRunnable(fragment, 3) after 300 ms.
 * Codes 0 and 1 do nothing while handle_write is null.
 */
package com.belmevex.mytest.view.dialog;

import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.dict.AdapterWriteDict;
import com.belmevex.mytest.data.my_model.model_write.Ink;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.view.handle_write.HandWriteCanvasView;

import work.StrokesListener;

import java.util.ArrayList;

public final class WriteSearchClickListener implements View.OnClickListener {
    public final int action;
    public final BsWriteSearchFragment fragment;
    public WriteSearchClickListener(BsWriteSearchFragment fragment,int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // Clear the canvas and the candidate list
                HandWriteCanvasView handle_write = fragment.handle_write;
                if (handle_write != null) {
                    // The current path, path list, drawn points, ink and strokes are all emptied,
                    // so no earlier stroke is left in any of them.
                    handle_write.currentPath.reset();
                    handle_write.paths.clear();
                    handle_write.drawnPoints.clear();
                    handle_write.invalidate();

                    Ink ink = handle_write.ink;
                    if (ink != null)
                        ink.clear();

                    ArrayList list = handle_write.strokes;
                    if (list != null)
                        list.clear();

                    // The candidate list is reset only inside the handle_write check, so with no
                    // canvas it keeps its old items.
                    AdapterWriteDict adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.items = new ArrayList<>();
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 1: {
                // Undo the last stroke
                HandWriteCanvasView handle_write = fragment.handle_write;
                if (handle_write != null) {
                    ArrayList strokes = handle_write.strokes;
                    if (strokes.size() > 0) {
                        // The stroke is dropped before the path, so the listener below receives
                        // the list without it.
                        strokes.remove(strokes.get(strokes.size() - 1));

                        ArrayList paths = handle_write.paths;
                        // With no path left, the stroke is still removed but no redraw and no
                        // listener call follow.
                        if (paths.size() > 0) {
                            // The popped path is kept in undonePaths rather than discarded.
                            handle_write.undonePaths.add((Path) paths.remove(paths.size() - 1));
                            handle_write.invalidate();
                            StrokesListener strokesListener = handle_write.strokesListener;
                            if (strokesListener != null) {
                                // The listener gets the shortened list; for example, four strokes
                                // become three.
                                strokesListener.onStrokesChanged(strokes);
                            }
                        }
                    }
                }
                return;
            }
            case 2:
                AnimationHelper.animateClick(view, new WriteSearchCallback(fragment), 0.96f);
                return;
            case 3:
                fragment.dismiss();
                // The dismissal is requested before onIndexChange(0) runs.
                DictActionHandler callback = fragment.searchCallback;
                if (callback != null) {
                    callback.onIndexChange(0);
                }
                return;
            default:
                fragment.dismiss();
                new Handler(Looper.getMainLooper()).postDelayed(new DialogRunnable(fragment, 3), 300L);
        }
    }
}
