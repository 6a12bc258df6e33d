package com.belmevex.mytest.utils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Small static helpers shared by the app's screens.
 */
public final class AppHelpers {

    private AppHelpers() {
    }

    /** A Bundle holding one string. */
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A Bundle holding two strings. */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /** RelativeLayout params of the given size with one parent rule (e.g. ALIGN_PARENT_BOTTOM). */
    public static RelativeLayout.LayoutParams relativeParams(int width, int height, int verb) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb);
        return params;
    }

    /** The five strings joined in order. */
    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** Logs message followed by the error's message as an error under tag. */
    public static void logError(String message, String tag, Throwable error) {
        Log.e(tag, message + error.getMessage());
    }

    /** The HTML text as styled text, in the legacy mode (API 24; callers check for it first). */
    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** The value as JSON. */
    public static String toJson(Object value) {
        return new Gson().toJson(value);
    }

    /** A map holding two strings. */
    public static HashMap<String, String> mapOf(String key1, String value1, String key2, String value2) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Gives the list a linear layout manager of the given orientation. */
    public static void setLinearLayoutManager(int orientation, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));
    }

    /** Shows "first + separator + second", e.g. "3/10". */
    public static void setJoinedText(int first, String separator, int second, TextView textView) {
        textView.setText(first + separator + second);
    }

    /** Shows the number followed by suffix, e.g. "80%". */
    public static void setTextWithSuffix(int value, String suffix, TextView textView) {
        textView.setText(value + suffix);
    }

    public static void putInt(SharedPreferences preferences, String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Places params beside the anchor view with two rules (e.g. RIGHT_OF and ALIGN_TOP). */
    public static void addRules(View anchor, RelativeLayout.LayoutParams params, int verb1, int verb2) {
        params.addRule(verb1, anchor.getId());
        params.addRule(verb2, anchor.getId());
    }

    /** Places params against the anchor view with three rules (e.g. ALIGN_LEFT, ALIGN_RIGHT, ABOVE). */
    public static void addRules(View anchor, RelativeLayout.LayoutParams params, int verb1, int verb2, int verb3) {
        params.addRule(verb1, anchor.getId());
        params.addRule(verb2, anchor.getId());
        params.addRule(verb3, anchor.getId());
    }

    /** Stores the text under key. */
    public static void putString(String key, SharedPreferences preferences, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** Appends the number and suffix to builder and shows the result. */
    public static void appendAndShow(StringBuilder builder, int value, String suffix, TextView textView) {
        builder.append(value);
        builder.append(suffix);
        textView.setText(builder.toString());
    }

    /** Appends suffix to builder and sets the whole text on view. */
    public static void appendAndShow(StringBuilder builder, String suffix, TextView view) {
        builder.append(suffix);
        view.setText(builder.toString());
    }

    /** Appends the four strings to builder, in order. */
    public static void append(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
