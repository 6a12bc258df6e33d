/*
 * Connects an inflated layout to a ListenReadTranscribleChooseAlphabetFragment. The constructor
 * looks up each required view by ID, casts it and stores it in the fragment's fields, sets
 * debounced click listeners on four views, and loads the wave frame and button background
 * drawables into the fragment. All four listeners call the same target.onClick(view), so the
 * fragment tells the click sources apart by the view it receives. The binding must be built after
 * the layout exists, because each lookup fails if its ID is not found under source.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class ListenReadTranscribleChooseAlphabetFragment_ViewBinding implements Unbinder {

    /**
     * The four views that received click listeners, as found before any cast; card1View and
     * card2View are the same objects stored in target.card1 and target.card2.
     */
    public final View card1View;
    public final View card2View;
    public final View button1View;
    public final View button2View;

    /**
     * Binds in a fixed order, and ButterKnife's required lookups throw IllegalStateException
     * naming the field when a view is absent, so a failure leaves the fields bound earlier already
     * set on target.
     */
    @Keep2
    public ListenReadTranscribleChooseAlphabetFragment_ViewBinding(ListenReadTranscribleChooseAlphabetFragment target,
                                      View source) {
        View view;
        // findRequiredViewAsType is the single-call form of the find-then-castView pairs on the
        // following lines; the quoted text only names the binding in error messages.
        target.btn_normal = Utils.findRequiredViewAsType(source, R.id.btn_read_normal, "field 'btn_normal'", TextView.class);
        target.btn_slow = Utils.castView(Utils.findRequiredView(source, R.id.btn_read_slow, "field 'btn_slow'"), R.id.btn_read_slow, "field 'btn_slow'", TextView.class);
        target.txt1 = Utils.castView(Utils.findRequiredView(source, R.id.txt1, "field 'txt1'"), R.id.txt1, "field 'txt1'", TextView.class);
        target.txt2 = Utils.castView(Utils.findRequiredView(source, R.id.txt2, "field 'txt2'"), R.id.txt2, "field 'txt2'", TextView.class);
        // card1 is both a field and a click source, so the found view is held in view long enough
        // to be cast, stored and given its listener.
        view = Utils.findRequiredView(source, R.id.card1, "field 'card1' and method 'onClick'");
        target.card1 = Utils.castView(view, R.id.card1, "field 'card1'", CardView.class);
        card1View = view;
        view.setOnClickListener(new FirstClickListener(target));
        view = Utils.findRequiredView(source, R.id.card2, "field 'card2' and method 'onClick'");
        target.card2 = Utils.castView(view, R.id.card2, "field 'card2'", CardView.class);
        card2View = view;
        view.setOnClickListener(new SecondClickListener(target));
        target.iv_wave_left = Utils.castView(Utils.findRequiredView(source, R.id.iv_wave_left, "field 'iv_wave_left'"), R.id.iv_wave_left, "field 'iv_wave_left'", ImageView.class);
        target.iv_wave_right = Utils.castView(Utils.findRequiredView(source, R.id.iv_wave_right, "field 'iv_wave_right'"), R.id.iv_wave_right, "field 'iv_wave_right'", ImageView.class);
        // view_left and btn_q1_reset are bound only for clicks; no target field holds them, so
        // button1View and button2View are their only references here.
        view = Utils.findRequiredView(source, R.id.view_left, "method 'onClick'");
        button1View = view;
        view.setOnClickListener(new ThirdClickListener(target));
        view = Utils.findRequiredView(source, R.id.btn_q1_reset, "method 'onClick'");
        button2View = view;
        view.setOnClickListener(new FourthClickListener(target));
        // Drawables are resolved through the source view's context, so they follow that context's
        // resources and theme.
        Context context = source.getContext();
        // Ten left and ten right wave frames, numbered 0 to 9, are all loaded once here so the
        // fragment holds every frame.
        target.ic_wave_left_0 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_0);
        target.ic_wave_left_1 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_1);
        target.ic_wave_left_2 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_2);
        target.ic_wave_left_3 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_3);
        target.ic_wave_left_4 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_4);
        target.ic_wave_left_5 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_5);
        target.ic_wave_left_6 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_6);
        target.ic_wave_left_7 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_7);
        target.ic_wave_left_8 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_8);
        target.ic_wave_left_9 = ContextCompat.getDrawable(context, R.drawable.ic_wave_left_9);
        target.ic_wave_right_0 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_0);
        target.ic_wave_right_1 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_1);
        target.ic_wave_right_2 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_2);
        target.ic_wave_right_3 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_3);
        target.ic_wave_right_4 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_4);
        target.ic_wave_right_5 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_5);
        target.ic_wave_right_6 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_6);
        target.ic_wave_right_7 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_7);
        target.ic_wave_right_8 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_8);
        target.ic_wave_right_9 = ContextCompat.getDrawable(context, R.drawable.ic_wave_right_9);
        // Button backgrounds come in light and night pairs for 32, 34 and 33, followed by a single
        // black one with no night variant.
        target.bg_button_white_32_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_32_light);
        target.bg_button_white_32_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_32_night);
        target.bg_button_white_34_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_34_light);
        target.bg_button_white_34_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_34_night);
        target.bg_button_white_33_light = ContextCompat.getDrawable(context, R.drawable.bg_button_white_33_light);
        target.bg_button_white_33_night = ContextCompat.getDrawable(context, R.drawable.bg_button_white_33_night);
        target.bg_button_black = ContextCompat.getDrawable(context, R.drawable.bg_button_black);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
