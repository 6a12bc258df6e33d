/*
 * Maps ViewPager events onto practice actions. Page selections go to the activity's
 * onPageSelected. A drag past the last page that never settles on a page is treated as a swipe to
 * the next step.
 */
package com.belmevex.mytest.activity.practice;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

class PracticePageChangeListener implements ViewPager.OnPageChangeListener {
       public final PracticeUpgradeActivity activity;
       public final List pages;

       public PracticePageChangeListener(PracticeUpgradeActivity activity, List pages) {
           this.activity = activity;
           this.pages = pages;
       }

       @Override
       public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

       }

       @Override
       public final void onPageSelected(int position) {
           activity.onPageSelected(position);
       }

       @Override
       public final void onPageScrollStateChanged(int state) {
           // Settling means the drag will land on a page, so it was not an overscroll past the
           // end.
           if(state == ViewPager.SCROLL_STATE_SETTLING)
               activity.isOverScrolling = false;
           if(state == ViewPager.SCROLL_STATE_IDLE && activity.isOverScrolling) {
               activity.pagerAdapter.stopAudio(activity.currentPosition, true);
               activity.onSwipeNext();
           }
           if(state == ViewPager.SCROLL_STATE_DRAGGING) {
               // Marked only on the last page of an unsubmitted set with two or more pages; with 5
               // pages, for example, currentPosition must be 4.
               if(activity.currentPosition == pages.size() - 1 && !activity.isSubmitted && pages.size() > 1)
                   activity.isOverScrolling = true;
           }
       }
   }
