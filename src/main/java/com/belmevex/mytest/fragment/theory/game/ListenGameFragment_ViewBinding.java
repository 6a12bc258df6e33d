/*
 * Binding class in the ButterKnife style that fills the fragment's package-private view and
 * drawable fields from a root view. The constructor looks up each required view id, casts the view
 * to the field's type and assigns it. It then loads every drawable through ContextCompat with the
 * root view's context. unbind is empty and clears none of these fields.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.github.ybq.android.spinkit.SpinKitView;

import annotation.Keep2;

/**
 * ButterKnife.bind locates this class by the fragment's class name plus _ViewBinding and calls its
 * (ListenGameFragment, View) constructor.
 */
public class ListenGameFragment_ViewBinding implements Unbinder {
    @Keep2
    public ListenGameFragment_ViewBinding(ListenGameFragment fragment, View view) {
        // findRequiredViewAsType combines the findRequiredView and castView calls used on the
        // following lines. A missing id throws IllegalStateException quoting the description
        // string, and so does a view of the wrong type.
        fragment.tv_word = Utils.findRequiredViewAsType(view, R.id.tv_word, "field 'tv_word'", TextView.class);
        fragment.tv_mean = Utils.castView(Utils.findRequiredView(view, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
        fragment.btn_speed = Utils.castView(Utils.findRequiredView(view, R.id.btn_speed, "field 'btn_speed'"), R.id.btn_speed, "field 'btn_speed'", RelativeLayout.class);
        // The field iv_slow_hide is bound to the id btn_slow_hide; the description strings name
        // the field, not the id.
        fragment.iv_slow_hide = Utils.castView(Utils.findRequiredView(view, R.id.btn_slow_hide, "field 'iv_slow_hide'"), R.id.btn_slow_hide, "field 'iv_slow_hide'", TextView.class);
        fragment.btn_slow = Utils.castView(Utils.findRequiredView(view, R.id.btn_slow, "field 'btn_slow'"), R.id.btn_slow, "field 'btn_slow'", TextView.class);
        fragment.btn_normal = Utils.castView(Utils.findRequiredView(view, R.id.btn_normal, "field 'btn_normal'"), R.id.btn_normal, "field 'btn_normal'", TextView.class);
        fragment.layout_speaker = Utils.castView(Utils.findRequiredView(view, R.id.layout_speaker, "field 'layout_speaker'"), R.id.layout_speaker, "field 'layout_speaker'", LinearLayout.class);
        fragment.iv_wave_left = Utils.castView(Utils.findRequiredView(view, R.id.iv_wave_left, "field 'iv_wave_left'"), R.id.iv_wave_left, "field 'iv_wave_left'", ImageView.class);
        fragment.iv_wave_right = Utils.castView(Utils.findRequiredView(view, R.id.iv_wave_right, "field 'iv_wave_right'"), R.id.iv_wave_right, "field 'iv_wave_right'", ImageView.class);
        // btn_start is cast to CardView, matching the field type the fragment declares.
        fragment.btn_start = Utils.castView(Utils.findRequiredView(view, R.id.btn_start, "field 'btn_start'"), R.id.btn_start, "field 'btn_start'", CardView.class);
        fragment.btn_micro = Utils.castView(Utils.findRequiredView(view, R.id.btn_micro, "field 'btn_micro'"), R.id.btn_micro, "field 'btn_micro'", ImageView.class);
        fragment.btn_hear = Utils.castView(Utils.findRequiredView(view, R.id.btn_hear, "field 'btn_hear'"), R.id.btn_hear, "field 'btn_hear'", ImageView.class);
        fragment.btn_ignore = Utils.castView(Utils.findRequiredView(view, R.id.btn_ignore, "field 'btn_ignore'"), R.id.btn_ignore, "field 'btn_ignore'", TextView.class);
        fragment.spin_kit_record = Utils.castView(Utils.findRequiredView(view, R.id.spin_kit_record, "field 'spin_kit_record'"), R.id.spin_kit_record, "field 'spin_kit_record'", SpinKitView.class);
        fragment.spin_kit_play = Utils.castView(Utils.findRequiredView(view, R.id.spin_kit_play, "field 'spin_kit_play'"), R.id.spin_kit_play, "field 'spin_kit_play'", SpinKitView.class);
        // Drawables resolve against the root view's context, so they follow its theme and
        // configuration.
        Context context = view.getContext();
        fragment.ic_pause = ContextCompat.getDrawable(context, R.drawable.ic_pause);
        fragment.ic_micro = ContextCompat.getDrawable(context, R.drawable.ic_micro);
        // Ten left and ten right wave drawables, _0 to _9, which animateWaves switches between.
        fragment.ic_wave_left_0 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_0);
        fragment.ic_wave_right_0 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_0);
        fragment.ic_wave_left_1 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_1);
        fragment.ic_wave_right_1 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_1);
        fragment.ic_wave_left_2 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_2);
        fragment.ic_wave_right_2 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_2);
        fragment.ic_wave_left_3 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_3);
        fragment.ic_wave_right_3 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_3);
        fragment.ic_wave_left_4 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_4);
        fragment.ic_wave_right_4 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_4);
        fragment.ic_wave_left_5 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_5);
        fragment.ic_wave_right_5 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_5);
        fragment.ic_wave_left_6 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_6);
        fragment.ic_wave_right_6 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_6);
        fragment.ic_wave_left_7 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_7);
        fragment.ic_wave_right_7 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_7);
        fragment.ic_wave_left_8 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_8);
        fragment.ic_wave_right_8 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_8);
        fragment.ic_wave_left_9 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_9);
        fragment.ic_wave_right_9 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_9);
    }

    /**
     * No field is reset here, so the fragment keeps its bound views and drawables.
     */
    @Override
    public void unbind() {
    }
}
