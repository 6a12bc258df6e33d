/*
 * Connects MiniTestActivity to its layout and resources. The constructor resolves seventeen view
 * fields under a root view. Five of those views, the placeholder and four test buttons, send
 * clicks to the activity's action(View) method through debouncing listeners. It then loads two
 * drawables and fourteen strings from the root's context. unbind() nulls the seventeen view fields
 * and removes the five listeners; it succeeds only once per instance, and the resource fields stay
 * set.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class MiniTestActivity_ViewBinding implements Unbinder {
  private MiniTestActivity target;

  /**
   * These five views carry click listeners and are kept here so unbind can detach them after the
   * matching activity fields have been nulled.
   */
  private View placeHolderView;
  private View btnVocabTestView;
  private View btnGrammarTestView;
  private View btnReadTestView;
  private View btnListenTestView;

  /**
   * The decor view is used as the root, so the activity's content view must already be set or
   * every required lookup throws.
   */
  public MiniTestActivity_ViewBinding(MiniTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MiniTestActivity_ViewBinding(final MiniTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent or the view is
    // not the given class. A layout mismatch therefore fails at bind time instead of surfacing
    // later as a null field.
    target.layout_content_all = Utils.findRequiredViewAsType(source, R.id.layout_content_all, "field 'layout_content_all'", RelativeLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar, "field 'tv_title_toolbar'", TextView.class);
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", NestedScrollView.class);
    target.layout_vocab = Utils.findRequiredViewAsType(source, R.id.layout_vocab, "field 'layout_vocab'", LinearLayout.class);
    target.layout_grammar = Utils.findRequiredViewAsType(source, R.id.layout_grammar, "field 'layout_grammar'", LinearLayout.class);
    target.layout_read = Utils.findRequiredViewAsType(source, R.id.layout_read, "field 'layout_read'", LinearLayout.class);
    target.layout_listen = Utils.findRequiredViewAsType(source, R.id.layout_listen, "field 'layout_listen'", LinearLayout.class);
    // A view that is both a field and a click source is fetched once as a plain View and then cast
    // for the field. The uncast reference is the one kept for the listener.
    view = Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder' and method 'action'");
    target.place_holder = Utils.castView(view, R.id.place_holder, "field 'place_holder'", RelativeLayout.class);
    placeHolderView = view;
    // The placeholder layout also forwards its clicks to action, so that method receives five
    // different source views, not only the four test buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_vocab_test, "field 'btn_vocab_test' and method 'action'");
    target.btn_vocab_test = Utils.castView(view, R.id.btn_vocab_test, "field 'btn_vocab_test'", TextView.class);
    btnVocabTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grammar_test, "field 'btn_grammar_test' and method 'action'");
    target.btn_grammar_test = Utils.castView(view, R.id.btn_grammar_test, "field 'btn_grammar_test'", TextView.class);
    btnGrammarTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_test, "field 'btn_read_test' and method 'action'");
    target.btn_read_test = Utils.castView(view, R.id.btn_read_test, "field 'btn_read_test'", TextView.class);
    btnReadTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listen_test, "field 'btn_listen_test' and method 'action'");
    target.btn_listen_test = Utils.castView(view, R.id.btn_listen_test, "field 'btn_listen_test'", TextView.class);
    btnListenTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);

    // Strings and drawables come from the root view's context, so they reflect that context's
    // configuration, such as locale and density, at the moment of binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.bg_button_gray = ContextCompat.getDrawable(context, R.drawable.bg_button_gray);
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    target.no_connection = res.getString(R.string.no_connection);
    target.connect_network = res.getString(R.string.connect_network);
    target.whoops = res.getString(R.string.whoops);
    target.loadingError = res.getString(R.string.loadingError);
    target.signin_continue = res.getString(R.string.signin_continue);
    target.need_pass_all = res.getString(R.string.need_pass_all);
    target.need_pass_test = res.getString(R.string.need_pass_test);
    // Four field names drop the suffix of their string ids; for example, vocabulary is read from
    // R.string.vocabulary_2.
    target.vocabulary = res.getString(R.string.vocabulary_2);
    target.grammar = res.getString(R.string.grammar_2);
    target.read = res.getString(R.string.read_2);
    target.listen = res.getString(R.string.listen_2);
    target.data_mytest = res.getString(R.string.data_mytest);
    target.download_continue = res.getString(R.string.download_continue);
    target.base64EncodedPublicKey = res.getString(R.string.base64EncodedPublicKey);
  }

  @Override
  public void unbind() {
    MiniTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above instead of touching
    // views that were already released.
    this.target = null;

    // Only view references are nulled here; the drawables and strings assigned in the constructor
    // remain on the activity.
    target.layout_content_all = null;
    target.toolBar = null;
    target.tv_title_toolbar = null;
    target.iv_bottom = null;
    target.layout_content = null;
    target.layout_vocab = null;
    target.layout_grammar = null;
    target.layout_read = null;
    target.layout_listen = null;
    target.place_holder = null;
    target.tv_content = null;
    target.tv_title = null;
    target.btn_vocab_test = null;
    target.btn_grammar_test = null;
    target.btn_read_test = null;
    target.btn_listen_test = null;
    target.containerAdView = null;

    // Each listener is removed through the reference held by this binding, because the activity
    // fields were already cleared above.
    placeHolderView.setOnClickListener(null);
    placeHolderView = null;
    btnVocabTestView.setOnClickListener(null);
    btnVocabTestView = null;
    btnGrammarTestView.setOnClickListener(null);
    btnGrammarTestView = null;
    btnReadTestView.setOnClickListener(null);
    btnReadTestView = null;
    btnListenTestView.setOnClickListener(null);
    btnListenTestView = null;
  }
}
