/*
 * Shows the first onboarding page. After the layout is inflated, onViewCreated binds the two text
 * views and the localized strings, then picks a language code. That code comes from the saved
 * device-language preference, or from the resource string when the preference is empty.
 * setupLanguage then fills the title and description with that language's pair of strings.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;

public class Onboard1Fragment extends BaseFragment
{
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Default language code from resources, used only when the saved preference is an empty
     * string.
     */
    @BindString(R.string.language)String language;

    @BindString(R.string.onboard_title_vn) String onboard_title_vn;
    @BindString(R.string.onboard_title_en) String onboard_title_en;
    @BindString(R.string.onboard_title_tw) String onboard_title_tw;
    @BindString(R.string.onboard_title_cn) String onboard_title_cn;

    @BindString(R.string.onboard_desc_vn) String onboard_desc_vn;
    @BindString(R.string.onboard_desc_en) String onboard_desc_en;
    @BindString(R.string.onboard_desc_tw) String onboard_desc_tw;
    @BindString(R.string.onboard_desc_cn) String onboard_desc_cn;

    /**
     * Fragments are recreated by the system through a public no-argument constructor, so this one
     * must stay.
     */
    public Onboard1Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboard_1, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before setupLanguage, which reads both the bound views and the bound
        // strings.
        ButterKnife.bind(this, view);

        // preferenceHelper is inherited from BaseFragment; for example a saved "" falls back to
        // the resource value, while a saved "zh-TW" is used as is.
        String languageSave = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : language;
        setupLanguage(languageSave);
    }

    /**
     * Only "en", "zh-TW", "zh-CN" and "vi" change the texts; any other code, such as "ja", leaves
     * the layout's own text, and a null code throws at the switch.
     */
    public void setupLanguage(String language){
        switch (language){
            case "en":
                tv_title.setText(onboard_title_en);
                tv_desc.setText(onboard_desc_en);
                break;
            case "zh-TW":
                tv_title.setText(onboard_title_tw);
                tv_desc.setText(onboard_desc_tw);
                break;
            case "zh-CN":
                tv_title.setText(onboard_title_cn);
                tv_desc.setText(onboard_desc_cn);
                break;
            case "vi":
                tv_title.setText(onboard_title_vn);
                tv_desc.setText(onboard_desc_vn);
                break;
        }
    }

}
