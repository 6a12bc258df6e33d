/*
 * Shows a static information screen about the online test event. When the view is created it binds
 * strings and views through ButterKnife, sets the host activity's toolbar title and calls
 * showHideInfor(false). It then fills three lines from format strings with fixed numbers. Finally
 * it turns a phrase in tv_fanpage into a highlighted, clickable span that starts the intent built
 * by GlobalHelper.
 */
package com.belmevex.mytest.online_test.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.utils.helper.GlobalHelper;

public class AboutOnlineTestFragment extends BaseFragment {
    @BindString(R.string.about_event) String about_event;
    @BindString(R.string.know_more_about_event_4) String know_more_about_event_4;
    @BindString(R.string.know_more_about_event_44) String know_more_about_event_44;
    @BindView(R.id.tv_top_1) TextView tv_top_1;
    @BindView(R.id.tv_top_2) TextView tv_top_2;
    @BindView(R.id.tv_top_3) TextView tv_top_3;
    @BindView(R.id.tv_fanpage) TextView tv_fanpage;

    public AboutOnlineTestFragment() {

    }

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments.
     */
    public static AboutOnlineTestFragment newInstance() {
        AboutOnlineTestFragment fragment = new AboutOnlineTestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_about_online_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the views and bound strings used below are null until
        // it runs.
        ButterKnife.bind(this, view);
        // The cast assumes the host is an OnlineTestActivity, and a different host throws
        // ClassCastException. When the lookup returns null, the toolbar calls are skipped.
        OnlineTestActivity activity = (OnlineTestActivity) getLifecycleActivity();
        if(activity != null)
        {
            activity.setTitleToolbar(about_event);
            activity.showHideInfor(false);
        }
        // The first two lines fill the same template with the numbers swapped, 1 and 3 and then 3
        // and 1. The third line uses a second template with 20 and 5.
        tv_top_1.setText(String.format(know_more_about_event_4, 1, 3));
        tv_top_2.setText(String.format(know_more_about_event_4, 3, 1));
        tv_top_3.setText(String.format(know_more_about_event_44, 20, 5));
        GlobalHelper.setHighLightedText(tv_fanpage, "Migii fanpage");
        GlobalHelper.setClickableHighLightedText(tv_fanpage, "Migii fanpage", view1 -> startActivity(GlobalHelper.getOpenFacebookFanpage(getLifecycleActivity())));
    }
}
