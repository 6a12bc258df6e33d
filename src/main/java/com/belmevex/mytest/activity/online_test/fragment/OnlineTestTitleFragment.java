package com.belmevex.mytest.activity.online_test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.fragment.BaseFragment;

/**
 * The "about the event" page of the online-test hub, pushed on top of the main container with the
 * tag "AboutOnlineTestFragment": it titles the host's toolbar, hides the info button and fills
 * the three rule lines.
 */
public class OnlineTestTitleFragment extends BaseFragment {

    public OnlineTestTitleFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_online_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() instanceof OnlineTestActivity) {
            OnlineTestActivity activity = (OnlineTestActivity) getActivity();
            activity.setTitleText(getString(R.string.about_event));
            activity.setInfoVisible(false);
        }
        // Both rule strings take two integers; the first two lines differ only in their order.
        String rule = getString(R.string.know_more_about_event_4);
        ((TextView) view.findViewById(R.id.tv_top_1)).setText(String.format(rule, 1, 3));
        ((TextView) view.findViewById(R.id.tv_top_2)).setText(String.format(rule, 3, 1));
        ((TextView) view.findViewById(R.id.tv_top_3)).setText(String.format(getString(R.string.know_more_about_event_44), 20, 5));
    }
}
