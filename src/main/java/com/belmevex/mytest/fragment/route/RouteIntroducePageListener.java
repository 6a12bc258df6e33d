/*
 * Updates the intro fragment on each page selection: stores the index and, on the last page only,
 * shows the let_start label on a yellow button instead of next on green.
 */
package com.belmevex.mytest.fragment.route;

import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;

class RouteIntroducePageListener implements ViewPager.OnPageChangeListener {
    public final RouteIntroduceFragment fragment;

    public RouteIntroducePageListener(RouteIntroduceFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        RouteIntroduceFragment f = this.fragment;
        f.currentPage = i;
        // With pageCount 4, pages 0 to 2 show next and page 3 shows let_start.
        f.tv_start.setText(i == f.pageCount - 1 ? f.let_start : f.next);
        f.btn_start.setBackgroundResource(
                i == f.pageCount - 1 ?
                        R.drawable.bg_button_yellow_2 :
                        R.drawable.bg_button_green_2
        );
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
