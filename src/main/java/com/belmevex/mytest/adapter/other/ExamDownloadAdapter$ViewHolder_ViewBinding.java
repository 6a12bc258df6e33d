/*
 * Fills an ExamDownloadAdapter.ViewHolder when ButterKnife.bind runs on a freshly inflated
 * download row. Seven child views are looked up by id, and all but the plain divider view are cast
 * to the holder's field types. Then a colour and a string are resolved from the row's context.
 * ExamDownloadAdapter reads that colour right after binding to tint the progress ring, so binding
 * has to finish first.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.CircularProgressBar2;
import com.github.ybq.android.spinkit.SpinKitView;

import annotation.Keep2;

public class ExamDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Keep2
    public ExamDownloadAdapter$ViewHolder_ViewBinding(ExamDownloadAdapter.ViewHolder vh, View view) {
        // Each required lookup throws IllegalStateException naming the field when the row lacks
        // that id. castView does the same when the view has another class.
        vh.iv_download = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.iv_download, "field 'iv_download'", ImageView.class);
        vh.kv_loading = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.kv_loading, "field 'kv_loading'"), R.id.kv_loading, "field 'kv_loading'", SpinKitView.class);
        vh.pb_download = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.pb_download, "field 'pb_download'"), R.id.pb_download, "field 'pb_download'", CircularProgressBar2.class);
        vh.iv_check = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_check, "field 'iv_check'"), R.id.iv_check, "field 'iv_check'", ImageView.class);
        vh.iv_remove = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.iv_remove, "field 'iv_remove'"), R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        vh.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        // No cast is needed here, because the field is a plain View used only for its visibility.
        vh.view = butterknife.internal.Utils.findRequiredView(view, R.id.view, "field 'view'");

        final Context context = view.getContext();
        final Resources res = context.getResources();

        // ContextCompat.getColor resolves the colour through the context on every API level, so
        // the value is a plain ARGB int that is ready to pass to the progress bar.
        vh.colorRed = ContextCompat.getColor(context, R.color.color_red_2);
        vh.jlpt_level = res.getString(R.string.jlpt_level_2);
    }

    /** Nothing is released: the holder keeps its views for its whole life. */
    @Override
    public void unbind() {}
}
