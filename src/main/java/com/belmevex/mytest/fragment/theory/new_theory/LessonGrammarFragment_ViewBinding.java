/*
 * Binds the grammar fragment's views. The constructor looks up seven views by id in the inflated
 * layout and assigns them, cast to their widget types, straight into the fragment's fields.
 * ButterKnife.bind in onViewCreated runs this before the fragment uses any view, which is why the
 * fields are filled once the view exists.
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

import annotations.Keep2;

public class LessonGrammarFragment_ViewBinding implements Unbinder {
    @Keep2
    public LessonGrammarFragment_ViewBinding(LessonGrammarFragment lessonGrammarFragment, View view) {
        lessonGrammarFragment.ivImage = Utils.findRequiredViewAsType(view, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
        lessonGrammarFragment.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        lessonGrammarFragment.ivChecked = Utils.castView(Utils.findRequiredView(view, R.id.iv_checked, "field 'ivChecked'"), R.id.iv_checked, "field 'ivChecked'", AppCompatImageView.class);
        lessonGrammarFragment.tvContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        lessonGrammarFragment.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rv_main, "field 'recyclerView'"), R.id.rv_main, "field 'recyclerView'", RecyclerView.class);
        lessonGrammarFragment.cv_title = Utils.castView(Utils.findRequiredView(view, R.id.cv_title, "field 'cv_title'"), R.id.cv_title, "field 'cv_title'", CardView.class);
        lessonGrammarFragment.pb_loading = Utils.castView(Utils.findRequiredView(view, R.id.pb_loading, "field 'pb_loading'"), R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
