package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Page 4 of the roadmap tutorial pager (RouteIntroduceFragment). TutorialRoadmap4Fragment_ViewBinding
 * binds its picture view iv_bg; the page's layout and picture are not in the tree, so the page
 * shows no view of its own.
 */
public class TutorialRoadmap4Fragment extends Fragment {
    public ImageView iv_bg;
}
