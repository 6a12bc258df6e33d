// Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition, served by no registry
// here): d_2 is the R8 name of the recogniser task. run reads the image's bitmap with Tesseract
// (`tesseract <png> - -l jpn --psm 6 tsv`, apt packages tesseract-ocr and tesseract-ocr-jpn): its
// words become elements with their boxes, in lines and blocks as Tesseract groups them. No
// readable picture, or a Tesseract failure, gives an empty Text.
package com.google.mlkit.vision.text.internal;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.google.mlkit.vision.text.Text;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class d_2 {
    public Text run(com.google.mlkit.vision.common.InputImage image) {
        Bitmap bitmap = image == null ? null : image.getBitmapInternal();
        // Words (TSV rows of level 5) by their line: block, paragraph and line number.
        Map<String, List<Text.Element>> words = new LinkedHashMap<>();
        File png = null;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) return new Text("", new ArrayList<>());
            }
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "-", "-l", "jpn", "--psm", "6", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String tsv = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) return new Text("", new ArrayList<>());
            for (String row : tsv.split("\n")) {
                String[] c = row.split("\t");
                if (c.length < 12 || !c[0].equals("5") || c[11].trim().isEmpty()) continue;
                int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
                int right = left + Integer.parseInt(c[8]), bottom = top + Integer.parseInt(c[9]);
                words.computeIfAbsent(c[2] + " " + c[3] + " " + c[4], k -> new ArrayList<>()).add(new Text.Element(c[11].trim(), "ja",
                        new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)}));
            }
        } catch (Exception e) {
            return new Text("", new ArrayList<>());
        } finally {
            if (png != null) png.delete();
        }
        // The app reads the elements and joins the words the user marks with spaces; a line's text does the same.
        Map<String, List<Text.Line>> blocks = new LinkedHashMap<>();
        for (Map.Entry<String, List<Text.Element>> line : words.entrySet()) {
            String text = line.getValue().stream().map(Text.Element::getText).collect(Collectors.joining(" "));
            blocks.computeIfAbsent(line.getKey().split(" ")[0], k -> new ArrayList<>()).add(new Text.Line(text, line.getValue()));
        }
        List<Text.TextBlock> made = new ArrayList<>();
        for (List<Text.Line> block : blocks.values()) {
            made.add(new Text.TextBlock(block.stream().map(line -> line.text).collect(Collectors.joining("\n")), block));
        }
        return new Text(made.stream().map(block -> block.text).collect(Collectors.joining("\n")), made);
    }
}
