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

  @NonNull
  public final AdContainerBinding innerBinding;

  @NonNull
  public final RelativeLayout contentLayout;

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
    this.viewOverlay = rootLayout.findViewById(com.belmevex.mytest.R.id.view_overlay);
    this.layoutGuide = rootLayout.findViewById(com.belmevex.mytest.R.id.layout_guide);
  }

  /**
   * Inflates without attaching to parent. The parent may be null and is used only to resolve the
   * root's layout parameters.
   */
  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(2131558721, parent, false);
    int id;
    // Lookups run in a fixed order and stop at the first null. The id then names that missing view
    // in the exception.
    missingId: {
      id = 2131361919;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, 2131361919);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131362028;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, 2131362028);
      if (backImageView == null) {
        break missingId;
      }

      id = 2131362073;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, 2131362073);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = 2131362135;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, 2131362135);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131362186;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, 2131362186);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = 2131362867;
      ImageView thirdImageView = ViewBindings.findChildViewById(rootView, 2131362867);
      if (thirdImageView == null) {
        break missingId;
      }

      id = 2131362937;
      View inner = ViewBindings.findChildViewById(rootView, 2131362937);
      if (inner == null) {
        break missingId;
      }
      // The included child must be a LinearLayout, or this cast throws ClassCastException before
      // the remaining lookups run.
      AdContainerBinding innerBinding = new AdContainerBinding((LinearLayout) inner);

      id = 2131362951;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362951);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast here, after the first eight lookups, so a root that is not a FrameLayout
      // throws only once those children are found.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = 2131363566;
      QuickSearchView searchView = ViewBindings.findChildViewById(rootView, 2131363566);
      if (searchView == null) {
        break missingId;
      }

      id = 2131363699;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, 2131363699);
      if (emptyLayout == null) {
        break missingId;
      }

      // The toolbar is required even though it is not kept; removing it from the layout makes
      // inflate throw.
      id = 2131363948;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363948);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131364424;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, 2131364424);
      if (titleTextView == null) {
        break missingId;
      }

      // This id is also looked up as tvTime in RelativeTripleTextBinding, so renaming it
      // in resources affects both bindings.
      id = 2131364510;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, 2131364510);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = 2131364730;
      Custom2ViewPager viewPager = ViewBindings.findChildViewById(rootView, 2131364730);
      if (viewPager == null) {
        break missingId;
      }

      return new MainScreenBinding(rootView_, appBarLayout, backImageView, firstLinearLayout,
          secondImageView, secondLinearLayout, thirdImageView, innerBinding, contentLayout,
          rootView_, searchView, emptyLayout, titleTextView, subtitleTextView, viewPager);
    }
    // If the id itself is unknown, getResourceName throws Resources.NotFoundException instead of
    // this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FrameLayout getRoot() {
    return rootLayout;
  }
}
