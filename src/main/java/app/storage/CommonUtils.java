package app.storage;

import android.graphics.drawable.ColorDrawable;
import android.os.HandlerThread;
import android.view.Window;

import java.util.List;

/**
 * Small shared helpers the callers use for string building, dialog windows and worker threads.
 * Each string helper returns the parts joined in the order its name gives.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Paints the window's background with one colour (transparent for the app's dialogs). */
    public static void setWindowBackgroundColor(Window window, int color) {
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    public static void setWindowBackground(Window window, int color) {
        setWindowBackgroundColor(window, color);
    }

    /** Starts and returns a new handler thread with the given name. */
    public static HandlerThread startHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    /** Returns the n-th element counted from the end of the list (1 = the last one). */
    public static <T> T getFromEnd(int n, List<T> list) {
        return list.get(list.size() - n);
    }

    public static String concat(String first, Object second) {
        return first + second;
    }

    public static String concat(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String concatTwo(String first, Object second) {
        return first + second;
    }

    public static String concatFour(Object a, Object b, Object c, Object d) {
        return new StringBuilder().append(a).append(b).append(c).append(d).toString();
    }

    public static String concatFive(Object a, Object b, Object c, Object d, Object e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e).toString();
    }

    /** prefix followed by the number. */
    public static String concatIntPrefix(int value, String prefix) {
        return prefix + value;
    }

    public static String concatWithInt(int value, String prefix) {
        return prefix + value;
    }

    public static String concatNumber(Object value, String prefix) {
        return prefix + value;
    }

    public static String joinWithPrefix(Object value, String prefix) {
        return prefix + value;
    }

    /** before + value + after. */
    public static String concatIntSandwich(int value, String before, String after) {
        return before + value + after;
    }

    /** first + a + middle + b + last. */
    public static String concatWithInts(int a, int b, String first, String middle, String last) {
        return first + a + middle + b + last;
    }

    public static String appendIntString(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendTwoStrings(StringBuilder builder, Object first, Object second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendIntChar(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndToString(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendAndGet(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilderTwo(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder newBuilderThree(Object first, Object second, Object third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /** before + value + after, left open for more appends. */
    public static StringBuilder newBuilderIntSandwich(int value, String before, String after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}
