/*
 * Binds LanguageVersionActivity's views and resources in one constructor pass. ButterKnife.bind
 * finds this class from the activity's class name and passes the window's view tree as source.
 * Views are looked up by id and checked against their field types. The drawable and every title
 * and continue string are then read from the resources of the source view's context. Unbinding
 * releases nothing.
 */
package com.belmevex.mytest.activity.user;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import annotation.Keep2;

public class LanguageVersionActivity_ViewBinding implements Unbinder {
  @Keep2
  public LanguageVersionActivity_ViewBinding(LanguageVersionActivity target, View source) {
    // A required lookup throws IllegalStateException naming the field when the id is absent from
    // the layout, and castView throws when the view has another type. The quoted field text only
    // feeds that message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_continue = Utils.castView(Utils.findRequiredView(source, R.id.btn_continue, "field 'btn_continue'"), R.id.btn_continue, "field 'btn_continue'", CardView.class);
    target.tv_continue = Utils.castView(Utils.findRequiredView(source, R.id.tv_continue, "field 'tv_continue'"), R.id.tv_continue, "field 'tv_continue'", TextView.class);
    target.rd_english = Utils.castView(Utils.findRequiredView(source, R.id.rd_english, "field 'rd_english'"), R.id.rd_english, "field 'rd_english'", RadioButton.class);
    target.rd_vietnam = Utils.castView(Utils.findRequiredView(source, R.id.rd_vietnam, "field 'rd_vietnam'"), R.id.rd_vietnam, "field 'rd_vietnam'", RadioButton.class);
    target.rd_taiwan = Utils.castView(Utils.findRequiredView(source, R.id.rd_taiwan, "field 'rd_taiwan'"), R.id.rd_taiwan, "field 'rd_taiwan'", RadioButton.class);
    target.rd_china = Utils.castView(Utils.findRequiredView(source, R.id.rd_china, "field 'rd_china'"), R.id.rd_china, "field 'rd_china'", RadioButton.class);
    target.rd_spain = Utils.castView(Utils.findRequiredView(source, R.id.rd_spain, "field 'rd_spain'"), R.id.rd_spain, "field 'rd_spain'", RadioButton.class);
    target.rd_russian = Utils.castView(Utils.findRequiredView(source, R.id.rd_russian, "field 'rd_russian'"), R.id.rd_russian, "field 'rd_russian'", RadioButton.class);
    target.rd_french = Utils.castView(Utils.findRequiredView(source, R.id.rd_french, "field 'rd_french'"), R.id.rd_french, "field 'rd_french'", RadioButton.class);
    target.rd_korean = Utils.castView(Utils.findRequiredView(source, R.id.rd_korean, "field 'rd_korean'"), R.id.rd_korean, "field 'rd_korean'", RadioButton.class);
    target.rd_in = Utils.castView(Utils.findRequiredView(source, R.id.rd_in, "field 'rd_in'"), R.id.rd_in, "field 'rd_in'", RadioButton.class);
    target.rd_myanmar = Utils.castView(Utils.findRequiredView(source, R.id.rd_myanmar, "field 'rd_myanmar'"), R.id.rd_myanmar, "field 'rd_myanmar'", RadioButton.class);
    target.rd_de = Utils.castView(Utils.findRequiredView(source, R.id.rd_de, "field 'rd_de'"), R.id.rd_de, "field 'rd_de'", RadioButton.class);
    target.rd_pt = Utils.castView(Utils.findRequiredView(source, R.id.rd_pt, "field 'rd_pt'"), R.id.rd_pt, "field 'rd_pt'", RadioButton.class);
    // Resources come from the source view's context, so strings resolve against that context's
    // configuration at bind time.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getDrawable picks the right platform call for the running API level.
    target.bg_button_green_3 = ContextCompat.getDrawable(context, R.drawable.bg_button_green_3);
    // Strings are read once here, so after a configuration change these fields keep the old texts
    // until the activity is recreated and bound again. Each field takes the resource named by its
    // annotation in the activity; for example, choose_your_language_ko comes from R.string.korea.
    target.choose_your_language_en = res.getString(R.string.english);
    target.choose_your_language_vi = res.getString(R.string.viet_nam);
    target.choose_your_language_cn = res.getString(R.string.china);
    target.choose_your_language_tw = res.getString(R.string.tai_wan);
    target.choose_your_language_es = res.getString(R.string.spain);
    target.choose_your_language_ru = res.getString(R.string.russian);
    target.choose_your_language_fr = res.getString(R.string.french);
    target.choose_your_language_ko = res.getString(R.string.korea);
    target.choose_your_language_in = res.getString(R.string.indonesian);
    target.choose_your_language_my = res.getString(R.string.myanmar_language);
    target.choose_your_language_de = res.getString(R.string.deutsch);
    target.choose_your_language_pt = res.getString(R.string.pt);
    target.continues_en = res.getString(R.string.continue_en);
    target.continues_vi = res.getString(R.string.continue_vi);
    target.continues_cn = res.getString(R.string.continue_cn);
    target.continues_tw = res.getString(R.string.continue_tw);
    target.continues_es = res.getString(R.string.continue_es);
    target.continues_ru = res.getString(R.string.continue_ru);
    target.continues_fr = res.getString(R.string.continue_fr);
    target.continues_ko = res.getString(R.string.continue_ko);
    target.continues_in = res.getString(R.string.continue_in);
    target.continues_my = res.getString(R.string.continue_my);
    target.continues_de = res.getString(R.string.continue_de);
    target.continues_pt = res.getString(R.string.continue_pt);
  }

  /**
   * Does nothing, so the view and string fields stay set on the target after unbind.
   */
  @Override
  @Keep2
  public void unbind() {
  }
}
