/*
 * Wires RouteTargetDayFragment to its inflated layout: every card, text view and image is found by
 * id, cast and stored in a fragment field, and six color resources are resolved into the
 * fragment's color ints. The five day text views and the continue card each get a debounced
 * listener that calls fragment.action(view), whose id switch decides which day, if any, is chosen.
 * The six clickable views are kept in final fields so unbind can detach their listeners.
 */
package com.belmevex.mytest.fragment.route;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class RouteTargetDayFragment_ViewBinding implements Unbinder {
    /**
     * Each kept view is one that carries a listener; it is stored only for unbind.
     */
    public final View day30View;
    public final View day60View;
    public final View day90View;
    public final View day120View;
    public final View day180View;
    public final View continueView;

    public RouteTargetDayFragment_ViewBinding(RouteTargetDayFragment fragment, View view) {
        // findRequiredViewAsType finds and casts in one step; the other lookups do the same in two
        // calls.
        fragment.btn_day_30 = Utils.findRequiredViewAsType(view, R.id.btn_day_30, "field 'btn_day_30'", CardView.class);
        // The listener goes on the text view, not the card, matching the ids that action switches
        // on.
        View view1 = Utils.findRequiredView(view, R.id.tv_day_30, "field 'tv_day_30' and method 'action'");
        fragment.tv_day_30 = Utils.castView(view1, R.id.tv_day_30, "field 'tv_day_30'", TextView.class);
        day30View = view1;
        // A tap on the 30-day label reaches action after debouncing, and action then calls
        // selectDay(30).
        day30View.setOnClickListener(new Day30ClickListener(fragment));
        // Cards are stored only for recoloring and get no listener.
        fragment.btn_day_60 = Utils.castView(Utils.findRequiredView(view, R.id.btn_day_60, "field 'btn_day_60'"), R.id.btn_day_60, "field 'btn_day_60'", CardView.class);
        View view3 = Utils.findRequiredView(view, R.id.tv_day_60, "field 'tv_day_60' and method 'action'");
        fragment.tv_day_60 = Utils.castView(view3, R.id.tv_day_60, "field 'tv_day_60'", TextView.class);
        day60View = view3;
        day60View.setOnClickListener(new Day60ClickListener(fragment));
        fragment.btn_day_90 = Utils.castView(Utils.findRequiredView(view, R.id.btn_day_90, "field 'btn_day_90'"), R.id.btn_day_90, "field 'btn_day_90'", CardView.class);
        View view4 = Utils.findRequiredView(view, R.id.tv_day_90, "field 'tv_day_90' and method 'action'");
        fragment.tv_day_90 = Utils.castView(view4, R.id.tv_day_90, "field 'tv_day_90'", TextView.class);
        day90View = view4;
        day90View.setOnClickListener(new Day90ClickListener(fragment));
        fragment.btn_day_120 = Utils.castView(Utils.findRequiredView(view, R.id.btn_day_120, "field 'btn_day_120'"), R.id.btn_day_120, "field 'btn_day_120'", CardView.class);
        View view5 = Utils.findRequiredView(view, R.id.tv_day_120, "field 'tv_day_120' and method 'action'");
        fragment.tv_day_120 = Utils.castView(view5, R.id.tv_day_120, "field 'tv_day_120'", TextView.class);
        day120View = view5;
        day120View.setOnClickListener(new Day120ClickListener(fragment));
        fragment.btn_day_180 = Utils.castView(Utils.findRequiredView(view, R.id.btn_day_180, "field 'btn_day_180'"), R.id.btn_day_180, "field 'btn_day_180'", CardView.class);
        View view6 = Utils.findRequiredView(view, R.id.tv_day_180, "field 'tv_day_180' and method 'action'");
        fragment.tv_day_180 = Utils.castView(view6, R.id.tv_day_180, "field 'tv_day_180'", TextView.class);
        day180View = view6;
        day180View.setOnClickListener(new Day180ClickListener(fragment));
        fragment.tv_not_recommend = Utils.castView(Utils.findRequiredView(view, R.id.tv_not_recommend, "field 'tv_not_recommend'"), R.id.tv_not_recommend, "field 'tv_not_recommend'", TextView.class);
        // The continue card is the only clickable card; action decides on each tap whether it does
        // anything.
        View view7 = Utils.findRequiredView(view, R.id.btn_continue, "field 'btn_continue' and method 'action'");
        fragment.btn_continue = Utils.castView(view7, R.id.btn_continue, "field 'btn_continue'", CardView.class);
        continueView = view7;
        // Continue taps go to the same action method as the day labels.
        continueView.setOnClickListener(new ContinueClickListener(fragment));
        // The bottom image is stored so the fragment can set its scale type.
        fragment.iv_bottom = Utils.castView(Utils.findRequiredView(view, R.id.iv_bottom, "field 'iv_bottom'"), R.id.iv_bottom, "field 'iv_bottom'", ImageView.class);

        // Colors are read once through ContextCompat from the view's context; selectDay uses these
        // ints on every repaint.
        Context context = view.getContext();
        fragment.colorRed = ContextCompat.getColor(context, R.color.color_red_2);
        fragment.colorTextBlack = ContextCompat.getColor(context, R.color.color_text_black_2);
        fragment.colorTextGray = ContextCompat.getColor(context, R.color.color_text_gray_2);
        fragment.colorCardBackGround = ContextCompat.getColor(context, R.color.color_card_back_ground);
        fragment.colorWhite = ContextCompat.getColor(context, R.color.color_white_2);
        fragment.colorPrimary = ContextCompat.getColor(context, R.color.color_primary_2);
    }

    /**
     * The six listener classes differ only in name; each forwards to action, so the clicked view's
     * id, not the class, selects the day.
     */
    private static class Day30ClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public Day30ClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class Day60ClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public Day60ClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class Day90ClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public Day90ClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class Day120ClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public Day120ClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class Day180ClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public Day180ClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    private static class ContinueClickListener extends DebouncingOnClickListener {
        public final RouteTargetDayFragment fragment;

        public ContinueClickListener(RouteTargetDayFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void doClick(View view) {
            this.fragment.action(view);
        }
    }

    /**
     * Detaches the listeners this binding set on the views it keeps.
     */
    @Override
    public void unbind() {
        // Only the listeners are detached; the view and color fields set in the fragment keep
        // their values.
        day30View.setOnClickListener(null);
        day60View.setOnClickListener(null);
        day90View.setOnClickListener(null);
        day120View.setOnClickListener(null);
        day180View.setOnClickListener(null);
        continueView.setOnClickListener(null);
    }
}
