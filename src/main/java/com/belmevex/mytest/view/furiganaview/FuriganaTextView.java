package com.belmevex.mytest.view.furiganaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text view for Japanese text with readings. Text given as ruby markup
 * (&lt;ruby&gt;漢字&lt;rt&gt;かんじ&lt;/rt&gt;&lt;/ruby&gt;) or as {漢字;かんじ}, the form
 * PhoneticFormatter.htmlToPlainText and StringHelper.htlm2Furigana write, shows each reading in
 * small type above its base; other tags are dropped and plain text shows as it is.
 */
public class FuriganaTextView extends AppCompatTextView {
    private static final Pattern RUBY = Pattern.compile("<ruby>(?:<rb>)?(.*?)(?:</rb>)?<rt>(.*?)</rt>(?:<rp>.*?</rp>)*</ruby>", Pattern.DOTALL);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");
    private static final Pattern BRACES = Pattern.compile("\\{([^{};]*);([^{}]*)\\}");
    /** Size of a reading relative to the text size. */
    public static final float READING_SCALE = 0.5f;

    public FuriganaTextView(Context context) {
        super(context);
    }

    public FuriganaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : parseRuby(text.toString()), type);
    }

    /**
     * Turns ruby markup into the base text with a RubySpan over each base.
     */
    public static CharSequence parseRuby(String text) {
        text = BRACES.matcher(text).replaceAll("<ruby>$1<rt>$2</rt></ruby>");
        if (!text.contains("<")) return text;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher matcher = RUBY.matcher(text);
        int last = 0;
        while (matcher.find()) {
            builder.append(stripTags(text.substring(last, matcher.start())));
            String base = stripTags(matcher.group(1));
            String reading = stripTags(matcher.group(2));
            int start = builder.length();
            builder.append(base);
            if (!base.isEmpty() && !reading.isEmpty())
                builder.setSpan(new RubySpan(reading), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = matcher.end();
        }
        builder.append(stripTags(text.substring(last)));
        return builder;
    }

    private static String stripTags(String text) {
        return TAG.matcher(text).replaceAll("").replace("&nbsp;", " ").replace("&amp;", "&")
                .replace("&lt;", "<").replace("&gt;", ">");
    }

    /**
     * Draws its base text as usual and the reading centred above it.
     */
    public static class RubySpan extends ReplacementSpan {
        public final String reading;

        public RubySpan(String reading) {
            this.reading = reading;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            float textSize = paint.getTextSize();
            float baseWidth = paint.measureText(text, start, end);
            paint.setTextSize(textSize * READING_SCALE);
            float readingWidth = paint.measureText(reading);
            int readingHeight = (int) Math.ceil(paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
            paint.setTextSize(textSize);
            if (fm != null) {
                paint.getFontMetricsInt(fm);
                // room for the reading above the line
                fm.ascent -= readingHeight;
                fm.top -= readingHeight;
            }
            return (int) Math.ceil(Math.max(baseWidth, readingWidth));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            float textSize = paint.getTextSize();
            float baseWidth = paint.measureText(text, start, end);
            paint.setTextSize(textSize * READING_SCALE);
            float readingWidth = paint.measureText(reading);
            paint.setTextSize(textSize);
            float width = Math.max(baseWidth, readingWidth);
            float baseAscent = paint.getFontMetrics().ascent;
            canvas.drawText(text, start, end, x + (width - baseWidth) / 2, y, paint);
            paint.setTextSize(textSize * READING_SCALE);
            float readingDescent = paint.getFontMetrics().descent;
            canvas.drawText(reading, x + (width - readingWidth) / 2, y + baseAscent - readingDescent, paint);
            paint.setTextSize(textSize);
        }
    }
}
