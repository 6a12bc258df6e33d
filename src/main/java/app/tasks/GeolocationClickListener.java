/*
 * Works as a dialog button listener around a geolocation permission callback. It keeps the
 * platform callback and a string, and on each click forwards them with the dialog and button to
 * wa_2.a for kind 0 or wa_2.b otherwise.
 */
package app.tasks;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.wa_2;

public final class GeolocationClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final GeolocationPermissions.Callback callback;
    public final String message;

    public GeolocationClickListener(GeolocationPermissions.Callback callback, String message, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is passed through unchanged; for a standard button it is a negative constant such
        // as DialogInterface.BUTTON_POSITIVE (-1), not a list index.
        switch (kind) {
            case 0:
                wa_2.a(callback, message, dialog, which);
                return;
            default:
                wa_2.b(callback, message, dialog, which);
                return;
        }
    }
}
