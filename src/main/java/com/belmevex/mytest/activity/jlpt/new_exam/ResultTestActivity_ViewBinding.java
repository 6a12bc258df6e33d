/*
 * Binds the views and strings of the test result layout into ResultTestActivity's fields at
 * construction time. Each view is looked up by id in the source view and cast to the field's type.
 * A missing id or a wrong type throws at that point, with the field named in the message. Strings
 * come from the resources of the source view's context, so they follow that context's locale and
 * configuration.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ResultTestActivity_ViewBinding implements Unbinder {
    /**
     * Must run on the UI thread, after the layout holding these ids is in source. Every lookup is
     * required, so a layout lacking any one id fails the whole bind.
     */
    @UiThread
    public ResultTestActivity_ViewBinding(ResultTestActivity target, View source) {
        // findRequiredViewAsType does the lookup and the cast in one call, and the lines below do
        // the same in two steps.
        target.rlCertificate = Utils.findRequiredViewAsType(source, R.id.relc_certificate, "field 'rlCertificate'", RelativeLayout.class);
        target.viewpager_ads_inHouse = Utils.castView(Utils.findRequiredView(source, R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'"), R.id.viewpager_ads_inHouse, "field 'viewpager_ads_inHouse'", ViewPager.class);
        // Field names and ids differ in places, as here and for the title and score views.
        // Renaming an id in the layout means editing both id arguments on its line.
        target.rv_improve_kind = Utils.castView(Utils.findRequiredView(source, R.id.rv_improve_kind1, "field 'rv_improve_kind'"), R.id.rv_improve_kind1, "field 'rv_improve_kind'", RecyclerView.class);
        target.tv_title_improve = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleImproveKind, "field 'tv_title_improve'"), R.id.tvTitleImproveKind, "field 'tv_title_improve'", TextView.class);
        target.tvDateJp = Utils.castView(Utils.findRequiredView(source, R.id.tvDateJp, "field 'tvDateJp'"), R.id.tvDateJp, "field 'tvDateJp'", TextView.class);
        target.tvDateEn = Utils.castView(Utils.findRequiredView(source, R.id.tvDateEn, "field 'tvDateEn'"), R.id.tvDateEn, "field 'tvDateEn'", TextView.class);
        target.tvLv = Utils.castView(Utils.findRequiredView(source, R.id.tvLv, "field 'tvLv'"), R.id.tvLv, "field 'tvLv'", TextView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'", TextView.class);
        target.tvScoreW = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreWriting, "field 'tvScoreW'"), R.id.tvScoreWriting, "field 'tvScoreW'", TextView.class);
        target.tvScoreR = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreReading, "field 'tvScoreR'"), R.id.tvScoreReading, "field 'tvScoreR'", TextView.class);
        target.tvScoreL = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreListening, "field 'tvScoreL'"), R.id.tvScoreListening, "field 'tvScoreL'", TextView.class);
        target.tvTitleScoreV = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleScoreVocabulary, "field 'tvTitleScoreV'"), R.id.tvTitleScoreVocabulary, "field 'tvTitleScoreV'", TextView.class);
        target.tvTitleScoreR = Utils.castView(Utils.findRequiredView(source, R.id.tvTitleScoreReading, "field 'tvTitleScoreR'"), R.id.tvTitleScoreReading, "field 'tvTitleScoreR'", TextView.class);
        target.tvScoreTotal = Utils.castView(Utils.findRequiredView(source, R.id.tvScoreTotal, "field 'tvScoreTotal'"), R.id.tvScoreTotal, "field 'tvScoreTotal'", TextView.class);
        target.tvPassed = Utils.castView(Utils.findRequiredView(source, R.id.tvPassed, "field 'tvPassed'"), R.id.tvPassed, "field 'tvPassed'", TextView.class);
        // Both buttons are bound as CardViews, so the layout must hold CardViews under these ids
        // or the cast fails.
        target.btnAnswer = Utils.castView(Utils.findRequiredView(source, R.id.btn_all_answer, "field 'btnAnswer'"), R.id.btn_all_answer, "field 'btnAnswer'", CardView.class);
        target.btnShare = Utils.castView(Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare'"), R.id.btn_share, "field 'btnShare'", CardView.class);
        // The title text and back image come from the ids ending in tb2, which the layout must
        // also contain.
        target.tv_title = Utils.castView(Utils.findRequiredView(source, R.id.tv_title_tb2, "field 'tv_title'"), R.id.tv_title_tb2, "field 'tv_title'", TextView.class);
        target.img_back = Utils.castView(Utils.findRequiredView(source, R.id.btn_back_tb2, "field 'img_back'"), R.id.btn_back_tb2, "field 'img_back'", ImageView.class);
        target.containerAdView = Utils.castView(Utils.findRequiredView(source, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
        target.frame_content = Utils.castView(Utils.findRequiredView(source, R.id.frame_content, "field 'frame_content'"), R.id.frame_content, "field 'frame_content'", FrameLayout.class);
        // Resources are read only after every view lookup, so a failed lookup above throws before
        // any string field is set.
        Context context = source.getContext();
        Resources r = context.getResources();
        // result_tb2 and result_tb2_2 are two separate strings, each loaded once here.
        target.result_tb2 = r.getString(R.string.result_tb2);
        target.result_tb2_2 = r.getString(R.string.result_tb2_2);
        target.vocabulary_2 = r.getString(R.string.vocabulary_2);
        target.grammar_2 = r.getString(R.string.grammar_2);
        target.read_2 = r.getString(R.string.read_2);
        target.listen_2 = r.getString(R.string.listen_2);
        target.test_number = r.getString(R.string.test_number);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
