/*
 * Inflates the item_main_screen layout and collects its app bar, image buttons, search view, pager
 * and other parts into one binding. inflate() looks up children by id in a fixed order, stops at
 * the first missing one and throws with its resource name. The views it finds go to the
 * constructor, which also searches the root for two more views that are allowed to be absent. The
 * root FrameLayout fills both rootLayout and frameContainer, and getRoot() returns it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;

import z1.b_2;
import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding implements b_2 {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Built in inflate() from the view with id main_screen_binding_view, which must be a
   * LinearLayout.
   */
  @NonNull
  public final AdContainerBinding innerBinding;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Filled by inflate() from the same FrameLayout as rootLayout, so both fields name one view.
   */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final QuickSearchView searchView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final Custom2ViewPager viewPager;

  /** The guide overlay the exam screen shows over its content. */
  public final View viewOverlay;
  /**
   * Found the same way as viewOverlay, by findViewById on the root in the constructor. Neither
   * result is checked, so either field is null when the layout lacks that id.
   */
  public final View layoutGuide;

  public MainScreenBinding(@NonNull FrameLayout rootLayout, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView backImageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull ImageView secondImageView, @NonNull LinearLayout secondLinearLayout,
      @NonNull ImageView thirdImageView, @NonNull AdContainerBinding innerBinding,
      @NonNull RelativeLayout contentLayout, @NonNull FrameLayout frameContainer,
      @NonNull QuickSearchView searchView, @NonNull RelativeLayout emptyLayout,
      @NonNull TextView titleTextView, @NonNull TextView subtitleTextView,
      @NonNull Custom2ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.backImageView = backImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondImageView = secondImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdImageView = thirdImageView;
    this.innerBinding = innerBinding;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.searchView = searchView;
    this.emptyLayout = emptyLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.viewPager = viewPager;
    // These two lookups search from rootLayout downward. Unlike the required views, a miss here
    // yields null instead of an exception.
    this.viewOverlay = rootLayout.findViewById(com.belmevex.mytest.R.id.view_overlay);
    this.layoutGuide = rootLayout.findViewById(com.belmevex.mytest.R.id.layout_guide);
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing the parent lets the root's layout attributes resolve against it, while attachToRoot
    // false leaves adding the view to the caller.
    View rootView = inflater.inflate(R.layout.item_main_screen, parent, false);
    // Holds the id under lookup, so the code after the block can name whichever view caused the
    // break.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, R.id.first_linear_layout);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, R.id.second_image_view);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, R.id.second_linear_layout);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.third_image_view;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, R.id.third_image_view);
      if (thirdImageView == null) {
        break missingId;
      }

      id = R.id.main_screen_binding_view;
      View inner = ViewBindings.findChildViewById(rootView, R.id.main_screen_binding_view);
      if (inner == null) {
        break missingId;
      }
      // This cast throws ClassCastException, not the missing-view exception, if the found view is
      // not a LinearLayout.
      AdContainerBinding innerBinding = new AdContainerBinding((LinearLayout) inner);

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
      if (contentLayout == null) {
        break missingId;
      }

      // The root cast happens midway, so a root that is not a FrameLayout fails here after the
      // first eight lookups succeed but before search_view is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.search_view;
      QuickSearchView searchView = ViewBindings.findChildViewById(rootView, R.id.search_view);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, R.id.empty_layout);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolBar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // This id is also looked up as tvTime in RelativeTripleTextBinding, so renaming it
      // in resources affects both bindings.
      id = R.id.tv_time;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.view_pager_2;
      Custom2ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager_2);
      if (viewPager == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both rootLayout and frameContainer.
      return new MainScreenBinding(rootView_, appBarLayout, backImageView, firstLinearLayout,
          secondImageView, secondLinearLayout, thirdImageView, innerBinding, contentLayout,
          rootView_, searchView, emptyLayout, titleTextView, subtitleTextView, viewPager);
    }
    // Reached only by a break. For example, if tv_time is absent, id still holds R.id.tv_time and
    // the message ends with its full resource name, of the form package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the inflated FrameLayout root, the same view as frameContainer.
   */
  public FrameLayout getRoot() {
    return rootLayout;
  }
}
