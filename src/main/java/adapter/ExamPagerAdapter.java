package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of an exam: one fragment per part (the question tabs and the report tab), each with its
 * tab title.
 */
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public ExamPagerAdapter(FragmentManager fragmentManager, List fragments, List titles) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    // The fragment of that page, or null past the end.
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    // A missing title gives an empty one.
    @Override
    public String getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : "";
    }
}
