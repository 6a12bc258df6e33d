/*
 * Static helpers that each wrap a single platform or Java library call, such as HTML parsing, map
 * defaults, futures and progress updates, so callers can invoke them in one step.
 */
package com.belmevex.mytest.activity.beginner;

import android.text.Html;
import android.text.Spanned;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import com.belmevex.mytest.activity.take_note.TakeNoteIdMatcher;
import com.google.android.gms.ads.AdFormat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class ViewUtils {
    public static void noop() {}
    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html, 63);
    }
    public static Object getMapValue(String key, HashMap map) {
        // Returns Integer 0, not null, when the key is absent, so callers get a number in every
        // case.
        return map.getOrDefault(key, 0);
    }
    public static Object getFormatValue(Map map, AdFormat format) {
        return map.getOrDefault(format, 0);
    }
    public static Object orElseZero(Optional o) {
        // An empty Optional yields Integer 0.
        return o.orElse(0);
    }
    public static CompletableFuture newFuture() {
        return new CompletableFuture();
    }
    public static void noopStub() {}
    public static void setProgressAnimated(ProgressBar pb, int progress) {
        // The three-argument setProgress animates and needs API 24, so callers check the version
        // first, as PageProgressListener does.
        pb.setProgress(progress, true);
    }
    public static void resetTitleMargin(Toolbar tb) {
        tb.setTitleMarginStart(0);
    }
    public static void acceptString(String s, Consumer consumer) {
        consumer.accept(s);
    }
    public static void computeEntry(HashMap map, AdFormat format, java.util.function.BiFunction fn) {
        // compute calls fn with the format and its current value, or null if there is none; a null
        // result removes the entry.
        map.compute(format, fn);
    }
    public static void removeMatching(List list, java.util.function.Predicate m) {
        list.removeIf(m);
    }
    public static void completeFuture(CompletableFuture future, Object value) {
        future.complete(value);
    }

}
