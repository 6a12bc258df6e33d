/*
 * Holds a root RelativeLayout and a CustomViewPager supplied by the caller.
 */
package app.binding2;

import android.widget.RelativeLayout;

import com.belmevex.mytest.view.viewpager.CustomViewPager;

public final class ViewPagerBinding implements z1.b_2 {

    public final CustomViewPager viewPager;



    public final RelativeLayout rootView;
    /** Views other code reads under these names. */
    public final CustomViewPager pager;

    public ViewPagerBinding(

            RelativeLayout root,

            CustomViewPager viewPager

    ) {

        this.rootView = root;
        this.viewPager = viewPager;

        // pager is set to the same object as viewPager, so both names reach one pager and a change
        // made through either is seen by the other.
        this.pager = viewPager;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
