/*
 * Language selection screen. It reads the stored locale code, shows the title and continue label
 * in that language and checks the matching radio button. It then attaches a
 * LanguageCheckedListener to each button and a ClickHandler to the continue card. Views and
 * strings arrive through ButterKnife binding. Injection arranged in the constructor runs inside
 * super.onCreate, so onCreate must call super first and bind before anything reads these fields.
 * languageCode keeps the code read at creation.
 */
package com.belmevex.mytest.activity.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LanguageVersionActivity extends BaseActivity{

    /**
     * Filled by LanguageVersionActivity_ViewBinding when ButterKnife.bind runs; each stays null
     * until then, so nothing may touch these views before onCreate binds.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_continue)
    CardView btn_continue;
    @BindView(R.id.tv_continue)
    TextView tv_continue;
    @BindView(R.id.rd_english)
    RadioButton rd_english;
    @BindView(R.id.rd_vietnam)
    RadioButton rd_vietnam;
    @BindView(R.id.rd_taiwan)
    RadioButton rd_taiwan;
    @BindView(R.id.rd_china)
    RadioButton rd_china;
    @BindView(R.id.rd_spain)
    RadioButton rd_spain;
    @BindView(R.id.rd_russian)
    RadioButton rd_russian;
    @BindView(R.id.rd_french)
    RadioButton rd_french;
    @BindView(R.id.rd_korean)
    RadioButton rd_korean;
    @BindView(R.id.rd_in)
    RadioButton rd_in;
    @BindView(R.id.rd_myanmar)
    RadioButton rd_myanmar;
    @BindView(R.id.rd_de)
    RadioButton rd_de;
    @BindView(R.id.rd_pt)
    RadioButton rd_pt;

    @BindDrawable(R.drawable.bg_button_green_3)
    Drawable bg_button_green_3;


    /**
     * Title texts, one per supported language; setLanguageTexts picks one by locale code.
     */
    @BindString(R.string.english) String choose_your_language_en;
    @BindString(R.string.viet_nam) String choose_your_language_vi;
    @BindString(R.string.china) String choose_your_language_cn;
    @BindString(R.string.tai_wan) String choose_your_language_tw;
    @BindString(R.string.spain) String choose_your_language_es;
    @BindString(R.string.russian) String choose_your_language_ru;
    @BindString(R.string.french) String choose_your_language_fr;
    @BindString(R.string.korea) String choose_your_language_ko;
    @BindString(R.string.indonesian) String choose_your_language_in;
    @BindString(R.string.myanmar_language) String choose_your_language_my;
    @BindString(R.string.deutsch) String choose_your_language_de;
    @BindString(R.string.pt) String choose_your_language_pt;

    /**
     * Continue-button labels for the same set of languages, paired one to one with the titles
     * above.
     */
    @BindString(R.string.continue_en) String continues_en;
    @BindString(R.string.continue_vi) String continues_vi;
    @BindString(R.string.continue_cn) String continues_cn;
    @BindString(R.string.continue_tw) String continues_tw;
    @BindString(R.string.continue_es) String continues_es;
    @BindString(R.string.continue_ru) String continues_ru;
    @BindString(R.string.continue_fr) String continues_fr;
    @BindString(R.string.continue_ko) String continues_ko;
    @BindString(R.string.continue_in) String continues_in;
    @BindString(R.string.continue_my) String continues_my;
    @BindString(R.string.continue_de) String continues_de;
    @BindString(R.string.continue_pt) String continues_pt;

    /**
     * Locale code read from appHelper in onCreate; it chooses both the texts and the button that
     * starts checked.
     */
    public String languageCode;

    /**
     * Clears the injected flag and registers a listener that ComponentActivity calls inside
     * super.onCreate once a context exists, so injection happens before onCreate reads its
     * dependencies.
     */
    public LanguageVersionActivity() {
        injected = false;
        addOnContextAvailableListener(new InjectOnContextListener(this));
    }

    /**
     * Sets the title and continue label for a locale code. Eleven codes are listed explicitly, and
     * every other code gets English, including "en" and unknown codes such as "ja". A null code
     * throws NullPointerException, because a switch on a String dereferences it.
     */
    public final void setLanguageTexts(String language) {
        switch (language) {
            case "vi":
                tv_title.setText(choose_your_language_vi);
                tv_continue.setText(continues_vi);
                break;
            case "zh-CN":
                tv_title.setText(choose_your_language_cn);
                tv_continue.setText(continues_cn);
                break;
            case "zh-TW":
                tv_title.setText(choose_your_language_tw);
                tv_continue.setText(continues_tw);
                break;
            case "es":
                tv_title.setText(choose_your_language_es);
                tv_continue.setText(continues_es);
                break;
            case "ru":
                tv_title.setText(choose_your_language_ru);
                tv_continue.setText(continues_ru);
                break;
            case "fr":
                tv_title.setText(choose_your_language_fr);
                tv_continue.setText(continues_fr);
                break;
            case "ko":
                tv_title.setText(choose_your_language_ko);
                tv_continue.setText(continues_ko);
                break;
            case "in":
                tv_title.setText(choose_your_language_in);
                tv_continue.setText(continues_in);
                break;
            case "my":
                tv_title.setText(choose_your_language_my);
                tv_continue.setText(continues_my);
                break;
            case "de":
                tv_title.setText(choose_your_language_de);
                tv_continue.setText(continues_de);
                break;
            case "pt":
                tv_title.setText(choose_your_language_pt);
                tv_continue.setText(continues_pt);
                break;
            default:
                tv_title.setText(choose_your_language_en);
                tv_continue.setText(continues_en);
                break;
        }
    }

    /**
     * Each button's listener gets its own code, and the codes do not follow field order:
     * rd_english 0, rd_korean 1, rd_myanmar 2, rd_in 3, rd_de 4, rd_pt 5, rd_vietnam 6, rd_taiwan
     * 7, rd_china 8, rd_spain 9, rd_russian 10, rd_french 11. The code is all that tells the
     * listeners apart, so keep each button paired with its code when editing.
     */
    private void setupRadioButtonListeners() {
        rd_english.setOnCheckedChangeListener(new LanguageCheckedListener(this, 0));
        rd_vietnam.setOnCheckedChangeListener(new LanguageCheckedListener(this, 6));
        rd_taiwan.setOnCheckedChangeListener(new LanguageCheckedListener(this, 7));
        rd_china.setOnCheckedChangeListener(new LanguageCheckedListener(this, 8));
        rd_spain.setOnCheckedChangeListener(new LanguageCheckedListener(this, 9));
        rd_russian.setOnCheckedChangeListener(new LanguageCheckedListener(this, 10));
        rd_french.setOnCheckedChangeListener(new LanguageCheckedListener(this, 11));
        rd_korean.setOnCheckedChangeListener(new LanguageCheckedListener(this, 1));
        rd_myanmar.setOnCheckedChangeListener(new LanguageCheckedListener(this, 2));
        rd_in.setOnCheckedChangeListener(new LanguageCheckedListener(this, 3));
        rd_de.setOnCheckedChangeListener(new LanguageCheckedListener(this, 4));
        rd_pt.setOnCheckedChangeListener(new LanguageCheckedListener(this, 5));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks views up in it; a missing
        // required view makes bind throw.
        setContentView(R.layout.activity_select_language);

        ButterKnife.bind(this);

        languageCode = appHelper.getLocaleCode();
        setLanguageTexts(languageCode);

        // Only the button for the current code is checked. An unlisted code leaves every button
        // unchecked, while the texts still show English.
        switch (languageCode) {
            case "en":
                rd_english.setChecked(true);
                break;
            case "vi":
                rd_vietnam.setChecked(true);
                break;
            case "zh-CN":
                rd_china.setChecked(true);
                break;
            case "zh-TW":
                rd_taiwan.setChecked(true);
                break;
            case "es":
                rd_spain.setChecked(true);
                break;
            case "ru":
                rd_russian.setChecked(true);
                break;
            case "fr":
                rd_french.setChecked(true);
                break;
            case "ko":
                rd_korean.setChecked(true);
                break;
            case "in":
                rd_in.setChecked(true);
                break;
            case "my":
                rd_myanmar.setChecked(true);
                break;
            case "pt":
                rd_pt.setChecked(true);
                break;
            case "de":
                rd_de.setChecked(true);
                break;
        }

        // Listeners are attached after the initial setChecked, so restoring the saved choice does
        // not fire them as if the user had picked a language.
        setupRadioButtonListeners();
        btn_continue.setOnClickListener(new ClickHandler(this, 2));
    }

    /**
     * Logs the screen-view event on each resume, so returning from another screen counts again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        logFirebaseEvent(null, "lfo_scr_view");
    }

    /**
     * Equals the code that rd_english's listener receives.
     */
    public static final int DEFAULT_INDEX = 0;
}
