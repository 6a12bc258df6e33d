/*
 * Extends AlertDialog.Builder, overriding its a() and b() methods; a() also reaches the created
 * dialog's window and decor view.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder extends AlertDialog.Builder {

    @Override
    public final AlertDialog a() {
        AlertDialog dialog = super.a();

        Window window = dialog.getWindow();
        window.getDecorView();
        throw null;
    }

    @Override
    public final void b(CharSequence string, DialogInterface.OnClickListener listener) {
        super.b(null, null);
    }

    /**
     * The constructor passes null as the context to the parent Builder.
     */
    protected DialogBuilder() {
        super(null);
    }
}
