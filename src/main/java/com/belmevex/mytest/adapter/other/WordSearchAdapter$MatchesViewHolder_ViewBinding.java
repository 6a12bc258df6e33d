package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

/**
 * Fills every bound field of MatchesViewHolder from one inflated item view. Each view lookup is
 * required, so a layout without one of these ids fails when the holder is created.
 */
public class WordSearchAdapter$MatchesViewHolder_ViewBinding implements Unbinder {
   @Keep2
   public WordSearchAdapter$MatchesViewHolder_ViewBinding(WordSearchAdapter.MatchesViewHolder holder, View view) {
      // The quoted field text is used only in the exception message when the view is missing or
      // has the wrong type.
      holder.wordLayout = Utils.findRequiredViewAsType(view, 2131364771, "field 'wordLayout'", CardView.class);
      holder.wordTextView = Utils.castView(Utils.findRequiredView(view, 2131364772, "field 'wordTextView'"), 2131364772, "field 'wordTextView'", TextView.class);
      holder.phoneticTextView = Utils.castView(Utils.findRequiredView(view, 2131363539, "field 'phoneticTextView'"), 2131363539, "field 'phoneticTextView'", TextView.class);
      holder.typeTextView = Utils.castView(Utils.findRequiredView(view, 2131364655, "field 'typeTextView'"), 2131364655, "field 'typeTextView'", TextView.class);
      holder.rv_mean = Utils.castView(Utils.findRequiredView(view, 2131363745, "field 'rv_mean'"), 2131363745, "field 'rv_mean'", RecyclerView.class);
      holder.btn_speaker = Utils.castView(Utils.findRequiredView(view, 2131362171, "field 'btn_speaker'"), 2131362171, "field 'btn_speaker'", ImageView.class);
      holder.verbTableLayout = Utils.castView(Utils.findRequiredView(view, 2131364662, "field 'verbTableLayout'"), 2131364662, "field 'verbTableLayout'", CardView.class);
      holder.verbTableRv = Utils.castView(Utils.findRequiredView(view, 2131364663, "field 'verbTableRv'"), 2131364663, "field 'verbTableRv'", RecyclerView.class);
      holder.more_example_tv = Utils.castView(Utils.findRequiredView(view, 2131363405, "field 'more_example_tv'"), 2131363405, "field 'more_example_tv'", TextView.class);
      holder.example_rl = Utils.castView(Utils.findRequiredView(view, 2131362473, "field 'example_rl'"), 2131362473, "field 'example_rl'", CardView.class);
      holder.synsetLayout = Utils.castView(Utils.findRequiredView(view, 2131363881, "field 'synsetLayout'"), 2131363881, "field 'synsetLayout'", CardView.class);
      holder.synsetTitleTextView = Utils.castView(Utils.findRequiredView(view, 2131363882, "field 'synsetTitleTextView'"), 2131363882, "field 'synsetTitleTextView'", TextView.class);
      holder.synsetPosTextView = Utils.castView(Utils.findRequiredView(view, 2131363880, "field 'synsetPosTextView'"), 2131363880, "field 'synsetPosTextView'", TextView.class);
      holder.synsetWordsTextView = Utils.castView(Utils.findRequiredView(view, 2131363883, "field 'synsetWordsTextView'"), 2131363883, "field 'synsetWordsTextView'", TextView.class);
      holder.tvSynsetSeeMore = Utils.castView(Utils.findRequiredView(view, 2131364491, "field 'tvSynsetSeeMore'"), 2131364491, "field 'tvSynsetSeeMore'", TextView.class);
      holder.rv_example = Utils.castView(Utils.findRequiredView(view, 2131362474, "field 'rv_example'"), 2131362474, "field 'rv_example'", RecyclerView.class);
      // Colors and strings are resolved once from the item view's context, so a holder keeps the
      // values in effect when it was created.
      Context context = view.getContext();
      Resources resources = context.getResources();
      // The same resource feeds both colorDefault and colorTextDefault, so the two always hold the
      // same value.
      holder.colorDefault = ContextCompat.getColor(context, 2131099876);
      // The same resource feeds both colorDefaultNight and colorTextDefaultNight.
      holder.colorDefaultNight = ContextCompat.getColor(context, 2131099877);
      holder.colorTextGray = ContextCompat.getColor(context, 2131099819);
      holder.colorTextGrayNight = ContextCompat.getColor(context, 2131099885);
      holder.colorWordMatches = ContextCompat.getColor(context, 2131099888);
      holder.colorWordMatchesNight = ContextCompat.getColor(context, 2131099889);
      holder.colorKindMatchesNight = ContextCompat.getColor(context, 2131099842);
      holder.colorKindMatches = ContextCompat.getColor(context, 2131099841);
      holder.colorMeanMatches = ContextCompat.getColor(context, 2131099844);
      holder.colorMeanMatchesNight = ContextCompat.getColor(context, 2131099845);
      holder.colorTextDefault = ContextCompat.getColor(context, 2131099876);
      holder.colorTextDefaultNight = ContextCompat.getColor(context, 2131099877);
      // The adapter passes this string to String.format with the synset base form as its only
      // argument.
      holder.synonymOf = resources.getString(2131953731);
      holder.word_baseform = resources.getString(2131954120);
   }

   @Keep2
   public void unbind() {
   }
}
