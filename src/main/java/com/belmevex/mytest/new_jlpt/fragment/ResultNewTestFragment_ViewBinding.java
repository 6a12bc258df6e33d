/*
 * Connects a ResultNewTestFragment to its layout. The constructor finds the certificate layout and
 * eleven text views for dates, level, name, scores, titles, total and pass state. It also finds
 * two CardViews, answer and share, both wired to the fragment's onClick. Then it loads one
 * drawable and seven strings from resources. unbind nulls the fourteen view fields and removes
 * both click listeners.
 */
package com.belmevex.mytest.new_jlpt.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ResultNewTestFragment_ViewBinding implements Unbinder {
	private ResultNewTestFragment target;

	/**
	 * Held separately so unbind can remove the click listeners after the fragment's fields are
	 * cleared.
	 */
	private View view7f0a00a1;
	private View view7f0a00a9;

	public ResultNewTestFragment_ViewBinding(ResultNewTestFragment target, View source) {
		this.target = target;

		target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.layout_certificate, "field 'rlCertificate'", RelativeLayout.class);
		// Lookups go by layout id, which differs from some field names (tv4 feeds tvDateJp and tv5
		// feeds tvDateEn), so a renamed id must be changed here.
		target.tvDateJp = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tvDateJp'", TextView.class);
		target.tvDateEn = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tvDateEn'", TextView.class);
		target.tvLv = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLv'", TextView.class);
		target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
		target.tvScoreW = Utils.findRequiredViewAsType(source, R.id.tvScoreW, "field 'tvScoreW'", TextView.class);
		target.tvScoreR = Utils.findRequiredViewAsType(source, R.id.tvScoreR, "field 'tvScoreR'", TextView.class);
		target.tvScoreL = Utils.findRequiredViewAsType(source, R.id.tvScoreL, "field 'tvScoreL'", TextView.class);
		target.tvTitleScoreV = Utils.findRequiredViewAsType(source, R.id.tvTitleScoreV, "field 'tvTitleScoreV'", TextView.class);
		target.tvTitleScoreR = Utils.findRequiredViewAsType(source, R.id.tvTitleScoreR, "field 'tvTitleScoreR'", TextView.class);
		target.tvScoreTotal = Utils.findRequiredViewAsType(source, R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
		target.tvPassed = Utils.findRequiredViewAsType(source, R.id.tvPassed, "field 'tvPassed'", TextView.class);
		View view;
		// Both CardViews go to the same fragment onClick, which receives the clicked view as p0 to
		// tell them apart.
		view = Utils.findRequiredView(source, R.id.btnAnswer, "field 'btnAnswer' and method 'onClick'");
		target.btnAnswer = Utils.castView(view, R.id.btnAnswer, "field 'btnAnswer'", CardView.class);
		view7f0a00a1 = view;
		// The debouncing listener ignores rapid repeat taps on the answer card.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onClick'");
		target.btnShare = Utils.castView(view, R.id.btnShare, "field 'btnShare'", CardView.class);
		view7f0a00a9 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		Context context = source.getContext();
		Resources res = context.getResources();
		// ContextCompat fetches the drawable in a way that works across API levels; the strings
		// below come straight from Resources.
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
		ResultNewTestFragment target = this.target;
		// A second unbind throws rather than silently clearing things twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rlCertificate = null;
		target.tvDateJp = null;
		target.tvDateEn = null;
		target.tvLv = null;
		target.tvName = null;
		target.tvScoreW = null;
		target.tvScoreR = null;
		target.tvScoreL = null;
		target.tvTitleScoreV = null;
		target.tvTitleScoreR = null;
		target.tvScoreTotal = null;
		target.tvPassed = null;
		target.btnAnswer = null;
		target.btnShare = null;

		// Removing the listeners drops their reference to target, so the cleared fragment is no
		// longer reachable through these views.
		view7f0a00a1.setOnClickListener(null);
		view7f0a00a1 = null;
		view7f0a00a9.setOnClickListener(null);
		view7f0a00a9 = null;
	}
}
