/*
 * ButterKnife binding for MinaTheoryActivity: the constructor finds each annotated view in the
 * source view by id, checks its type and stores it on the activity, then reads the vocabulary
 * string resource; unbind later clears the view fields.
 */
package com.belmevex.mytest.activity.theory.mina;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class MinaTheoryActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private MinaTheoryActivity boundTarget;

    /**
     * Each lookup is a required-view call, so a missing id or a wrong view type throws with the
     * quoted field description in its message, and later fields are not assigned.
     */
    @Keep2
    public MinaTheoryActivity_ViewBinding(MinaTheoryActivity target, View source) {
        this.boundTarget = target;
        // findRequiredViewAsType finds and casts the view in one call; the other fields use a
        // separate find and cast.
        target.containerAdView = Utils.findRequiredViewAsType(source, R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.btn_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_title_card = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_card, "field 'tv_title_card'"), R.id.tv_title_card, "field 'tv_title_card'", TextView.class);
        target.tv_content_card = Utils.castView(Utils.findRequiredView(source, R.id.tv_content_card, "field 'tv_content_card'"), R.id.tv_content_card, "field 'tv_content_card'", TextView.class);
        target.btn_process = Utils.castView(Utils.findRequiredView(source, R.id.btn_process, "field 'btn_process'"), R.id.btn_process, "field 'btn_process'", ImageView.class);
        target.recycler_view = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'"), R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        // The string comes from the source view's context resources and matches the activity's
        // @BindString for vocabulary_2.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.vocabulary_2 = res.getString(R.string.vocabulary_2);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        MinaTheoryActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Only view fields are nulled; the resource string vocabulary_2 keeps its value.
        this.boundTarget = null;
        target.containerAdView = null;
        target.btn_back = null;
        target.tv_title = null;
        target.tv_title_card = null;
        target.tv_content_card = null;
        target.btn_process = null;
        target.recycler_view = null;
    }
}
