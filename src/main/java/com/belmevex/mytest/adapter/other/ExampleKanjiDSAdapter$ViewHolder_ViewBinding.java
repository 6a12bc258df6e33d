/*
 * Fills an ExampleKanjiDSAdapter.ViewHolder from its inflated row. Each view field is looked up by
 * id under the row's root view and checked against the field's type, and then four color fields
 * are resolved from resources. ButterKnife.bind in the adapter's onCreateViewHolder creates this
 * class, so these fields are set before the holder is first bound.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class ExampleKanjiDSAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public ExampleKanjiDSAdapter$ViewHolder_ViewBinding(ExampleKanjiDSAdapter.ViewHolder target, View source) {
        // findRequiredView and findRequiredViewAsType throw when the id is missing from the
        // layout, and castView throws when the view has another type; the quoted field names only
        // go into those error messages.
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
        target.progress_bar = Utils.castView(Utils.findRequiredView(source, R.id.progress_bar, "field 'progress_bar'"), R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
        target.meanExampleTv = Utils.castView(Utils.findRequiredView(source, R.id.meanExampleTv, "field 'meanExampleTv'"), R.id.meanExampleTv, "field 'meanExampleTv'", TextView.class);
        target.btn_report = Utils.castView(Utils.findRequiredView(source, R.id.btn_report, "field 'btn_report'"), R.id.btn_report, "field 'btn_report'", ImageView.class);
        target.btn_speaker = Utils.castView(Utils.findRequiredView(source, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);

        // Colors are resolved through the row view's own context, so the values follow that
        // context's current resource configuration.
        Context context = source.getContext();
        target.colorTextGray = ContextCompat.getColor(context, R.color.color_text_gray);
        target.colorTextGrayNight = ContextCompat.getColor(context, R.color.color_white_2);
        target.colorTextAccentNight = ContextCompat.getColor(context, R.color.color_text_accent_night);
        target.colorTextAccent = ContextCompat.getColor(context, R.color.color_text_accent);
    }

    @Override
    public void unbind() {

    }
}
