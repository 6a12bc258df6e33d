package adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pages a list of fragments with an optional parallel list of tab titles. The screens keep the
 * adapter and reach the live page fragments through fragments / getFragment to refresh them.
 */
public class ExamPagerAdapter extends FragmentStatePagerAdapter {
    public final ArrayList<Fragment> fragments;
    /** Title i belongs to fragment i; null when the pager has no tabs. */
    public final ArrayList<String> titles;

    @SuppressWarnings("unchecked")
    public ExamPagerAdapter(FragmentManager fragmentManager, ArrayList fragments, ArrayList titles) {
        super(fragmentManager);
        this.fragments = fragments != null ? fragments : new ArrayList<>();
        this.titles = titles;
    }

    /** Appends a page; the caller notifies the pager when it has added all of them. */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /** The page fragment at position, or null when the position is outside the list. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The tab title, or null without titles or past their end. */
    @Override
    public String getPageTitle(int position) {
        return titles != null && position >= 0 && position < titles.size() ? titles.get(position) : null;
    }
}
