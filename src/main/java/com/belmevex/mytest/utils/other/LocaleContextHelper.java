/*
 * Builds a context whose resources use the language stored in the app session preferences. A
 * stored value with a hyphen is split into language and country. A bare code from a fixed set gets
 * a fixed country, and any other code becomes a language-only locale. On API 24 and later it also
 * sets the process-wide default LocaleList.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.belmevex.mytest.activity.beginner.ViewUtils;

import java.util.Locale;

public class LocaleContextHelper {
    public static Context wrapContextWithLocale(Context context) {
        // A null context is passed back as null without reading preferences.
        if (context == null) return null;

        String lang = AppSession.getInstance(context).preferences.getLanguageDevice();
        Locale locale;

        // For example "pt-BR" gives Locale("pt", "BR"); parts after the second are ignored.
        if (lang.contains("-")) {
            String[] langs = lang.split("-");
            locale = new Locale(langs[0], langs[1]);
        } else {
            // For example "ko" gives ko_KR, while a code not listed, such as "ja", gets no
            // country.
            switch (lang) {
                case "vi":
                    locale = new Locale(lang, "VN");
                    break;
                case "fr":
                    locale = new Locale(lang, "FR");
                    break;
                case "ko":
                    locale = new Locale(lang, "KR");
                    break;
                case "de":
                    locale = new Locale(lang, "DE");
                    break;
                case "pt":
                    locale = new Locale(lang, "PT");
                    break;
                case "in":
                    locale = new Locale(lang, "ID");
                    break;
                case "ru":
                    locale = new Locale(lang, "RU");
                    break;
                case "my":
                    locale = new Locale(lang, "MM");
                    break;
                case "es":
                    locale = new Locale(lang, "ES");
                    break;
                default:
                    locale = new Locale(lang);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The current configuration is copied, not edited, so the passed context keeps its own
            // settings.
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            ViewUtils.noop();
            LocaleList localeList = new LocaleList(locale);
            // This changes the default locale list for the whole process, not only the returned
            // context.
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            // Layout direction follows the locale, so right-to-left languages flip the layout.
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        } else {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            return context.createConfigurationContext(configuration);
        }
    }
}
