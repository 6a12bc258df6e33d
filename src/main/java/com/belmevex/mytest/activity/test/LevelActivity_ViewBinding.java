/*
 * Binds LevelActivity to its layout and resources. The constructor finds two image views and five
 * buttons under a root view. Each button's click goes to the activity's single action(View) method
 * through a debouncing listener, and two drawables are loaded from the root's context. unbind()
 * nulls the image view fields and detaches the button listeners, and can succeed only once per
 * binding object.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  /**
   * The button views are held here rather than on the activity so that unbind can still reach them
   * to remove their click listeners.
   */
  private View btnN1View;
  private View btnN2View;
  private View btnN3View;
  private View btnN4View;
  private View btnN5View;

  /**
   * The window's decor view is the search root, so this must run after the activity's content view
   * is set; otherwise the required lookups below throw.
   */
  public LevelActivity_ViewBinding(LevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_n1, "method 'action'");
    btnN1View = view;
    // All five buttons pass the clicked view to the same action method, which is how one handler
    // serves them all; the debouncing listener drops a repeat click that lands before the main
    // thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n2, "method 'action'");
    btnN2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n3, "method 'action'");
    btnN3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n4, "method 'action'");
    btnN4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_n5, "method 'action'");
    btnN5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });

    // The drawables are resolved through the root view's context, and unbind leaves them assigned
    // on the activity.
    Context context = source.getContext();
    target.img_background_level_top = ContextCompat.getDrawable(context, R.drawable.img_background_level_top);
    target.img_background_level_bottom = ContextCompat.getDrawable(context, R.drawable.img_background_level_bottom);
  }

  @Override
  public void unbind() {
    LevelActivity target = this.target;
    // Because target is cleared before anything else, a second unbind call fails here rather than
    // calling setOnClickListener on already nulled button views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top = null;
    target.iv_bottom = null;

    btnN1View.setOnClickListener(null);
    btnN1View = null;
    btnN2View.setOnClickListener(null);
    btnN2View = null;
    btnN3View.setOnClickListener(null);
    btnN3View = null;
    btnN4View.setOnClickListener(null);
    btnN4View = null;
    btnN5View.setOnClickListener(null);
    btnN5View = null;
  }
}
