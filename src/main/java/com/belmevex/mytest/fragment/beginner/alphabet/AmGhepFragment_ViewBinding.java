/*
 * Binds an AmGhepFragment to its inflated layout: the constructor looks up the five views by id
 * through Utils, which throws when a required view is missing or of the wrong type, then resolves
 * the three colors and seven drawables from the view's context. Once it returns, every field
 * AmGhepFragment marks with @BindView, @BindColor or @BindDrawable is set, which the fragment
 * depends on from onViewCreated onward.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotations.Keep2;

public class AmGhepFragment_ViewBinding implements Unbinder {
   @Keep2
   public AmGhepFragment_ViewBinding(AmGhepFragment target, View source) {
      // This field uses the single find-and-cast call; the other views find first and then cast,
      // with the same result.
      target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
      target.recycle_alphabet = Utils.castView(
         Utils.findRequiredView(source, R.id.recycle_alphabet, "field 'recycle_alphabet'"), R.id.recycle_alphabet, "field 'recycle_alphabet'", RecyclerView.class
      );
      target.line_audio_right = Utils.castView(
         Utils.findRequiredView(source, R.id.line_audio_right, "field 'line_audio_right'"), R.id.line_audio_right, "field 'line_audio_right'", LinearLayout.class
      );
      target.line_audio_top = Utils.castView(
         Utils.findRequiredView(source, R.id.line_audio_top, "field 'line_audio_top'"), R.id.line_audio_top, "field 'line_audio_top'", LinearLayout.class
      );
      target.line_audio_bottom = Utils.castView(
         Utils.findRequiredView(source, R.id.line_audio_bottom, "field 'line_audio_bottom'"), R.id.line_audio_bottom, "field 'line_audio_bottom'", LinearLayout.class
      );
      // Colors and drawables come from the source view's context, so they follow its theme and
      // configuration.
      Context context = source.getContext();
      target.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
      target.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
      target.colorGreen = ContextCompat.getColor(context, R.color.colorGreen);
      target.ic_play_alphabet = ContextCompat.getDrawable(context, R.drawable.ic_play_alphabet);
      target.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
      target.bg_button_white_7_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_light);
      target.bg_button_white_7_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_night);
      target.bg_button_white_7_1 = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_1);
      target.bg_button_white_7_1_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_7_1_night);
   }

   /**
    * Releases nothing, so the fragment keeps its field values after onDestroyView calls this.
    */
   public void unbind() {
   }
}
