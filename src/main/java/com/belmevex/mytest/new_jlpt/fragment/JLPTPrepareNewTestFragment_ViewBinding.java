/*
 * Connects a JLPTPrepareNewTestFragment to its layout. The constructor finds the nine view fields
 * by id, casts each to its declared type, sends the three clickable views to the fragment's
 * onClick, and loads four format strings from resources. unbind clears the view fields and removes
 * the three click listeners it set.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class JLPTPrepareNewTestFragment_ViewBinding implements Unbinder {
	private JLPTPrepareNewTestFragment target;

	/**
	 * These keep their own references to the clickable views, so unbind can still detach the
	 * listeners after it has nulled the fragment's fields.
	 */
	private View view7f0a00bf;
	private View view7f0a0106;
	private View view7f0a0322;

	public JLPTPrepareNewTestFragment_ViewBinding(JLPTPrepareNewTestFragment target, View source) {
		this.target = target;

		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvPoint'", TextView.class);
		target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
		View view;
		// The description names both the field and the onClick method, so an error for a missing
		// view says what depends on it.
		view = Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue' and method 'onClick'");
		// castView checks that the view found for this id really is a TextView before it is
		// assigned.
		target.btn_continue = Utils.castView(view, R.id.btn_continue, "field 'btn_continue'", TextView.class);
		view7f0a00bf = view;
		// A debouncing listener drops rapid repeat taps, so one tap cannot trigger start or
		// continue twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_start, "field 'btn_start' and method 'onClick'");
		target.btn_start = Utils.castView(view, R.id.btn_start, "field 'btn_start'", TextView.class);
		view7f0a0106 = view;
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
		view7f0a0322 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
		Context context = source.getContext();
		Resources res = context.getResources();
		// These are read once when binding runs; the fragment passes them to String.format as
		// templates.
		target.score_pass = res.getString(R.string.score_pass);
		target.time_number = res.getString(R.string.time_number);
		target.jlpt_prepare_failed = res.getString(R.string.jlpt_prepare_failed);
		target.loadingError = res.getString(R.string.loadingError);
	}

	@Override
	public void unbind() {
		JLPTPrepareNewTestFragment target = this.target;
		// A second unbind throws rather than clearing things twice.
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

		// Detaching matters because each anonymous listener keeps a reference to target.
		view7f0a00bf.setOnClickListener(null);
		view7f0a00bf = null;
		view7f0a0106.setOnClickListener(null);
		view7f0a0106 = null;
		view7f0a0322.setOnClickListener(null);
		view7f0a0322 = null;
	}
}
