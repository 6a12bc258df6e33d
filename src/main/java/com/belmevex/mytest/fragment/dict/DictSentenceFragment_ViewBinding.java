/*
 * Binds the views and strings of a DictSentenceFragment layout into that fragment's fields in a
 * single constructor pass, so every field is set once the binding object exists. Each view is
 * found by id under the given root view, checked against the expected class and stored in the
 * fragment. Two strings are then read from the resources of the root view's context. The binding
 * keeps no reference of its own, which is why unbind has no work to do.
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
import eightbitlab.com.blurview.BlurView;

/**
 * Implements Unbinder so this object can be returned from the bind step as the handle for undoing
 * it. It declares no fields, so the fragment it filled is the only place the views end up.
 */
public class DictSentenceFragment_ViewBinding implements Unbinder {

    /**
     * ButterKnife's bind lookup expects this (target, root view) constructor shape. Every id below
     * must resolve under view to the stated class, or construction throws part way through,
     * leaving the later fields unset.
     */
    @Keep2
    public DictSentenceFragment_ViewBinding(DictSentenceFragment fragment, View view) {

        // findRequiredViewAsType does in one call what the following lines do with two nested
        // calls: findRequiredView, then castView. Both forms throw IllegalStateException with the
        // quoted field text when the id is absent or the view is of another class.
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
        fragment.blurView = Utils.castView(Utils.findRequiredView(view, R.id.blurView, "field 'blurView'"), R.id.blurView, "field 'blurView'", BlurView.class);
        fragment.iv_lock = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock, "field 'iv_lock'"), R.id.iv_lock, "field 'iv_lock'", ImageView.class);
        // The strings come from the root view's context rather than from the fragment, so they
        // follow that context's configuration, for example its locale.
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
