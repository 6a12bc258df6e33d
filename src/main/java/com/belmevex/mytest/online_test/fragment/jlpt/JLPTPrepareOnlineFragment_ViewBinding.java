/*
 * Connects JLPTPrepareOnlineFragment's annotated fields to its inflated layout. The constructor
 * looks up each required view, puts it into the matching fragment field and reads the four format
 * strings from resources. It attaches click listeners to the continue, start and reload views, and
 * these forward to the fragment's onClick. The fragment gets an instance from ButterKnife.bind in
 * onViewCreated and must call unbind, as it does in onDestroyView, before the view is dropped.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTPrepareOnlineFragment_ViewBinding implements Unbinder {
  private JLPTPrepareOnlineFragment target;

  /**
   * The three clickable views are kept here only so unbind can detach their listeners.
   */
  private View view2131362001;

  private View view2131362083;

  private View view2131362727;

  @UiThread
  public JLPTPrepareOnlineFragment_ViewBinding(final JLPTPrepareOnlineFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type, so a layout
    // change fails at bind time and not at first use.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvPoint'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    // Looks the view up once and then casts it, so the same view both fills the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onClick'");
    target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", TextView.class);
    view2131362001 = view;
    // The debouncing listener ignores a second click that comes in before the first one is
    // handled, so a double tap does not call start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
    target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
    view2131362083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_holder_btn, "field 'placeHolderReloadButton' and method 'onClick'");
    target.placeHolderReloadButton = Utils.castView(view, R.id.place_holder_btn, "field 'placeHolderReloadButton'", Button.class);
    view2131362727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);

    // The strings are read once, with the configuration in force at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.score_pass = res.getString(R.string.score_pass);
    target.time_number = res.getString(R.string.time_number);
    target.jlpt_prepare_failed = res.getString(R.string.jlpt_prepare_failed);
    target.loadingError = res.getString(R.string.loadingError);
  }

  @Override
  public void unbind() {
    JLPTPrepareOnlineFragment target = this.target;
    // A second unbind throws, which is why the fragment clears its unbinder reference after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPoint = null;
    target.layoutContent = null;
    target.btn_continue = null;
    target.btn_start = null;
    target.placeHolder = null;
    target.placeHolderTextView = null;
    target.placeHolderReloadButton = null;
    target.progressBar = null;

    // Removing the listeners breaks the link from the views back to the fragment, so a view held
    // elsewhere does not keep the fragment alive.
    view2131362001.setOnClickListener(null);
    view2131362001 = null;
    view2131362083.setOnClickListener(null);
    view2131362083 = null;
    view2131362727.setOnClickListener(null);
    view2131362727 = null;
  }
}
