/*
 * Looks up each view of GameWriteActivity's layout by id and writes it into the matching activity
 * field, then clears the same fields on unbind. The constructor needs the root view that holds
 * every listed id. The constructor and unbind walk the same field list, so the two must change
 * together.
 */
package com.belmevex.mytest.activity.theory.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class GameWriteActivity_ViewBinding implements Unbinder {
    /** The bound target, cleared by unbind. */
    private GameWriteActivity boundTarget;

    /**
     * Binds twenty-two views. findRequiredView throws IllegalStateException naming the field when
     * an id is absent, and castView throws when the view is of a different class. A layout that
     * lacks or retypes any of these ids therefore fails here, at bind time, not at first use.
     */
    @Keep2
    public GameWriteActivity_ViewBinding(GameWriteActivity gameWriteActivity, View view) {
        // Stored before any lookup. If a lookup throws, the constructor never returns, so no
        // Unbinder exists and the fields assigned so far are left as they are.
        this.boundTarget = gameWriteActivity;
    	// findRequiredViewAsType does the lookup and the cast in one call, the same as the
    	// castView(findRequiredView(...)) form used for every other field.
    	gameWriteActivity.layout_tapviet = Utils.findRequiredViewAsType(view, R.id.layout_tapviet, "field 'layout_tapviet'", FrameLayout.class);
    	gameWriteActivity.layout_result = Utils.castView(Utils.findRequiredView(view, R.id.layout_result, "field 'layout_result'"), R.id.layout_result, "field 'layout_result'", RelativeLayout.class);
    	gameWriteActivity.layout_example = Utils.castView(Utils.findRequiredView(view, R.id.layout_example, "field 'layout_example'"), R.id.layout_example, "field 'layout_example'", RelativeLayout.class);
    	gameWriteActivity.card_example = Utils.castView(Utils.findRequiredView(view, R.id.card_example, "field 'card_example'"), R.id.card_example, "field 'card_example'", CardView.class);
    	gameWriteActivity.rv_example = Utils.castView(Utils.findRequiredView(view, R.id.rv_example, "field 'rv_example'"), R.id.rv_example, "field 'rv_example'", RecyclerView.class);
    	gameWriteActivity.title_jlpt = Utils.castView(Utils.findRequiredView(view, R.id.title_jlpt, "field 'title_jlpt'"), R.id.title_jlpt, "field 'title_jlpt'", TextView.class);
    	gameWriteActivity.tv_jlpt = Utils.castView(Utils.findRequiredView(view, R.id.tv_jlpt, "field 'tv_jlpt'"), R.id.tv_jlpt, "field 'tv_jlpt'", TextView.class);
    	gameWriteActivity.title_set_number = Utils.castView(Utils.findRequiredView(view, R.id.title_set_number, "field 'title_set_number'"), R.id.title_set_number, "field 'title_set_number'", TextView.class);
    	gameWriteActivity.tv_set_number = Utils.castView(Utils.findRequiredView(view, R.id.tv_set_number, "field 'tv_set_number'"), R.id.tv_set_number, "field 'tv_set_number'", TextView.class);
    	gameWriteActivity.tv_kanji = Utils.castView(Utils.findRequiredView(view, R.id.tv_kanji, "field 'tv_kanji'"), R.id.tv_kanji, "field 'tv_kanji'", TextView.class);
    	gameWriteActivity.tv_mean = Utils.castView(Utils.findRequiredView(view, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
    	gameWriteActivity.cardview_canvas = Utils.castView(Utils.findRequiredView(view, R.id.cardview_canvas, "field 'cardview_canvas'"), R.id.cardview_canvas, "field 'cardview_canvas'", CardView.class);
    	gameWriteActivity.layout_action = Utils.castView(Utils.findRequiredView(view, R.id.layout_action, "field 'layout_action'"), R.id.layout_action, "field 'layout_action'", ConstraintLayout.class);
    	// The id and the field share the spelling btn_earse. Renaming one without the layout id
    	// and the activity field breaks the lookup or the compile.
    	gameWriteActivity.btn_earse = Utils.castView(Utils.findRequiredView(view, R.id.btn_earse, "field 'btn_earse'"), R.id.btn_earse, "field 'btn_earse'", ImageView.class);
    	gameWriteActivity.btn_show = Utils.castView(Utils.findRequiredView(view, R.id.btn_show, "field 'btn_show'"), R.id.btn_show, "field 'btn_show'", ImageView.class);
    	gameWriteActivity.suggestion = Utils.castView(Utils.findRequiredView(view, R.id.suggestion, "field 'suggestion'"), R.id.suggestion, "field 'suggestion'", RecyclerView.class);
    	gameWriteActivity.pb = Utils.castView(Utils.findRequiredView(view, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'", ProgressBar.class);
    	gameWriteActivity.pb_complete = Utils.castView(Utils.findRequiredView(view, R.id.pb_complete, "field 'pb_complete'"), R.id.pb_complete, "field 'pb_complete'", ProgressBar.class);
    	gameWriteActivity.tv_current = Utils.castView(Utils.findRequiredView(view, R.id.tv_current, "field 'tv_current'"), R.id.tv_current, "field 'tv_current'", TextView.class);
    	gameWriteActivity.iv_stop = Utils.castView(Utils.findRequiredView(view, R.id.iv_stop, "field 'iv_stop'"), R.id.iv_stop, "field 'iv_stop'", ImageView.class);
    	gameWriteActivity.iv_close = Utils.castView(Utils.findRequiredView(view, R.id.iv_close, "field 'iv_close'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
    	gameWriteActivity.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.containerAdView, "field 'containerAdView'"), R.id.containerAdView, "field 'containerAdView'", LinearLayout.class);
    }

    /**
     * Releases the bound views: the target's view fields are cleared. A second call throws, as
     * ButterKnife's generated bindings do.
     */
    @Override
    public void unbind() {
        // The target is copied to a local and boundTarget is nulled before any field is cleared. A
        // repeat call then meets null at the guard, so the fields are never cleared twice.
        GameWriteActivity target = this.boundTarget;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.boundTarget = null;
        // Each field bound in the constructor is nulled here, in the same order. A field added to
        // the constructor but not here would keep its view after unbind.
        target.layout_tapviet = null;
        target.layout_result = null;
        target.layout_example = null;
        target.card_example = null;
        target.rv_example = null;
        target.title_jlpt = null;
        target.tv_jlpt = null;
        target.title_set_number = null;
        target.tv_set_number = null;
        target.tv_kanji = null;
        target.tv_mean = null;
        target.cardview_canvas = null;
        target.layout_action = null;
        target.btn_earse = null;
        target.btn_show = null;
        target.suggestion = null;
        target.pb = null;
        target.pb_complete = null;
        target.tv_current = null;
        target.iv_stop = null;
        target.iv_close = null;
        target.containerAdView = null;
    }
}
