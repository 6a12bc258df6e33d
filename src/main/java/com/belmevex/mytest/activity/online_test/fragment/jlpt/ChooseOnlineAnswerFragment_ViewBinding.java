/*
 * Finds the fragment's four buttons and four text views in the inflated layout and writes them
 * into its fields. It attaches one forwarding click listener to each button and loads the colours
 * and drawables the fragment uses for painting. The four button views are kept so that unbind can
 * detach those listeners.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import binder.ViewBinder;
import content.ResourceUtils;

public class ChooseOnlineAnswerFragment_ViewBinding implements Unbinder {
    /**
     * These four fields exist so that unbind can reach the views that received listeners.
     */
    public View btn1View;
    public View btn2View;
    public View btn3View;
    public View btn4View;

    public ChooseOnlineAnswerFragment_ViewBinding(ChooseOnlineAnswerFragment target, View source) {
        View view;
        view = ViewBinder.findRequiredView(source, R.id.btn_1, "field 'btn_1' and method 'action'");
        // The same view object becomes the fragment's field and carries the click listener, so a
        // click hands action the FrameLayout itself.
        target.btn_1 = ViewBinder.castView(view, R.id.btn_1, "field 'btn_1'", FrameLayout.class);
        btn1View = view;
        // setOnClickListener replaces any listener the view already had with the one that forwards
        // to action.
        view.setOnClickListener(new Btn1ClickListener(target));
        target.tv_1 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btn_2, "field 'btn_2' and method 'action'");
        target.btn_2 = ViewBinder.castView(view, R.id.btn_2, "field 'btn_2'", FrameLayout.class);
        btn2View = view;
        view.setOnClickListener(new Btn2ClickListener(target));
        target.tv_2 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btn_3, "field 'btn_3' and method 'action'");
        target.btn_3 = ViewBinder.castView(view, R.id.btn_3, "field 'btn_3'", FrameLayout.class);
        btn3View = view;
        view.setOnClickListener(new Btn3ClickListener(target));
        target.tv_3 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
        view = ViewBinder.findRequiredView(source, R.id.btn_4, "field 'btn_4' and method 'action'");
        target.btn_4 = ViewBinder.castView(view, R.id.btn_4, "field 'btn_4'", FrameLayout.class);
        btn4View = view;
        view.setOnClickListener(new Btn4ClickListener(target));
        target.tv_4 = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
        LinearLayout layout_main = ViewBinder.castView(ViewBinder.findRequiredView(source, R.id.layout_main, "field 'layout_main'"), R.id.layout_main, "field 'layout_main'", LinearLayout.class);

        // Colours and drawables are resolved with the inflated view's context and written straight
        // into the fields the fragment annotates with @BindColor and @BindDrawable.
        Context context = source.getContext();
        target.colorWhite = ResourceUtils.getColor(context, R.color.colorWhite);
        target.colorTextBlack = ResourceUtils.getColor(context, R.color.colorTextBlack);
        int colorBackGroundJlptTest = ResourceUtils.getColor(context, R.color.colorBackGroundJlptTest);

        target.bg_button_green_2 = ResourceUtils.getDrawable(context, R.drawable.bg_button_green_2);
        target.bg_button_red = ResourceUtils.getDrawable(context, R.drawable.bg_button_red);
        target.bg_button_yellow = ResourceUtils.getDrawable(context, R.drawable.bg_button_yellow);
        target.bg_button_white_2 = ResourceUtils.getDrawable(context, R.drawable.bg_button_white_2);
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // Only the listeners are removed; the fragment's view and resource fields still refer to
        // the same objects after unbind.
        if (btn1View != null) btn1View.setOnClickListener(null);
        if (btn2View != null) btn2View.setOnClickListener(null);
        if (btn3View != null) btn3View.setOnClickListener(null);
        if (btn4View != null) btn4View.setOnClickListener(null);
    }
}
