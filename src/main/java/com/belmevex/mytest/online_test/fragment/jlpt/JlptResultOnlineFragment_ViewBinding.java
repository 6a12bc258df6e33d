/*
 * Connects the annotated fields of JlptResultOnlineFragment to its inflated layout. The
 * constructor finds the answer and next CardViews and routes their clicks to the fragment's
 * onClick through debouncing listeners. It loads one drawable and seven strings into fields.
 * unbind may run only once: it clears the two card fields and their listeners, and leaves the
 * drawable and string fields set.
 */
package com.belmevex.mytest.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JlptResultOnlineFragment_ViewBinding implements Unbinder {
  private JlptResultOnlineFragment target;

  /**
   * The two clickable cards are kept so unbind can remove their listeners.
   */
  private View view2131361969;

  private View view2131362042;

  @UiThread
  public JlptResultOnlineFragment_ViewBinding(final JlptResultOnlineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'btnAnswer' and method 'onClick'");
    target.btnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'btnAnswer'", CardView.class);
    view2131361969 = view;
    // Clicks that come in before the previous one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", CardView.class);
    view2131362042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // Loaded through the view's context, so the drawable follows that context's theme.
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    target.result_tb2 = res.getString(R.string.result_tb2);
    target.result_tb2_2 = res.getString(R.string.result_tb2_2);
    target.data_mytest = res.getString(R.string.data_mytest);
    target.vocabulary_2 = res.getString(R.string.vocabulary_2);
    target.grammar_2 = res.getString(R.string.grammar_2);
    target.read_2 = res.getString(R.string.read_2);
    target.listen_2 = res.getString(R.string.listen_2);
  }

  @Override
  public void unbind() {
    JlptResultOnlineFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are cleared; the resources loaded in the constructor stay on the
    // fragment.
    target.btnAnswer = null;
    target.btn_next = null;

    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131362042.setOnClickListener(null);
    view2131362042 = null;
  }
}
