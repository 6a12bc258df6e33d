/*
 * Dialog button listener that holds a WebView JsResult, the object a JavaScript alert or confirm
 * waits on. On click it forwards the result with the dialog and button to wa_2.a, wa_2.b or
 * wa_2.c, chosen by kind.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa_2;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                wa_2.a(result, dialog, which);
                return;
            case 1:
                wa_2.b(result, dialog, which);
                return;
            default:
                wa_2.c(result, dialog, which);
                return;
        }
    }
}
