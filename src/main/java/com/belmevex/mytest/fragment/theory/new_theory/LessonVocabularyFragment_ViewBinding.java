/*
 * Binds the vocabulary lesson layout's views into a LessonVocabularyFragment's fields. The
 * constructor does this work and is reached through ButterKnife.bind in the fragment's
 * onViewCreated; unbind has nothing to undo.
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

public class LessonVocabularyFragment_ViewBinding implements Unbinder {
    /**
     * Every view is required. A missing id or a view of another type throws an
     * IllegalStateException naming the quoted field, so a layout change fails here rather than
     * later in the fragment.
     */
    @Keep2
    public LessonVocabularyFragment_ViewBinding(LessonVocabularyFragment target, View source) {
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
        target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
        target.ivChecked = Utils.castView(Utils.findRequiredView(source, R.id.ivChecked, "field 'ivChecked'"), R.id.ivChecked, "field 'ivChecked'", AppCompatImageView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", AppCompatTextView.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The layout id is cvTitle but the field is cv_title, so renaming either one means
        // changing this line.
        target.cv_title = Utils.castView(Utils.findRequiredView(source, R.id.cvTitle, "field 'cv_title'"), R.id.cvTitle, "field 'cv_title'", CardView.class);
        target.pb_loading = Utils.castView(Utils.findRequiredView(source, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
