/*
 * Loads an HTML template from assets once and fills its placeholders for body, font size and body
 * color.
 */
package com.belmevex.mytest.utils;

import android.content.Context;

import java.io.IOException;
import java.util.regex.Matcher;

public class HtmlHelper {

    private String newsTitleHtml = "";

    private static final String titleColorNight = "rgba(0,0,0)";

    public HtmlHelper(Context context, String title_html_path) {
        // If the asset read fails, the stack trace is printed and the template keeps its initial
        // value.
        getHtmlString(context, title_html_path);
    }

    private void getHtmlString(Context context, String title_html_path) {
        try {
            newsTitleHtml = StringHelper.getStringFromAsset(context, title_html_path);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getTitleColor() {
        return titleColorNight;
    }

    public String stringToTitle(String bodyString, String bodyColor, String font_size) {
        // Lazily removes each "background-color" declaration up to the first ");", e.g.
        // "background-color: rgb(1,2,3);".
        String processedString = bodyString.replaceAll("background-color.*?\\);", "");
        // quoteReplacement makes '$' and '\' in the body literal. An empty font size falls back to
        // 17, and an empty color falls back to getTitleColor().
        return newsTitleHtml.replaceAll("<news_body>", Matcher.quoteReplacement(processedString))
                .replaceAll("<myFontSize>", font_size.isEmpty() ? "17" : font_size)
                .replaceAll("<bodyColor>", bodyColor.isEmpty() ? getTitleColor() : bodyColor);
    }
}
