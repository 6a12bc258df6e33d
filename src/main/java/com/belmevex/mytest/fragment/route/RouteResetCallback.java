/*
 * Drives the route reset for the confirm dialog in two roles. As a command, mode 0 sends the
 * request and any other mode dismisses; as a response callback, it restores the dialog and reports
 * the result. The sending instance creates a separate mode 1 instance to receive the response.
 * isRequesting is set before sending and cleared on response, so repeated taps send one request.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import api.callback.ResponseCallback;
import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.NetworkUtils;
import retrofit2.Response;

public final class RouteResetCallback implements Command, ResponseCallback {

    public final int kind;

    public final RouteConfirmDialogFragment dialog;

    public RouteResetCallback(RouteConfirmDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 0:
                RouteConfirmDialogFragment dialog = this.dialog;
                PreferenceHelper preferenceHelper = AppSession.getInstance(dialog.getContext()).preferences;
                // An empty first user field sends nothing. The dialog becomes cancellable again,
                // undoing the click listener's lock, and a toast appears.
                if (preferenceHelper.getUserField(0).isEmpty()) {
                    dialog.setCancelable(true);
                    Toast.makeText(dialog.getContext(), dialog.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
                } else if (!dialog.isRequesting) {
                    dialog.isRequesting = true;
                    dialog.progressBar.setVisibility(View.VISIBLE);
                    dialog.cancelButton.setVisibility(View.GONE);
                    dialog.confirmButton.setVisibility(View.GONE);
                    HashMap hashMap = new HashMap();
                    // The request carries the target roadmap level and the dialog's route id, and
                    // the first user field goes to postResetRoute as its second argument.
                    hashMap.put("level", preferenceHelper.getTargetRoadmapLevel());
                    hashMap.put("id_route", dialog.routeId);
                    RouteResetCallback callback = new RouteResetCallback(dialog, 1);
                    dialog.repository.postResetRoute(hashMap, preferenceHelper.getUserField(0), null, callback);
                }
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        RouteConfirmDialogFragment dialog = this.dialog;
        // The dialog is restored before the result check, so it can be closed or retried after
        // both success and failure.
        dialog.setCancelable(true);
        dialog.isRequesting = false;
        dialog.progressBar.setVisibility(View.GONE);
        dialog.cancelButton.setVisibility(View.VISIBLE);
        dialog.confirmButton.setVisibility(View.VISIBLE);
        // Only HTTP 200 runs onConfirmCallback and dismisses the dialog. A null response or any
        // other code shows a toast chosen by network availability.
        if (response != null && response.code() == 200) {
            Command command = dialog.onConfirmCallback;
            if (command != null) {
                command.execute();
            }
            dialog.dismiss();
        } else if (NetworkUtils.isNetworkAvailable(dialog.getContext())) {
            Toast.makeText(dialog.getContext(), dialog.getString(R.string.loading_error_2), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(dialog.getContext(), dialog.getString(R.string.route_error_network), Toast.LENGTH_SHORT).show();
        }
    }
}
