/*
 * Feeds a RecyclerView with the sections of a dictionary search result. Each
 * ModelTableViewSearchWord in items is mapped by its TypeView to a view type from 1 to 5;
 * onCreateViewHolder inflates and binds the matching holder, and onBindViewHolder fills it from
 * the item's word data. Word-match rows build pronunciation and meaning child views,
 * synonym/antonym rows build linked HTML, and kanji and related-word rows hand their lists to new
 * child adapters. Conjugation rows read tables from the shared conjugations array by position;
 * when none is there, they queue a request through the VerbTableThread's pending map and handler.
 */
package com.belmevex.mytest.adapter.dict;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callback2.SelectListener;
import app.ui.click.DispatchClickListener;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.adapter.other.VerbAdapter;
import com.belmevex.mytest.data.dict.DictWordApiMazii;
import com.belmevex.mytest.data.dict.ModelTableViewSearchWord;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.fragment.dict.VocabularyCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.HanVietConverter;
import com.belmevex.mytest.utils.word.VerbTableThread;
import com.belmevex.mytest.view.dict.ItemMeanRelativeLayout;
import com.belmevex.mytest.view.dict.ItemProRelativeLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import com.belmevex.mytest.utils.AppHelpers;

public class AdapterDictSearchWord extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds conjugation tables keyed by adapter position, and each value is cast to List for
     * VerbAdapter. Keys follow positions, not items, so a table stays tied to its index if items
     * is reordered. An entry must exist for a position before its conjugation card is shown.
     */
    public final SparseArray conjugations = new SparseArray();

    /**
     * This is the caller's list itself, with no copy, read by count, type and bind. Changing it
     * needs the matching RecyclerView notify call so positions stay in step.
     */
    public ArrayList<ModelTableViewSearchWord> items;
    /**
     * Used as the Context for the child views and the VerbAdapter built during binding.
     */
    public final ViewComponentManager.FragmentContextWrapper callback;
    /**
     * Handed to the pronunciation, meaning and related-word child views and adapters.
     */
    public final SelectListener wordHelper;
    /**
     * Must be non-null, since binding calls equals on it. The value "vi" adds HanVietConverter
     * output to the reading line; the value is also forwarded to each related-word adapter.
     */
    public final String language;
    /**
     * Receives conjugation requests; when it is null, missing tables are never requested.
     */
    public final VerbTableThread wordCache;
    /**
     * A value of 0 selects grey part-of-speech headings in the synonym HTML; any other value
     * selects white.
     */
    public final int colorMode;
    /**
     * Given to each kanji child adapter as its action handler.
     */
    public final DictActionHandler dictActivity;
    /**
     * Passed through unchanged to each VerbAdapter.
     */
    public final int verbMode;
    public final VocabularyCallback wordFragment;
    /**
     * Set as the vocabulary callback on each related-word child adapter.
     */
    public final VocabularyCallback relativeFragment;

    public AdapterDictSearchWord(ArrayList<ModelTableViewSearchWord> items, ViewComponentManager.FragmentContextWrapper callback, SelectListener wordHelper, String language, VerbTableThread wordCache, int colorMode, DictActionHandler dictActivity, int verbMode, VocabularyCallback wordFragment, VocabularyCallback relativeFragment) {
        this.items = items;
        this.callback = callback;
        this.wordHelper = wordHelper;
        this.language = language;
        this.wordCache = wordCache;
        this.colorMode = colorMode;
        this.dictActivity = dictActivity;
        this.verbMode = verbMode;
        this.wordFragment = wordFragment;
        this.relativeFragment = relativeFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each known TypeView maps to a fixed number from 1 to 5. An unknown type, or a position at or
     * past the end of items, gives -1, which onCreateViewHolder turns into a DefaultHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            ModelTableViewSearchWord.TypeView typeView = items.get(position).getTypeView();
            if (typeView == ModelTableViewSearchWord.TypeView.WORD_MATCH) {
                return 1;
            } else if (typeView == ModelTableViewSearchWord.TypeView.CONJUG_TABLE) {
                return 2;
            } else if (typeView == ModelTableViewSearchWord.TypeView.SYNO_AND_ANTO) {
                return 3;
            } else if (typeView == ModelTableViewSearchWord.TypeView.KANJI_WORD_MATCH) {
                return 4;
            } else if (typeView == ModelTableViewSearchWord.TypeView.RELATIVE_WORD) {
                return 5;
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Dispatches on the holder's class rather than on the view type. A position past the end of
     * items binds nothing, and a DefaultHolder matches no branch.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < items.size()) {
            ModelTableViewSearchWord item = items.get(position);
            if (holder instanceof HolderWordMatch) {
                HolderWordMatch holderWordMatch = (HolderWordMatch) holder;

                // Missing word data or a missing word falls back to an empty string, so every
                // later step gets a non-null string.
                String word = item.getWordData() != null && item.getWordData().getWord() != null ? item.getWordData().getWord() : "";
                holderWordMatch.tv_word.setText(word);

                String hanViet = language.equals("vi")
                        ? HanVietConverter.convertToVietnamese(word) : "";

                String phonetic = item.getWordData() != null && item.getWordData().getPhonetic() != null ? item.getWordData().getPhonetic() : "";
                // Spaces in the phonetic become a comma and a space, so "a b" gives 「a, b」
                // followed by a space. ResultUtils.appendToView is given that text, the hanViet
                // string (empty unless the language is "vi") and the target view.
                ResultUtils.appendToView(new StringBuilder("「").append(phonetic.replaceAll(" ", ", ")).append("」 "), hanViet, holderWordMatch.iv_phonetic);

                // Holders are reused, so rows left from an earlier item are removed first; without
                // this, pronunciation and meaning rows would pile up across binds.
                holderWordMatch.linear_pro.removeAllViews();

                if (item.getWordData() != null && item.getWordData().getPronunciation() != null) {
                    // Only the first transcription of each pronunciation is used. Its kana and
                    // romaji must be non-null because isEmpty is called on them, and a row is
                    // added when at least one of them is non-empty.
                    for (DictWordApiMazii.PronunciationObj pro : item.getWordData().getPronunciation()) {
                        if (pro.getTranscriptions() != null && !pro.getTranscriptions().isEmpty()) {
                            String w = pro.getWord() != null ? pro.getWord() : "";
                            String kana = pro.getTranscriptions().get(0).getKana();
                            String romaji = pro.getTranscriptions().get(0).getRomaji();

                            if (!kana.isEmpty() || !romaji.isEmpty()) {
                                ItemProRelativeLayout p = new ItemProRelativeLayout(callback, wordHelper, w, kana, romaji);
                                holderWordMatch.linear_pro.addView(p);
                            }
                        }
                    }
                }

                if (item.getWordData() != null && item.getWordData().getMeans() != null) {
                    // The i <= 10 test caps the loop at indices 0 to 10, so at most 11 meanings
                    // are shown; with 15 meanings, indices 11 to 14 are never read. Meaning rows
                    // follow the pronunciation rows in the same linear_pro.
                    for (int i = 0; i < item.getWordData().getMeans().size() && i <= 10; i++) {
                        DictWordApiMazii.MeansMazii mean = item.getWordData().getMeans().get(i);

                        // A meaning is skipped only when its mean, kind and examples are all null
                        // or empty; any one of them is enough to add a row.
                        if (mean.getMean() == null || mean.getMean().isEmpty()) {
                            if (mean.getKind() == null || mean.getKind().isEmpty()) {
                                if (mean.getExamples() == null ||
                                        mean.getExamples().isEmpty()) {
                                    continue;
                                }
                            }
                        }
                        ItemMeanRelativeLayout p = new ItemMeanRelativeLayout(callback, wordHelper, mean);
                        holderWordMatch.linear_pro.addView(p);
                    }
                }

                // The speak button gets the raw phonetic, not the comma-joined text shown above.
                holderWordMatch.iv_speak.setOnClickListener(new DispatchClickListener(7, this, phonetic));

                // The report listener gets the word and the whole item; the last argument is 0
                // here and 1 on the synonym card.
                holderWordMatch.iv_report.setOnClickListener(new SearchWordClickListener(this, word, item, 0));
            } else if (holder instanceof HolderConjugation) {
                HolderConjugation holderConjugation = (HolderConjugation) holder;
                // The card shows only when a table is already stored for this position, and a new
                // VerbAdapter is built on every bind.
                if (conjugations.get(position) != null) {
                    AppHelpers.setLinearLayoutManager(1, holderConjugation.verb_table_rv);
                    holderConjugation.verb_table_rv.setHasFixedSize(true);
                    // With nested scrolling off, the inner list does not take part in nested
                    // scrolling with the outer list.
                    holderConjugation.verb_table_rv.setNestedScrollingEnabled(false);

                    holderConjugation.verb_table_rv.setAdapter(new VerbAdapter((List) conjugations.get(position), callback, verbMode));
                    holderConjugation.card_rv.setVisibility(View.VISIBLE);
                } else {
                    // The card stays hidden until a table is stored under this position and the
                    // row is bound again. Each bind without a table sends another request.
                    holderConjugation.card_rv.setVisibility(View.GONE);

                    if (wordCache != null && item.getWordData() != null) {
                        // Request the conjugation table for this position
                        Integer key = position;
                        DictWordApiMazii.WordDataMazii wordData = item.getWordData();
                        // The word data is put into pending before message 115 carries the same
                        // key, so the entry is in place by the time the message is dispatched. A
                        // repeated put for the same position replaces the earlier value.
                        ConcurrentHashMap wordDataMap = wordCache.pending;
                        if (wordData == null) {
                            wordDataMap.remove(key);
                        } else {
                            wordDataMap.put(key, wordData);
                            Handler handler = wordCache.looperHandler;
                            // With no handler, the data still waits in pending, but no message is
                            // sent.
                            if (handler != null) {
                                handler.obtainMessage(115, key).sendToTarget();
                            }
                        }
                    }
                }
            } else if (holder instanceof HolderSynoAnto) {
                HolderSynoAnto holderSynoAnto = (HolderSynoAnto) holder;
                String word = item.getWordData() != null && item.getWordData().getWord() != null ? item.getWordData().getWord() : "";

                holderSynoAnto.tv_title_syno.setText(holderSynoAnto.synonyms_of + " " + word);
                holderSynoAnto.tv_title_anto.setText(holderSynoAnto.anto_of + " " + word);

                // The color is inlined into each part-of-speech heading of the synonym HTML.
                String color = colorMode == 0 ? "#737373" : "#FFFFFF";

                boolean isSyno = false;
                boolean isAnto = false;
                StringBuilder synoStr = new StringBuilder();

                if (item.getWordData() != null && item.getWordData().getSynsets() != null) {
                    // Each synset with a part of speech adds an italic heading, even when it has
                    // no entries. That heading alone makes synoStr non-empty and shows the synonym
                    // block.
                    for (DictWordApiMazii.ObjSynsetMazii synset : item.getWordData().getSynsets()) {
                        if (synset.getPos() != null) {
                            synoStr.append("<em> <span style=\"color: ").append(color).append(";\">&nbsp;")
                                    .append(synset.getPos()).append("</span></em><br>");

                            if (synset.getEntry() != null) {
                                for (DictWordApiMazii.Entry syno : synset.getEntry()) {
                                    if (syno.getSynonym() != null && !syno.getSynonym().isEmpty()) {
                                        StringBuilder s = new StringBuilder();
                                        for (String synonym : syno.getSynonym()) {
                                            // The bullet goes in only before an entry's first
                                            // synonym. Each synonym becomes a link whose target is
                                            // the word itself, followed by a comma and two
                                            // non-breaking spaces. For example, synonyms a and b
                                            // give a bullet, a link to a, a link to b, then a line
                                            // break.
                                            if (s.toString().isEmpty()) {
                                                s.append("\u2022 ");
                                            }
                                            s.append("<a href=\"").append(synonym).append("\">")
                                                    .append(synonym).append("</a>,&nbsp;&nbsp;");
                                        }

                                        s.append("<br>");
                                        synoStr.append("<p style=\"line-height: 0.2;\">").append(s).append("</p>");
                                    }
                                }
                            }
                        }
                    }
                }

                // The text is trimmed before the emptiness test, so whitespace alone would also
                // hide the title and text views.
                if (synoStr.toString().trim().isEmpty()) {
                    holderSynoAnto.tv_title_syno.setVisibility(View.GONE);
                    holderSynoAnto.tv_syno.setVisibility(View.GONE);
                } else {
                    holderSynoAnto.tv_title_syno.setVisibility(View.VISIBLE);
                    holderSynoAnto.tv_syno.setVisibility(View.VISIBLE);
                    isSyno = true;

                    // Links in tv_syno go to a SearchWordCallback built with 0; the antonym block
                    // uses 1.
                    DialogHelper.setHtmlWithLinks(holderSynoAnto.tv_syno, synoStr.toString(), new SearchWordCallback(this, 0));
                }

                StringBuilder antoStr = new StringBuilder();

                // All antonyms go on one line after a single bullet. A null or empty list leaves
                // antoStr empty, which hides the antonym title and text.
                if (item.getWordData() != null && item.getWordData().getOpposite_word() != null && !item.getWordData().getOpposite_word().isEmpty()) {
                    antoStr.append("\u2022 ");
                    for (String opposite_word : item.getWordData().getOpposite_word()) {
                        antoStr.append("<a href=\"").append(opposite_word).append("\">")
                                .append(opposite_word).append("</a>,&nbsp;&nbsp;");
                    }
                }
                if (antoStr.toString().trim().isEmpty()) {
                    holderSynoAnto.tv_title_anto.setVisibility(View.GONE);
                    holderSynoAnto.tv_anto.setVisibility(View.GONE);
                } else {
                    holderSynoAnto.tv_title_anto.setVisibility(View.VISIBLE);
                    holderSynoAnto.tv_anto.setVisibility(View.VISIBLE);
                    isAnto = true;

                    DialogHelper.setHtmlWithLinks(holderSynoAnto.tv_anto, antoStr.toString(), new SearchWordCallback(this, 1));
                }

                // The whole card is hidden only when both the synonym and antonym blocks are
                // empty.
                holderSynoAnto.card_syno_anto.setVisibility(isSyno || isAnto ? View.VISIBLE : View.GONE);

                holderSynoAnto.iv_report.setOnClickListener(new SearchWordClickListener(this, word, item, 1));
            } else if (holder instanceof HolderKanji) {
                HolderKanji holderKanji = (HolderKanji) holder;
                // A null or empty kanji list hides the card. Otherwise a new child adapter is
                // built on each bind, with its list and handler assigned as fields instead of
                // through a constructor.
                if (item.getListKanji() != null && !item.getListKanji().isEmpty()) {
                    holderKanji.card_kanji.setVisibility(View.VISIBLE);

                    AppHelpers.setLinearLayoutManager(1, holderKanji.rv_kanji);
                    holderKanji.rv_kanji.setHasFixedSize(true);

                    ArrayList<TheoryKanjiObject> listKanji = item.getListKanji();
                    AdapterChildKanjiDict kanjiAdapter = new AdapterChildKanjiDict();
                    kanjiAdapter.items = listKanji;
                    kanjiAdapter.actionHandler = dictActivity;
                    holderKanji.rv_kanji.setAdapter(kanjiAdapter);
                } else {
                    holderKanji.card_kanji.setVisibility(View.GONE);
                }
            } else if (holder instanceof HolderRelative) {
                HolderRelative holderRelative = (HolderRelative) holder;
                // This works the same as the kanji branch: a null or empty list hides the card,
                // and each bind builds a new child adapter whose fields are set directly.
                if (item.getListRelativeWord() != null && !item.getListRelativeWord().isEmpty()) {
                    holderRelative.card_relative.setVisibility(View.VISIBLE);

                    AppHelpers.setLinearLayoutManager(1, holderRelative.rv_relative_word);
                    holderRelative.rv_relative_word.setHasFixedSize(true);

                    ArrayList<DictWordApiMazii.WordDataMazii> listRelativeWord = item.getListRelativeWord();
                    AdapterChildRelativeWordDict relativeAdapter = new AdapterChildRelativeWordDict();
                    relativeAdapter.language = language;
                    relativeAdapter.items = listRelativeWord;
                    relativeAdapter.selectListener = wordHelper;
                    relativeAdapter.vocabularyCallback = relativeFragment;
                    holderRelative.rv_relative_word.setAdapter(relativeAdapter);
                } else {
                    holderRelative.card_relative.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Types 1 to 5 get their own holders, and anything else, including -1, gets a DefaultHolder.
     * ButterKnife.bind runs right after each holder is built, so its fields are null before that
     * call.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            HolderWordMatch holderWordMatch = new HolderWordMatch(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word, parent, false));
            ButterKnife.bind(holderWordMatch, holderWordMatch.itemView);
            return holderWordMatch;
        } else if (viewType == 2) {
            HolderConjugation holderRecycler = new HolderConjugation(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word_2, parent, false));
            ButterKnife.bind(holderRecycler, holderRecycler.itemView);
            return holderRecycler;
        } else if (viewType == 3) {
            HolderSynoAnto holderSynoAnto = new HolderSynoAnto(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word_3, parent, false));
            ButterKnife.bind(holderSynoAnto, holderSynoAnto.itemView);
            return holderSynoAnto;
        } else if (viewType == 4) {
            HolderKanji holderSynoAnto = new HolderKanji(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word_4, parent, false));
            ButterKnife.bind(holderSynoAnto, holderSynoAnto.itemView);

            // The title is set once at creation because its string does not change per row. It is
            // wrapped in an underline tag and parsed in HtmlCompat compact mode.
            holderSynoAnto.title_verb_table.setText(HtmlCompat.fromHtml("<u>" + holderSynoAnto.kanji + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
            return holderSynoAnto;
        } else if (viewType == 5) {
            HolderRelative holderRelative = new HolderRelative(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word_5, parent, false));
            ButterKnife.bind(holderRelative, holderRelative.itemView);

            // Set once here for the same reason as the kanji title: the relative_word string is
            // fixed for the holder.
            holderRelative.tv_relative_title.setText(HtmlCompat.fromHtml("<u>" + holderRelative.relative_word + "</u>", HtmlCompat.FROM_HTML_MODE_COMPACT));
            return holderRelative;
        } else {
            DefaultHolder defaultHolder = new DefaultHolder(ResultUtils.inflateView(parent, R.layout.item_adapter_dict_search_word_6, parent, false));
            ButterKnife.bind(defaultHolder, defaultHolder.itemView);
            return defaultHolder;
        }
    }

    /**
     * An empty row used for unknown view types and out-of-range positions; onBindViewHolder leaves
     * it as inflated.
     */
    public static class DefaultHolder extends RecyclerView.ViewHolder {
        public DefaultHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The fields are package-private so the binding class in this package can assign them. They
     * are filled only by ButterKnife.bind in onCreateViewHolder.
     */
    @SuppressLint("NonConstantResourceId")
    public static class HolderWordMatch extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_word)
        TextView tv_word;
        @BindView(R.id.iv_phonetic)
        TextView iv_phonetic;
        @BindView(R.id.linear_pro)
        LinearLayout linear_pro;
        @BindView(R.id.iv_speak)
        ImageView iv_speak;
        @BindView(R.id.iv_report)
        ImageView iv_report;

        public HolderWordMatch(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * The card is hidden until conjugations holds a table for the bound position.
     */
    @SuppressLint("NonConstantResourceId")
    public static class HolderConjugation extends RecyclerView.ViewHolder {
        @BindView(R.id.verb_table_rv)
        RecyclerView verb_table_rv;
        @BindView(R.id.card_rv)
        CardView card_rv;

        public HolderConjugation(@NonNull View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class HolderSynoAnto extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title_syno)
        TextView tv_title_syno;
        @BindView(R.id.tv_syno)
        TextView tv_syno;
        @BindView(R.id.tv_title_anto)
        TextView tv_title_anto;
        @BindView(R.id.tv_anto)
        TextView tv_anto;
        @BindView(R.id.card_syno_anto)
        CardView card_syno_anto;
        @BindView(R.id.iv_report)
        ImageView iv_report;

        /**
         * Both labels are read once when the holder is created and put in front of the word on
         * every bind.
         */
        @BindString(R.string.synonyms_of)
        String synonyms_of;
        @BindString(R.string.anto_of)
        String anto_of;

        public HolderSynoAnto(@NonNull View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class HolderKanji extends RecyclerView.ViewHolder {
        @BindView(R.id.card_kanji)
        CardView card_kanji;
        @BindView(R.id.title_verb_table)
        TextView title_verb_table;
        /**
         * Read once when the holder is created and used only for the underlined title in
         * onCreateViewHolder.
         */
        @BindString(R.string.kanji_2)
        String kanji;
        @BindView(R.id.rv_kanji)
        RecyclerView rv_kanji;

        public HolderKanji(@NonNull View itemView) {
            super(itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class HolderRelative extends RecyclerView.ViewHolder {
        @BindView(R.id.card_relative)
        CardView card_relative;
        @BindView(R.id.tv_relative_title)
        TextView tv_relative_title;
        /**
         * Read once when the holder is created and used only for the underlined title in
         * onCreateViewHolder.
         */
        @BindString(R.string.relative_word)
        String relative_word;
        @BindView(R.id.rv_relative_word)
        RecyclerView rv_relative_word;

        public HolderRelative(@NonNull View itemView) {
            super(itemView);
        }
    }
}
