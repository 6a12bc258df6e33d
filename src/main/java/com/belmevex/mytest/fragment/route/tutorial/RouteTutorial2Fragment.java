package com.belmevex.mytest.fragment.route.tutorial;

import androidx.fragment.app.Fragment;

/**
 * Page 2 of the route tutorial pager (BsRouteTutorialFragment). Its layout and picture are not in the tree, so the
 * page shows no view of its own.
 */
public class RouteTutorial2Fragment extends Fragment {
}
