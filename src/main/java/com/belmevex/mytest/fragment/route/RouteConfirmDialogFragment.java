/*
 * Confirmation dialog for resetting a route. It reads a route id and a skill kind from its
 * arguments, shows the skill label in bold inside the title, and wires its two buttons to
 * RouteDialogClickListener. The resulting callbacks use the fields here: progressBar and both
 * buttons are toggled around the request, isRequesting blocks a second send, and repository sends
 * it. onConfirmCallback runs only on success, while onCloseCallback runs from onDestroy however
 * the dialog closes.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.callback2.Command;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RouteConfirmDialogFragment extends RouteHiltBaseFragmentTwo {
    public SwaggerRepository repository;

    public TextView cancelButton;

    public String kind;

    public TextView confirmButton;

    public Command onConfirmCallback;

    public HomeRouteCallback onCloseCallback;

    public int routeId;

    public ProgressBar progressBar;

    public boolean isRequesting = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.dialog_fragment_intro_by_detail, viewGroup, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(getDialog().getWindow(), 0);
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        HomeRouteCallback homeRouteCallback = this.onCloseCallback;
        if (homeRouteCallback != null) {
            homeRouteCallback.execute();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, routeId stays 0 and kind stays null. With arguments, a missing id
            // becomes -1 and a missing kind an empty string.
            this.routeId = arguments.getInt("ID_ROUTE", -1);
            this.kind = arguments.getString("KIND", "");
        }
        ((TextView) view.findViewById(R.id.tv_title_small)).setText(Html.fromHtml(String.format(getString(R.string.text_muse_you), "<b>" + DialogHelper.getSkillLabel(getContext(), this.kind) + "</b>")));
        this.progressBar = (ProgressBar) view.findViewById(R.id.video_progress_bar);
        TextView backView = (TextView) view.findViewById(R.id.back_button);
        // back_button is kept in confirmButton and gets mode 0, which only dismisses. next_button
        // is kept in cancelButton and gets mode 1, which starts the reset request.
        this.confirmButton = backView;
        backView.setOnClickListener(new RouteDialogClickListener(this, 0));
        TextView nextView = (TextView) view.findViewById(R.id.next_button);
        this.cancelButton = nextView;
        nextView.setOnClickListener(new RouteDialogClickListener(this, 1));
    }
}
