/*
 * Binds ListTestActivity's view fields and its language string from a root view;
 * ButterKnife.bind(this) in onCreate reaches the constructor with the window's decor view. Each
 * required view is looked up by id and checked against its field type, and a missing or wrongly
 * typed view throws an IllegalStateException naming the field, so the layout must contain every id
 * listed. No listeners are attached here; click handling is set up in ListTestActivity.onCreate.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

import androidx.annotation.UiThread;

public class ListTestActivity_ViewBinding implements Unbinder {

    /**
     * Runs on the UI thread, and the target's fields are ready only once it returns. toolBar uses
     * the combined lookup-and-cast helper, while the other views look up and then cast in two
     * steps, with the same checks and the same errors.
     */
    @UiThread
    public ListTestActivity_ViewBinding(ListTestActivity target, View source) {
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"),
                R.id.tv_title, "field 'tv_title'", TextView.class);

        target.rv_test = Utils.castView(Utils.findRequiredView(source, R.id.rv_test, "field 'rv_test'"),
                R.id.rv_test, "field 'rv_test'", RecyclerView.class);
        target.kv_practice = Utils.castView(Utils.findRequiredView(source, R.id.kv_practice, "field 'kv_practice'"),
                R.id.kv_practice, "field 'kv_practice'", SpinKitView.class);
        target.tv_error = Utils.castView(Utils.findRequiredView(source, R.id.tv_error, "field 'tv_error'"),
                R.id.tv_error, "field 'tv_error'", TextView.class);
        target.btn_reload = Utils.castView(Utils.findRequiredView(source, R.id.btn_reload, "field 'btn_reload'"),
                R.id.btn_reload, "field 'btn_reload'", TextView.class);
        target.layout_content = Utils.castView(Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'"),
                R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
        target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"),
                R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.linear_type_test = Utils.castView(Utils.findRequiredView(source, R.id.linear_type_test, "field 'linear_type_test'"),
                R.id.linear_type_test, "field 'linear_type_test'", LinearLayout.class);
        target.tv_full_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_full_test, "field 'tv_full_test'"),
                R.id.tv_full_test, "field 'tv_full_test'", TextView.class);
        target.tv_mini_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_mini_test, "field 'tv_mini_test'"),
                R.id.tv_mini_test, "field 'tv_mini_test'", TextView.class);
        target.tv_skill_test = Utils.castView(Utils.findRequiredView(source, R.id.tv_skill_test, "field 'tv_skill_test'"),
                R.id.tv_skill_test, "field 'tv_skill_test'", TextView.class);
        target.btn_create_exam = Utils.castView(Utils.findRequiredView(source, R.id.btn_create_exam, "field 'btn_create_exam'"),
                R.id.btn_create_exam, "field 'btn_create_exam'", ImageView.class);
        target.card_loading = Utils.castView(Utils.findRequiredView(source, R.id.card_loading, "field 'card_loading'"),
                R.id.card_loading, "field 'card_loading'", CardView.class);
        // Read from the root view's context resources, so it follows that context's current locale
        // configuration, like the activity's @BindString field.
        target.language = source.getContext().getResources().getString(R.string.language);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
