/*
 * Handles the evaluate response for the load-evaluate fragment and, as a Command, runs one of its
 * listeners by mode. Special status codes open a premium dialog whose button callback is a new
 * instance of this class. Every response, even a failed or null one, is forwarded as a string to
 * the fragment's response listener.
 */
package com.belmevex.mytest.fragment.route;

import android.widget.Toast;

import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.helper.DialogHelper;

import api.callback.ResponseCallback;
import app.callback2.Command;
import retrofit2.Response;

public final class RouteLoadEvaluateCallback implements ResponseCallback, Command {
    public final int mode;
    public final RouteLoadEvaluateFragment fragment;

    public RouteLoadEvaluateCallback(RouteLoadEvaluateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        RouteLoadEvaluateFragment fragment = this.fragment;
        if (response != null) {
            // Code 406 opens the premium dialog only while an activity is attached, typed from the
            // fragment's kind, with a mode 3 callback; 429 uses the INDONESIA type and a mode 4
            // callback.
            if (response.code() == 406) {
                if (fragment.getActivity() != null)
                    DialogHelper.showPremiumDialog(fragment.getActivity(),
                            "route_load_evaluate",
                            fragment.preferences.getLevel(),
                            new RouteLoadEvaluateCallback(fragment, 3),
                            null, null,
                            DialogHelper.toPremiumDialogType(fragment.kind));
            } else if (response.code() == 429) DialogHelper.showPremiumDialog(
                    fragment.getActivity(),
                    "route_load_evaluate",
                    fragment.preferences.getLevel(),
                    new RouteLoadEvaluateCallback(fragment, 4),
                    null, null, EnumDialogPremium.INDONESIA);
            else if (response.code() != 200 && fragment.getContext() != null) {
                // Any other non-200 code gets a short toast such as "Error 500" when a context
                // exists.
                Toast.makeText(fragment.getContext(), "Error " + response.code(), Toast.LENGTH_SHORT).show();
            }
        }

        // The body is still forwarded after a dialog or toast; a null response or body is sent as
        // an empty string.
        String s1 = "";
        if (response != null && response.body() != null) s1 = (String) response.body();
        ((RouteLoadEvaluateFragment.EvaluateResponseListener) fragment.responseListener).onSelect(s1);
    }

    @Override
    public void execute() {
        // onResponse ignores mode; here modes 3, 4 and any unlisted value, including 0, run
        // retryListener.
        switch (mode) {
            case 1:
                RouteLoadEvaluateFragment fragment1 = this.fragment;
                if (fragment1.questionListener != null) {
                    fragment1.questionListener.execute();
                }
                break;
            case 2:
                RouteLoadEvaluateFragment fragment2 = this.fragment;
                fragment2.setViewVisibility(false, true);
                break;
            case 3:
                RouteLoadEvaluateFragment fragment3 = this.fragment;
                if (fragment3.retryListener != null) fragment3.retryListener.execute();
                break;
            default:
                RouteLoadEvaluateFragment fragment4 = this.fragment;
                if (fragment4.retryListener != null) fragment4.retryListener.execute();
        }
    }
}
