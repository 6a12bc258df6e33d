package com.belmevex.mytest.fragment.JLPTTutorialFragment;

import androidx.fragment.app.Fragment;

/**
 * Page 1 of the roadmap tutorial pager (RouteIntroduceFragment). Its layout and picture are not in the tree, so the
 * page shows no view of its own.
 */
public class TutorialRoadmap1Fragment extends Fragment {
}
