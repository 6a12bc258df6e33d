/*
 * Shows a short loading-error toast on the share task's activity; callers post it through
 * runOnUiThread so the toast is made on the UI thread.
 */
package com.belmevex.mytest.utils.other;

import android.widget.Toast;
import com.belmevex.mytest.R;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final ShareImageTask task;

    public ToastRunnable(final ShareImageTask task, final int kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.activity, R.string.loading_error_2, Toast.LENGTH_SHORT).show();
    }
}
