/*
 * Connects a ChooseTestAnswerFragment to its inflated layout. It looks up each button and text
 * view by id, stores them in the fragment's fields, attaches one click listener per button, and
 * fills the fragment's colour and drawable fields from resources through the view's context.
 * unbind reverses this by clearing the view fields and detaching the listeners. It may be called
 * only once.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class ChooseTestAnswerFragment_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can reach the fragment; null afterwards marks the bindings as cleared.
     */
    private ChooseTestAnswerFragment fragment;
    /**
     * The button views are kept here as well as in the fragment, so unbind can still remove their
     * listeners after it has nulled the fragment's fields.
     */
    public View btn1View;
    public View btn2View;
    public View btn3View;
    public View btn4View;

    public ChooseTestAnswerFragment_ViewBinding(ChooseTestAnswerFragment fragment, View source) {
        this.fragment = fragment;

        // findRequiredView throws when the id is not in the layout, with a message naming the
        // field and method. castView throws when the view is not a FrameLayout.
        View btn1 = Utils.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
        fragment.btn_1 = Utils.castView(btn1, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
        btn1View = btn1;
        // Each button gets its own listener class, but all four call the same action method, which
        // tells the buttons apart by view id.
        btn1.setOnClickListener(new ChooseTestAnswerFragment_ViewBinding$Btn1ClickListener(fragment));
        fragment.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);

        View btn2 = Utils.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
        fragment.btn_2 = Utils.castView(btn2, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
        btn2View = btn2;
        btn2.setOnClickListener(new ChooseTestAnswerFragment_ViewBinding$Btn2ClickListener(fragment));
        fragment.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);

        View btn3 = Utils.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
        fragment.btn_3 = Utils.castView(btn3, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
        btn3View = btn3;
        btn3.setOnClickListener(new ChooseTestAnswerFragment_ViewBinding$Btn3ClickListener(fragment));
        fragment.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);

        View btn4 = Utils.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
        fragment.btn_4 = Utils.castView(btn4, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
        btn4View = btn4;
        btn4.setOnClickListener(new ChooseTestAnswerFragment_ViewBinding$Btn4ClickListener(fragment));
        fragment.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);

        Utils.castView(Utils.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'", LinearLayout.class);
        Context context = source.getContext();
        // These values are filled during the ButterKnife.bind call in onViewCreated, so the
        // colours and drawables are ready before updateAnswerColors runs there.
        fragment.colorWhite = b1.ResourceUtils.getColor(context, R.color.colorWhite);
        fragment.colorTextBlack = b1.ResourceUtils.getColor(context, R.color.colorTextBlack);
        b1.ResourceUtils.getColor(context, R.color.colorBackGroundJlptTest);
        fragment.bg_button_green_2 = b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_green_2);
        fragment.bg_button_red = b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_red);
        fragment.bg_button_yellow = b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_yellow);
        fragment.bg_button_white_2 = b1.ResourceUtils.getDrawable(context, R.drawable.bg_button_white_2);
    }

    @Override
    public void unbind() {
        // A second call finds fragment already null and throws.
        ChooseTestAnswerFragment view = fragment;
        if (view == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;

            // Once these fields are null, the null-guarded reset in updateAnswerColors skips the
            // views instead of touching detached ones.
            view.btn_1 = null;
            view.tv_1 = null;
            view.btn_2 = null;
            view.tv_2 = null;
            view.btn_3 = null;
            view.tv_3 = null;
            view.btn_4 = null;
            view.tv_4 = null;

            // Removing each listener drops the reference it holds to the fragment, so the button
            // views no longer keep the fragment reachable.
            btn1View.setOnClickListener(null);
            btn1View = null;
            btn2View.setOnClickListener(null);
            btn2View = null;
            btn3View.setOnClickListener(null);
            btn3View = null;
            btn4View.setOnClickListener(null);
            btn4View = null;
        }
    }
}
