/*
 * Fills a RecyclerView of dictionary search results, one row per entry of data.getData(), each
 * shown through a MatchesViewHolder. For a matching entry, onBindViewHolder builds the word, an
 * optional base-form line, the phonetic line, word kinds, synonyms, the speaker button, a nested
 * meaning list, a verb table and examples, hiding each section whose source data is absent; a
 * non-matching entry gets its cards hidden. Verb tables are read from verbsByPosition, and a
 * position not yet there is queued in wordCache with a message to its handler. Text sizes come
 * from textSizeOffset through setTextSizeWithOffset, and examples come from the AudioCache built
 * in the constructor.
 */
package com.belmevex.mytest.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.word.GoogleTranslateJSONObject;
import com.belmevex.mytest.data.word.VerbObj;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.google.gson.Gson;
import com.belmevex.mytest.utils.word.HanVietConverter;
import com.google.gson.JsonSyntaxException;

import events.ExamCallback;
import events.SearchQuery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.belmevex.mytest.utils.wanakana.KanaConverter;

import kanji.KanjiCallback;

import listeners.ItemClickListener;
import listeners.MoreExamplesClickListener;
import listeners.SeeMoreClickListener;
import listeners.SpeakerClickListener;

import search.CacheHolder;
import search.SearchCallback;

import storage.AudioCache;
import com.belmevex.mytest.database.WordJSONDB;

import ui.ExamCallbackImpl;
import ui.SearchQueryImpl;

import utils.DimenUtils;

/**
 * Uses the raw RecyclerView.Adapter type, so onBindViewHolder casts each holder to
 * MatchesViewHolder, the only holder type onCreateViewHolder creates.
 */
public final class WordSearchAdapter extends RecyclerView.Adapter {

    /**
     * The FragmentActivity given to the constructor; it is used for inflation, string lookups,
     * translation of kinds and every nested adapter.
     */
    public final Context context;
    public final ExamCallback listener;
    public final WordJSONObject data;
    public final SearchQuery<String> searchQuery;
    public final String language;
    /**
     * Not final. It is handed to each ExampleKanjiDSAdapter created while binding, so a newly
     * assigned value reaches only rows bound after the assignment.
     */
    public String query;
    /**
     * Shared with whatever drains pendingItems: onBindViewHolder puts rows that lack verb data
     * into pendingItems keyed by position and signals its handler.
     */
    public final CacheHolder<Integer> wordCache;
    public final KanjiCallback kanjiCallback;
    public final Activity activity;
    /**
     * kanjiPosition and kanjiIndex are only passed through to each ExampleKanjiDSAdapter.
     */
    public final int kanjiPosition;
    public final int kanjiIndex;
    public final SearchCallback searchCallback;
    public final SearchCallback meanCallback;
    /**
     * Zero lets the more-examples link appear when a row has at least three examples; any other
     * value keeps the link hidden.
     */
    public final int moreExamplesLimit;
    public final int textSizeOffset;
    /**
     * Both adapters are replaced on every bind that builds them, so these fields refer to the most
     * recently bound row, not to any particular position.
     */
    public MeanAdapter meanAdapter;
    public ExampleKanjiDSAdapter exampleKanjiAdapter;
    /**
     * Keyed by adapter position. A position with an entry gets its verb table shown; a missing
     * position is queued for lookup on each bind.
     */
    public final SparseArray<List<VerbObj>> verbsByPosition = new SparseArray<>();
    /**
     * When true, each synset adds at most ten synonyms before the see-more link appears; when
     * false the synonym list has no limit.
     */
    public boolean expandSynonyms = true;

    public AudioCache exampleProvider;

