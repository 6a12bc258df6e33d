/*
 * Fills a KanjiDSAdapter.ViewHolder from an inflated row. Each view field is looked up by its id
 * and checked against its expected class, and then four colours and one string are read from the
 * row's resources. The holder's fields are written directly, so the holder keeps these references
 * from the moment ButterKnife.bind runs in onCreateViewHolder.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.SVGCanvasView;

import annotation.Keep2;

import eightbitlab.com.blurview.BlurView;

/**
 * ButterKnife.bind finds this class by a name built from the holder's class name and calls this
 * two-argument constructor reflectively. Renaming the class or changing the constructor's
 * parameters would make binding fail.
 */
public class KanjiDSAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public KanjiDSAdapter$ViewHolder_ViewBinding(KanjiDSAdapter.ViewHolder viewHolder, View rootView) {
    // The root view uses the one-step lookup. Every later view is fetched with findRequiredView
    // and then checked with castView, which has the same effect. A missing id, or a view of the
    // wrong class, throws IllegalStateException, and its message names the field text passed here.
    viewHolder.rootView = Utils.findRequiredViewAsType(rootView, R.id.root_view, "field 'rootView'", LinearLayout.class);
    viewHolder.kanjiTv = Utils.castView(Utils.findRequiredView(rootView, R.id.kanji_tv, "field 'kanjiTv'"), R.id.kanji_tv, "field 'kanjiTv'", TextView.class);
    viewHolder.tv_kan_vie = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_kan_vie, "field 'tv_kan_vie'"), R.id.tv_kan_vie, "field 'tv_kan_vie'", TextView.class);
    viewHolder.kunTv = Utils.castView(Utils.findRequiredView(rootView, R.id.kun_tv, "field 'kunTv'"), R.id.kun_tv, "field 'kunTv'", TextView.class);
    viewHolder.onTv = Utils.castView(Utils.findRequiredView(rootView, R.id.on_tv, "field 'onTv'"), R.id.on_tv, "field 'onTv'", TextView.class);
    viewHolder.strokeCountTv = Utils.castView(Utils.findRequiredView(rootView, R.id.stroke_count_tv, "field 'strokeCountTv'"), R.id.stroke_count_tv, "field 'strokeCountTv'", TextView.class);
    viewHolder.levelJlptTv = Utils.castView(Utils.findRequiredView(rootView, R.id.level_jlpt_tv, "field 'levelJlptTv'"), R.id.level_jlpt_tv, "field 'levelJlptTv'", TextView.class);
    viewHolder.meanTv = Utils.castView(Utils.findRequiredView(rootView, R.id.mean_tv, "field 'meanTv'"), R.id.mean_tv, "field 'meanTv'", TextView.class);
    viewHolder.tx_mean = Utils.castView(Utils.findRequiredView(rootView, R.id.tx_mean, "field 'tx_mean'"), R.id.tx_mean, "field 'tx_mean'", TextView.class);
    viewHolder.textExampleTv = Utils.castView(Utils.findRequiredView(rootView, R.id.text_example_tv, "field 'textExampleTv'"), R.id.text_example_tv, "field 'textExampleTv'", TextView.class);
    viewHolder.btn_redraw = Utils.castView(Utils.findRequiredView(rootView, R.id.btn_redraw, "field 'btn_redraw'"), R.id.btn_redraw, "field 'btn_redraw'", TextView.class);
    // The layout must hold an SVGCanvasView and, further down, a BlurView at these ids, not plain
    // views. Otherwise the cast fails while the row is being created.
    viewHolder.svgView = Utils.castView(Utils.findRequiredView(rootView, R.id.svgView, "field 'svgView'"), R.id.svgView, "field 'svgView'", SVGCanvasView.class);
    viewHolder.exampleRv = Utils.castView(Utils.findRequiredView(rootView, R.id.example_rv, "field 'exampleRv'"), R.id.example_rv, "field 'exampleRv'", RecyclerView.class);
    viewHolder.layout_remember = Utils.castView(Utils.findRequiredView(rootView, R.id.layout_remember, "field 'layout_remember'"), R.id.layout_remember, "field 'layout_remember'", CardView.class);
    viewHolder.img_kanji = Utils.castView(Utils.findRequiredView(rootView, R.id.img_kanji, "field 'img_kanji'"), R.id.img_kanji, "field 'img_kanji'", ImageView.class);
    viewHolder.tv_content_kanji = Utils.castView(Utils.findRequiredView(rootView, R.id.tv_content_kanji, "field 'tv_content_kanji'"), R.id.tv_content_kanji, "field 'tv_content_kanji'", TextView.class);
    viewHolder.type_example_rv = Utils.castView(Utils.findRequiredView(rootView, R.id.type_example_rv, "field 'type_example_rv'"), R.id.type_example_rv, "field 'type_example_rv'", RecyclerView.class);
    viewHolder.blurView = Utils.castView(Utils.findRequiredView(rootView, R.id.blurView, "field 'blurView'"), R.id.blurView, "field 'blurView'", BlurView.class);
    viewHolder.iv_lock_example = Utils.castView(Utils.findRequiredView(rootView, R.id.iv_lock_example, "field 'iv_lock_example'"), R.id.iv_lock_example, "field 'iv_lock_example'", ImageView.class);
    viewHolder.layout_example = Utils.castView(Utils.findRequiredView(rootView, R.id.layout_example, "field 'layout_example'"), R.id.layout_example, "field 'layout_example'", CardView.class);
    // Colours and the string are resolved once, from the row's own context, so they follow that
    // context's theme and configuration at creation time. An existing holder does not pick up
    // later theme changes.
    Context context = rootView.getContext();
    Resources res = context.getResources();
    viewHolder.colorTextGray = ContextCompat.getColor(context, R.color.text_gray);
    viewHolder.colorTextGrayNight = ContextCompat.getColor(context, R.color.text_gray_night);
    viewHolder.colorAccentNight = ContextCompat.getColor(context, R.color.colorAccentNight);
    viewHolder.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
    viewHolder.examples = res.getString(R.string.examples);
  }

  /** Nothing is released: the holder keeps its views for its whole life. */
  @Override
  public void unbind() {}
}
