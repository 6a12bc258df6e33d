// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here): Text, the text the recogniser task (internal.d_2, Tesseract) read: its textBlocks, each
// holding lines, each holding elements (getElements()) with their corner points, text and language.
package com.google.mlkit.vision.text;

import android.graphics.Point;

import java.util.Collections;
import java.util.List;

public class Text {
    public final List<TextBlock> textBlocks;
    private final String text;

    public Text(String text, List<TextBlock> blocks) {
        this.text = text;
        this.textBlocks = blocks;
    }

    public String getText() {
        return text;
    }

    /** TextBlock: its lines. */
    public static class TextBlock {
        public final String text;
        public final List<Line> lines;

        public TextBlock(String text, List<Line> lines) {
            this.text = text;
            this.lines = lines;
        }
    }

    /** Line: its elements. */
    public static class Line {
        public final String text;
        private final List<Element> elements;

        public Line(String text, List<Element> elements) {
            this.text = text;
            this.elements = elements;
        }

        public List<Element> getElements() {
            return Collections.unmodifiableList(elements);
        }
    }

    /** Element: one word. */
    public static class Element {
        private final String text;
        private final String language;
        private final Point[] corners;

        public Element(String text, String language, Point[] corners) {
            this.text = text;
            this.language = language;
            this.corners = corners;
        }

        public Point[] getCornerPoints() {
            return corners;
        }

        public String getText() {
            return text;
        }

        public String getRecognizedLanguage() {
            return language;
        }
    }
}