    public WordSearchAdapter(FragmentActivity context, WordJSONObject data,
                             ExamCallbackImpl listener,
                             SearchQueryImpl searchQuery,
                             CacheHolder<Integer> wordCache,
                             String language,
                             KanjiCallback kanjiCallback,
                             FragmentActivity activity,
                             int kanjiPosition,
                             int kanjiIndex,
                             SearchCallback searchCallback,
                             SearchCallback meanCallback,
                             int moreExamplesLimit,
                             String query,
                             int textSizeOffset) {
        this.context = context;
        this.data = data;
        this.listener = listener;
        this.searchQuery = searchQuery;
        this.wordCache = wordCache;
        this.language = language;
        this.kanjiCallback = kanjiCallback;
        this.activity = activity;
        this.kanjiPosition = kanjiPosition;
        this.kanjiIndex = kanjiIndex;
        this.searchCallback = searchCallback;
        this.meanCallback = meanCallback;
        this.moreExamplesLimit = moreExamplesLimit;
        this.textSizeOffset = textSizeOffset;
        this.query = query;

        // The field has no initializer, so the check always passes here and each adapter gets its
        // own AudioCache built from the activity context.
        if (exampleProvider == null)
            exampleProvider = new AudioCache(this.context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder2, int i) {
        // The cast holds because onCreateViewHolder returns a MatchesViewHolder for every view
        // type.
        MatchesViewHolder holder = (MatchesViewHolder) holder2;
        // Positions at or past the list size are skipped and leave the holder as it was.
        if (i < data.getData().size()) {
            // Apply text size offset to all TextViews
            holder.setTextSizeWithOffset(holder.tv_word_base_form, textSizeOffset, 16);
            // Sizes are set on every bind rather than once, because a recycled holder may still
            // carry a size from an earlier offset. Base sizes are 22 sp for the word, 16 for
            // titles and synonyms, 14 for phonetic and kind, and 12 for part of speech.
            holder.setTextSizeWithOffset(holder.wordTextView, textSizeOffset, 22);
            holder.setTextSizeWithOffset(holder.phoneticTextView, textSizeOffset, 14);
            holder.setTextSizeWithOffset(holder.typeTextView, textSizeOffset, 14);
            holder.setTextSizeWithOffset(holder.synsetTitleTextView, textSizeOffset, 16);
            holder.setTextSizeWithOffset(holder.synsetPosTextView, textSizeOffset, 12);
            holder.setTextSizeWithOffset(holder.synsetWordsTextView, textSizeOffset, 16);

            // Get data item
            WordJSONObject.Datum item = (WordJSONObject.Datum) data.getData().get(i);
            // Falls back to the phonetic when the word is null or empty. This value is what
            // ItemClickListener receives when the row has examples.
            String temp = item.getWord() != null && !item.getWord().isEmpty()
                    ? item.getWord() : item.getPhonetic();

            // == Check matches to set up show
            if (item.isMatches()) {                     // Matches => display information about word and means about it
                // == Get value display word
                String origin = data.getWordOrigin();
                String word = item.getWord();

                // Set word
                if (word != null) {
                    holder.wordTextView.setText(item.getWord());
                    holder.wordTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.wordTextView.setText("");
                    holder.wordTextView.setVisibility(View.GONE);
                }

                // Set base form
                if (i == 0 && origin != null && !origin.isEmpty()) {
                    // Only the first row can show the base-form card, and only when the result
                    // carries a non-empty origin. For example, origin A and word B fill the
                    // word_baseform template's two slots with A and B, each in bold green HTML.
                    holder.card_word_base_form.setVisibility(View.VISIBLE);
                    String value = String.format(
                            holder.word_baseform,
                            "<font color='#1ea684'><b>" + origin + "</b></font>",
                            "<font color='#1ea684'><b>" + item.getWord() + "</b></font>");
                    holder.tv_word_base_form.setText(Html.fromHtml(value));
                } else {
                    // Hide word base form!
                    holder.card_word_base_form.setVisibility(View.GONE);
                }

                // Set phonetic
                if (item.getPhonetic() != null && !item.getPhonetic().isEmpty()) {
                    // Readings separated by spaces are shown comma separated, so "a b" becomes "a,
                    // b". This value is kept unless stored data or kana conversion replaces it.
                    String phonetic_romaji = item.getPhonetic().replaceAll(" ", ", ");

                    // Prefer the phonetic of the cached matching word, else convert the kana
                    boolean isOnline = false;
                    WordJSONObject jsonObject = null;
                    String temp_word = item.getWord();
                    // A stored JSON result for this word and language code is checked first. Its
                    // phonetic, when present, replaces the one from the current result and also
                    // skips kana conversion.
                    if (WordJSONDB.checkExistDataWord(temp_word, DimenUtils.getLanguageCode(language))) {
                        try {
                            jsonObject = (WordJSONObject) new Gson().fromJson(WordJSONDB.loadDataWord(temp_word, DimenUtils.getLanguageCode(language)), WordJSONObject.class);
                        } catch (JsonSyntaxException e) {
                            // Unparseable stored JSON is treated like no stored data, so the local
                            // phonetic is used instead.
                            jsonObject = null;
                        }
                        if (jsonObject != null && jsonObject.getData() != null && !jsonObject.getData().isEmpty()) {
                            Iterator<WordJSONObject.Datum> iterator = jsonObject.getData().iterator();
                            while (iterator.hasNext()) {
                                WordJSONObject.Datum d = iterator.next();
                                // Only the first matching datum whose trimmed word equals the word
                                // is used. If its phonetic is null the loop still stops, and the
                                // local phonetic stays.
                                if (d.isMatches() && d.getWord().trim().equals(temp_word)) {
                                    // Only the first matching word is considered
                                    if (d.getPhonetic() != null) {
                                        isOnline = true;
                                        phonetic_romaji = d.getPhonetic();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Conversion runs only on the local phonetic, and only when the converter
                    // reports it as kana; a phonetic taken from stored data is shown as stored.
                    if (!isOnline && holder.kanaConverter.isKana(phonetic_romaji)) {
                        phonetic_romaji = holder.kanaConverter.convert(true, phonetic_romaji);
                    }

                    // The reading is wrapped in corner brackets. For the javi language, a
                    // non-empty HanVietConverter result for the word is appended after the closing
                    // bracket, giving 「x」 followed by that result.
                    String text = "「" + phonetic_romaji + "」";
                    String meaning;
                    String meaning_romaji = HanVietConverter.convertToVietnamese(item.getWord());

                    if (!meaning_romaji.equals("") && language.equals("javi")) {
                        meaning = text + meaning_romaji;
                    } else {
                        meaning = text;
                    }

                    holder.phoneticTextView.setText(meaning);
                    holder.phoneticTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.phoneticTextView.setText("");
                    holder.phoneticTextView.setVisibility(View.GONE);
                }

                // Set word kinds
                if (item.getMeans() != null && !item.getMeans().isEmpty()) {
                    ArrayList<WordJSONObject.Mean> meanArrayList = item.getMeans();

                    StringBuilder textView = new StringBuilder();
                    String kind = "";

                    for (WordJSONObject.Mean mean : meanArrayList) {

                        if (mean.getKind() != null && !mean.getKind().isEmpty()) {
                            // Only a change from the previous mean's kind starts a new group, so
                            // repeats merge only when they are consecutive. Kinds n, n, v give two
                            // groups, while n, v, n give three. Means with a null or empty kind
                            // are skipped without resetting the previous kind.
                            if (!kind.equals(mean.getKind())) {
                                // A comma-separated kind is split, each part is trimmed and
                                // translated, and the translations are rejoined with ", ".
                                String[] kindParts = mean.getKind().split(",");

                                StringBuilder kinds = new StringBuilder();
                                for (String part : kindParts) {
                                    String kindTr = kinds.length() == 0 ?
                                            dict.WordKindTranslator.translate(context, part.trim()) :
                                            ", " + dict.WordKindTranslator.translate(context, part.trim());
                                    kinds.append(kindTr);
                                }

                                // The first group is prefixed with a star and later ones with two
                                // line breaks and a star. Each group is wrapped in a red font tag
                                // that Html.fromHtml renders below.
                                textView
                                        .append(String.format(
                                                "<font color = '%s'>%s</font>",
                                                "#A32B2E",
                                                (textView.length() == 0 ? "☆ " : "<br><br>☆ ") +
                                                        kinds));

                                kind = mean.getKind();
                            }
                        }
                    }

                    String textMeaning = textView.toString();
                    // If no mean has a non-empty kind, the builder stays empty and the view is
                    // still made visible with no text.
                    holder.typeTextView.setText(Html.fromHtml(textMeaning), TextView.BufferType.SPANNABLE);
                    holder.typeTextView.setVisibility(View.VISIBLE);
                } else {
                    holder.typeTextView.setText("");
                    holder.typeTextView.setVisibility(View.GONE);
                }

                // Set synset (synonyms)
                if (item.getSynsetArrayList() != null && !item.getSynsetArrayList().isEmpty()) {
                    ArrayList<GoogleTranslateJSONObject.Synset> synsetArrayList = item.getSynsetArrayList();

                    String title = "";
                    StringBuilder pos = new StringBuilder();
                    StringBuilder words = new StringBuilder();
                    boolean hasMore = false;

                    for (GoogleTranslateJSONObject.Synset synset : synsetArrayList) {
                        // The title comes from the first synset only; its base form fills the
                        // single slot of the synonymOf template.
                        if (title.isEmpty())
                            title = String.format(holder.synonymOf, synset.getBaseForm());

                        // Parts of speech from every synset are joined with ", ", even after the
                        // synonym limit has been reached.
                        pos.append(pos.length() == 0 ? synset.getPos() : ", " + synset.getPos());

                        if (!hasMore && synset.getEntry() != null && !synset.getEntry().isEmpty()) {
                            int count = 0;
                            for (GoogleTranslateJSONObject.Entry2 entry : synset.getEntry()) {
                                if (entry.getSynonym() != null && !entry.getSynonym().isEmpty()) {
                                    for (String synonym : entry.getSynonym()) {
                                        // count restarts for each synset, so each one adds at most
                                        // 10 synonyms; ",...  " is appended only when an 11th
                                        // is left out. hasMore is never cleared, so once set,
                                        // later synsets contribute no synonyms. With
                                        // expandSynonyms false there is no limit.
                                        if (expandSynonyms && count > 9) {
                                            hasMore = true;
                                            words.append(",...  ");
                                            break;
                                        }
                                        synonym = words.length() == 0 ? synonym : ", " + synonym;
                                        words.append(synonym);
                                        count++;
                                    }
                                }
                                if (hasMore) break;
                            }
                        }
                    }

                    if (!title.isEmpty() || pos.length() != 0 || words.length() != 0) {
                        holder.synsetTitleTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                        holder.synsetPosTextView.setText(pos.toString());

                        String text = words.toString();
                        SpannableString spannableString = new SpannableString(text);
                        // Each run of word characters becomes its own clickable span. Java's \w
                        // without flags matches only ASCII letters, digits and underscore, so in
                        // "cat, dog,...  " the spans cover cat and dog. Accented or non-Latin
                        // letters split a word apart or get no span.
                        Pattern p = Pattern.compile("\\w+");
                        Matcher m = p.matcher(spannableString);
                        while (m.find()) {
                            int start = m.start();
                            int end = m.end();
                            String t = m.group(0);
                            spannableString.setSpan(new WordClickSpan(holder, t), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        holder.synsetWordsTextView.setText(spannableString);
                        // LinkMovementMethod routes taps on the text to the WordClickSpan under
                        // them; without it the spans would not respond.
                        holder.synsetWordsTextView.setMovementMethod(LinkMovementMethod.getInstance());

                        if (hasMore) {
                            holder.tvSynsetSeeMore.setVisibility(View.VISIBLE);
                            holder.tvSynsetSeeMore.setText(Html.fromHtml(String.format("<u>%s</u>", context.getString(R.string.see_more))));
                            // The see-more link appears only when the synonym limit cut the list
                            // short; the listener gets the holder and this position.
                            holder.tvSynsetSeeMore.setOnClickListener(new SeeMoreClickListener(holder, i, 0));
                        } else {
                            holder.tvSynsetSeeMore.setVisibility(View.GONE);
                        }
                    }
                    holder.synsetLayout.setVisibility(View.VISIBLE);
                } else
                    holder.synsetLayout.setVisibility(View.GONE);

                // Set button speaker
                ArrayList<String> phonetics = new ArrayList<>();
                if (item.getPhonetic() != null && !item.getPhonetic().isEmpty()) {
                    // The speaker gets the raw phonetic split on single spaces, not the converted
                    // or stored reading shown above. With no phonetic it gets an empty list.
                    List<String> kana = Arrays.asList(item.getPhonetic().trim().split(" "));
                    phonetics = new ArrayList<>(kana);
                }
                holder.btn_speaker.setOnClickListener(new SpeakerClickListener(1, this, phonetics));

                // Set means
                ArrayList<WordJSONObject.Mean> means = item.getMeans();
                if (means != null) {
                    if (!means.isEmpty()) {
                        // A new MeanAdapter is built on every bind of a row that has means; a null
                        // or empty means list hides the nested list.
                        meanAdapter = new MeanAdapter(context, means, language, meanCallback, null, textSizeOffset);
                        holder.rv_mean.setLayoutManager(new LinearLayoutManager(context));
                        holder.rv_mean.setHasFixedSize(true);
                        holder.rv_mean.setNestedScrollingEnabled(false);
                        holder.rv_mean.setAdapter(meanAdapter);
                        holder.rv_mean.setVisibility(View.VISIBLE);
                    } else {
                        holder.rv_mean.setVisibility(View.GONE);
                    }
                } else {
                    holder.rv_mean.setVisibility(View.GONE);
                }

                // Set verb tables
                List<VerbObj> verbs = verbsByPosition.get(i);
                // Known verb data gets a fresh VerbAdapter on each bind.
                if (verbs != null) {
                    holder.verbTableRv.setLayoutManager(new LinearLayoutManager(context));
                    holder.verbTableRv.setHasFixedSize(true);
                    holder.verbTableRv.setNestedScrollingEnabled(false);
                    holder.verbTableRv.setAdapter(new VerbAdapter(textSizeOffset, context, verbs));

                    holder.verbTableLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.verbTableLayout.setVisibility(View.GONE);
                    // Queue the item so its verb table gets looked up
                    Integer key = i;
                    // The item is stored under its position, replacing any earlier entry for that
                    // position. The position is also sent as the message object, so the receiver
                    // can match it to the stored item. With no handler the item is only stored.
                    // The card stays hidden until a later bind finds the position in
                    // verbsByPosition.
                    wordCache.pendingItems.put(key, item);
                    Handler handler = wordCache.handler;
                    if (handler != null) {
                        handler.obtainMessage(115, key).sendToTarget();
                    }
                }

                // Set example
                String arg = item.getWord();
                // Examples are requested with 3 as the first argument. An empty result hides the
                // example card and clears the row click listener.
                ArrayList examples = exampleProvider.getExamples(3, arg);
                if (!examples.isEmpty()) {
                    holder.example_rl.setVisibility(View.VISIBLE);
                    holder.rv_example.setVisibility(View.VISIBLE);
                    holder.rv_example.setLayoutManager(new LinearLayoutManager(context));
                    holder.rv_example.setHasFixedSize(true);
                    exampleKanjiAdapter = new ExampleKanjiDSAdapter(context, examples, kanjiCallback, activity, kanjiPosition, kanjiIndex, searchCallback, language, query, textSizeOffset);
                    holder.rv_example.setAdapter(exampleKanjiAdapter);
                    // The row click listener is set only on this path, when examples exist, and
                    // cleared otherwise.
                    holder.itemView.setOnClickListener(new ItemClickListener(this, temp));

                    // Set more example
                    if (examples.size() >= 3 && moreExamplesLimit == 0) {
                        // Shown only when at least three examples came back and moreExamplesLimit
                        // is zero. For example, three examples with a limit of 1 keep the link
                        // hidden.
                        holder.more_example_tv.setVisibility(View.VISIBLE);
                        holder.more_example_tv.setOnClickListener(new MoreExamplesClickListener(1, this, arg));
                    } else {
                        holder.more_example_tv.setVisibility(View.GONE);
                    }
                } else {
                    holder.itemView.setOnClickListener(null);
                    holder.example_rl.setVisibility(View.GONE);
                    holder.more_example_tv.setVisibility(View.GONE);
                }
            } else {                                    // Not matches => hide word
                // Non-matching rows get view type 1 and matching rows get 0. RecyclerView reuses a
                // holder only for the same view type, so cards hidden here are not carried over to
                // a matching row.
                holder.wordLayout.setVisibility(View.GONE);
                holder.more_example_tv.setVisibility(View.GONE);
                holder.example_rl.setVisibility(View.GONE);
                holder.synsetLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, matching or not; non-matching rows are still created but show their
        // cards hidden.
        return data.getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for matching entries and 1 otherwise. Both types inflate the same layout, so
        // the split only keeps recycled holders within one kind of row.
        if (data != null) {
            return ((WordJSONObject.Datum) data.getData().get(position)).isMatches() ? 0 : 1;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both view types.
        int layout = R.layout.item_word_matches;
        return new MatchesViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    /**
     * Inner, not static, so each holder is tied to its adapter instance. Its fields are filled by
     * ButterKnife.bind in the constructor and read by onBindViewHolder.
     */
    public class MatchesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.word_rl)
        public CardView wordLayout;
        @BindView(R.id.word_tv)
        public TextView wordTextView;
        @BindView(R.id.phonetic_tv)
        public TextView phoneticTextView;
        @BindView(R.id.type_tv)
        public TextView typeTextView;
        @BindView(R.id.rv_mean)
        public RecyclerView rv_mean;
        @BindView(R.id.example_rv)
        public RecyclerView rv_example;
        @BindView(R.id.btn_speaker)
        public ImageView btn_speaker;
        @BindView(R.id.card_word_base_form)
        public CardView card_word_base_form;
        @BindView(R.id.tv_word_base_form)
        public TextView tv_word_base_form;
        @BindView(R.id.verb_table_rl)
        public CardView verbTableLayout;
        @BindView(R.id.verb_table_rv)
        public RecyclerView verbTableRv;
        @BindView(R.id.more_example_tv)
        public TextView more_example_tv;
        @BindView(R.id.example_rl)
        public CardView example_rl;

        @BindView(R.id.synset_rl)
        public CardView synsetLayout;
        @BindView(R.id.synset_title_tv)
        public TextView synsetTitleTextView;
        @BindView(R.id.synset_pos_tv)
        public TextView synsetPosTextView;
        @BindView(R.id.synset_words_tv)
        public TextView synsetWordsTextView;
        @BindView(R.id.tv_synset_see_more)
        public TextView tvSynsetSeeMore;

        @BindString(R.string.word_baseform)
        public String word_baseform;
        @BindString(R.string.synonym_of)
        public String synonymOf;

        /**
         * Each holder owns one converter, which onBindViewHolder uses to test and convert local
         * phonetics.
         */
        public final KanaConverter kanaConverter;

        public MatchesViewHolder(View itemView) {
            super(itemView);
            // Must run before any bind, since every view and string field is null until it fills
            // them.
            ButterKnife.bind(this, itemView);
            kanaConverter = new KanaConverter(false);
        }

        /**
         * Apply text size offset to TextView
         */
        public final void setTextSizeWithOffset(TextView textView, int offset, int defaultSize) {
            // Uses default plus offset in sp only when the sum is positive; otherwise the default
            // is used. Default 22 with offset -4 gives 18 sp. With offset -30 the sum is -8, so it
            // falls back to 22 sp. Offset 0 gives 22 sp.
            if (offset != 0) {
                float newSize = defaultSize + offset;
                if (newSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, newSize);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                }
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            }
        }
    }
}
