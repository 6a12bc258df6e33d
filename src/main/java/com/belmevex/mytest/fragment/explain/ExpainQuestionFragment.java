/*
 * Shows a question's explanation as HTML in a WebView, plus a quick-search panel for one word with
 * copy, dictionary search, save, speak and next actions. newInstance puts a temporary file name
 * and a JSON metadata string into the arguments. onViewCreated reads and deletes that file, parses
 * the metadata to decide whether the answer row shows, loads the HTML and starts a TextToSpeech
 * engine. The word field is shared by the click handler, showWordData and searchCallback. A search
 * result is cached in WordJSONDB and rendered as styled HTML, and the save icon shows whether the
 * word is in my_vocab.json.
 */
package com.belmevex.mytest.fragment.explain;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import com.belmevex.mytest.utils.AppHelpers;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.text_speak.NetworkUtils;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import dict.WordKindTranslator;
import com.belmevex.mytest.utils.word.HanVietConverter;

import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;

import text.HtmlAppender;

import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import meta.ExplainMeta;
import bridge.JsCallback;
import speech.TtsInitListener;
import util.DimenUtils;
import task.SearchTask;
import analytics.Analytics;
import event.EventCenter;
import action.NextAction;
import action.SpeakAction;
import action.SpeakFallbackAction;
import listener.ExplainListener;
import listener.JsBridge;
import listener.WordSearchListener;
import cache.AudioCache;
import com.belmevex.mytest.database.WordJSONDB;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * View fields are filled by the matching _ViewBinding when ButterKnife.bind runs in onViewCreated,
 * and are set back to null on unbind, which is why later code checks some of them for null.
 */
@SuppressLint("NonConstantResourceId")
public class ExpainQuestionFragment extends BaseFragment {

    public static final int ZERO = 0 ;
    @BindView(R.id.relative_parent)
    public RelativeLayout relative_parent;
    @BindView(R.id.quick_search)
    public RelativeLayout quick_search;
    @BindView(R.id.webview_explain)
    public WebView webview_explain;
    @BindView(R.id.tv_word_quick_search)
    public TextView tv_word_quick_search;
    @BindView(R.id.tv_mean_quick_search)
    public TextView tv_mean_quick_search;
    @BindView(R.id.tv_question_next)
    public TextView tv_question_next;
    @BindView(R.id.line_tag_mazii)
    public LinearLayout line_tag_mazii;
    @BindView(R.id.linear_answer)
    public LinearLayout linear_answer;
    @BindView(R.id.btn_save_quick_search)
    public ImageView btn_save_quick_search;
    @BindView(R.id.btn_speak_quick_search)
    public ImageView btn_speak_quick_search;
    @BindView(R.id.pb_quick_search)
    public ProgressBar pb_quick_search;
    @BindView(R.id.btn_search_quick_search)
    public CardView btn_search_quick_search;
    /**
     * Replaced on each onViewCreated and shut down in onDetach; TtsInitListener receives this
     * fragment and is passed as the engine's init listener.
     */
    public TextToSpeech tts;
    /**
     * word is the term the quick-search panel acts on; it starts empty, and copy and dictionary
     * search do nothing while it is. fileContent holds the explanation HTML read from the
     * temporary file.
     */
    public String word = "", fileContent = "";
    public ExplainListener listener;
    public AudioCache disposable;
    public TextSpeaker speechHelper;
    /**
     * Stays null when the metadata is missing or is not valid JSON, and null hides the answer row.
     */
    public ExplainMeta wordInfo = null;
    public SearchTask<WordJSONObject> wordCallback;

