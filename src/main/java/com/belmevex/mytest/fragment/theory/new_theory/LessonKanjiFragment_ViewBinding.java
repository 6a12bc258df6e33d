/*
 * Binds the kanji lesson layout's views into a LessonKanjiFragment. The constructor does all the
 * work: it looks up each id in the given root view and stores the cast result directly in the
 * fragment's fields, so the fragment can use them once binding has run. unbind has nothing to
 * undo.
 */
package com.belmevex.mytest.fragment.theory.new_theory;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class LessonKanjiFragment_ViewBinding implements Unbinder {
    /**
     * Every lookup is required. Butter Knife's helpers throw an IllegalStateException naming the
     * quoted field when the id is missing from source or the view has another type, so a layout
     * change shows up here at bind time.
     */
    @Keep2
    public LessonKanjiFragment_ViewBinding(LessonKanjiFragment target, View source) {
        target.cvTitle = Utils.findRequiredViewAsType(source, R.id.cvTitle, "field 'cvTitle'", CardView.class);
        target.ivImage = Utils.castView(Utils.findRequiredView(source, R.id.ivImage, "field 'ivImage'"), R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.ivChecked = Utils.castView(Utils.findRequiredView(source, R.id.ivChecked, "field 'ivChecked'"), R.id.ivChecked, "field 'ivChecked'", AppCompatImageView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
