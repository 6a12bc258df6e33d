/*
 * Shows the first introduction page: it inflates the layout, binds views and drawables with
 * ButterKnife, and gives the content card a day or night background chosen from the dark-mode
 * preference.
 */
package com.belmevex.mytest.fragment.beginner.introduce;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;

@SuppressLint("NonConstantResourceId")
public class GioiThieu1Fragment extends BaseEventFragment {
    @BindView(R.id.card_content)
    CardView card_content;

    // bg

    @BindDrawable(R.drawable.bg_button_white_17_light_2)
    Drawable bg_button_white_17_light;

    @BindDrawable(R.drawable.bg_button_white_17_night_2)
    Drawable bg_button_white_17_night;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_gioi_thieu_1, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view,bundle);
        // Binding has to come before the card is touched; until then the annotated fields are
        // null.
        ButterKnife.bind(this, view);
        // The preference is read once per view creation, so a theme change shows only when the
        // view is built again.
        boolean nightMode = preferences.isDarkMode();

        card_content.setBackground(nightMode
                ? bg_button_white_17_night
                : bg_button_white_17_light);
    }
}
