package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the eight views plus the QR drawable and hotline string. View lookups are required and
 * throw on a missing ID or a wrong view type.
 */
public class BsSupportCountryCode_ViewBinding implements Unbinder {
  @annotation.Keep2
  public BsSupportCountryCode_ViewBinding(BsSupportCountryCode target, View source) {
    target.card_content = Utils.findRequiredViewAsType(source, 2131362240, "field 'card_content'", CardView.class);
    target.card_email = Utils.castView(Utils.findRequiredView(source, 2131362250, "field 'card_email'"), 2131362250, "field 'card_email'", CardView.class);
    target.card_mess = Utils.castView(Utils.findRequiredView(source, 2131362267, "field 'card_mess'"), 2131362267, "field 'card_mess'", CardView.class);
    target.card_hotline = Utils.castView(Utils.findRequiredView(source, 2131362256, "field 'card_hotline'"), 2131362256, "field 'card_hotline'", CardView.class);
    target.card_zalo = Utils.castView(Utils.findRequiredView(source, 2131362302, "field 'card_zalo'"), 2131362302, "field 'card_zalo'", CardView.class);
    target.card_snap_chat = Utils.castView(Utils.findRequiredView(source, 2131362286, "field 'card_snap_chat'"), 2131362286, "field 'card_snap_chat'", CardView.class);
    target.card_whatsapp = Utils.castView(Utils.findRequiredView(source, 2131362301, "field 'card_whatsapp'"), 2131362301, "field 'card_whatsapp'", CardView.class);
    target.btn_cancel = Utils.castView(Utils.findRequiredView(source, 2131362036, "field 'btn_cancel'"), 2131362036, "field 'btn_cancel'", TextView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // The drawable and string are resolved from the view's context at bind time, so they reflect
    // that context's theme and locale at that moment.
    target.qr_snap_chat = ContextCompat.getDrawable(context, 2131232535);
    target.hotline_number = res.getString(2131952441);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
