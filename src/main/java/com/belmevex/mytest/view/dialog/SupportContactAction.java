/*
 * Runs one contact action of a BsSupportCountryCode sheet, chosen by mode. Mode 0 shows the
 * sheet's qr_snap_chat image in a dialog, 1 opens the dialer with hotline_number, 2 and the
 * default branch open two fixed chat links, 3 starts a feedback email, and 4 dismisses the sheet.
 * Every branch except 4 needs the fragment to be attached to an activity and does nothing
 * otherwise.
 */
package com.belmevex.mytest.view.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.callback2.Command;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class SupportContactAction implements Command {
    public final int mode;
    public final BsSupportCountryCode sheet0;

    public SupportContactAction(BsSupportCountryCode sheet, int mode) {
        this.mode = mode; this.sheet0 = sheet;
    }
    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                var sheet0 = this.sheet0;
                if (sheet0.getActivity() != null)
                    DialogHelper.showImageOnlyDialog(sheet0.getActivity(), sheet0.qr_snap_chat);
                return;
            case 1:
                var sheet1 = this.sheet0;
                if (sheet1.getActivity() != null) {
                    // ACTION_DIAL only fills in the number and leaves the call to the user, so no
                    // call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + sheet1.hotline_number));
                    // If no app can dial, or the start is refused, the exception is swallowed and
                    // the tap has no effect.
                    try {
						sheet1.getActivity().startActivity(intent);
					} catch (SecurityException | ActivityNotFoundException ignored) {
                    }
                }
				return;
            case 2:
                var sheet2 = this.sheet0;
                if (sheet2.getActivity() != null)
                    DialogHelper.openUrl(sheet2.getActivity(), "https://zalo.me/0000000000");
                return;
            case 3:
                var sheet3 = this.sheet0;
                if (sheet3.getActivity() != null)
                    DialogHelper.sendFeedbackEmail(sheet3.getActivity());
                return;
            // Dismissing needs no activity check, unlike the other modes.
            case 4:
                this.sheet0.dismiss();
                return;
            // Mode 5 and any unknown mode end here.
            default:
                var sheet5 = this.sheet0;
                if (sheet5.getActivity() != null)
                    DialogHelper.openUrl(sheet5.getActivity(), "https://wa.me/+0000000000");
        }
    }
}
