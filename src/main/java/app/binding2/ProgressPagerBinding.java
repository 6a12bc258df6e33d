/*
 * Holds a RelativeLayout root with a progress bar, a tab strip and a CustomViewPager. It exposes
 * the root, the progress bar and the pager a second time under other field names. The constructor
 * fills both sets from the same arguments, so each pair refers to one view.
 */
package app.binding2;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import z1.b_2;

public final class ProgressPagerBinding implements b_2 {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  /** The panel, its loading placeholder and its content, under the names the answer screen reads. */
  public final RelativeLayout container;
  /**
   * Same object as progressBar, so a change made through either field shows in both.
   */
  public final ProgressBar placeholderView;
  public final CustomViewPager contentView;

  public ProgressPagerBinding(@NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull CustomViewPager viewPager) {
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.container = rootLayout;
    this.placeholderView = progressBar;
    this.contentView = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
