/*
 * Shows the screen for a finished route, with practice and reset cards whose backgrounds are set
 * when the view is created. A click on either card plays a click animation and then passes the
 * clicked view to a RouteCallbackHandler with code 4. The ButterKnife binder is kept so
 * onDestroyView can release it. activity comes from onAttach and updates the tab badge on resume.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.Command;

public class RoutePassAllFragment extends BaseEventFragment {
    public MainActivity activity;
    public Command listener;

    /**
     * Both cards share one handler; passing the clicked view along lets the handler tell practice
     * from reset.
     */
    @OnClick({R.id.btn_practice, R.id.btn_reset})
    public void action(View v) {
        AnimationHelper.animateClick(v, new RouteCallbackHandler(this, v, 4), 0.96f);
    }

    @BindView(R.id.btn_practice)
    CardView btn_practice;
    @BindView(R.id.btn_reset)
    CardView btn_reset;
    /**
     * Kept from ButterKnife.bind so the bindings can be released in onDestroyView.
     */
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            this.activity = (MainActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_route_route_pass_all, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Backgrounds are set in code after binding, so these calls must follow ButterKnife.bind
        // or the card fields are still null.
        btn_practice.setBackgroundResource(R.drawable.bg_common_flamingo);
        btn_reset.setBackgroundResource(R.drawable.bg_main_blue);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset afterwards make a second onDestroyView do nothing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            // Updates the tab badge only while a MainActivity is attached.
            activity.updateTabBadge(true);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing activity stops onResume from reaching a host that has gone.
        activity = null;
    }

}
