/*
 * ButterKnife view binding for TheoryVocabActivity. The constructor looks up thirteen views by id
 * in the given root, casts each to its declared type and stores it in the activity's fields, then
 * reads three strings from resources. unbind nulls those thirteen view fields and forgets the
 * target, so each binding can be released only once.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import annotation.CalledOnUiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class TheoryVocabActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private TheoryVocabActivity boundTarget;


    @CalledOnUiThread
    public TheoryVocabActivity_ViewBinding(TheoryVocabActivity theoryVocabActivity, View view) {
        // The target is kept so that unbind can null this same activity's fields later.
        this.boundTarget = theoryVocabActivity;
        // Both lookup forms behave the same way: a missing id or a view of the wrong class throws
        // IllegalStateException, and the quoted field text appears only in that message. A failure
        // leaves every field assigned before it already set.
        theoryVocabActivity.btn_setting = Utils.findRequiredViewAsType(view, R.id.btn_setting, "field 'btn_setting'", ImageView.class);
        theoryVocabActivity.btn_info = Utils.castView(Utils.findRequiredView(view, R.id.btn_info, "field 'btn_info'"), R.id.btn_info, "field 'btn_info'", ImageView.class);
        theoryVocabActivity.btn_back = Utils.castView(Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        theoryVocabActivity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        theoryVocabActivity.rv_theory_vocab = Utils.castView(Utils.findRequiredView(view, R.id.rv_theory_vocab, "field 'rv_theory_vocab'"), R.id.rv_theory_vocab, "field 'rv_theory_vocab'", RecyclerView.class);
        // card_test is cast to RelativeLayout, while the other card_ views and btn_flashcard are
        // CardView, so the layout must use matching classes for these ids.
        theoryVocabActivity.card_test = Utils.castView(Utils.findRequiredView(view, R.id.card_test, "field 'card_test'"), R.id.card_test, "field 'card_test'", RelativeLayout.class);
        theoryVocabActivity.btn_flashcard = Utils.castView(Utils.findRequiredView(view, R.id.btn_flashcard, "field 'btn_flashcard'"), R.id.btn_flashcard, "field 'btn_flashcard'", CardView.class);
        theoryVocabActivity.card_listen = Utils.castView(Utils.findRequiredView(view, R.id.card_listen, "field 'card_listen'"), R.id.card_listen, "field 'card_listen'", CardView.class);
        theoryVocabActivity.card_define = Utils.castView(Utils.findRequiredView(view, R.id.card_define, "field 'card_define'"), R.id.card_define, "field 'card_define'", CardView.class);
        theoryVocabActivity.card_choose_word = Utils.castView(Utils.findRequiredView(view, R.id.card_choose_word, "field 'card_choose_word'"), R.id.card_choose_word, "field 'card_choose_word'", CardView.class);
        theoryVocabActivity.ln_auto_audio = Utils.castView(Utils.findRequiredView(view, R.id.ln_auto_audio, "field 'ln_auto_audio'"), R.id.ln_auto_audio, "field 'ln_auto_audio'", LinearLayout.class);
        theoryVocabActivity.iv_ear_phone = Utils.castView(Utils.findRequiredView(view, R.id.iv_ear_phone, "field 'iv_ear_phone'"), R.id.iv_ear_phone, "field 'iv_ear_phone'", ImageView.class);
        // containerAdView maps to the id container_ads, the only binding whose field name differs
        // from its id.
        theoryVocabActivity.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.container_ads, "field 'containerAdView'"), R.id.container_ads, "field 'containerAdView'", LinearLayout.class);
        // The strings come from the root view's context, so they follow that context's
        // configuration at bind time and are not refreshed later.
        Resources resources = view.getContext().getResources();
        theoryVocabActivity.unit_number = resources.getString(R.string.unit_number);
        theoryVocabActivity.upgrade_continue = resources.getString(R.string.upgrade_continue);
        theoryVocabActivity.des_info_test_theory = resources.getString(R.string.des_info_test_theory);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        TheoryVocabActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        // Only the thirteen view fields are nulled; the three string fields keep their values.
        target.btn_setting = null;
        target.btn_info = null;
        target.btn_back = null;
        target.tv_title = null;
        target.rv_theory_vocab = null;
        target.card_test = null;
        target.btn_flashcard = null;
        target.card_listen = null;
        target.card_define = null;
        target.card_choose_word = null;
        target.ln_auto_audio = null;
        target.iv_ear_phone = null;
        target.containerAdView = null;
    }
}
