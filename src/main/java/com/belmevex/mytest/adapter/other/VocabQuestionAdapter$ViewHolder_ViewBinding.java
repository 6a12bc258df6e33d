/*
 * Binds a VocabQuestionAdapter.ViewHolder to the views of its row. The constructor looks up the
 * card, the word, phonetic and meaning text views, the speaker and save buttons and the loading
 * bar by id, casting each to its widget type. It then loads the mark and unmark drawables from the
 * view's context. unbind nulls the view fields but keeps the drawables, and it succeeds only once
 * per binding.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class VocabQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VocabQuestionAdapter.ViewHolder target;

    @Keep2
    public VocabQuestionAdapter$ViewHolder_ViewBinding(VocabQuestionAdapter.ViewHolder target, View view) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one call. The lines below do the
        // same in two steps, and each fails with the quoted field name if the id is absent or the
        // view has a different type.
        target.item_view = Utils.findRequiredViewAsType(view, R.id.item_view, "field 'item_view'", CardView.class);
        target.tv_word = Utils.castView(Utils.findRequiredView(view, R.id.tv_word, "field 'tv_word'"), R.id.tv_word, "field 'tv_word'", TextView.class);
        target.btn_speaker = Utils.castView(Utils.findRequiredView(view, R.id.btn_speaker, "field 'btn_speaker'"), R.id.btn_speaker, "field 'btn_speaker'", ImageView.class);
        target.btn_save = Utils.castView(Utils.findRequiredView(view, R.id.btn_save, "field 'btn_save'"), R.id.btn_save, "field 'btn_save'", ImageView.class);
        target.tv_phonetic = Utils.castView(Utils.findRequiredView(view, R.id.tv_phonetic, "field 'tv_phonetic'"), R.id.tv_phonetic, "field 'tv_phonetic'", TextView.class);
        target.tv_mean = Utils.castView(Utils.findRequiredView(view, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        target.pb_load = Utils.castView(Utils.findRequiredView(view, R.id.pb_load, "field 'pb_load'"), R.id.pb_load, "field 'pb_load'", ProgressBar.class);

        Context context = view.getContext();
        // onBindViewHolder shows ic_mark for saved words and ic_unmark for all others.
        target.ic_mark = ContextCompat.getDrawable(context, R.drawable.ic_mark_2);
        target.ic_unmark = ContextCompat.getDrawable(context, R.drawable.ic_unmark_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        VocabQuestionAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran. The holder reference is cleared first, so a
        // repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_view = null;
        target.tv_word = null;
        target.btn_speaker = null;
        target.btn_save = null;
        target.tv_phonetic = null;
        target.tv_mean = null;
        target.pb_load = null;
    }
}
