/*
 * Route settings dialog whose back and next buttons get DialogClickListener modes 0 and 1. The
 * kind 0 response handler in RouteCallbackHandler uses the fields here: it restores progressBar,
 * both buttons and isLoading, and it runs onCloseCallback and dismisses only after an HTTP 200.
 * onDismissCallback runs from onDestroy on every close, so it fires after a successful request as
 * well. The injected repository is available to whatever sends the request.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.RouteStepAction;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

import app.storage.CommonUtils;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RouteOptionsDialogFragment extends RouteHiltBaseFragmentOne {
    public SwaggerRepository repository;

    public RouteStepAction onCloseCallback;

    public RouteStepAction onDismissCallback;

    public TextView backButton;

    public TextView nextButton;

    public ProgressBar progressBar;

    public boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_route_setting, viewGroup, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(getDialog().getWindow(), 0);
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        RouteStepAction routeStepAction = this.onDismissCallback;
        if (routeStepAction != null) {
            routeStepAction.execute();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.progressBar = (ProgressBar) view.findViewById(R.id.video_progress_bar);
        TextView backView = (TextView) view.findViewById(R.id.back_button);
        this.backButton = backView;
        backView.setOnClickListener(new DialogClickListener(this, 0));
        TextView nextView = (TextView) view.findViewById(R.id.next_button);
        this.nextButton = nextView;
        nextView.setOnClickListener(new DialogClickListener(this, 1));
    }
}
