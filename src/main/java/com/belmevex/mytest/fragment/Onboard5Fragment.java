/*
 * Shows an onboarding screen where the user picks one topic from a grid of tiles for a chosen
 * section and level. After the view is bound, setupLanguage picks localized strings and loads a
 * per-language JSON asset into dataObject. It then calls setupLevel, which passes the chosen
 * level's data to setData. setData rebuilds layout_content as rows of two ItemTopicOnboardView
 * tiles once the container has been measured, and it preselects and reports the first item.
 * Tapping a tile moves the highlight to it and sends that item, serialized as JSON, to the
 * StringCallback given to newInstance. setupType changes the section and rebuilds at the current
 * level.
 */
package com.belmevex.mytest.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.view.ItemTopicOnboardView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.List;

public class Onboard5Fragment extends BaseFragment {
    /**
     * The callback is kept in a field rather than in the fragment arguments, so it is lost if the
     * framework re-creates the fragment. Every execute call is guarded against null.
     */
    public static Onboard5Fragment newInstance(StringCallback itemCallback) {
        Onboard5Fragment fragment = new Onboard5Fragment();
        fragment.setListener(itemCallback);
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;

    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindDrawable(R.drawable.bg_button_white_11)
    Drawable bg_button_white_11;
    @BindDrawable(R.drawable.bg_button_green_8)
    Drawable bg_button_green_8;

    @BindString(R.string.onboard_break_up_vn) String onboard_break_up_vn;
    @BindString(R.string.onboard_break_up_en) String onboard_break_up_en;
    @BindString(R.string.onboard_break_up_tw) String onboard_break_up_tw;
    @BindString(R.string.onboard_break_up_cn) String onboard_break_up_cn;
    @BindString(R.string.onboard_let_start_vn) String onboard_let_start_vn;
    @BindString(R.string.onboard_let_start_en) String onboard_let_start_en;
    @BindString(R.string.onboard_let_start_tw) String onboard_let_start_tw;
    @BindString(R.string.onboard_let_start_cn) String onboard_let_start_cn;
    @BindString(R.string.vocabulary_vn) String vocabulary_vn;
    @BindString(R.string.vocabulary_en) String vocabulary_en;
    @BindString(R.string.vocabulary_tw) String vocabulary_tw;
    @BindString(R.string.vocabulary_cn) String vocabulary_cn;
    @BindString(R.string.grammar_vn) String grammar_vn;
    @BindString(R.string.grammar_en) String grammar_en;
    @BindString(R.string.grammar_tw) String grammar_tw;
    @BindString(R.string.grammar_cn) String grammar_cn;
    @BindString(R.string.reading_vn) String read_vn;
    @BindString(R.string.reading_en) String read_en;
    @BindString(R.string.reading_tw) String read_tw;
    @BindString(R.string.reading_cn) String read_cn;
    @BindString(R.string.listening_vn) String listening_vn;
    @BindString(R.string.listening_en) String listening_en;
    @BindString(R.string.listening_tw) String listening_tw;
    @BindString(R.string.listening_cn) String listening_cn;
    @BindString(R.string.language) String language;

    /**
     * listTopic is indexed the same way as itemsVocab, and lastPosSelect is the index of the
     * highlighted tile. type 1 means vocabulary, 2 grammar and 3 reading, and any other value
     * means listening. level selects one of getN1 to getN5.
     */
    private ItemTopicOnboardView[] listTopic;
    private int lastPosSelect = 0, type = 1, level;
    private List<DataJSONObject.Item> itemsVocab;
    private String title, vocab, grammar, read, listen, desc_start;
    private DataJSONObject dataObject;
    private StringCallback itemCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_5, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The local language shadows the bound default string. That default is used when the
        // stored device language is empty. A stored level of 0 or less falls back to 5.
        String language = preferenceHelper.getLanguageDevice().length() > 0 ? preferenceHelper.getLanguageDevice() : this.language;
        level = preferenceHelper.getLevel() > 0 ? preferenceHelper.getLevel() : 5;
        setupLanguage(language);
    }

    /**
     * An unmatched language code leaves title and the other section strings as they were and
     * leaves fileName empty.
     */
    public void setupLanguage (String language) {
        String fileName = "";
        switch (language) {
            case "vi":
                title = onboard_break_up_vn;
                vocab = vocabulary_vn;
                grammar = grammar_vn;
                read = read_vn;
                listen = listening_vn;
                desc_start = onboard_let_start_vn;
                fileName = "dataMyTestVN.json";
                break;
            case "en":
                title = onboard_break_up_en;
                vocab = vocabulary_en;
                grammar = grammar_en;
                read = read_en;
                listen = listening_en;
                desc_start = onboard_let_start_en;
                fileName = "dataMyTestEN.json";
                break;
            case "zh-TW":
                title = onboard_break_up_tw;
                vocab = vocabulary_tw;
                grammar = grammar_tw;
                read = read_tw;
                listen = listening_tw;
                desc_start = onboard_let_start_tw;
                fileName = "dataMyTestTW.json";
                break;
            case "zh-CN":
                title = onboard_break_up_cn;
                vocab = vocabulary_cn;
                grammar = grammar_cn;
                read = read_cn;
                listen = listening_cn;
                desc_start = onboard_let_start_cn;
                fileName = "dataMyTestCN.json";
                break;
        }
        // A missing activity or an IOException leaves data empty. Empty or malformed JSON sets
        // dataObject to null, and setupLevel then draws nothing, so the earlier tiles stay on
        // screen.
        String data = "";
        try {
            if (getActivity() != null)
                data = GlobalHelper.getStringFromAsset(getActivity(), fileName);
        } catch (IOException e) {
        }
        if (!data.isEmpty()) {
            try {
                dataObject = new Gson().fromJson(data, DataJSONObject.class);
            } catch (JsonSyntaxException e) {
                dataObject = null;
            }
        } else {
            dataObject = null;
        }
        setupLevel(level);
    }

