package pages;

import androidx.fragment.app.Fragment;

/**
 * Page 6 of the route tutorial pager (BsRouteTutorialFragment). Its layout and picture are not in the tree, so the
 * page shows no view of its own.
 */
public class RouteTutorial6Fragment extends Fragment {
}
