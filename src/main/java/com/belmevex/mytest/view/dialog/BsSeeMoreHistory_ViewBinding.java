/*
 * Fills the four view fields of a BsSeeMoreHistory from its inflated layout, casting each one to
 * its declared type. unbind releases nothing, so the fields stay set.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class BsSeeMoreHistory_ViewBinding implements Unbinder {
  /**
   * Runs inside ButterKnife.bind from onCreateView and throws at the first id that is missing or
   * has the wrong view type.
   */
  @annotation.Keep2
  public BsSeeMoreHistory_ViewBinding(BsSeeMoreHistory target, View source) {
    target.view_container = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", RelativeLayout.class);
    target.relative_top = Utils.castView(Utils.findRequiredView(source, R.id.relative_top, "field 'relative_top'"), R.id.relative_top, "field 'relative_top'", RelativeLayout.class);
    target.ic_cancel = Utils.castView(Utils.findRequiredView(source, R.id.ic_cancel, "field 'ic_cancel'"), R.id.ic_cancel, "field 'ic_cancel'", ImageView.class);
    target.rv_recently = Utils.castView(Utils.findRequiredView(source, R.id.rv_recently, "field 'rv_recently'"), R.id.rv_recently, "field 'rv_recently'", RecyclerView.class);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