    /**
     * Any select outside 1 to 5 shows the N5 data but is still stored as level. For example,
     * setupLevel(7) shows N5 and sets level to 7. level is updated only when dataObject is
     * non-null.
     */
    public void setupLevel (int select) {
        if (dataObject != null) {
            switch (select) {
                case 1:
                    setData(dataObject.getN1());
                    break;
                case 2:
                    setData(dataObject.getN2());
                    break;
                case 3:
                    setData(dataObject.getN3());
                    break;
                case 4:
                    setData(dataObject.getN4());
                    break;
                case 5:
                    setData(dataObject.getN5());
                    break;
                default:
                    setData(dataObject.getN5());
                    break;
            }
            this.level = select;
        }
    }

    /**
     * type is stored even when dataObject is null, so it takes effect on the next successful load.
     */
    public void setupType (int select) {
        this.type = select;
        setupLevel(level);
    }

    private void setData (DataJSONObject.JLPT jlptObject) {
        // The old tiles are removed at once. The new ones are built in a global layout callback
        // because layout_content's width and height are only known after it has been measured.
        layout_content.removeAllViews();
        layout_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Returns early if the fragment is no longer attached.
                if (getContext() == null) return;
                // title is a format string whose placeholder receives the section name, for
                // example the vocabulary label.
                switch (type) {
                    case 1:
                        tv_title.setText(String.format(title, vocab));
                        itemsVocab = jlptObject.getVocabulary();
                        break;
                    case 2:
                        tv_title.setText(String.format(title, grammar));
                        itemsVocab = jlptObject.getGrammar();
                        break;
                    case 3:
                        tv_title.setText(String.format(title, read));
                        itemsVocab = jlptObject.getRead();
                        break;
                    default:
                        tv_title.setText(String.format(title, listen));
                        itemsVocab = jlptObject.getListen();
                        break;
                }

                // itemsVocab must be non-null. An empty list adds one empty row, creates no tiles
                // and sends no callback.
                int numTopic = itemsVocab.size();
                listTopic = new ItemTopicOnboardView[numTopic];

                int margin = (int) GlobalHelper.convertDpToPixel(8, getContext());
                int paddingH = (int) GlobalHelper.convertDpToPixel(16, getContext());
                int paddingV = (int) GlobalHelper.convertDpToPixel(12, getContext());

                // Removing the listener makes each setData build the grid once, so later layout
                // passes do not add tiles again.
                layout_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = layout_content.getWidth() - (2 * paddingH);
                int height = layout_content.getHeight() - (2 * paddingV);
                // Example: width 1000 and height 1600 after padding, with margin 24 px. With 6
                // topics, 2000 >= 1600, so heightItem = 1600/3 - 24 = 509. With 4 or fewer topics,
                // heightItem = 1000/2 - 24 = 476, equal to the tile width.
                int heightItem = numTopic > 4 && (2 * width >= height) ? (height / 3) - margin : (width / 2) - margin;

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;

                LinearLayout layoutRow = new LinearLayout(getContext());
                layoutRow.setLayoutParams(params);
                layoutRow.setOrientation(LinearLayout.HORIZONTAL);
                // count is the number of tiles in the current row. A row is added to
                // layout_content when a third tile arrives, and the last partial row is added
                // after the loop, so 5 topics give rows of 2, 2 and 1.
                int count = 0;
                for (int i = 0; i < numTopic; i++) {
                    DataJSONObject.Item item = itemsVocab.get(i);
                    // The first item starts selected: its tile is drawn selected (last constructor
                    // argument true), lastPosSelect is reset, the callback is notified and the
                    // start text is filled.
                    if (i == 0) {
                        lastPosSelect = 0;
                        if (itemCallback != null) itemCallback.execute(new Gson().toJson(item));
                        tv_start.setText(String.format(desc_start, item.getName()));
                    }
                    // two topics per row
                    if (count == 2) {
                        layout_content.addView(layoutRow);
                        layoutRow = new LinearLayout(getContext());
                        layoutRow.setLayoutParams(params);
                        layoutRow.setOrientation(LinearLayout.HORIZONTAL);
                        count = 0;
                    }
                    listTopic[i] = new ItemTopicOnboardView(getContext(), (width / 2) - margin, heightItem, item.getId(), item.getName(), i == 0);
                    // pos copies i because the lambda can only capture an effectively final value.
                    int pos = i;
                    listTopic[i].setOnClickListener(v -> {
                        selectItem(pos);
                    });
                    layoutRow.addView(listTopic[i]);
                    count++;
                }
                layout_content.addView(layoutRow);
            }
        });
    }

    /**
     * select indexes both listTopic and itemsVocab. Tapping the selected tile again paints it
     * white and then green, so it stays highlighted, and the callback fires again.
     */
    private void selectItem (int select) {
        listTopic[lastPosSelect].setBackgroundItem(bg_button_white_11, colorTextBlack);
        listTopic[select].setBackgroundItem(bg_button_green_8, colorWhite);
        lastPosSelect = select;
        if (itemCallback != null) itemCallback.execute(new Gson().toJson(itemsVocab.get(select)));
        // The start text uses the tile's own getContentItem rather than the item's name.
        tv_start.setText(String.format(desc_start, listTopic[select].getContentItem()));
    }

    private void setListener (StringCallback itemCallback) {
        this.itemCallback = itemCallback;
    }
}
