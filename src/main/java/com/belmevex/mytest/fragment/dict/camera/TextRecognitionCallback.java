/*
 * Receives two asynchronous results for the detection screen. onSuccess turns an ML Kit text
 * result into one TextAnnotations per recognized element and passes them to the mark view for
 * drawing, or shows a retry snackbar when nothing usable arrives. onData takes a translation
 * result and fills the word and meaning views, appending the last sentence's transliteration and
 * translation as gray 【…】 HTML spans. DetectButtonListener strips the spans added to lastWord
 * before it looks up or speaks the word.
 */
package com.belmevex.mytest.fragment.dict.camera;

import android.graphics.Point;
import android.view.View;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;

import app.callback2.DataListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.model_camera.BoundingPoly;
import com.belmevex.mytest.data.my_model.model_camera.TextAnnotations;
import com.belmevex.mytest.data.my_model.model_camera.Vertex;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.view.dict.camera.MarkWordImageView;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextRecognitionCallback implements DataListener, OnSuccessListener {
    public final DetectFragment fragment;

    public TextRecognitionCallback(DetectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onData(Object data) {
        // The cast accepts null, and a null result is then handled like an empty one.
        GoogleTranslateJSONObject jsonObject = (GoogleTranslateJSONObject) data;
        // The progress bar is hidden on every path, whether or not a result arrived.
        fragment.pb_quick_search.setVisibility(View.GONE);
        if (jsonObject == null || jsonObject.getSentences() == null || jsonObject.getSentences().isEmpty()) {
            if (fragment.textMean != null)
                fragment.textMean.setText("...");
        } else {
            // The main meaning comes from getAllMeaning(true). The extra spans below are added
            // only when at least two sentences exist, and each span reads the last sentence.
            String trans = jsonObject.getAllMeaning(true);
            String transMean = "";
            String pronounceMean = "";
            if (jsonObject.getSentences() != null && jsonObject.getSentences().size() >= 2 && jsonObject.getSentences().get(jsonObject.getSentences().size() - 1).getSrcTranslit() != null) {
                pronounceMean = jsonObject.getSentences().get(jsonObject.getSentences().size() - 1).getSrcTranslit();
            }

            if (jsonObject.getSentences() != null && jsonObject.getSentences().size() >= 2 && jsonObject.getSentences().get(jsonObject.getSentences().size() - 1).getTrans() != null) {
                transMean = jsonObject.getSentences().get(jsonObject.getSentences().size() - 1).getTrans();
            }
            if (!pronounceMean.isEmpty()) {
                // For lastWord 'hello' and transliteration 'x', lastWord becomes 'hello <font
                // color="gray">【x】</font>'; each call appends to the stored lastWord.
                fragment.lastWord = fragment.lastWord + " " + '<' + "font" + " " + "color" + '=' + '\"' + "gray" + '\"' + '>' + '【' + pronounceMean + '】' + '<' + '/' + "font" + '>';
            }
            if (!transMean.isEmpty())
                trans += " " + '<' + "font" + " " + "color" + '=' + '\"' + "gray" + '\"' + '>' + '【' + transMean + '】' + '<' + '/' + "font" + '>';
            if (fragment.text_word != null) {
                // Both views render their strings as HTML, so the font tags appear as gray text.
                fragment.text_word.setText(HtmlCompat.fromHtml(fragment.lastWord, HtmlCompat.FROM_HTML_MODE_LEGACY));
                fragment.text_word.invalidate();
            }
            if (fragment.textMean != null) {
                fragment.textMean.setText(HtmlCompat.fromHtml(trans, HtmlCompat.FROM_HTML_MODE_LEGACY));
                fragment.textMean.invalidate();
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        final com.google.mlkit.vision.text.Text text = (com.google.mlkit.vision.text.Text) result;
        final ArrayList<TextAnnotations> list = new ArrayList<>();
        // Turn every recognized element into an annotation with its corner points
        for (Object blockItem : Collections.unmodifiableList(text.textBlocks)) {
            com.google.mlkit.vision.text.Text.TextBlock block = (com.google.mlkit.vision.text.Text.TextBlock) blockItem;
            List lines;
            synchronized (block) {
                lines = block.lines;
            }
            for (Object lineItem : lines) {
                for (Object elementItem : ((com.google.mlkit.vision.text.Text.Line) lineItem).getElements()) {
                    com.google.mlkit.vision.text.Text.Element element = (com.google.mlkit.vision.text.Text.Element) elementItem;
                    TextAnnotations annotations;
                    // An element without corner points still gets an annotation with an empty
                    // polygon, so no recognized word is dropped.
                    if (element.getCornerPoints() != null) {
                        ArrayList<Vertex> vertices = new ArrayList<>();
                        for (Point point : element.getCornerPoints()) {
                            vertices.add(new Vertex(point.x, point.y));
                        }
                        annotations = new TextAnnotations(element.getText(), element.getRecognizedLanguage(), new BoundingPoly(vertices));
                    } else {
                        annotations = new TextAnnotations(element.getText(), element.getRecognizedLanguage(), new BoundingPoly(new ArrayList<>()));
                    }
                    list.add(annotations);
                }
            }
        }

        // A missing mark view and an empty element list both end in the same retry snackbar, which
        // carries the source bitmap.
        if (fragment.markView != null) {
            if (!list.isEmpty()) {
                // The mark view uses one scale, cropScale, for both axes.
                float scale = fragment.cropScale;
                MarkWordImageView markView = fragment.markView;
                markView.scaleX = scale;
                markView.scaleY = scale;
                markView.annotations = list;
                // Earlier strokes and the current path are reset before the redraw.
                markView.strokes.clear();
                markView.currentPath.reset();
                markView.invalidate();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.image_flip), Toast.LENGTH_LONG).show();
            } else {
                fragment.showSnackbar(fragment.sourceBitmap, fragment.getString(R.string.cannot_recognize_your_text_please_retry));
            }
        } else {
            fragment.showSnackbar(fragment.sourceBitmap, fragment.getString(R.string.cannot_recognize_your_text_please_retry));
        }
        // The scanning indicator is hidden and its animation cleared whatever the outcome.
        fragment.viewScan.setVisibility(View.GONE);
        fragment.viewScan.clearAnimation();
    }
}
