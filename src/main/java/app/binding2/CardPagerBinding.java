/*
 * Binds a CardView layout that holds an image view, a tab strip, a ViewPager and a linear layout.
 * bind() looks up each child by id in a fixed order and records the id before each lookup. If a
 * child is missing, the exception it throws names that id. When all five children are present, it
 * casts the root itself to CardView and returns the filled binding, which getRoot() later hands
 * back.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import z1.b_2;
import androidx.viewbinding.ViewBindings;

public final class CardPagerBinding implements b_2 {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final LinearLayout linearLayout;

  public CardPagerBinding(@NonNull CardView cardView, @NonNull ImageView imageView,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull LinearLayout linearLayout) {
    this.cardView = cardView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public static CardPagerBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so after any break the code below the block can turn it into a
    // resource name for the error message.
    int id;
    missingId: {
      id = R.id.card_pager_binding_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.card_pager_binding_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, R.id.root_layout);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.card_pager_binding_view_2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.card_pager_binding_view_2);
      if (linearLayout == null) {
        break missingId;
      }

      // This cast runs only after every child is found, so a missing child is reported before a
      // root of the wrong type can raise ClassCastException.
      CardView rootView_ = (CardView) rootView;

      return new CardPagerBinding(rootView_, imageView, rootLayout, tabLayout, viewPager,
          linearLayout);
    }
    // For example, if view_pager is absent, id still holds R.id.view_pager and the message ends
    // with its full resource name, of the form package:id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root that bind() cast, which is the same object as the cardView field.
   */
  public CardView getRoot() {
    return cardView;
  }
}
