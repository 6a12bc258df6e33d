/*
 * Fills the eight view fields of a BsSupportCountryCode from its inflated layout, then loads one
 * drawable and one string from the source view's context. Views are matched by id and cast to
 * their field types. The resource loads come after the view lookups, so a missing view throws
 * before any resource is read. unbind is empty, so every field stays set after unbinding.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class BsSupportCountryCode_ViewBinding implements Unbinder {
  /**
   * Runs within ButterKnife.bind in onCreateView, so all eight views must exist in the inflated
   * layout or this throws.
   */
  @annotation.Keep2
  public BsSupportCountryCode_ViewBinding(BsSupportCountryCode target, View source) {
    // The quoted field names only appear in the exception text when a lookup or cast fails.
    target.card_content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'card_content'", CardView.class);
    target.card_email = Utils.castView(Utils.findRequiredView(source, R.id.card_email, "field 'card_email'"), R.id.card_email, "field 'card_email'", CardView.class);
    target.card_mess = Utils.castView(Utils.findRequiredView(source, R.id.card_mess, "field 'card_mess'"), R.id.card_mess, "field 'card_mess'", CardView.class);
    target.card_hotline = Utils.castView(Utils.findRequiredView(source, R.id.card_hotline, "field 'card_hotline'"), R.id.card_hotline, "field 'card_hotline'", CardView.class);
    target.card_zalo = Utils.castView(Utils.findRequiredView(source, R.id.card_zalo, "field 'card_zalo'"), R.id.card_zalo, "field 'card_zalo'", CardView.class);
    target.card_snap_chat = Utils.castView(Utils.findRequiredView(source, R.id.card_snap_chat, "field 'card_snap_chat'"), R.id.card_snap_chat, "field 'card_snap_chat'", CardView.class);
    target.card_whatsapp = Utils.castView(Utils.findRequiredView(source, R.id.card_whatsapp, "field 'card_whatsapp'"), R.id.card_whatsapp, "field 'card_whatsapp'", CardView.class);
    target.btn_cancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
    // The context comes from the source view, not from the fragment, so resources resolve against
    // the inflated view's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getDrawable loads through the context, so theme-dependent drawables resolve
    // against that context's theme.
    target.qr_snap_chat = ContextCompat.getDrawable(context, R.drawable.qr_snap_chat_2);
    // A missing string resource makes getString throw Resources.NotFoundException after all the
    // views are already bound.
    target.hotline_number = res.getString(R.string.hotline_number_2);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
