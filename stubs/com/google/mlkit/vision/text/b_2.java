// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here): b_2 is the R8 name of Text, the text the recogniser task (internal.d_2, Tesseract) read:
// a = its blocks (e_2), each holding lines (d, of b_3), each holding elements (a(), of a_2)
// with their corner points (a()), text (b()) and language (c()).
package com.google.mlkit.vision.text;

import android.graphics.Point;

import java.util.Collections;
import java.util.List;

public class b_2 {
    public final List<e_2> a;
    private final String text;

    public b_2(String text, List<e_2> blocks) {
        this.text = text;
        this.a = blocks;
    }

    public String getText() {
        return text;
    }

    /** TextBlock: d = its lines. */
    public static class e_2 {
        public final String text;
        public final List<b_3> d;

        public e_2(String text, List<b_3> lines) {
            this.text = text;
            this.d = lines;
        }
    }

    /** Line: a() = its elements. */
    public static class b_3 {
        public final String text;
        private final List<a_2> elements;

        public b_3(String text, List<a_2> elements) {
            this.text = text;
            this.elements = elements;
        }

        public List<a_2> a() {
            return Collections.unmodifiableList(elements);
        }
    }

    /** Element (one word): a() = corner points, b() = text, c() = recognised language. */
    public static class a_2 {
        private final String text;
        private final String language;
        private final Point[] corners;

        public a_2(String text, String language, Point[] corners) {
            this.text = text;
            this.language = language;
            this.corners = corners;
        }

        public Point[] a() {
            return corners;
        }

        public String b() {
            return text;
        }

        public String c() {
            return language;
        }
    }
}
