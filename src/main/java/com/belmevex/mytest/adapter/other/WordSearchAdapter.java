/*
 * Shows the detail card for a single vocabulary entry in a RecyclerView: there is one item when a
 * vocab is present and none otherwise. onBindViewHolder fills the holder's views in a fixed order:
 * word, reading, part-of-speech kinds, synonyms, speaker button, meanings, verb table and
 * examples. The reading may be replaced by a phonetic stored in word JSON data, or converted by
 * the holder's KanaConverter. Verb tables are read from verbTables by position; a missing one is
 * queued in dataCache.pending and announced to its handler. Examples come from a TheoryDatabase
 * query run during binding, and taps go out through listener objects built with this adapter.
 */
package com.belmevex.mytest.adapter.other;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.belmevex.mytest.utils.TextNumberHelpers;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.storage.CommonUtils;
import app.dots.DotClickListener;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.detail_word.WordSearchCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.wanakana.KanaConverter;
import com.belmevex.mytest.utils.word.AbbreviationMap;
import com.belmevex.mytest.utils.word.HanVietConverter;
import com.belmevex.mytest.utils.word.VerbTableThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordSearchAdapter extends RecyclerView.Adapter<WordSearchAdapter.MatchesViewHolder> {

    public final FragmentActivity context;
    public final TheoryVocabObject vocab;
    public final WordSearchCallback speakerCallback;
    public final WordSearchCallback exampleCallback;
    /**
     * Shared with the verb-table worker: bind puts the vocab in its pending map under the position
     * and sends a message to its looperHandler when that handler exists.
     */
    public final VerbTableThread dataCache;
    /**
     * Raw-typed cache of verb-table rows keyed by adapter position. Bind casts an entry to List
     * and hands it to VerbAdapter; a null entry triggers a request through dataCache instead.
     */
    public final SparseArray verbTables = new SparseArray<>();
    /**
     * Created in the constructor and queried for examples on every bind.
     */
    public TheoryDatabase database;
    public final String language;
    public final FragmentActivity host;
    /**
     * Added to each text view's base size in sp by applyTextSize, and passed on to the nested
     * adapters.
     */
    public final int textSizeOffset;
    public final String extraText;
    /**
     * When true, each synset contributes at most ten synonyms, followed by a ",...  " marker and
     * the see-more link.
     */
    public boolean limitSynonyms = true;

    public WordSearchAdapter(
            FragmentActivity context,
            TheoryVocabObject vocab,
            WordSearchCallback speakerCallback,
            WordSearchCallback exampleCallback,
            VerbTableThread dataCache,
            String language,
            FragmentActivity host,
            String extraText,
            int textSizeOffset) {

        this.context = context;
        this.vocab = vocab;
        this.speakerCallback = speakerCallback;
        this.exampleCallback = exampleCallback;
        this.dataCache = dataCache;
        this.language = language;
        this.host = host;
        this.textSizeOffset = textSizeOffset;
        this.extraText = extraText;
        // A TheoryDatabase is created here for each adapter instance, using the data zip location
        // from DialogHelper.
        if (database == null) {
            database = new TheoryDatabase(context, DialogHelper.getDataZipUrl(context));
        }
    }


    @Override
    public int getItemCount() {
        // At most one row: the whole card describes the single vocab, and a null vocab leaves the
        // list empty.
        return vocab != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MatchesViewHolder viewHolder, int position) {
        // With one item, only position 0 passes this check.
        if (position < getItemCount()) {
            // These are base sizes in sp for each view. applyTextSize adds textSizeOffset unless
            // the sum would be zero or less.
            viewHolder.applyTextSize(viewHolder.wordTextView, textSizeOffset, 22);
            viewHolder.applyTextSize(viewHolder.phoneticTextView, textSizeOffset, 14);
            viewHolder.applyTextSize(viewHolder.typeTextView, textSizeOffset, 14);

            viewHolder.applyTextSize(viewHolder.synsetTitleTextView, textSizeOffset, 16);
            viewHolder.applyTextSize(viewHolder.synsetPosTextView, textSizeOffset, 12);
            viewHolder.applyTextSize(viewHolder.synsetWordsTextView, textSizeOffset, 16);

            // word falls back to phonetic, and phonetic to "", so word is never null here. With
            // neither set, the word view shows empty text but stays visible.
            String phonetic = this.vocab.getPhonetic() != null && !this.vocab.getPhonetic().isEmpty() ? this.vocab.getPhonetic() : "";
            String word = this.vocab.getWord() != null && !this.vocab.getWord().isEmpty() ? this.vocab.getWord() : phonetic;
            String text;
            if (word != null) {
                text = word;
                viewHolder.wordTextView.setText(text);
                viewHolder.wordTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.wordTextView.setText("");
                viewHolder.wordTextView.setVisibility(View.GONE);
            }

            String phoneticHiragana;
            if (phonetic != null && !phonetic.isEmpty()) {
                // Space-separated readings are shown as a comma list, e.g. "taberu tabemasu"
                // becomes "taberu, tabemasu".
                phoneticHiragana = phonetic.replaceAll(" ", ", ");
                // When stored JSON exists for this word under the current learning language, its
                // phonetic can replace the reading. A parse failure is swallowed and leaves
                // wordJSONObject null, which falls through to kana conversion.
                if (WordJsonDao.hasWord(word, DialogHelper.fromLearningCode(this.language))) {
                    String json = WordJsonDao.loadDataJson(word, DialogHelper.fromLearningCode(this.language));

                    WordJSONObject wordJSONObject = null;
                    try {
                        Gson gson = new Gson();
                        wordJSONObject = gson.fromJson(json, WordJSONObject.class);
                    } catch (JsonSyntaxException ignored) {
                    }

                    boolean isGotPhonetic = false;
                    if (wordJSONObject != null && wordJSONObject.getData() != null && !wordJSONObject.getData().isEmpty()) {
                        // Only the first matching entry is considered
                        for (WordJSONObject.Datum datum : wordJSONObject.getData()) {
                            // The loop stops at the first flagged datum whose trimmed word equals
                            // word, even when that datum has no phonetic; in that case the reading
                            // is converted below instead.
                            if (datum.isMatches() && datum.getWord().trim().equals(word)) {
                                if (datum.getPhonetic() != null) {
                                    phoneticHiragana = datum.getPhonetic();
                                    isGotPhonetic = true;
                                }
                                break;
                            }
                        }
                    }

                    // The comma-joined reading is converted only when no stored phonetic was found
                    // and KanaConverter reports that it needs conversion.
                    if (!isGotPhonetic && viewHolder.wanakana.needsConversion(phoneticHiragana)) {
                        phoneticHiragana = viewHolder.wanakana.convert(true, phoneticHiragana);
                    }
                } else if (viewHolder.wanakana.needsConversion(phoneticHiragana)) {
                    phoneticHiragana = viewHolder.wanakana.convert(true, phoneticHiragana);
                }

                // Wraps the reading in 「」. For the "javi" language, the word's Han-Viet reading,
                // when non-empty, is appended through TextNumberHelpers.concat.
                String Wplus = CommonUtils.appendTwoStrings(new StringBuilder("「"), phoneticHiragana, "」");
                String re = HanVietConverter.convertToVietnamese(word);
                if (!re.isEmpty() && this.language.equals("javi")) {
                    Wplus = TextNumberHelpers.concat(Wplus, re);
                }
                viewHolder.phoneticTextView.setText(Wplus);

                viewHolder.phoneticTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneticTextView.setText("");
                viewHolder.phoneticTextView.setVisibility(View.GONE);
            }

            if (this.vocab.getMeanObject() != null && !this.vocab.getMeanObject().isEmpty()) {
                ArrayList<TheoryVocabObject.MeanObject> meanObject = this.vocab.getMeanObject();
                StringBuilder typeText = new StringBuilder();
                String previousKind = "";

                for (TheoryVocabObject.MeanObject mean : meanObject) {
                    // Only consecutive repeats of a kind are collapsed: kinds "v,n", "v,n", "adj"
                    // give two headers, while "v", "n", "v" give three.
                    if (mean.getKind() != null &&
                            !mean.getKind().isEmpty() &&
                            !previousKind.equals(mean.getKind())) {

                        // Each comma-separated abbreviation is trimmed, expanded through
                        // AbbreviationMap, and rejoined with ", ".
                        String[] cats = mean.getKind().split(",");
                        StringBuilder tmp = new StringBuilder();

                        for (String s : cats) {
                            tmp.append(tmp.length() == 0
                                    ? AbbreviationMap.expandAbbreviation(this.context, s.trim())
                                    : ", ".concat(AbbreviationMap.expandAbbreviation(this.context, s.trim())));
                        }

                        // Kinds after the first are separated by a blank line
                        String type = typeText.length() == 0
                                ? "☆ ".concat(tmp.toString())
                                : "<br><br>☆ ".concat(tmp.toString());

                        // Each header is wrapped in a font tag and rendered with Html.fromHtml. If
                        // every kind is null or empty, typeTextView is still made visible, with
                        // empty text.
                        typeText.append("<font color = '#A32B2E'>").append(type).append("</font>");
                        previousKind = mean.getKind();
                    }
                }

                // Set the generated type text
                viewHolder.typeTextView.setText(Html.fromHtml(typeText.toString()), TextView.BufferType.SPANNABLE);
                viewHolder.typeTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.typeTextView.setText("");
                viewHolder.typeTextView.setVisibility(View.GONE);
            }


            if (this.vocab.getSynsets() != null && !this.vocab.getSynsets().isEmpty()) {
                String title = "";
                boolean isLimit = false;
                ArrayList<TheoryVocabObject.Synsets> synsets = this.vocab.getSynsets();
                StringBuilder pos = new StringBuilder();
                StringBuilder synsetsText = new StringBuilder();

                for (TheoryVocabObject.Synsets synset : synsets) {
                    // The title comes from the first synset's base form formatted into synonymOf,
                    // while pos collects the part of speech of every synset.
                    title = title.isEmpty()
                            ? String.format(viewHolder.synonymOf, synset.getBaseForm())
                            : title;
                    pos.append(pos.length() == 0
                            ? synset.getPos()
                            : ", ".concat(synset.getPos()));

                    if (synset.getEntry() != null && !synset.getEntry().isEmpty()) {
                        // n counts synonyms within this synset only and resets for each synset, so
                        // the cap is ten per synset rather than ten in total.
                        int n = 0;
                        boolean cut = false;
                        for (TheoryVocabObject.Entry entry : synset.getEntry()) {
                            if (entry.getSynonym() != null && !entry.getSynonym().isEmpty()) {
                                for (String synonym : entry.getSynonym()) {
                                    // n > 9 fires on the eleventh synonym. With 12 synonyms, the
                                    // first 10 are appended, then ",...  ", and the rest of this
                                    // synset is skipped; later synsets still append.
                                    if (limitSynonyms && n > 9) {
                                        synsetsText.append(",...  ");
                                        isLimit = true;
                                        cut = true;
                                        break;
                                    }
                                    // All synsets share one builder, so the first synonym of a
                                    // later synset also gets a ", " prefix.
                                    synsetsText.append(synsetsText.length() == 0
                                            ? synonym
                                            : CommonUtils.concatTwo(", ", synonym));
                                    ++n;
                                }
                            }
                            // Once the limit has been reached, the remaining entries of this synset are skipped
                            if (cut) {
                                break;
                            }
                        }
                    }
                }

                if (!title.isEmpty() || pos.length() != 0 || synsetsText.length() != 0) {
                    viewHolder.synsetTitleTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                    viewHolder.synsetPosTextView.setText(pos.toString());

                    String synonymsText = synsetsText.toString();
                    SpannableString spannableString = new SpannableString(synonymsText);
                    // Java's \w without flags matches only ASCII letters, digits and underscore,
                    // and each such run becomes its own ClickableMatchSpan. So "look up" yields
                    // two spans, and non-ASCII letters get none.
                    Matcher matcher = Pattern
                            .compile("\\w+")
                            .matcher(spannableString);
                    while (matcher.find()) {
                        String targetString = matcher.group(0); // Extracted string
                        ClickableMatchSpan clickableSpan = new ClickableMatchSpan(viewHolder, targetString);
                        spannableString.setSpan(clickableSpan, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    viewHolder.synsetWordsTextView.setText(spannableString);
                    // LinkMovementMethod is what lets the text view pass taps to the clickable
                    // spans.
                    viewHolder.synsetWordsTextView.setMovementMethod(LinkMovementMethod.getInstance());

                    // isLimit is set if any synset reached the cap. The see-more link then gets a
                    // DotClickListener built with the holder, the position and the code 15.
                    if (isLimit) {
                        viewHolder.tvSynsetSeeMore.setVisibility(View.VISIBLE);
                        viewHolder.tvSynsetSeeMore.setText(Html.fromHtml("<u>" + this.context.getString(R.string.see_more) + "</u>"));
                        viewHolder.tvSynsetSeeMore.setOnClickListener(new DotClickListener(viewHolder, position, 15));
                    } else {
                        viewHolder.tvSynsetSeeMore.setVisibility(View.GONE);
                    }
                }

                viewHolder.synsetLayout.setVisibility(View.VISIBLE);
            } else {
                viewHolder.synsetLayout.setVisibility(View.GONE);
            }

            // Reading tokens for the speaker button: the trimmed phonetic split on single spaces,
            // or an empty list when there is no phonetic.
            ArrayList<String> textIds = phonetic != null && !phonetic.isEmpty()
                    ? new ArrayList<>(Arrays.asList(phonetic.trim().split(" ")))
                    : new ArrayList<>();

            viewHolder.btn_speaker.setOnClickListener(new AdapterItemClickListener(this, textIds, 3));

            if (this.vocab.getMeanObject() != null && !this.vocab.getMeanObject().isEmpty()) {
                ArrayList<WordJSONObject.Mean> means = new ArrayList<>();

                // Only meanings with non-empty text are passed on, each with its kind, and a fresh
                // MeanAdapter is built on every bind.
                for (TheoryVocabObject.MeanObject mean : this.vocab.getMeanObject()) {
                    if (mean.getMean() != null && !mean.getMean().isEmpty()) {
                        means.add(new WordJSONObject.Mean(mean.getMean(), mean.getKind()));
                    }
                }

                MeanAdapter meanAdapter = new MeanAdapter(this.textSizeOffset, this.context, means);
                AppHelpers.setLinearLayoutManager(1, viewHolder.rv_mean);
                viewHolder.rv_mean.setHasFixedSize(true);
                // Nested scrolling is off, so the inner list moves with the outer one rather than
                // scrolling on its own.
                viewHolder.rv_mean.setNestedScrollingEnabled(false);
                viewHolder.rv_mean.setAdapter(meanAdapter);
                viewHolder.rv_mean.setVisibility(View.VISIBLE);
            } else {
                viewHolder.rv_mean.setVisibility(View.GONE);
            }

            if (this.verbTables.get(position) != null) {
                AppHelpers.setLinearLayoutManager(1, viewHolder.verbTableRv);
                viewHolder.verbTableRv.setHasFixedSize(true);
                viewHolder.verbTableRv.setNestedScrollingEnabled(false);

                VerbAdapter verbAdapter = new VerbAdapter((List) this.verbTables.get(position), this.context, this.textSizeOffset);
                viewHolder.verbTableRv.setAdapter(verbAdapter);
                viewHolder.verbTableLayout.setVisibility(View.VISIBLE);
            } else {
                // Without a cached table, the card is hidden and the vocab is recorded in
                // dataCache.pending under the position. Message 115 carrying the position then
                // goes to looperHandler; if the handler is null, only the pending entry is
                // recorded.
                viewHolder.verbTableLayout.setVisibility(View.GONE);
                Integer index = position;
                this.dataCache.pending.put(index, this.vocab);
                Handler handler = this.dataCache.looperHandler;
                if (handler != null) {
                    handler.obtainMessage(115, index).sendToTarget();
                }
            }

            // The example query runs synchronously during bind, with 3 as its first argument and
            // word as the lookup key.
            ArrayList examples = this.database.queryExamples(3, word);

            if (!examples.isEmpty()) {
                viewHolder.rv_example.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                viewHolder.rv_example.setLayoutManager(layoutManager);
                viewHolder.rv_example.setHasFixedSize(true);
                ExampleKanjiDSAdapter adapter = new ExampleKanjiDSAdapter(examples, this.host, this.extraText, this.textSizeOffset);
                viewHolder.rv_example.setAdapter(adapter);

                // Tapping the whole card opens examples for word with listener code 0; the more
                // link uses code 1.
                viewHolder.itemView.setOnClickListener(new WordSearchClickListener(this, word, 0));

                // The more link is shown only when at least three examples come back, the same
                // number passed to queryExamples.
                if (examples.size() < 3) {
                    viewHolder.more_example_tv.setVisibility(View.GONE);
                } else {
                    viewHolder.more_example_tv.setVisibility(View.VISIBLE);

                    viewHolder.more_example_tv.setOnClickListener(new WordSearchClickListener(this, word, 1));
                }

            } else {
                // With no examples, both the examples card and the more link are hidden.
                viewHolder.example_rl.setVisibility(View.GONE);
                viewHolder.more_example_tv.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public MatchesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself. Parent is
        // still passed so that layout params resolve against it.
        return new MatchesViewHolder(LayoutInflater.from(context).inflate(R.layout.item_word_search, parent, false));
    }

    @SuppressLint("NonConstantResourceId")
    public class MatchesViewHolder extends RecyclerView.ViewHolder {

        /** The adapter that made this holder; its spans reach the speaker callback through it. */
        public final WordSearchAdapter adapter = WordSearchAdapter.this;
        /**
         * Each holder has its own KanaConverter, which bind uses for readings that need
         * converting.
         */
        public final KanaConverter wanakana;
        @BindView(R.id.wordLayout)
        CardView wordLayout;
        @BindView(R.id.wordTextView)
        TextView wordTextView;
        @BindView(R.id.phoneticTextView)
        TextView phoneticTextView;
        @BindView(R.id.typeTextView)
        TextView typeTextView;
        @BindView(R.id.rv_mean)
        RecyclerView rv_mean;
        @BindView(R.id.btn_speaker)
        ImageView btn_speaker;
        @BindView(R.id.verbTableLayout)
        CardView verbTableLayout;
        @BindView(R.id.verbTableRv)
        RecyclerView verbTableRv;
        @BindView(R.id.more_example_tv)
        TextView more_example_tv;
        @BindView(R.id.example_rl)
        CardView example_rl;
        @BindView(R.id.rv_example)
        RecyclerView rv_example;

        /**
         * Used as a String.format pattern, with a synset's base form as its argument.
         */
        @BindString(R.string.synonym_of_2)
        String synonymOf;
        @BindString(R.string.word_baseform_2)
        String word_baseform;

        @BindView(R.id.synsetLayout)
        CardView synsetLayout;
        @BindView(R.id.synsetTitleTextView)
        TextView synsetTitleTextView;
        @BindView(R.id.synsetPosTextView)
        TextView synsetPosTextView;
        @BindView(R.id.synsetWordsTextView)
        TextView synsetWordsTextView;
        @BindView(R.id.tvSynsetSeeMore)
        TextView tvSynsetSeeMore;

        /**
         * The generated binding fills these colors from the item view's context when the holder is
         * created.
         */
        @BindColor(R.color.color_default)
        int colorDefault;
        @BindColor(R.color.color_text_gray)
        int colorTextGray;
        @BindColor(R.color.color_word_matches)
        int colorWordMatches;
        @BindColor(R.color.color_white_2)
        int colorTextGrayNight;

        @BindColor(R.color.color_kind_matches_night)
        int colorKindMatchesNight;
        @BindColor(R.color.color_text_accent_2)
        int colorKindMatches;
        @BindColor(R.color.color_default_night)
        int colorDefaultNight;
        @BindColor(R.color.color_default_night)
        int colorTextDefaultNight;
        @BindColor(R.color.color_text_accent)
        int colorMeanMatches;
        @BindColor(R.color.color_text_accent_night)
        int colorWordMatchesNight;
        @BindColor(R.color.color_mean_matches_night)
        int colorMeanMatchesNight;
        @BindColor(R.color.color_default)
        int colorTextDefault;


        public MatchesViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills all annotated fields through the generated binding class. This must run before
            // bind reads any view field.
            ButterKnife.bind(this, itemView);
            this.wanakana = new KanaConverter(false);
        }

        public void applyTextSize(TextView textView, int offset, int defaultSize) {
            // Falls back to the base size when there is no offset or the sum would not be
            // positive. Base 14 with offset 4 gives 18 sp; with offset -14 the sum is 0, so 14 sp;
            // with -20 the sum is -6, so 14 sp.
            if (offset == 0 || defaultSize + offset <= 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize + offset);
            }
        }
    }
}
