/*
 * Binds DictKanjiFragment's view fields and its two string fields from a view hierarchy. Each view
 * field is looked up by id in source and cast to its declared type. The strings are loaded once
 * from the source context's resources.
 */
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
import com.belmevex.mytest.R;

public class DictKanjiFragment_ViewBinding implements Unbinder {
    @Keep2
    public DictKanjiFragment_ViewBinding(DictKanjiFragment target, View source) {
        // The resources come from the source view's context, so the strings follow that context's
        // configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // findRequiredViewAsType and the findRequiredView/castView pairs throw when an id is
        // missing from the layout or the view has another type. The message names the field, such
        // as "field 'tv_download_mazii'".
        target.tv_download_mazii = Utils.findRequiredViewAsType(source, R.id.tv_download_mazii, "field 'tv_download_mazii'", TextView.class);
        target.iv_close_type_normal = Utils.castView(Utils.findRequiredView(source, R.id.iv_close_type_normal, "field 'iv_close_type_normal'"), R.id.iv_close_type_normal, "field 'iv_close_type_normal'", ImageView.class);
        target.relative_mazii = Utils.castView(Utils.findRequiredView(source, R.id.relative_mazii, "field 'relative_mazii'"), R.id.relative_mazii, "field 'relative_mazii'", RelativeLayout.class);
        target.linear_title_history = Utils.castView(Utils.findRequiredView(source, R.id.linear_title_history, "field 'linear_title_history'"), R.id.linear_title_history, "field 'linear_title_history'", LinearLayout.class);
        target.tag_layout_history = Utils.castView(Utils.findRequiredView(source, R.id.tag_layout_history, "field 'tag_layout_history'"), R.id.tag_layout_history, "field 'tag_layout_history'", TagContainerLayout.class);
        target.linear_title_hot = Utils.castView(Utils.findRequiredView(source, R.id.linear_title_hot, "field 'linear_title_hot'"), R.id.linear_title_hot, "field 'linear_title_hot'", LinearLayout.class);
        target.tag_layout_hot = Utils.castView(Utils.findRequiredView(source, R.id.tag_layout_hot, "field 'tag_layout_hot'"), R.id.tag_layout_hot, "field 'tag_layout_hot'", TagContainerLayout.class);
        target.tv_not_data = Utils.castView(Utils.findRequiredView(source, R.id.tv_not_data, "field 'tv_not_data'"), R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
        target.rv_word = Utils.castView(Utils.findRequiredView(source, R.id.rv_word, "field 'rv_word'"), R.id.rv_word, "field 'rv_word'", RecyclerView.class);
        target.rv_show_kanji = Utils.castView(Utils.findRequiredView(source, R.id.rv_show_kanji, "field 'rv_show_kanji'"), R.id.rv_show_kanji, "field 'rv_show_kanji'", RecyclerView.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.nested_scrollView_normal = Utils.castView(Utils.findRequiredView(source, R.id.nested_scrollView_normal, "field 'nested_scrollView_normal'"), R.id.nested_scrollView_normal, "field 'nested_scrollView_normal'", NestedScrollView.class);
        target.nested_scrollView = Utils.castView(Utils.findRequiredView(source, R.id.nested_scrollView, "field 'nested_scrollView'"), R.id.nested_scrollView, "field 'nested_scrollView'", NestedScrollView.class);
        // Strings are resolved once when binding happens, so later configuration changes do not
        // update these fields.
        target.not_found_result_word = res.getString(R.string.not_found_result_word);
        target.language = res.getString(R.string.language_2);
    }

    /**
     * Leaves every field of the target as assigned.
     */
    public void unbind() {
    }
}
