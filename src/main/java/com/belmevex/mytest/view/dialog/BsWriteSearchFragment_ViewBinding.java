/*
 * Assigns BsWriteSearchFragment's nine bound views from its inflated layout by id when
 * ButterKnife.bind runs in onViewCreated, so the listeners and backgrounds set there find every
 * field filled. Unlike the voice sheet's binding, it loads no drawables or strings.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.handle_write.HandWriteCanvasView;
import com.google.android.material.appbar.AppBarLayout;

public class BsWriteSearchFragment_ViewBinding implements Unbinder {
  @androidx.annotation.UiThread
  public BsWriteSearchFragment_ViewBinding(BsWriteSearchFragment target, View source) {
    target.view_container = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", CardView.class);
    target.app_bar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.app_bar, "field 'app_bar'"),R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.btn_close = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.btn_close, "field 'btn_close'"),R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.btn_key_koard = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.btn_key_koard, "field 'btn_key_koard'"),R.id.btn_key_koard, "field 'btn_key_koard'", ImageView.class);
    target.linear_clear = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.linear_clear, "field 'linear_clear'"),R.id.linear_clear, "field 'linear_clear'", LinearLayout.class);
    target.linear_undo = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.linear_undo, "field 'linear_undo'"),R.id.linear_undo, "field 'linear_undo'", LinearLayout.class);
    target.linear_search = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.linear_search, "field 'linear_search'"),R.id.linear_search, "field 'linear_search'", LinearLayout.class);
    // Must be a HandWriteCanvasView, since onViewCreated calls its earse, undo and
    // setWriteCVCallback methods.
    target.handle_write = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.handle_write, "field 'handle_write'"),R.id.handle_write, "field 'handle_write'", HandWriteCanvasView.class);
    target.rv_word = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.rv_word, "field 'rv_word'"),R.id.rv_word, "field 'rv_word'", RecyclerView.class);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
