/*
 * Fills BsVoiceSearchFragment's bound fields from its inflated view: each view by id, plus two
 * drawables and four strings from the view's context. ButterKnife.bind in the fragment's
 * onViewCreated runs this constructor, so every field is set before the rest of onViewCreated
 * reads it.
 */
package com.belmevex.mytest.view.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

public class BsVoiceSearchFragment_ViewBinding implements Unbinder {
  @androidx.annotation.UiThread
  public BsVoiceSearchFragment_ViewBinding(BsVoiceSearchFragment target, View source) {
    target.relative_parent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.relative_parent, "field 'relative_parent'", RelativeLayout.class);
    target.btn_close = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.btn_close, "field 'btn_close'"),R.id.btn_close, "field 'btn_close'", ImageView.class);
    target.ic_micro = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.ic_micro, "field 'ic_micro'"),R.id.ic_micro, "field 'ic_micro'", ImageView.class);
    target.tv_jp = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.tv_jp, "field 'tv_jp'"),R.id.tv_jp, "field 'tv_jp'", TextView.class);
    target.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.tv_title, "field 'tv_title'"),R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_language_other = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.tv_language_other, "field 'tv_language_other'"),R.id.tv_language_other, "field 'tv_language_other'", TextView.class);
    target.rv_word = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.rv_word, "field 'rv_word'"),R.id.rv_word, "field 'rv_word'", RecyclerView.class);
    target.kv_loading = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source,R.id.kv_loading, "field 'kv_loading'"),R.id.kv_loading, "field 'kv_loading'", SpinKitView.class);
    // Resources come from the view's own context, so strings and drawables follow that context's
    // configuration and theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These two drawables are the mic button's listening and idle icons, swapped by startListening
    // and resetListeningState.
    target.ic_pause_audio = ContextCompat.getDrawable(context,R.drawable.ic_pause_audio);
    target.iv_micro = ContextCompat.getDrawable(context,R.drawable.iv_micro);
    // This string and the next one are the titles shown while listening and when back to idle.
    target.say_something = res.getString(R.string.say_something);
    target.that_is_what_i_hear = res.getString(R.string.that_is_what_i_hear);
    // `language` is read from initial_locale, not from a resource of its own name. Its value is
    // the fallback for an empty stored language; the stored language then feeds the locale switch
    // in setJapanese.
    target.language = res.getString(R.string.initial_locale);
    target.something_wrong = res.getString(R.string.something_wrong);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
