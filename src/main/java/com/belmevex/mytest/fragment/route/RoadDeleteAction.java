/*
 * Runs one of two dialog actions chosen by mode: mode 0 asks the repository to delete the road
 * entry for the user's target roadmap level, and any other mode closes the dialog. The delete
 * request is skipped with an error toast when the first user field is empty, and is ignored while
 * a request is already loading.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import android.widget.Toast;

import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.AppSession;

import java.util.HashMap;

public final class RoadDeleteAction implements Command {

    public final int mode;
    public final RouteOptionsDialogFragment dialog;

    public RoadDeleteAction(RouteOptionsDialogFragment param1, int param2) {
        this.mode = param2;
        this.dialog = param1;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                RouteOptionsDialogFragment dialog = this.dialog;
                com.belmevex.mytest.utils.helper.PreferenceHelper preferenceHelper = AppSession.getInstance(dialog.getContext()).preferences;
                // No request is made without that field, and the dialog is made cancelable so the
                // user can leave it.
                if (preferenceHelper.getUserField(0).isEmpty()) {
                    dialog.setCancelable(true);
                    Toast.makeText(dialog.getContext(), dialog.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
                } else if (!dialog.isLoading) {
                    // Set before the request so a second execute while it runs sends nothing.
                    dialog.isLoading = true;
                    dialog.progressBar.setVisibility(View.VISIBLE);
                    dialog.nextButton.setVisibility(View.GONE);
                    dialog.backButton.setVisibility(View.GONE);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("level", preferenceHelper.getTargetRoadmapLevel());
                    dialog.repository.roadDelete(
                        params,
                        preferenceHelper.getUserField(0),
                        null,
                        new RouteCallbackHandler(dialog, preferenceHelper, 0));
                }
                return;
            }
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
