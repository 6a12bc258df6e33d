package com.belmevex.mytest.fragment.theory;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.Command;

/**
 * The kanji sheet of the theory screens: the kanji large, then its meaning, on and kun readings,
 * stroke count and examples. The kanji comes as a TheoryKanjiObject in JSON; any other text is
 * shown as it is. The host's command runs when the sheet closes, so it can open the next one.
 */
public class BsTheoryKanjiFragment extends BottomSheetDialogFragment {
    private static final String ARG_KANJI = "KANJI_JSON";

    public Command onDismissCommand;

    public static BsTheoryKanjiFragment newInstance(String kanjiJson, Command onDismissCommand) {
        BsTheoryKanjiFragment fragment = new BsTheoryKanjiFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KANJI, kanjiJson);
        fragment.setArguments(args);
        fragment.onDismissCommand = onDismissCommand;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        content.setPadding(padding, padding, padding, padding);

        String source = getArguments() != null ? getArguments().getString(ARG_KANJI, "") : "";
        TheoryKanjiObject kanji = null;
        if (source.trim().startsWith("{")) {
            try {
                kanji = new Gson().fromJson(source, TheoryKanjiObject.class);
            } catch (JsonSyntaxException ignored) {
                kanji = null;
            }
        }

        TextView title = new TextView(inflater.getContext());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(kanji != null && kanji.getKanji() != null ? kanji.getKanji() : source);
        content.addView(title);

        if (kanji != null) {
            addLine(content, kanji.getMean(), true);
            addLine(content, kanji.getOn() != null ? "音: " + kanji.getOn() : null, false);
            addLine(content, kanji.getKun() != null ? "訓: " + kanji.getKun() : null, false);
            addLine(content, kanji.getStrokeCount() > 0 ? String.valueOf(kanji.getStrokeCount()) + " 画" : null, false);
            addLine(content, kanji.getDetail(), false);
            addLine(content, kanji.getExamples(), false);
        }

        ScrollView scrollView = new ScrollView(inflater.getContext());
        scrollView.addView(content);
        return scrollView;
    }

    /**
     * Adds one line of HTML-capable text; a null or empty text adds nothing.
     */
    private void addLine(LinearLayout content, String text, boolean bold) {
        if (text == null || text.trim().isEmpty()) {
            return;
        }
        TextView line = new TextView(content.getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        if (bold) {
            line.setTypeface(line.getTypeface(), Typeface.BOLD);
        }
        line.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT));
        line.setPadding(0, 8, 0, 8);
        content.addView(line);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissCommand != null) {
            onDismissCommand.execute();
        }
    }
}
