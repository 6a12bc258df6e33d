/*
 * Binds the views and drawables of QuestionsAlphabetActivity from its inflated layout: each view
 * is required and cast to its field type, and the two close icons are loaded from the source
 * view's context. unbind clears nothing, so the fields keep their references after it is called.
 */
package com.belmevex.mytest.activity.beginner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import keep.Keep2;

public class QuestionsAlphabetActivity_ViewBinding implements Unbinder {

  @Keep2
  public QuestionsAlphabetActivity_ViewBinding(QuestionsAlphabetActivity target, View source) {
    // findRequired* throws if the id is missing from the layout or the view has another type, so a
    // layout change fails fast at bind time.
    target.btn_quit = Utils.findRequiredViewAsType(source, R.id.btn_quit, "field 'btn_quit'", ImageView.class);
    target.fragment_question = Utils.castView(Utils.findRequiredView(source, R.id.fragment_question, "field 'fragment_question'"), R.id.fragment_question, "field 'fragment_question'", FrameLayout.class);
    target.pb_question = Utils.castView(Utils.findRequiredView(source, R.id.pb_question, "field 'pb_question'"), R.id.pb_question, "field 'pb_question'", ProgressBar.class);
    target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);

    Context context = source.getContext();
    target.ic_close = ContextCompat.getDrawable(context, R.drawable.ic_close);
    target.ic_close_white = ContextCompat.getDrawable(context, R.drawable.ic_close_white);
  }

  @Override
  public void unbind() {
    // Nothing to release
  }
}
