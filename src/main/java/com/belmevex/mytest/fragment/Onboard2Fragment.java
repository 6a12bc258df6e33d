/*
 * Shows the language-picker onboarding page, with four cards for "vi", "en", "zh-TW" and "zh-CN".
 * setupLanguage highlights the chosen card with a green background and white text and gives the
 * other cards a white background and black text. It also relabels every text in the chosen
 * language and saves the code to the preference helper. onViewCreated resets the selection state
 * and applies the saved or default language; button clicks go through action into setupLanguage.
 * Every change after the first one is reported to the StringCallback supplied through newInstance.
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
import com.belmevex.mytest.listener.StringCallback;

public class Onboard2Fragment extends BaseFragment {
    @BindView(R.id.tv_language) TextView tv_language;
    @BindView(R.id.card_vietnam) CardView card_vietnam;
    @BindView(R.id.tv_vietnam) TextView tv_vietnam;
    @BindView(R.id.card_english) CardView card_english;
    @BindView(R.id.tv_english) TextView tv_english;
    @BindView(R.id.card_taiwan) CardView card_taiwan;
    @BindView(R.id.tv_taiwan) TextView tv_taiwan;
    @BindView(R.id.card_chinese) CardView card_chinese;
    @BindView(R.id.tv_chinese) TextView tv_chinese;

    @BindColor(R.color.colorWhite) int colorWhite;
    @BindColor(R.color.colorTextBlack) int colorTextBlack;

    @BindDrawable(R.drawable.bg_button_green_8) Drawable bg_button_green_8;
    @BindDrawable(R.drawable.bg_button_white_11) Drawable bg_button_white_11;

    @BindString(R.string.language)String language;

    @BindString(R.string.onboard_select_language_vn)String onboard_select_language_vn;
    @BindString(R.string.onboard_select_language_en)String onboard_select_language_en;
    @BindString(R.string.onboard_select_language_tw)String onboard_select_language_tw;
    @BindString(R.string.onboard_select_language_cn)String onboard_select_language_cn;

    @BindString(R.string.vietnam_vn)String vietnam_vn;
    @BindString(R.string.vietnam_en)String vietnam_en;
    @BindString(R.string.vietnam_tw)String vietnam_tw;
    @BindString(R.string.vietnam_cn)String vietnam_cn;

    @BindString(R.string.english_vn)String english_vn;
    @BindString(R.string.english_en)String english_en;
    @BindString(R.string.english_tw)String english_tw;
    @BindString(R.string.english_cn)String english_cn;

    @BindString(R.string.taiwan_vn)String taiwan_vn;
    @BindString(R.string.taiwan_en)String taiwan_en;
    @BindString(R.string.taiwan_tw)String taiwan_tw;
    @BindString(R.string.taiwan_cn)String taiwan_cn;

    @BindString(R.string.chinese_vn)String chinese_vn;
    @BindString(R.string.chinese_en)String chinese_en;
    @BindString(R.string.chinese_tw)String chinese_tw;
    @BindString(R.string.chinese_cn)String chinese_cn;

    /**
     * False until the first setupLanguage call completes; it keeps the initial, non-user selection
     * from reaching the callback.
     */
    private boolean setFirst = false;
    /**
     * Last applied code; a repeat of the same code returns early in setupLanguage.
     */
    private String languageFirst = "";

    /**
     * Set only by newInstance; a fragment built by the empty constructor has none, so a language
     * change is then only saved.
     */
    private StringCallback languageCallback;
    /**
     * Use this factory rather than the constructor whenever the caller needs to hear about
     * language changes.
     */
    public static Onboard2Fragment newInstance(StringCallback listener) {
        Onboard2Fragment fragment = new Onboard2Fragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setListener(StringCallback listener) {
        languageCallback = listener;
    }

    public Onboard2Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_2, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views, colors, drawables and strings must be bound before setupLanguage reads them.
        ButterKnife.bind(this, view);

        // Falls back to the resource language code when the saved preference is an empty string.
        String languageSave = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : language;
        // Resetting both fields lets the first setupLanguage after each view creation always
        // repaint the new views, even if the code is unchanged, without firing the callback.
        languageFirst = "";
        setFirst = false;
        setupLanguage(languageSave);
    }

    private void setupLanguage(String language){
        // A tap on the already selected language does nothing: there is no save, no repaint and no
        // callback.
        if(language.equals(languageFirst)) return;

        languageFirst = language;
        // The preference is written on the initial call too, so a resource default becomes the
        // saved value.
        preferenceHelper.setLanguageDevice(language);

        // For a recognized code exactly one of the four cards is highlighted; for an unrecognized
        // code all four get the white style.
        card_vietnam.setBackground(language.equals("vi") ? bg_button_green_8 : bg_button_white_11);
        tv_vietnam.setTextColor(language.equals("vi") ? colorWhite : colorTextBlack);

        card_english.setBackground(language.equals("en") ? bg_button_green_8 : bg_button_white_11);
        tv_english.setTextColor(language.equals("en") ? colorWhite : colorTextBlack);

        card_taiwan.setBackground(language.equals("zh-TW") ? bg_button_green_8 : bg_button_white_11);
        tv_taiwan.setTextColor(language.equals("zh-TW") ? colorWhite : colorTextBlack);

        card_chinese.setBackground(language.equals("zh-CN") ? bg_button_green_8 : bg_button_white_11);
        tv_chinese.setTextColor(language.equals("zh-CN") ? colorWhite : colorTextBlack);

        // An unrecognized code leaves every label as it was.
        switch (language){
            case "en":
                tv_language.setText(onboard_select_language_en);
                tv_vietnam.setText(vietnam_en);
                tv_english.setText(english_en);
                tv_taiwan.setText(taiwan_en);
                tv_chinese.setText(chinese_en);
                break;
            case "zh-TW":
                tv_language.setText(onboard_select_language_tw);
                tv_vietnam.setText(vietnam_tw);
                tv_english.setText(english_tw);
                tv_taiwan.setText(taiwan_tw);
                tv_chinese.setText(chinese_tw);
                break;
            case "zh-CN":
                tv_language.setText(onboard_select_language_cn);
                tv_vietnam.setText(vietnam_cn);
                tv_english.setText(english_cn);
                tv_taiwan.setText(taiwan_cn);
                tv_chinese.setText(chinese_cn);
                break;
            case "vi":
                tv_language.setText(onboard_select_language_vn);
                tv_vietnam.setText(vietnam_vn);
                tv_english.setText(english_vn);
                tv_taiwan.setText(taiwan_vn);
                tv_chinese.setText(chinese_vn);
                break;
        }

        // Trace: the view opens with "vi", so setFirst goes from false to true with no callback; a
        // tap on English then saves "en" and calls execute("en").
        if (setFirst) { if (languageCallback != null) languageCallback.execute(language); }
        else setFirst = true;
    }

    /**
     * Maps each of the four button ids to its language code; taps on these views arrive through
     * the listeners set by the generated binding.
     */
    @OnClick({R.id.btn_vietnam, R.id.btn_english, R.id.btn_taiwan, R.id.btn_chinese})
    void action(View view){
        switch (view.getId()){
            case R.id.btn_vietnam:
                setupLanguage("vi");
                break;
            case R.id.btn_english:
                setupLanguage("en");
                break;
            case R.id.btn_taiwan:
                setupLanguage("zh-TW");
                break;
            case R.id.btn_chinese:
                setupLanguage("zh-CN");
                break;
        }
    }

}