    /**
     * Only the two strings go into the arguments; the listener is set straight on the field, so it
     * is not part of the arguments bundle kept with the fragment.
     */
    public static ExpainQuestionFragment newInstance(String explain, String currentQMetadata, ExplainListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("NAME_FILE", explain);
        bundle.putString("JSON_OBJECT_INFO", currentQMetadata);
        ExpainQuestionFragment fragment = new ExpainQuestionFragment();
        fragment.listener = listener;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_explain_question, container, false);
        return view;
    }

    /**
     * Only the audio cache is released here; the speech engine is released separately in onDetach.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Falls back to 0 when no context is attached; the result is handed to JsCallback.
        int padding16dp = getContext() != null ? (int) DimenUtils.convertDpToPixel(getContext(), 16) : 0;
        speechHelper = new TextSpeaker();
        // The background is made transparent, JavaScript is enabled so page scripts can reach the
        // JSInterface bridge, and caching is off so each load renders only the data passed in.
        webview_explain.setBackgroundColor(0);
        webview_explain.setVerticalScrollBarEnabled(false);
        webview_explain.getSettings().setJavaScriptEnabled(true);
        webview_explain.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webview_explain.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // JsCallback holds this fragment and the 16 dp padding, and is reached from the page
        // through the name JSInterface.
        webview_explain.addJavascriptInterface(
                new JsBridge(new JsCallback(this, padding16dp)),
                "JSInterface"
        );
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (getActivity() != null) {
                // The explanation is handed over through a temporary file that is removed once read
                String explain = bundle.getString("NAME_FILE", "");
                String explainContent = DimenUtils.readFile(getActivity(), explain);
                if (!explainContent.isEmpty()) {
                    fileContent = explainContent;
                }
                // The file is deleted even when the read came back empty.
                DimenUtils.removeFile(getActivity(), explain);
            }
            String jsonInforAnswer = bundle.getString("JSON_OBJECT_INFO", "");
            if (jsonInforAnswer != null) {
                try {
                    wordInfo = new Gson().fromJson(jsonInforAnswer, ExplainMeta.class);
                } catch (JsonSyntaxException ignored) {}
            }
            // An answerCount of 1 or more shows the answer row and gives the next button a white
            // drawable; zero, a negative count or missing metadata hides the row.
            if (wordInfo != null && wordInfo.answerCount > 0) {
                linear_answer.setVisibility(View.VISIBLE);
                tv_question_next.setBackground(
                        GradientDrawableUtils.createRectColorDrawable(getContext(), "#FFFFFF", 16)
                );
            } else {
                linear_answer.setVisibility(View.GONE);
            }
            // Loads fileContent as it stands, which is empty if no content was read.
            loadHtml(fileContent);
        }
        // A new engine is made on every view creation. Any previous one is released first, and
        // the last one in onDetach.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        tts = new TextToSpeech(getContext(), new TtsInitListener(this));
    }

    /**
     * All seven clickable views reach this method through the binding class, which passes the
     * clicked view on so the id picks the case.
     */
    @OnClick({R.id.btn_copy_quick_search, R.id.btn_search_quick_search, R.id.btn_save_quick_search,
            R.id.btn_speak_quick_search, R.id.line_tag_mazii, R.id.tv_question_next, R.id.quick_search})
    public void action(View view) {
        // Every click except speak and save closes the quick-search panel first, so the word can
        // still be heard or saved while the panel stays open.
        if (R.id.btn_speak_quick_search != view.getId() && R.id.btn_save_quick_search != view.getId() && quick_search != null && quick_search.getVisibility() == View.VISIBLE) {
            quick_search.setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.btn_copy_quick_search:
                // Copies only when a word is set; the toast appears only when the clipboard
                // service was obtained.
                if (!word.isEmpty() && getActivity() != null) {
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Copied text", word);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getContext(), getString(R.string.copied), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.btn_search_quick_search:
                if (!word.isEmpty() && getActivity() != null) {
                    Intent intentDict = new Intent(getActivity(), DictActivity.class);
                    // The word is handed to DictActivity through a file rather than an extra; the
                    // extras pick tab 0 and turn the header off.
                    DimenUtils.saveSearchWord(getActivity(), word, "word_search_dict_activity.json");
                    intentDict.putExtra("TAB_SELECTED", 0);
                    intentDict.putExtra("IS_SHOW_HEAD", false);
                    startActivity(intentDict);
                    quick_search.setVisibility(View.GONE);
                }
                break;
            case R.id.btn_save_quick_search:
                if (getActivity() != null) {
                    // Toggle the word in the saved list and keep the list of removed words in sync
                    boolean d = false;
                    String nameFile = "my_vocab.json";
                    String json = DimenUtils.readFile(getActivity(), nameFile);
                    Type type = new VocabTypeToken().getType();
                    List<String> vocab;
                    // A missing or empty file, or one that fails to parse, counts as an empty
                    // list.
                    if (json.isEmpty()) {
                        vocab = new ArrayList<>();
                    } else {
                        try {
                            vocab = new Gson().fromJson(json, type);
                        } catch (JsonSyntaxException ignored) {
                            vocab = new ArrayList<>();
                        }
                    }
                    int i = 0;
                    for (String item : vocab) {
                        if (item.equals(word)) {
                            d = true;
                            break;
                        }
                        i++;
                    }
                    // Example: with vocab ["a","b"] and word "b", d is true and i is 1, so the
                    // list becomes ["a"]. With word "c" it becomes ["c","a","b"], newest first.
                    if (d) {
                        vocab.remove(i);
                    } else {
                        vocab.add(0, word);
                    }

                    // An empty list is written as an empty file rather than a JSON array. The icon
                    // and the analytics event change only when the write succeeds. The icon shows
                    // the new state: unmarked after a removal, marked after an add.
                    if (DimenUtils.writeFile(getActivity(), nameFile, vocab.isEmpty() ? "" : AppHelpers.toJson(vocab))) {
                        btn_save_quick_search.setImageResource(d ? R.drawable.ic_unmark : R.drawable.ic_mark);
                        Analytics.logEvent(7, EventCenter.getDefault());
                    }

                    // my_vocab_remove.json mirrors the toggle: a removed word is appended to it,
                    // and a newly saved word is taken out of it if present.
                    nameFile = "my_vocab_remove.json";
                    json = DimenUtils.readFile(getActivity(), nameFile);
                    type = new WordClickSpan().getType();
                    List<String> vocabRemove;
                    if (json.isEmpty()) {
                        vocabRemove = new ArrayList<>();
                    } else {
                        try {
                            vocabRemove = new Gson().fromJson(json, type);
                        } catch (JsonSyntaxException ignored) {
                            vocabRemove = new ArrayList<>();
                        }
                    }
                    i = 0;
                    // In this branch d is false, so it is reused to record whether the word was
                    // found in the removal list.
                    if (!d) {

                        for (String item : vocabRemove) {
                            if (item.equals(word)) {
                                d = true;
                                break;
                            }
                            i++;
                        }
                        if (d) {
                            vocabRemove.remove(i);
                        }

                    } else {
                        vocabRemove.add(word);
                    }

                    // This file is written whatever the outcome of the vocab write above.
                    DimenUtils.writeFile(getActivity(), nameFile, vocabRemove.isEmpty() ? "" : AppHelpers.toJson(vocabRemove));

                }
                break;
            case R.id.line_tag_mazii:
                DimenUtils.openDictionaryApp(getContext(), word);
                break;
            case R.id.btn_speak_quick_search:
                // The bounce runs on the pressed view and then hands over to the action:
                // SpeakAction when a network is available, SpeakFallbackAction otherwise.
                if (NetworkUtils.isNetworkAvailable(getContext())) {
                    AnimationHelper.animateBounce(view, new SpeakAction(this, 11), 0.96f);
                } else {
                    AnimationHelper.animateBounce(view, new SpeakFallbackAction(this, 10), 0.96f);
                }
                break;
            case R.id.tv_question_next:
                AnimationHelper.animateBounce(view, new NextAction(this, 8), 0.98f);
                break;
        }
    }

    /**
     * With a null base URL, relative links in the HTML have no base to resolve against. A call
     * made after unbind, when the WebView field is null, is ignored.
     */
    public final void loadHtml(String info) {
        if (webview_explain != null) {
            webview_explain.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
        }
    }

    /**
     * Returns early when the fragment is not attached, because it reads strings, colours and files
     * through the activity. Only entries flagged as matches are rendered, and the blocks of
     * separate entries are split by a blank line.
     */
    public final void showWordData(ArrayList<WordJSONObject.Datum> datumList) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        StringBuilder builderMean = new StringBuilder();
        String phonetic = "";
        for (WordJSONObject.Datum datum : datumList) {
            if (datum.isMatches()) {
                if (builderMean.length() != 0) {
                    builderMean.append("<br><br>");
                }
                ArrayList<WordJSONObject.Mean> meanList = datum.getMeans();
                StringBuilder meaning = new StringBuilder();
                String kindColor = preferenceHelper.isNightMode() ? "#e38f2c" : "#A32B2E";
                String meaningColor = preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3";
                String kindTemp = "";
                for (WordJSONObject.Mean mean : meanList) {
                    // A kind header is written only when the kind string differs from the previous
                    // one, so consecutive meanings of the same kind share one header. Example:
                    // kinds "n, v", "n, v", "adj" give one header with both kinds translated, two
                    // meaning lines, then a new header after a blank line.
                    if (mean.getKind() != null && !mean.getKind().isEmpty() && !kindTemp.equals(mean.getKind())) {
                        // Each comma-separated part is trimmed and translated on its own, and the
                        // parts are joined again with ", ".
                        String[] kindSplit = mean.getKind().split(",");
                        StringBuilder kindBuilder = new StringBuilder();
                        for (String kind : kindSplit) {
                            String kindT = kindBuilder.length() == 0 ? WordKindTranslator.translate(getContext(), kind.trim())
                                    : (", " + WordKindTranslator.translate(getContext(), kind.trim()));
                            kindBuilder.append(kindT);
                        }
                        meaning.append(String.format("<font color = '%s'>%s</font>", kindColor, (meaning.length() == 0 ? "☆ " : "<br><br>☆ ") + kindBuilder));
                        kindTemp = mean.getKind();
                    }
                    // The first line of a block has no leading break and later lines start with
                    // <br>, so a meaning with no kind header before it opens directly with the
                    // diamond.
                    meaning.append(String.format("<font color = '%s'>%s</font>", meaningColor, (meaning.length() == 0 ? " ◆ " : "<br> ◆ ") + mean.getMean()));
                }

                builderMean.append(meaning.toString());
                // The reading comes from the first matching entry whose trimmed word equals the
                // current word and has a non-empty phonetic; later entries cannot replace it.
                if (phonetic.isEmpty() && datum.getWord().trim().equals(word) && datum.getPhonetic() != null && !datum.getPhonetic().isEmpty()) {
                    phonetic = "「" + PhoneticFormatter.getReading(word, datum.getPhonetic()) + "」";
                }

            }

        }

        // When the language is Vietnamese, words shorter than 6 characters also get the converted
        // reading appended on a new line, provided the conversion returns something.
        if (preferenceHelper.getLanguage().equals("vi") && word.length() < 6) {
            String translated = HanVietConverter.convertToVietnamese(word);
            if (!translated.isEmpty()) {
                phonetic = HtmlAppender.append(HtmlAppender.append(phonetic, "<br>"), translated);
            }
        }
        // word_qs_style is filled with the word colour, the word, the reading colour and the
        // reading, in that order; both colours switch with night mode.
        String styleWord = getActivity().getString(R.string.word_qs_style, preferenceHelper.isNightMode() ? "#ef5f69" : "#3258A3", word, preferenceHelper.isNightMode() ? "#ffffff" : "#525252", phonetic);
        // API 24 and up use the helper, and older versions use the single-argument Html.fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_word_quick_search.setText(AppHelpers.fromHtml(styleWord));
            tv_mean_quick_search.setText(AppHelpers.fromHtml(builderMean.toString()));
        } else {
            tv_word_quick_search.setText(Html.fromHtml(styleWord));
            tv_mean_quick_search.setText(Html.fromHtml(builderMean.toString()));
        }
        tv_mean_quick_search.setVisibility(View.VISIBLE);
        btn_save_quick_search.setVisibility(View.VISIBLE);
        line_tag_mazii.setVisibility(View.VISIBLE);
        // The icon reflects the file at render time. It is marked only when the saved list
        // contains the trimmed word; a missing, empty or unparsable file leaves it unmarked.
        boolean saved = false;
        if (getActivity() != null) {
            String json = DimenUtils.readFile(getActivity(), "my_vocab.json");
            if (!json.isEmpty()) {
                Type type = new VocabListTypeToken().getType();
                List<String> vocab = null;
                try {
                    vocab = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException ignored) {}
                if (vocab != null) {
                    saved = vocab.contains(word.trim());
                }
            }
        }
        btn_save_quick_search.setImageResource(
                saved ? R.drawable.ic_mark : R.drawable.ic_unmark
        );
    }

    /**
     * The progress bar is hidden on every result, including null or empty ones. Only a result with
     * data is cached in WordJSONDB, stored as the response serialised back to JSON under the word
     * and the current language, before it is rendered.
     */
    public final WordSearchListener searchCallback = new WordSearchListener () {
        @Override
        public final void onResult(WordJSONObject response) {
            pb_quick_search.setVisibility(View.GONE);
            if (response == null) {
                return;
            }
            ArrayList<WordJSONObject.Datum> wordList = response.getData();
            if (wordList == null || wordList.isEmpty()) {
                return;
            }
            WordJSONDB.saveDataWord(
                    new WordJSONItem(
                            word,
                            new Gson().toJson(response)
                    ),
                    preferenceHelper.getLanguage()
            );
            showWordData(wordList);
        }
    };
}
