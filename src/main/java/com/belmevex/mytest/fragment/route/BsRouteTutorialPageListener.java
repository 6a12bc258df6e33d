/*
 * Keeps the tutorial fragment's page state and navigation buttons in step with the ViewPager: each
 * selected page index is stored on the fragment and both buttons are recolored.
 */
package com.belmevex.mytest.fragment.route;

import androidx.viewpager.widget.ViewPager;

class BsRouteTutorialPageListener implements ViewPager.OnPageChangeListener {
    public final BsRouteTutorialFragment fragment;

    public BsRouteTutorialPageListener(BsRouteTutorialFragment f) {
        this.fragment = f;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int i) {
        BsRouteTutorialFragment f = this.fragment;
        f.currentPage = i;
        // With pageCount 3, page 2 grays next and leaves previous green; with pageCount 1, page 0
        // grays both.
        f.btn_next.setBackground(i == f.pageCount - 1 ? f.bg_button_gray_3 : f.bg_button_green_2);
        f.btn_previous.setBackground(i == 0 ? f.bg_button_gray_3 : f.bg_button_green_2);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
