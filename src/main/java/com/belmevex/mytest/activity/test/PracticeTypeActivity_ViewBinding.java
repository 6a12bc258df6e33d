/*
 * Binds PracticeTypeActivity to its layout without any click handling. The constructor finds
 * thirteen required views under a root view and assigns them to the activity, then loads two
 * colors, four drawables and six strings into activity fields. unbind() nulls the view fields once
 * and throws if called again; the resource fields are not touched.
 */
package com.belmevex.mytest.activity.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class PracticeTypeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null here means the bindings were already released.
   */
  private PracticeTypeActivity target;

  public PracticeTypeActivity_ViewBinding( PracticeTypeActivity activity) {
    // Uses the window's decor view as the lookup root, so the layout must be in place before this
    // constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * No listeners are set, so target need not be final and there are no extra view references to
   * detach later.
   */
  public PracticeTypeActivity_ViewBinding( PracticeTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
    // the view has another class.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.layout_container = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layout_container'", FrameLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_topic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'rv_topic'", RecyclerView.class);
    // layout_content is a CoordinatorLayout here, unlike the RelativeLayout bound to the same id
    // in the detail-answer and result bindings.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", CoordinatorLayout.class);
    target.layout_section_progress = Utils.findRequiredViewAsType(source, R.id.layout_section_progress, "field 'layout_section_progress'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_total_ques = Utils.findRequiredViewAsType(source, R.id.tv_total_ques, "field 'tv_total_ques'", TextView.class);
    target.tv_total_correct = Utils.findRequiredViewAsType(source, R.id.tv_total_correct, "field 'tv_total_correct'", TextView.class);
    target.pb_complete = Utils.findRequiredViewAsType(source, R.id.pb_complete, "field 'pb_complete'", ProgressBar.class);
    // No class check: whatever view sits under this id is accepted as is.
    target.view_loading_data = Utils.findRequiredView(source, R.id.view_loading_data, "field 'view_loading_data'");
    target.pb_loading_data = Utils.findRequiredViewAsType(source, R.id.pb_loading_data, "field 'pb_loading_data'", ProgressBar.class);
    target.containerAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'containerAdView'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // Colors and drawables resolve through ContextCompat against the root view's context.
    target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
    target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    target.ic_vocab = ContextCompat.getDrawable(context, R.drawable.ic_vocab);
    target.ic_grammar = ContextCompat.getDrawable(context, R.drawable.ic_grammar);
    target.ic_reading = ContextCompat.getDrawable(context, R.drawable.ic_reading);
    target.ic_listening = ContextCompat.getDrawable(context, R.drawable.ic_listening);
    target.download_continue = res.getString(R.string.download_continue);
    // The same _2 resources the result screen uses for its four practice-type labels.
    target.vocabulary = res.getString(R.string.vocabulary_2);
    target.grammar = res.getString(R.string.grammar_2);
    target.read = res.getString(R.string.read_2);
    target.listen = res.getString(R.string.listen_2);
    target.base64EncodedPublicKey = res.getString(R.string.base64EncodedPublicKey);
  }

  @Override
  public void unbind() {
    PracticeTypeActivity target = this.target;
    // Throws on a second call because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.layout_container = null;
    target.tv_title = null;
    target.rv_topic = null;
    target.layout_content = null;
    target.layout_section_progress = null;
    target.iv_type = null;
    target.tv_total_ques = null;
    target.tv_total_correct = null;
    target.pb_complete = null;
    target.view_loading_data = null;
    target.pb_loading_data = null;
    target.containerAdView = null;
  }
}
