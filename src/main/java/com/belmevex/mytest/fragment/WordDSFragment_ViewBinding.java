/*
 * Binds WordDSFragment's list and its three placeholder views by id and copies five string
 * resources into its fields. unbind() nulls only the four view fields and throws if it is called a
 * second time.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class WordDSFragment_ViewBinding implements Unbinder {
  private WordDSFragment target;

  @UiThread
  public WordDSFragment_ViewBinding(WordDSFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderImageView = Utils.findRequiredViewAsType(source, R.id.place_holder_img, "field 'placeHolderImageView'", ImageView.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.loading = res.getString(R.string.loading);
    target.loadingSearchDetailError = res.getString(R.string.loadingError);
    target.noConnectSearchDetailError = res.getString(R.string.no_connect);
    target.noResult = res.getString(R.string.empty);
    target.language = res.getString(R.string.language);
  }

  @Override
  @CallSuper
  public void unbind() {
    WordDSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields makes a repeated unbind() throw rather than run
    // again; the string fields are left set.
    this.target = null;

    target.recyclerView = null;
    target.placeHolder = null;
    target.placeHolderImageView = null;
    target.placeHolderTextView = null;
  }
}
