/*
 * Connects an Onboard3Fragment to its inflated view tree. The constructor looks up each bound view
 * by id and stores it in the fragment, hooks the five level buttons to the fragment's action
 * method through click listeners, and reads the colours, drawables and strings the fragment uses.
 * unbind undoes the view part: it drops the view references and detaches the listeners, and it may
 * run only once per binding.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class Onboard3Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding counts as cleared.
   */
  private Onboard3Fragment target;

  /**
   * The five clickable views are kept here so that unbind can still remove their listeners after
   * the fragment's own button fields have been set to null.
   */
  private View view7f0a0097;

  private View view7f0a0096;

  private View view7f0a0095;

  private View view7f0a0094;

  private View view7f0a0093;

  @UiThread
  public Onboard3Fragment_ViewBinding(final Onboard3Fragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error that names the quoted field when the id is absent from
    // source or the view has another type, so the layout must contain all eleven views.
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.card_n5 = Utils.findRequiredViewAsType(source, R.id.card_n5, "field 'card_n5'", CardView.class);
    target.card_n4 = Utils.findRequiredViewAsType(source, R.id.card_n4, "field 'card_n4'", CardView.class);
    target.card_n3 = Utils.findRequiredViewAsType(source, R.id.card_n3, "field 'card_n3'", CardView.class);
    target.card_n2 = Utils.findRequiredViewAsType(source, R.id.card_n2, "field 'card_n2'", CardView.class);
    target.card_n1 = Utils.findRequiredViewAsType(source, R.id.card_n1, "field 'card_n1'", CardView.class);
    // The button is looked up once, cast for the field and reused for the listener, so the field
    // and the click target are the same view.
    view = Utils.findRequiredView(source, R.id.btn_n5, "field 'btn_n5' and method 'action'");
    target.btn_n5 = Utils.castView(view, R.id.btn_n5, "field 'btn_n5'", TextView.class);
    view7f0a0097 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the tapped view
    // on to action, which tells the levels apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n4, "field 'btn_n4' and method 'action'");
    target.btn_n4 = Utils.castView(view, R.id.btn_n4, "field 'btn_n4'", TextView.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n3, "field 'btn_n3' and method 'action'");
    target.btn_n3 = Utils.castView(view, R.id.btn_n3, "field 'btn_n3'", TextView.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n2, "field 'btn_n2' and method 'action'");
    target.btn_n2 = Utils.castView(view, R.id.btn_n2, "field 'btn_n2'", TextView.class);
    view7f0a0094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n1, "field 'btn_n1' and method 'action'");
    target.btn_n1 = Utils.castView(view, R.id.btn_n1, "field 'btn_n1'", TextView.class);
    view7f0a0093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // Colours and drawables are resolved against the context of the view, so they follow that
    // context's theme and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.bg_button_green = ContextCompat.getDrawable(context, R.drawable.bg_button_green_9);
    target.bg_button_white_9 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_9);
    // Strings are read directly from resources; unbind leaves these, the colours and the drawables
    // in place.
    target.language = res.getString(R.string.language);
    target.onboard_level_vn = res.getString(R.string.onboard_level_vn);
    target.onboard_level_en = res.getString(R.string.onboard_level_en);
    target.onboard_level_tw = res.getString(R.string.onboard_level_tw);
    target.onboard_level_cn = res.getString(R.string.onboard_level_cn);
  }

  @Override
  @CallSuper
  public void unbind() {
    Onboard3Fragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail at the check above.
    this.target = null;

    // From here the fragment's view fields are null, so any later use of them in the fragment
    // would hit null.
    target.tv_level = null;
    target.card_n5 = null;
    target.card_n4 = null;
    target.card_n3 = null;
    target.card_n2 = null;
    target.card_n1 = null;
    target.btn_n5 = null;
    target.btn_n4 = null;
    target.btn_n3 = null;
    target.btn_n2 = null;
    target.btn_n1 = null;

    // Listeners are removed through the saved copies, because the fragment's button fields were
    // nulled just above.
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0094.setOnClickListener(null);
    view7f0a0094 = null;
    view7f0a0093.setOnClickListener(null);
    view7f0a0093 = null;
  }
}
