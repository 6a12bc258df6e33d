/*
 * Binds an OtherAppAdapter holder. The card, image, image card and name views are looked up by id,
 * and each lookup fails if its id is missing from the layout. The ic_playstore drawable is
 * resolved from the item's context.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class OtherAppAdapter$MyViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public OtherAppAdapter$MyViewHolder_ViewBinding(OtherAppAdapter.MyViewHolder holder,
      View source) {
    holder.card_app = Utils.findRequiredViewAsType(source, R.id.card_app, "field 'card_app'", RelativeLayout.class);
    holder.img_avt = Utils.castView(Utils.findRequiredView(source, R.id.img_avt, "field 'img_avt'"), R.id.img_avt, "field 'img_avt'", ImageView.class);
    holder.card_image = Utils.castView(Utils.findRequiredView(source, R.id.card_image, "field 'card_image'"), R.id.card_image, "field 'card_image'", CardView.class);
    holder.txt_appname = Utils.castView(Utils.findRequiredView(source, R.id.txt_appname, "field 'txt_appname'"), R.id.txt_appname, "field 'txt_appname'", TextView.class);
    // Loaded once per holder, and reused by onBindViewHolder whenever a banner has no image.
    holder.ic_playstore = ContextCompat.getDrawable(source.getContext(), R.drawable.ic_playstore);
  }

  /** Nothing is released: the holder keeps its views for its whole life. */
  @Override
  public void unbind() {}
}
