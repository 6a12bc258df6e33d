/*
 * Binds a ListTestAdapter.MyViewHolder to one inflated test row. The constructor does all the work
 * once: it looks up each widget by id in the row view and casts it to its widget type, then reads
 * colors, drawables and strings from the row's Context into the holder's fields.
 * ListTestAdapter.onBindViewHolder later reads these fields on every bind, so any field it uses
 * must be assigned here. unbind is empty, so the holder keeps every reference it was given.
 */
package com.belmevex.mytest.adapter.new_exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ListTestAdapter$MyViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public ListTestAdapter$MyViewHolder_ViewBinding(ListTestAdapter.MyViewHolder holder, View source) {
        // Context and Resources come from the row view itself, so colors, drawables and strings
        // resolve against that view's theme and configuration.
        Context context = source.getContext(); Resources res = context.getResources();
        // The ids must exist in item_list_test with these widget types, or ButterKnife's
        // required-view lookup fails while the holder is being created, not later during binding.
        holder.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.tv_time = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'", TextView.class);
        holder.tv_pass_score = Utils.castView(Utils.findRequiredView(source, R.id.tv_pass_score, "field 'tv_pass_score'"), R.id.tv_pass_score, "field 'tv_pass_score'", TextView.class);
        holder.iv_lock = Utils.castView(Utils.findRequiredView(source, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView.class);
        holder.pb_score = Utils.castView(Utils.findRequiredView(source, R.id.pb_score, "field 'pb_score'"), R.id.pb_score, "field 'pb_score'", ProgressBar.class);
        holder.pg_listen = Utils.castView(Utils.findRequiredView(source, R.id.pg_listen, "field 'pg_listen'"), R.id.pg_listen, "field 'pg_listen'", FrameLayout.class);
        holder.card_parent = Utils.castView(Utils.findRequiredView(source, R.id.card_parent, "field 'card_parent'"), R.id.card_parent, "field 'card_parent'", CardView.class);
        holder.tv_point = Utils.castView(Utils.findRequiredView(source, R.id.tv_point, "field 'tv_point'"), R.id.tv_point, "field 'tv_point'", TextView.class);
        holder.tv_re_practice = Utils.castView(Utils.findRequiredView(source, R.id.tv_re_practice, "field 'tv_re_practice'"), R.id.tv_re_practice, "field 'tv_re_practice'", TextView.class);
        holder.tv_doing = Utils.castView(Utils.findRequiredView(source, R.id.tv_doing, "field 'tv_doing'"), R.id.tv_doing, "field 'tv_doing'", TextView.class);
        holder.iv_pdf = Utils.castView(Utils.findRequiredView(source, R.id.iv_pdf, "field 'iv_pdf'"), R.id.iv_pdf, "field 'iv_pdf'", ImageView.class);
        // ContextCompat resolves the color and drawable resources the same way across API levels.
        holder.colorGreen = ContextCompat.getColor(context, R.color.color_green_2);
        holder.colorRed = ContextCompat.getColor(context, R.color.color_red_2);
        holder.colorAccent = ContextCompat.getColor(context, R.color.color_accent);
        holder.ic_pdf = ContextCompat.getDrawable(context, R.drawable.ic_pdf);
        holder.ic_pdf_download = ContextCompat.getDrawable(context, R.drawable.ic_pdf_download);
        holder.ic_lock_6 = ContextCompat.getDrawable(context, R.drawable.ic_lock_6);
        holder.ic_download_exam = ContextCompat.getDrawable(context, R.drawable.ic_download_exam);
        holder.ic_download_exam_2 = ContextCompat.getDrawable(context, R.drawable.ic_download_exam_2);
        // test_number and time_number_2 are templates holding a "%d" placeholder. The adapter
        // strips the placeholder from test_number and replaces it with the duration in
        // time_number_2, so the placeholder must stay in the translated strings.
        holder.difficult = res.getString(R.string.difficult);
        holder.test_number = res.getString(R.string.test_number_2);
        holder.time_number_3 = res.getString(R.string.time_number_3_2);
        holder.time_number_2 = res.getString(R.string.time_number_2_2);
        holder.score_pass_2 = res.getString(R.string.score_pass_2);
        holder.dang_lam_do = res.getString(R.string.dang_lam_do);
        holder.do_again = res.getString(R.string.do_again_2);
        holder.startString = res.getString(R.string.start_string);
    }

    /**
     * Nothing is released here, so the holder's views and resources stay referenced until the
     * holder itself is discarded.
     */
    @Override @CallSuper
    public void unbind() {}
}
