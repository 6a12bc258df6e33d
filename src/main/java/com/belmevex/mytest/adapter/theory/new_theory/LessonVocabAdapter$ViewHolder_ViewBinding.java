/*
 * Links a LessonVocabAdapter row's three views to the holder's fields by looking each one up by id
 * in the row and casting it. ButterKnife.bind creates it when a holder is made. unbind does
 * nothing, so the fields keep their view references.
 */
package com.belmevex.mytest.adapter.theory.new_theory;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;
import com.belmevex.mytest.R;

public class LessonVocabAdapter$ViewHolder_ViewBinding implements Unbinder {
   @Keep2
   public LessonVocabAdapter$ViewHolder_ViewBinding(LessonVocabAdapter.ViewHolder holder, View view) {
      // findRequiredView throws if the id is missing from the row layout, and the cast fails if
      // the view is not of the named class. The quoted field name is used only in that error
      // message.
      holder.ivImage = Utils.findRequiredViewAsType(view, R.id.ivImage, "field 'ivImage'", AppCompatImageView.class);
      holder.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
      holder.iv_lock_1 = Utils.castView(Utils.findRequiredView(view, R.id.iv_lock_1, "field 'iv_lock_1'"), R.id.iv_lock_1, "field 'iv_lock_1'", ImageView.class);
   }

   public void unbind() {
   }
}
