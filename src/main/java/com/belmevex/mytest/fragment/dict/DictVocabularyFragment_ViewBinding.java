/*
 * Binds the views and strings of the DictVocabularyFragment layout into the fields that class
 * declares with @BindView and @BindString. It runs when that fragment calls ButterKnife.bind in
 * onViewCreated. Each view is found by id under the root view, checked for the expected class and
 * stored; then two strings are read from the root view's resources. Nothing is kept by the
 * binding, so unbind has no work to do.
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

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;
import com.belmevex.mytest.R;

/**
 * ButterKnife finds this type for DictVocabularyFragment by the _ViewBinding suffix on the target
 * class name, so the class name and package have to match the fragment's.
 */
public class DictVocabularyFragment_ViewBinding implements Unbinder {

    /**
     * Every field written here has to be visible from this package, which the fragment's
     * package-private fields are. A missing id or a view of the wrong class throws
     * IllegalStateException before the remaining fields are set.
     */
    @Keep2
    public DictVocabularyFragment_ViewBinding(DictVocabularyFragment fragment, View view) {

        // This line uses the combined lookup-and-cast helper, while the lines below nest castView
        // around findRequiredView. Both forms fail the same way, with the quoted field text in the
        // message.
        fragment.tv_download_mazii = Utils.findRequiredViewAsType(view, R.id.tv_download_mazii, "field 'tv_download_mazii'", TextView.class);
        fragment.iv_close_type_normal = Utils.castView(Utils.findRequiredView(view, R.id.iv_close_type_normal, "field 'iv_close_type_normal'"), R.id.iv_close_type_normal, "field 'iv_close_type_normal'", ImageView.class);
        fragment.relative_mazii = Utils.castView(Utils.findRequiredView(view, R.id.relative_mazii, "field 'relative_mazii'"), R.id.relative_mazii, "field 'relative_mazii'", RelativeLayout.class);
        fragment.linear_title_history = Utils.castView(Utils.findRequiredView(view, R.id.linear_title_history, "field 'linear_title_history'"), R.id.linear_title_history, "field 'linear_title_history'", LinearLayout.class);
        fragment.tag_layout_history = Utils.castView(Utils.findRequiredView(view, R.id.tag_layout_history, "field 'tag_layout_history'"), R.id.tag_layout_history, "field 'tag_layout_history'", TagContainerLayout.class);
        fragment.linear_title_hot = Utils.castView(Utils.findRequiredView(view, R.id.linear_title_hot, "field 'linear_title_hot'"), R.id.linear_title_hot, "field 'linear_title_hot'", LinearLayout.class);
        fragment.tag_layout_hot = Utils.castView(Utils.findRequiredView(view, R.id.tag_layout_hot, "field 'tag_layout_hot'"), R.id.tag_layout_hot, "field 'tag_layout_hot'", TagContainerLayout.class);
        fragment.tv_not_data = Utils.castView(Utils.findRequiredView(view, R.id.tv_not_data, "field 'tv_not_data'"), R.id.tv_not_data, "field 'tv_not_data'", TextView.class);
        fragment.rv_data = Utils.castView(Utils.findRequiredView(view, R.id.rv_data, "field 'rv_data'"), R.id.rv_data, "field 'rv_data'", RecyclerView.class);
        fragment.pb_loading = Utils.castView(Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        fragment.nested_scrollView_normal = Utils.castView(Utils.findRequiredView(view, R.id.nested_scrollView_normal, "field 'nested_scrollView_normal'"), R.id.nested_scrollView_normal, "field 'nested_scrollView_normal'", NestedScrollView.class);
        // The strings are resolved through the root view's context, so they follow that context's
        // configuration, such as its locale.
        Context context = view.getContext();
        Resources resources = context.getResources();
        fragment.not_found_result_word = resources.getString(R.string.not_found_result_word);
        fragment.language = resources.getString(R.string.language_2);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
