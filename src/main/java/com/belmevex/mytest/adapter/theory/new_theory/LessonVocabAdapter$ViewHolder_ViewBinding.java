package com.belmevex.mytest.adapter.theory.new_theory;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

public class LessonVocabAdapter$ViewHolder_ViewBinding implements Unbinder {
   @Keep2
   public LessonVocabAdapter$ViewHolder_ViewBinding(LessonVocabAdapter.ViewHolder holder, View view) {
      holder.ivImage = Utils.findRequiredViewAsType(view, 2131362808, "field 'ivImage'", AppCompatImageView.class);
      holder.tvTitle = Utils.castView(Utils.findRequiredView(view, 2131364519, "field 'tvTitle'"), 2131364519, "field 'tvTitle'", AppCompatTextView.class);
      holder.iv_lock_1 = Utils.castView(Utils.findRequiredView(view, 2131362820, "field 'iv_lock_1'"), 2131362820, "field 'iv_lock_1'", ImageView.class);
   }

   public void unbind() {
   }
}
