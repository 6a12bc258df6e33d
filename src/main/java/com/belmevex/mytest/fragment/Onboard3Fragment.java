/*
 * Shows five level cards for one onboarding step and keeps the card that matches the level held by
 * preferenceHelper highlighted. After ButterKnife binds the views, onViewCreated paints the cards
 * from the stored level, fires levelCallback if a level is already stored, and sets the heading
 * for the chosen language. A tap on a level button stores that level, repaints the cards and fires
 * the callback. The callback is passed in through newInstance and may be null.
 */
package com.belmevex.mytest.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.VoidCallback;

public class Onboard3Fragment extends BaseFragment {

    /**
     * Set only through newInstance, and checked for null at each use, so a fragment without it
     * still works but reports nothing.
     */
    private VoidCallback levelCallback;

    @BindView(R.id.tv_level) TextView tv_level;
    @BindView(R.id.card_n5) CardView card_n5;
    @BindView(R.id.card_n4) CardView card_n4;
    @BindView(R.id.card_n3) CardView card_n3;
    @BindView(R.id.card_n2) CardView card_n2;
    @BindView(R.id.card_n1) CardView card_n1;
    @BindView(R.id.btn_n5) TextView btn_n5;
    @BindView(R.id.btn_n4) TextView btn_n4;
    @BindView(R.id.btn_n3) TextView btn_n3;
    @BindView(R.id.btn_n2) TextView btn_n2;
    @BindView(R.id.btn_n1) TextView btn_n1;

    @BindDrawable(R.drawable.bg_button_green_9) Drawable bg_button_green;
    @BindDrawable(R.drawable.bg_button_white_9) Drawable bg_button_white_9;

    @BindColor(R.color.colorTextBlack) int colorTextBlack;
    @BindColor(R.color.colorWhite) int colorWhite;

    @BindString(R.string.language) String language;
    @BindString(R.string.onboard_level_vn) String onboard_level_vn;
    @BindString(R.string.onboard_level_en) String onboard_level_en;
    @BindString(R.string.onboard_level_tw) String onboard_level_tw;
    @BindString(R.string.onboard_level_cn) String onboard_level_cn;

    /**
     * The listener is kept in a field rather than in the arguments Bundle, so a fragment rebuilt
     * by the system through its no-argument constructor starts without a callback.
     */
    public static Onboard3Fragment newInstance(VoidCallback listener) {
        Onboard3Fragment f = new Onboard3Fragment();
        f.setListener(listener);
        return f;
    }

    private void setListener(VoidCallback levelCallback) {
        this.levelCallback = levelCallback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_3,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding must happen first, because setItemLevel and setupLanguage use the bound views,
        // colours, drawables and strings.
        ButterKnife.bind(this, view);

        // A stored level of 0, or any value outside 1 to 5, matches no card, so all five cards
        // stay white with black text.
        setItemLevel(preferenceHelper.getLevel());

        // Level 0 counts as not chosen yet. Any other stored level tells the listener at once,
        // before any tap.
        if(preferenceHelper.getLevel() != 0 && levelCallback != null) {
            levelCallback.execute();
        }

        // A non-empty device language from preferenceHelper wins; otherwise the language string
        // resource is used.
        String language = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : this.language;
        setupLanguage(language);
    }

    /**
     * Each button maps to a level by its id: btn_n1 is level 1 and btn_n5 is level 5.
     */
    @OnClick({R.id.btn_n5, R.id.btn_n4, R.id.btn_n3, R.id.btn_n2, R.id.btn_n1})
    void action(View view) {
        switch (view.getId()) {
            case R.id.btn_n1:
                // Storing and repainting are skipped when the tapped level is already stored; for
                // example, with 3 stored, tapping btn_n3 changes nothing here.
                if(preferenceHelper.getLevel() != 1) {
                    preferenceHelper.setLevel(1);
                    setItemLevel(1);
                }
                break;
            case R.id.btn_n2:
                if(preferenceHelper.getLevel() != 2) {
                    preferenceHelper.setLevel(2);
                    setItemLevel(2);
                }
                break;
            case R.id.btn_n3:
                if(preferenceHelper.getLevel() != 3) {
                    preferenceHelper.setLevel(3);
                    setItemLevel(3);
                }
                break;
            case R.id.btn_n4:
                if(preferenceHelper.getLevel() != 4) {
                    preferenceHelper.setLevel(4);
                    setItemLevel(4);
                }
                break;
            case R.id.btn_n5:
                if(preferenceHelper.getLevel() != 5) {
                    preferenceHelper.setLevel(5);
                    setItemLevel(5);
                }
                break;
        }

        // Fires after every tap, including a tap on the level that is already stored, so the
        // listener hears of each press.
        if (levelCallback != null) {
            levelCallback.execute();
        }
    }

    /**
     * Paints exactly the card whose number equals level green with white text, and resets the
     * other four to white with black text; for example, level 2 turns only card_n2 and btn_n2
     * green and white.
     */
    private void setItemLevel(int level) {
        card_n1.setBackground(level == 1 ? bg_button_green : bg_button_white_9);
        card_n2.setBackground(level == 2 ? bg_button_green : bg_button_white_9);
        card_n3.setBackground(level == 3 ? bg_button_green : bg_button_white_9);
        card_n4.setBackground(level == 4 ? bg_button_green : bg_button_white_9);
        card_n5.setBackground(level == 5 ? bg_button_green : bg_button_white_9);

        btn_n1.setTextColor(level == 1 ? colorWhite : colorTextBlack);
        btn_n2.setTextColor(level == 2 ? colorWhite : colorTextBlack);
        btn_n3.setTextColor(level == 3 ? colorWhite : colorTextBlack);
        btn_n4.setTextColor(level == 4 ? colorWhite : colorTextBlack);
        btn_n5.setTextColor(level == 5 ? colorWhite : colorTextBlack);
    }

    /**
     * Only vi, en, zh-TW and zh-CN set the heading; any other code leaves tv_level as it is, and a
     * null code throws because a String switch calls hashCode.
     */
    public void setupLanguage(String language) {
        switch (language) {
            case "vi":
                tv_level.setText(onboard_level_vn);
                break;
            case "en":
                tv_level.setText(onboard_level_en);
                break;
            case "zh-TW":
                tv_level.setText(onboard_level_tw);
                break;
            case "zh-CN":
                tv_level.setText(onboard_level_cn);
                break;
        }
    }
}
