package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseFragment;

/**
 * Page 2 of the roadmap introduction in RouteIntroduceFragment: a page that only shows its
 * layout.
 */
public class TutorialRoadmap2Fragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tutorial_roadmap_2, container, false);
    }
}
