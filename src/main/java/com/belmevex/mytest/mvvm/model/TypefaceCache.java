/*
 * Loads font files from the app's private files directory and keeps each Typeface in a
 * process-wide static map keyed by filename. A missing file is not recorded, so later calls check
 * the disk again. A null context returns null before the cache is consulted.
 */
package com.belmevex.mytest.mvvm.model;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(Context context, String filename) {
        if (context == null) return null;

        if (cache.containsKey(filename)) {
            return cache.get(filename);
        }

        File fontFile = new File(context.getFilesDir(), filename);
        if (fontFile.exists()) {
            Typeface tf = Typeface.createFromFile(fontFile);
            cache.put(filename, tf);
            return tf;
        }

        return null;
    }
}
