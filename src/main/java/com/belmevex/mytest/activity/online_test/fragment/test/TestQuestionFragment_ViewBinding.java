/*
 * Connects a TestQuestionFragment to its inflated layout: each required view is looked up under
 * the source root, cast to its widget type and stored in the fragment's fields, and ten clickable
 * views get listeners. Every listener forwards the clicked view to the same target.action method,
 * so one handler serves all buttons and tells them apart by the view it receives. After the views,
 * colors, drawables and strings are read from the source view's context into other target fields.
 * unbind reverses the view binding and detaches the listeners, and must follow the constructor
 * since it dereferences the stored views.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;
import binding.ViewClickListener;

public class TestQuestionFragment_ViewBinding implements Unbinder {
	/**
	 * These views are kept apart from the typed target fields because unbind needs them to detach
	 * the click listeners the constructor installed.
	 */
	public View btn1View, btn2View, btn3View, btn4View, btnAheadView, btnSkipView, btnExpandExplainView, btnCancelExplainView, btnPlayAudioView, btnReloadView, layoutContentView;

	/**
	 * Set to null by unbind, which is how a second unbind call is recognised and skipped.
	 */
	private TestQuestionFragment target;

	public TestQuestionFragment_ViewBinding(final TestQuestionFragment target, View source) {
		this.target = target;
		// findRequiredView throws IllegalStateException if the id is absent under source, and
		// castView throws if the view is not the requested class; the quoted description appears
		// in that message, so a layout change fails here during binding rather than later.
		layoutContentView = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content' and method 'action'");
		target.layout_content =
			Utils.castView(layoutContentView, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
		// Each anonymous listener captures target, so the views keep the fragment reachable until
		// unbind clears these listeners.
		layoutContentView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.webview_question =
			Utils.castView(Utils.findRequiredView(source, R.id.webview_question, "field 'webview_question'"),
				R.id.webview_question, "field 'webview_question'", WebView.class);
		target.tab_answer = Utils.castView(Utils.findRequiredView(source, R.id.tab_answer, "field 'tab_answer'"),
			R.id.tab_answer, "field 'tab_answer'", TabLayout.class);
		target.view_touch_explain =
			Utils.castView(Utils.findRequiredView(source, R.id.view_touch_explain, "field 'view_touch_explain'"),
				R.id.view_touch_explain, "field 'view_touch_explain'", FrameLayout.class);
		Utils.castView(Utils.findRequiredView(source, R.id.view_answer, "field 'view_answer'"), R.id.view_answer,
			"field 'view_answer'", LinearLayout.class);
		// The four answer buttons follow one pattern: a FrameLayout that forwards clicks to
		// action, with a separate TextView (tv_1 to tv_4) bound next to it.
		btn1View = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
		target.btn_1 = Utils.castView(btn1View, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
		btn1View.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'",
			TextView.class);
		btn2View = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
		target.btn_2 = Utils.castView(btn2View, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
		btn2View.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'",
			TextView.class);
		btn3View = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
		target.btn_3 = Utils.castView(btn3View, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
		btn3View.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'",
			TextView.class);
		btn4View = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
		target.btn_4 = Utils.castView(btn4View, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
		btn4View.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'",
			TextView.class);
		target.img_status =
			Utils.castView(Utils.findRequiredView(source, R.id.img_status, "field 'img_status'"), R.id.img_status,
				"field 'img_status'", ImageView.class);
		target.layout_audio =
			Utils.castView(Utils.findRequiredView(source, R.id.layout_audio, "field 'layout_audio'"),
				R.id.layout_audio, "field 'layout_audio'", RelativeLayout.class);
		// Within the audio block, only the play button takes clicks; the current-time and duration
		// labels and the seek bar are plain field bindings.
		btnPlayAudioView = Utils.findRequiredView(source, R.id.btn_play_audio, "field 'btn_play_audio' and method 'action'");
		target.btn_play_audio = Utils.castView(btnPlayAudioView, R.id.btn_play_audio, "field 'btn_play_audio'",
			ImageView.class);
		btnPlayAudioView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.tv_current =
			Utils.castView(Utils.findRequiredView(source, R.id.tv_current, "field 'tv_current'"), R.id.tv_current,
				"field 'tv_current'", TextView.class);
		target.tv_duration =
			Utils.castView(Utils.findRequiredView(source, R.id.tv_duration, "field 'tv_duration'"), R.id.tv_duration,
				"field 'tv_duration'", TextView.class);
		target.seek_audio =
			Utils.castView(Utils.findRequiredView(source, R.id.seek_audio, "field 'seek_audio'"), R.id.seek_audio,
				"field 'seek_audio'", SeekBar.class);
		target.view_holder =
			Utils.castView(Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'"), R.id.view_holder,
				"field 'view_holder'", LinearLayout.class);
		target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"),
			R.id.tv_error, "field 'tv_error'", TextView.class);
		btnReloadView = Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload' and method 'action'");
		target.btn_reload = Utils.castView(btnReloadView, R.id.btn_reload, "field 'btn_reload'", TextView.class);
		btnReloadView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		target.pb_loading =
			Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading,
				"field 'pb_loading'", ProgressBar.class);
		target.layout_explain =
			Utils.castView(Utils.findRequiredView(source, R.id.layout_explain, "field 'layout_explain'"),
				R.id.layout_explain, "field 'layout_explain'", RelativeLayout.class);
		btnExpandExplainView =
			Utils.findRequiredView(source, R.id.btn_expand_explain, "field 'btn_expand_explain' and method 'action'");
		target.btn_expand_explain = Utils.castView(btnExpandExplainView, R.id.btn_expand_explain,
			"field 'btn_expand_explain'", ImageView.class);
		btnExpandExplainView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		// Cancel-explain, ahead and skip are bound only for clicks and get no field on the target,
		// so the fragment can reach them only through the view passed to action.
		btnCancelExplainView = Utils.findRequiredView(source, R.id.btn_cancel_explain, "method 'action'");
		btnCancelExplainView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		btnAheadView = Utils.findRequiredView(source, R.id.btn_ahead, "method 'action'");
		btnAheadView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		btnSkipView = Utils.findRequiredView(source, R.id.btn_skip, "method 'action'");
		btnSkipView.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {
				target.action(view);
			}
		});
		// Resources are resolved through the source view's context, so the values follow that
		// context's configuration, such as its locale and theme.
		Context context = source.getContext();
		Resources res = context.getResources();
		ContextCompat.getColor(context, R.color.colorGreen_5);
		// ContextCompat.getColor returns a resolved ARGB int, so the target gets a ready color
		// rather than a resource id.
		target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
		target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
		target.colorBackground = ContextCompat.getColor(context, R.color.colorBodyExplain);
		// ic_play and ic_pause are both kept on the target so it can switch the play button
		// between them without loading them again.
		target.ic_play = ContextCompat.getDrawable(context, R.drawable.ic_play);
		target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
		ContextCompat.getDrawable(context, R.drawable.ic_mark);
		ContextCompat.getDrawable(context, R.drawable.ic_unmark);
		ContextCompat.getDrawable(context, R.drawable.bg_button_green_10);
		// These strings are read once at bind time and are not cleared by unbind.
		target.question_number = res.getString(R.string.question_number);
		target.language = res.getString(R.string.language);
		target.explain = res.getString(R.string.explain);
		target.vocabulary_2 = res.getString(R.string.vocabulary_2);
		res.getString(R.string.grammar_2);
		target.paragraph = res.getString(R.string.paragraph);
		target.subtitle = res.getString(R.string.subtitle);
		target.translation = res.getString(R.string.translation);
		target.loadingError = res.getString(R.string.loadingError);
		target.no_connection = res.getString(R.string.no_connection);
	}


	/**
	 * Clears the bound view fields on the target and removes the click listeners.
	 */
	@Override
	public void unbind() {
		// Copying to a local and nulling the field before clearing makes unbind run its body at
		// most once; a repeated call returns at the null check.
		TestQuestionFragment target = this.target;
		if (target == null) {
			return;
		}
		this.target = null;

		// Only the view fields set in the constructor are cleared here; the colors, drawables and
		// strings assigned to the target stay in place.
		target.layout_content = null;
		target.webview_question = null;
		target.tab_answer = null;
		target.view_touch_explain = null;
		target.btn_1 = null;
		target.tv_1 = null;
		target.btn_2 = null;
		target.tv_2 = null;
		target.btn_3 = null;
		target.tv_3 = null;
		target.btn_4 = null;
		target.tv_4 = null;
		target.img_status = null;
		target.layout_audio = null;
		target.btn_play_audio = null;
		target.tv_current = null;
		target.tv_duration = null;
		target.seek_audio = null;
		target.view_holder = null;
		target.tv_error = null;
		target.btn_reload = null;
		target.pb_loading = null;
		target.layout_explain = null;
		target.btn_expand_explain = null;

		// Removing each listener drops the references the anonymous classes hold to the fragment;
		// after this, any of these views that is still attached no longer calls action.
		layoutContentView.setOnClickListener(null);
		layoutContentView = null;
		btn1View.setOnClickListener(null);
		btn1View = null;
		btn2View.setOnClickListener(null);
		btn2View = null;
		btn3View.setOnClickListener(null);
		btn3View = null;
		btn4View.setOnClickListener(null);
		btn4View = null;
		btnPlayAudioView.setOnClickListener(null);
		btnPlayAudioView = null;
		btnReloadView.setOnClickListener(null);
		btnReloadView = null;
		btnExpandExplainView.setOnClickListener(null);
		btnExpandExplainView = null;
		btnCancelExplainView.setOnClickListener(null);
		btnCancelExplainView = null;
		btnAheadView.setOnClickListener(null);
		btnAheadView = null;
		btnSkipView.setOnClickListener(null);
		btnSkipView = null;
	}
}
