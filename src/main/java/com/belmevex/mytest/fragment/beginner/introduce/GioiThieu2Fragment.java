/*
 * Shows the second introduction page. After ButterKnife binds the views, the content card and the
 * txt3 label each get a day or night background chosen from the dark-mode preference.
 */
package com.belmevex.mytest.fragment.beginner.introduce;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;

@SuppressLint("NonConstantResourceId")
public class GioiThieu2Fragment extends BaseEventFragment {
    @BindView(R.id.card_content)
    CardView card_content;

    @BindView(R.id.txt3)
    TextView txt3;

    // bg drawables

    @BindDrawable(R.drawable.bg_button_white_17_light_2)
    Drawable bg_button_white_17_light;

    @BindDrawable(R.drawable.bg_button_white_17_night_2)
    Drawable bg_button_white_17_night;

    @BindDrawable(R.drawable.custom_txt_bangchucai3_light)
    Drawable custom_txt_bangchucai3_light;

    @BindDrawable(R.drawable.custom_txt_bangchucai3_night)
    Drawable custom_txt_bangchucai3_night;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_gioi_thieu_2, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view,bundle);
        // Binding fills both views and all four drawables, so it must run before the setBackground
        // calls below.
        ButterKnife.bind(this, view);
        boolean nightMode = preferences.isDarkMode();

        // The preference is read once here, so the backgrounds only follow a theme change when the
        // view is created again.
        card_content.setBackground(nightMode
                ? bg_button_white_17_night
                : bg_button_white_17_light);

        // txt3 uses the same nightMode flag as the card, so the two always switch together.
        txt3.setBackground(nightMode
                ? custom_txt_bangchucai3_night
                : custom_txt_bangchucai3_light
        );
    }
}
