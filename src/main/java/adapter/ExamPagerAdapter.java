package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments, with an optional title per page. The list is the one
 * the screen built, so pages added through addFragment show up in both.
 */
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    /** The pages, in order. */
    public final List<Fragment> fragments;
    /** The page titles, index for index with the pages; null when the pages have none. */
    public final List<String> titles;

    @SuppressWarnings({"rawtypes", "unchecked"})
    public ExamPagerAdapter(FragmentManager fm, List fragments, List titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The page at position; position must be inside the list. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    /** Adds a page at the end and refreshes the pager. */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    @Override
    public String getPageTitle(int position) {
        if (titles == null || position < 0 || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
