/*
 * Binds a KanjiDSFragment to its inflated view. The constructor looks up four required views by id
 * and copies two colors and five strings from the view's resources into the fragment's fields.
 * unbind later clears only the view fields. Construction must come first, and unbind may run once
 * per binding.
 */
package com.belmevex.mytest.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class KanjiDSFragment_ViewBinding implements Unbinder {
  private KanjiDSFragment target;

  @UiThread
  public KanjiDSFragment_ViewBinding(KanjiDSFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_img, "field 'placeHolderImageView'", ImageView.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    // Colors and strings are resolved through the source view's context, so they follow that
    // context's current configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorTextDefaultNight = ContextCompat.getColor(context, R.color.colorTextDefaultNight);
    target.colorTextDefault = ContextCompat.getColor(context, R.color.colorTextDefault);
    target.loading = res.getString(R.string.loading);
    target.loadingSearchDetailError = res.getString(R.string.loadingError);
    target.noConnectSearchDetailError = res.getString(R.string.no_connect);
    target.noResult = res.getString(R.string.empty);
    target.language = res.getString(R.string.language);
  }

  @Override
  @CallSuper
  public void unbind() {
    KanjiDSFragment target = this.target;
    // Clearing target before the field resets makes a second unbind call throw here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are dropped; the copied colors and strings stay on the fragment.
    target.recyclerView = null;
    target.placeHolder = null;
    target.placeHolderImageView = null;
    target.placeHolderTextView = null;
  }
}
