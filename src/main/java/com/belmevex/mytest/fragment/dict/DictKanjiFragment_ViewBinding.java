package com.belmevex.mytest.fragment.dict;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import annotation.Keep2;

public class DictKanjiFragment_ViewBinding implements Unbinder {
    @Keep2
    public DictKanjiFragment_ViewBinding(DictKanjiFragment target, View source) {
        // Both strings are resolved once, at bind time, from the view's resources. They follow the
        // configuration active then, not later changes.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.tv_download_mazii = Utils.findRequiredViewAsType(source, 2131364236, "field 'tv_download_mazii'", TextView.class);
        target.iv_close_type_normal = Utils.castView(Utils.findRequiredView(source, 2131362769, "field 'iv_close_type_normal'"), 2131362769, "field 'iv_close_type_normal'", ImageView.class);
        target.relative_mazii = Utils.castView(Utils.findRequiredView(source, 2131363646, "field 'relative_mazii'"), 2131363646, "field 'relative_mazii'", RelativeLayout.class);
        target.linear_title_history = Utils.castView(Utils.findRequiredView(source, 2131363128, "field 'linear_title_history'"), 2131363128, "field 'linear_title_history'", LinearLayout.class);
        target.tag_layout_history = Utils.castView(Utils.findRequiredView(source, 2131363895, "field 'tag_layout_history'"), 2131363895, "field 'tag_layout_history'", TagContainerLayout.class);
        target.linear_title_hot = Utils.castView(Utils.findRequiredView(source, 2131363129, "field 'linear_title_hot'"), 2131363129, "field 'linear_title_hot'", LinearLayout.class);
        target.tag_layout_hot = Utils.castView(Utils.findRequiredView(source, 2131363896, "field 'tag_layout_hot'"), 2131363896, "field 'tag_layout_hot'", TagContainerLayout.class);
        target.tv_not_data = Utils.castView(Utils.findRequiredView(source, 2131364353, "field 'tv_not_data'"), 2131364353, "field 'tv_not_data'", TextView.class);
        target.rv_word = Utils.castView(Utils.findRequiredView(source, 2131363771, "field 'rv_word'"), 2131363771, "field 'rv_word'", RecyclerView.class);
        target.rv_show_kanji = Utils.castView(Utils.findRequiredView(source, 2131363759, "field 'rv_show_kanji'"), 2131363759, "field 'rv_show_kanji'", RecyclerView.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, 2131363505, "field 'pb_loading'"), 2131363505, "field 'pb_loading'", ProgressBar.class);
        target.nested_scrollView_normal = Utils.castView(Utils.findRequiredView(source, 2131363452, "field 'nested_scrollView_normal'"), 2131363452, "field 'nested_scrollView_normal'", NestedScrollView.class);
        target.nested_scrollView = Utils.castView(Utils.findRequiredView(source, 2131363451, "field 'nested_scrollView'"), 2131363451, "field 'nested_scrollView'", NestedScrollView.class);
        target.not_found_result_word = res.getString(2131952969);
        target.language = res.getString(2131952616);
    }

    /**
     * Unbinding does nothing, so the fragment keeps its view references after its view is gone.
     */
    public void unbind() {
    }
}
