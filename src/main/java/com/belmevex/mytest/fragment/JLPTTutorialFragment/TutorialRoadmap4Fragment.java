package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;

/**
 * Last page of the roadmap introduction in RouteIntroduceFragment; its background image is bound
 * by TutorialRoadmap4Fragment_ViewBinding.
 */
public class TutorialRoadmap4Fragment extends BaseFragment {
    ImageView iv_bg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_roadmap_4, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }
}
