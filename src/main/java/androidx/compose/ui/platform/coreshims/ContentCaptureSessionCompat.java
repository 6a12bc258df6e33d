package androidx.compose.ui.platform.coreshims;

import android.view.autofill.AutofillId;

// A Jetpack Compose class (Compose is not in this build), here because the app's merged lambda group
// app.dispatch2.TaskRunner reads it. No composition runs here, so nothing creates it; only the
// members the lambda group reads, under the R8 names it uses.
public interface ContentCaptureSessionCompat {
    /** The autofill id of a virtual child, or null. */
    AutofillId a(int virtualId);

    /** Reports the new text of a view. */
    void c(AutofillId id, CharSequence text);
}
