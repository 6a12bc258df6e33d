/*
 * Binds BottomSheetDisplay's view and string fields from an inflated layout in a single
 * constructor. ButterKnife.bind finds this class by the target's name plus the _ViewBinding suffix
 * and calls that constructor. Each view is looked up by id, required to exist and cast to the
 * field's type, and three strings are then read from resources.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.suke.widget.SwitchButton;

import butterknife.internal.Utils;

public class BottomSheetDisplay_ViewBinding implements Unbinder {
  /**
   * If any id is absent from the layout, or its view has another type, the lookup throws and the
   * fragment's view creation fails, so layout edits must keep each id and type in step with these
   * fields.
   */
  public BottomSheetDisplay_ViewBinding(BottomSheetDisplay target, View source) {
    target.card_content = Utils.castView(Utils.findRequiredView(source, R.id.card_content, "field 'card_content'"), R.id.card_content, "field 'card_content'", CardView.class);
    target.sc_swipe_mode = Utils.castView(Utils.findRequiredView(source, R.id.sc_swipe_mode, "field 'sc_swipe_mode'"), R.id.sc_swipe_mode, "field 'sc_swipe_mode'", SwitchButton.class);
    target.sc_auto_next = Utils.castView(Utils.findRequiredView(source, R.id.sc_auto_next, "field 'sc_auto_next'"), R.id.sc_auto_next, "field 'sc_auto_next'", SwitchButton.class);
    target.sc_highlight = Utils.castView(Utils.findRequiredView(source, R.id.sc_highlight, "field 'sc_highlight'"), R.id.sc_highlight, "field 'sc_highlight'", SwitchButton.class);
    target.sp_rotate = Utils.castView(Utils.findRequiredView(source, R.id.sp_rotate, "field 'sp_rotate'"), R.id.sp_rotate, "field 'sp_rotate'", CustomSpinner.class);
    target.sp_size = Utils.castView(Utils.findRequiredView(source, R.id.sp_size, "field 'sp_size'"), R.id.sp_size, "field 'sp_size'", CustomSpinner.class);
    target.sp_font = Utils.castView(Utils.findRequiredView(source, R.id.sp_font, "field 'sp_font'"), R.id.sp_font, "field 'sp_font'", CustomSpinner.class);
    target.relative_swipe = Utils.castView(Utils.findRequiredView(source, R.id.relative_swipe, "field 'relative_swipe'"), R.id.relative_swipe, "field 'relative_swipe'", RelativeLayout.class);
    target.relative_auto = Utils.castView(Utils.findRequiredView(source, R.id.relative_auto, "field 'relative_auto'"), R.id.relative_auto, "field 'relative_auto'", RelativeLayout.class);
    target.relative_high_light = Utils.castView(Utils.findRequiredView(source, R.id.relative_high_light, "field 'relative_high_light'"), R.id.relative_high_light, "field 'relative_high_light'", RelativeLayout.class);
    target.relative_font = Utils.castView(Utils.findRequiredView(source, R.id.relative_font, "field 'relative_font'"), R.id.relative_font, "field 'relative_font'", RelativeLayout.class);
    target.linear_rotate_setting = Utils.castView(Utils.findRequiredView(source, R.id.linear_rotate_setting, "field 'linear_rotate_setting'"), R.id.linear_rotate_setting, "field 'linear_rotate_setting'", LinearLayout.class);
    // Strings are read from the source view's context, so they follow that context's locale and
    // configuration at bind time and are not updated afterwards.
    Context context = source.getContext();
    Resources res = context.getResources();
    // default_text becomes the first font choice in the dialog, and the two rotate strings name
    // the rotate spinner's entries in index order.
    target.default_text = res.getString(R.string.default_text);
    target.rotate_vertically = res.getString(R.string.rotate_vertically);
    target.rotate_horizontally = res.getString(R.string.rotate_horizontally);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
