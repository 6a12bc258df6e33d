/*
 * Fills an OtherAppAdapter.MyViewHolder from its item view. It takes four required views by id,
 * each cast to the expected widget type, and stops with the field's description if an id is
 * missing. It then loads the ic_playstore drawable through the source view's context. unbind does
 * nothing, so the holder keeps every reference.
 */
package com.belmevex.mytest.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class OtherAppAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public OtherAppAdapter$MyViewHolder_ViewBinding(OtherAppAdapter.MyViewHolder target, View source) {
    target.card_app = Utils.castView(Utils.findRequiredView(source, R.id.card_app, "field 'card_app'"), R.id.card_app, "field 'card_app'", RelativeLayout.class);
    target.img_avt = Utils.castView(Utils.findRequiredView(source, R.id.img_avt, "field 'img_avt'"), R.id.img_avt, "field 'img_avt'", ImageView.class);
    target.card_image = Utils.castView(Utils.findRequiredView(source, R.id.card_image, "field 'card_image'"), R.id.card_image, "field 'card_image'", CardView.class);
    target.txt_appname = Utils.castView(Utils.findRequiredView(source, R.id.txt_appname, "field 'txt_appname'"), R.id.txt_appname, "field 'txt_appname'", TextView.class);
    // The drawable is resolved once, when the holder binds. Every later placeholder use in
    // OtherAppAdapter reuses this instance.
    target.ic_playstore = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_playstore);
  }

  @Override
  public void unbind() {
  }
}
