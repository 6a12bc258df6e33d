/*
 * Does the lookups that ButterKnife.bind applies to RouteChangedFragment. Each bound view is found
 * by id in the inflated view and cast to its field type. Each bound string is read from the view's
 * context resources. `unbind` does nothing, so the fields keep their references after unbinding.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

public class RouteChangedFragment_ViewBinding implements Unbinder {
  public RouteChangedFragment_ViewBinding(RouteChangedFragment target, View view) {
    // ButterKnife's findRequiredView throws an IllegalStateException naming the field when the id
    // is absent from the layout, so each id must exist in fragment_route_changed.
    target.card_start = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.card_start, "field 'card_start'"), R.id.card_start, "field 'card_start'", CardView.class);
    target.tv_content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_start = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_start, "field 'tv_start'"), R.id.tv_start, "field 'tv_start'", TextView.class);
    // Strings are resolved through the inflated view's context, so they follow that context's
    // configuration and locale.
    Context context = view.getContext();
    Resources res = context.getResources();
    target.title_update_roadmap_0 = res.getString(R.string.title_update_roadmap_0);
    target.title_update_roadmap_1 = res.getString(R.string.title_update_roadmap_1);
    target.title_update_roadmap_2 = res.getString(R.string.title_update_roadmap_2);
    target.get_your_roadmap = res.getString(R.string.get_your_roadmap);
    target.get_your_update_roadmap = res.getString(R.string.get_your_update_roadmap);
  }

  /**
   * Nothing is cleared here; the target's view and string fields stay set after unbinding.
   */
  public void unbind() {
  }
}
