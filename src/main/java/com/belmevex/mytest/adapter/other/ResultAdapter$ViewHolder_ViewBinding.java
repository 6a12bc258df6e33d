/*
 * Fills a ResultAdapter.ViewHolder with its rate text, progress bar and percent text, and resolves
 * three curved progress bar drawables from the row's context. ButterKnife.bind in ResultAdapter
 * reaches this constructor through the holder's class name plus _ViewBinding.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class ResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public ResultAdapter$ViewHolder_ViewBinding(ResultAdapter.ViewHolder target, View source) {
        super();
        target.tx_rate = Utils.findRequiredViewAsType(source, R.id.tx_rate, "field \'tx_rate\'", TextView.class);
        target.pb_result = Utils.castView(Utils.findRequiredView(source, R.id.pb_result, "field \'pb_result\'"), R.id.pb_result, "field \'pb_result\'", ProgressBar.class);
        // The tv_percent field is taken from the view with id percent_text; a row without that id
        // makes binding throw.
        target.tv_percent = Utils.castView(Utils.findRequiredView(source, R.id.percent_text, "field \'tv_percent\'"), R.id.percent_text, "field \'tv_percent\'", TextView.class);
        Context context = source.getContext();
        target.curved_progress_bar_red = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_red_2);
        target.curved_progress_bar_yellow = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_yellow_2);
        target.curved_progress_bar_green = ContextCompat.getDrawable(context, R.drawable.curved_progress_bar_green_2);
    }

    /**
     * Does nothing, so the fields stay set.
     */
    @Override
    public void unbind() {
    }
}
