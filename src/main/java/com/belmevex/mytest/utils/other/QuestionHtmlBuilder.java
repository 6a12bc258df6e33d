/*
 * Fills an HTML template read from an asset file with a question body and display settings. The
 * constructor loads the template once. Each build method replaces named placeholders with colors
 * picked by the dark-mode flag, a density-scaled font size, the font path and a bottom padding. It
 * then wraps the result in a div with class question. The template string is never changed, so
 * both methods can be called repeatedly.
 */
package com.belmevex.mytest.utils.other;

import android.content.Context;

import com.belmevex.mytest.utils.helper.DialogHelper;

import java.io.IOException;

public class QuestionHtmlBuilder {

    public final Context context;
    /**
     * If reading the asset throws a RuntimeException this stays empty, and the builders then
     * return only the empty wrapper div.
     */
    public String html = "";

    public QuestionHtmlBuilder(Context context, String file) {
        this.context = context;
        try {
            html = PhoneticFormatter.readAssetFile(context, file);
        } catch (RuntimeException ignored) {
        }
    }

    public final String buildQuestionHtml(String newsBody, String bgColor, String fontSize, String path, boolean isDarkMode, int paddingBottom) {

        float fontSizeD = 0;
        try {
            // Text that cannot be parsed leaves 0, which the next step treats as "use the
            // default".
            fontSizeD = Float.parseFloat(fontSize);
        } catch (NumberFormatException ignored) {
        }

        // For example "abc" or "0" scales 17, while "20" scales 20.
        float fontPx = DialogHelper.scaleByDensity(fontSizeD != 0 ? fontSizeD : 17, context);
        // Only these two rgba strings map to hex; other values pass through. An empty value later
        // becomes "rgba(0,0,0)". bgColor must not be null.
        String mBgColor = bgColor.equals("rgba(255,255,255)") ? "#FFFFFF" : bgColor.equals("rgba(0,0,0)") ? "#000000" : bgColor;
        String backgroundColor = isDarkMode ? "#272727" : "#ffffff";

        String textColorQues = isDarkMode ? "#F2F3F3" : "#292E2E";
        String borderColorQues = isDarkMode ? "#AFAFAF" : "#000000";
        String borderColor = isDarkMode ? "#AFAFAF" : "#000000";
        String boxColor = isDarkMode ? "#737373" : "#AFAFAF";

        String hightLightColor = isDarkMode ? "#BF9860" : "#45736C";
        String backgroundTitleColor = isDarkMode ? "#45736C" : "#E5F7F6";

        String strokeMainQuestion = isDarkMode ? "#82D9D4, #C1E6E4, #D8F3F1" : "#82d9d4, #c1e6e4, #d8f3f1";

        // Inline background-color declarations are cut from the body up to the first ");", so rgb
        // values go with them. A declaration not ending in ");" is kept.
        String result = html.replace("<news_body>", newsBody
                .replaceAll("background-color.*?\\);", "")

        );

        // The body is inserted first, so placeholder text inside the body is also replaced. A
        // bottom padding of zero or less becomes 60. The table regex removes white backgrounds
        // from table style attributes, and the three size placeholders get fixed values.
        result = result.replace("<stroke_main_question>", strokeMainQuestion)
                .replace("<background_question_multi>", isDarkMode ? "#353B3B" : "#F2F3F3")
                .replace("<border_question_multi>", !isDarkMode ? "#F2F3F3" : "#353B3B")

                .replace("<background_question_answer>", isDarkMode ? "#292E2E" : "#FFFFFF")

                .replace("<background_question_multi_true>", isDarkMode ? "#293E39" : "#E4F6F2")
                .replace("<color_text_question_multi_true>", isDarkMode ? "#5FCAB1" : "#269A7F")
                .replace("<border_question_multi_true>", isDarkMode ? "#5FCAB1" : "#269A7F")

                .replace("<background_question_multi_false>", isDarkMode ? "#372525" : "#FEF2F2")
                .replace("<color_text_question_multi_false>", isDarkMode ? "#E78285" : "#DA5055")
                .replace("<border_question_multi_false>", isDarkMode ? "#E78285" : "#DA5055")

                .replace("<color_text_question_answer_true>", isDarkMode ? "black" : "white")
                .replace("<color_text_question_answer_false>", isDarkMode ? "black" : "white")

                .replace("<background_question_answer_choosing>", isDarkMode ? "#FFFFFF" : "#292E2E")
                .replace("<color_text_question_answer_choosing>", isDarkMode ? "black" : "white")

                .replace("<color_text_question_multi_choosing>", !isDarkMode ? "black" : "white")
                .replace("<border_question_multi_choosing>", !isDarkMode ? "#292E2E" : "#FFFFFF")

                .replace("<myFontSize>", fontPx + "px")
                .replace("<bodyColor>", !mBgColor.isEmpty() ? mBgColor : "rgba(0,0,0)")
                .replace("<backgroundColor>", backgroundColor)
                .replace("<textColorQues>", textColorQues)
                .replace("<borderColorQues>", borderColorQues)
                .replace("<borderColor>", borderColor)
                .replace("<boxColor>", boxColor)

                .replace("<hightLightColor>", hightLightColor)
                .replace("<backgroundTitleColor>", backgroundTitleColor)
                .replace("<padding_bottom_body>", String.valueOf(paddingBottom > 0 ? paddingBottom : 60))

                .replace("path_my_font", path)
                .replaceAll("<table(.*?)style=\"(.*?)background-color:\\s*rgb\\(255,\\s*255,\\s*255\\);(.*?)\"", "<table$1style=\"$2$3\"") // replace background white

                .replace("<question_answer_size>", "40")
                .replace("<question_number_size>", "28")
                .replace("<decoration_thickness>", "19");

        return "<div class='question'>" + result + "</div>";
    }

