/*
 * Connects JLPTPartTestFragment to its inflated layout and undoes that connection later. The
 * constructor finds each required view by id, casts it to the field's type, stores it in the
 * fragment's fields, attaches click listeners that call the fragment's handler methods, and reads
 * the failure string. unbind clears those fields, removes the listeners through this object's own
 * view references, and throws if it is called a second time.
 */
package com.belmevex.mytest.jlptprepare.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTPartTestFragment_ViewBinding implements Unbinder {
  private JLPTPartTestFragment target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners after the
   * fragment's fields have been cleared.
   */
  private View view7f0a0322;

  private View view7f0a00a6;

  private View view7f0a00a3;

  private View view7f0a00a2;

  /**
   * The source view must contain every id used here; a missing view or a wrong type fails with an
   * error that names the field.
   */
  public JLPTPartTestFragment_ViewBinding(final JLPTPartTestFragment target, View source) {
    this.target = target;

    View view;
    target.placeHolder = Utils.findRequiredViewAsType(source, R.id.place_holder, "field 'placeHolder'", RelativeLayout.class);
    target.placeHolderTextView = Utils.findRequiredViewAsType(source, R.id.place_holder_tv, "field 'placeHolderTextView'", TextView.class);
    // A view that backs both a field and a click method is found once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.place_holder_btn, "field 'placeHolderReloadButton' and method 'onClick'");
    target.placeHolderReloadButton = Utils.castView(view, R.id.place_holder_btn, "field 'placeHolderReloadButton'", Button.class);
    view7f0a0322 = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.audioLayout = Utils.findRequiredViewAsType(source, R.id.audio_layout, "field 'audioLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlayPause' and method 'playPauseAudio'");
    target.btnPlayPause = Utils.castView(view, R.id.btnPlay, "field 'btnPlayPause'", ImageButton.class);
    view7f0a00a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPauseAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFastForward, "field 'btnFastForward' and method 'skipNextAudio'");
    target.btnFastForward = Utils.castView(view, R.id.btnFastForward, "field 'btnFastForward'", ImageButton.class);
    view7f0a00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the skip handlers can animate it.
        target.skipNextAudio(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBackForward, "field 'btnBackForward' and method 'skipBackAudio'");
    target.btnBackForward = Utils.castView(view, R.id.btnBackForward, "field 'btnBackForward'", ImageButton.class);
    view7f0a00a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skipBackAudio(p0);
      }
    });
    target.mSeekBarPlayer = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBarPlayer'", SeekBar.class);
    target.mMediaTime = Utils.findRequiredViewAsType(source, R.id.curentTime, "field 'mMediaTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'mTotalTime'", TextView.class);

    // The string is read once, at bind time, from the source view's context.
    target.jlpt_prepare_failed = source.getContext().getResources().getString(R.string.jlpt_prepare_failed);
  }

  @Override
  public void unbind() {
    JLPTPartTestFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolder = null;
    target.placeHolderTextView = null;
    target.placeHolderReloadButton = null;
    target.progressBar = null;
    target.webView = null;
    target.audioLayout = null;
    target.btnPlayPause = null;
    target.btnFastForward = null;
    target.btnBackForward = null;
    target.mSeekBarPlayer = null;
    target.mMediaTime = null;
    target.mTotalTime = null;

    // Listeners are removed through this object's own references, since the fragment's button
    // fields are already null.
    view7f0a0322.setOnClickListener(null);
    view7f0a0322 = null;
    view7f0a00a6.setOnClickListener(null);
    view7f0a00a6 = null;
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00a2.setOnClickListener(null);
    view7f0a00a2 = null;
  }
}
