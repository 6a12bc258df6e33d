/*
 * Holds a RelativeLayout root with an image view, a tab strip and a ViewPager, all fixed by the
 * constructor. getRoot() returns the RelativeLayout, and nothing here links the tabs to the pager.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import z1.b_2;

public final class TabPagerBinding implements b_2 {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public TabPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView imageView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