    /**
     * Unlike the full builder, the padding is always 60 and fewer placeholders are filled, so any
     * others in the template stay in the output. Text colors are named, light mode uses a
     * different title background, and <backgroundColorMainQues> is filled.
     */
    public final String buildQuestionHtmlCompact(String newsBody, String bgColor, String fontSize, String path, boolean isDarkMode) {
        float fontSizeD = 0;
        try {
            fontSizeD = Float.parseFloat(fontSize);
        } catch (NumberFormatException ignored) {
        }

        float fontPx = DialogHelper.scaleByDensity(fontSizeD != 0 ? fontSizeD : 17, context);
        String mBgColor = bgColor.equals("rgba(255,255,255)") ? "#FFFFFF" : bgColor.equals("rgba(0,0,0)") ? "#000000" : bgColor;
        String backgroundColor = isDarkMode ? "#272727" : "#ffffff";

        String textColorQues = isDarkMode ? "white" : "black";
        String borderColorQues = isDarkMode ? "#AFAFAF" : "#000000";
        String borderColor = isDarkMode ? "#AFAFAF" : "#000000";
        String boxColor = isDarkMode ? "#737373" : "#AFAFAF";

        String hightLightColor = isDarkMode ? "#BF9860" : "#45736C";
        String backgroundTitleColor = isDarkMode ? "#45736C" : "#BDA035";

        // The body gets the same background-color clean-up as in buildQuestionHtml.
        String result = html.replace("<news_body>", newsBody
                        .replaceAll("background-color.*?\\);", "")
                ).replace("<myFontSize>", fontPx + "px")
                .replace("<bodyColor>", !mBgColor.isEmpty() ? mBgColor : "rgba(0,0,0)")
                .replace("<backgroundColor>", backgroundColor)
                .replace("<backgroundColorMainQues>", backgroundColor)
                .replace("<textColorQues>", textColorQues)
                .replace("<borderColorQues>", borderColorQues)
                .replace("<borderColor>", borderColor)
                .replace("<boxColor>", boxColor)

                .replace("<hightLightColor>", hightLightColor)
                .replace("<backgroundTitleColor>", backgroundTitleColor)
                .replace("<padding_bottom_body>", String.valueOf(60))

                .replace("path_my_font", path)
                .replaceAll("<table(.*?)style=\"(.*?)background-color:\\s*rgb\\(255,\\s*255,\\s*255\\);(.*?)\"", "<table$1style=\"$2$3\"");

        return "<div class='question'>" + result + "</div>";
    }
}
