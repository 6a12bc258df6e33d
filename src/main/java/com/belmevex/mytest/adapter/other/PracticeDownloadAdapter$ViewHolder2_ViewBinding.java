/*
 * Fills a PracticeDownloadAdapter.ViewHolder2 from the inflated download-item layout: its
 * download, spinner, progress, check and remove views and its title. It also resolves colorRed
 * from the layout's context. ButterKnife.bind finds this class by name, so the class name and the
 * (target, View) constructor must be kept.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.CircularProgressBar2;
import com.github.ybq.android.spinkit.SpinKitView;

import annotation.Keep2;

public class PracticeDownloadAdapter$ViewHolder2_ViewBinding implements Unbinder {
    @Keep2
    public PracticeDownloadAdapter$ViewHolder2_ViewBinding(PracticeDownloadAdapter.ViewHolder2 target, View source) {
        View view;
        // Every lookup is required; a missing id or a view of another type throws, with the field
        // name in the message.
        target.iv_download = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'iv_download'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.kv_loading, "field 'kv_loading'");
        target.kv_loading = Utils.castView(view, R.id.kv_loading, "field 'kv_loading'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.pb_download, "field 'pb_download'");
        target.pb_download = Utils.castView(view, R.id.pb_download, "field 'pb_download'", CircularProgressBar2.class);
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'iv_check'");
        target.iv_check = Utils.castView(view, R.id.iv_check, "field 'iv_check'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_remove, "field 'iv_remove'");
        target.iv_remove = Utils.castView(view, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
        Context context = source.getContext();
        // The adapter's onCreateViewHolder reads colorRed to tint the progress bar, so this
        // binding must run first.
        target.colorRed = ContextCompat.getColor(context, R.color.colorRed);
    }

    /**
     * The fields keep their views after unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release
    }
}
