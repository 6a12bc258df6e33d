/*
 * Shows the user's saved vocabulary as an expandable list: onViewCreated reads the word list from
 * my_vocab.json, pairs each word with its stored dictionary JSON and any local note, and hands the
 * rows to WordReviewAdapter. When reviewListener finds no parsable stored data for a word, it
 * queues a search on a background SearchHelperThread. bindWordObject and reviewListener attach
 * data to a row by its index and post a row refresh to the list. vocabListener toggles a word in
 * or out of the saved list, rewrites my_vocab.json and my_vocab_remove.json, and animates the fab,
 * while noteListener saves notes to fileNoteWord.json. vocabWords, noteWords and cardItems are
 * shared by these listeners and the adapter.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.data.word_review.HeaderWordReview;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.review.click.WordReviewAdapter;
import app.callback2.FlagSelectListener;
import app.callback2.PairListener;
import app.callback2.SelectListener;
import event.HomeSection;
import com.belmevex.mytest.utils.AppHelpers;

public class WordReviewFragment extends BaseEventFragment {
    /**
     * Set only when the host is a WordReviewActivity and cleared on detach; while it is null,
     * onViewCreated builds no list at all.
     */
    public WordReviewActivity activity;
    /**
     * Replaced on each view creation; speakListener does nothing until the first one exists.
     */
    public TextSpeaker textSpeaker;

    @BindView(R.id.btn_close_card)
    CardView btn_close_card;
    @BindView(R.id.layout_flashcard)
    RelativeLayout layout_flashcard;

    @BindView(R.id.tv_got_it)
    TextView tv_got_it;
    @BindView(R.id.pb_card_word)
    ProgressBar pb_card_word;
    @BindView(R.id.layout_pb_card)
    FrameLayout layout_pb_card;
    @BindView(R.id.card_stack_view)
    CardStackView cardStackView;
    @BindView(R.id.fab_word)
    FloatingActionButton fab_word;
    @BindView(R.id.rv_vocab)
    RecyclerView rv_vocab;
    @BindView(R.id.tv_no_word)
    TextView tv_no_word;

    public WordReviewAdapter adapter;
    /**
     * Saved words as strings, in my_vocab.json order; vocabListener inserts new words at index 0,
     * so the newest word comes first.
     */
    public List vocabWords;
    public TheoryDatabase database;
    /**
     * ObjectNoteWord entries read from the note file and matched to words case-insensitively;
     * noteListener replaces this list with the one it has just written.
     */
    public ArrayList noteWords;
    /**
     * One HeaderWordReview per saved word, each holding a single WordReviewObject sub-item with
     * the same index.
     */
    public ArrayList cardItems;
    /**
     * Background loader that takes searches for words lacking stored data; it is stopped in
     * onDestroy and whenever the view is recreated.
     */
    public SearchHelperThread wordLoader;

    @BindColor(R.color.green)
    int colorGreen;
    @BindColor(R.color.colorError)
    int colorRed;
    @BindString(R.string.need_review)
    String need_review;
    @BindString(R.string.got_it)
    String got_it;

    @BindDrawable(R.drawable.bg_button_green_2)
    Drawable bg_button_green_2;

    /**
     * Reset to false on every resume.
     */
    public boolean needsReload = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof WordReviewActivity) {
            this.activity = (WordReviewActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_word_review, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        textSpeaker = new TextSpeaker();

        btn_close_card.setBackground(bg_button_green_2);

        rv_vocab.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_vocab.setHasFixedSize(true);

        // Created on the main thread, so it is tied to the main looper; the loader receives it
        // together with the context.
        Handler mainHandler = new Handler();

        // A fragment can reach here again while its old loader is still running, so the old one is
        // cancelled and quit before the reference is replaced; otherwise onDestroy could no longer
        // reach it to stop it.
        if (wordLoader != null) {
            wordLoader.cancelSearch();
            wordLoader.quit();
        }
        wordLoader = new SearchHelperThread(mainHandler, getContext());
        wordLoader.callback = new WordReviewListener(this);
        wordLoader.start();
        wordLoader.getLooper();

        if (activity != null) {
            String vocabText = DialogHelper.readFileText(activity, "my_vocab.json");
            Type typeVocab = new TypeToken<ArrayList<String>>() {
            }.getType();
            // A missing or empty file and malformed JSON both end in an empty list, so the
            // empty-state branch below handles them alike.
            if (vocabText.isEmpty()) {
                vocabWords = new ArrayList();
            } else {
                try {
                    vocabWords = new Gson().fromJson(vocabText, typeVocab);
                } catch (JsonSyntaxException ex) {
                    vocabWords = new ArrayList();
                }
            }
            // With no saved words, the fab and list are hidden and only the no-word message shows;
            // noteWords and cardItems stay unset in that case.
            if (vocabWords.isEmpty()) {
                fab_word.setVisibility(View.GONE);
                rv_vocab.setVisibility(View.GONE);
                tv_no_word.setVisibility(View.VISIBLE);
            } else {
                noteWords = DialogHelper.loadNoteWords(activity);
                cardItems = new ArrayList<>();
                // The loop index becomes the row key for both the header and its sub-item. For
                // example, saved words [apple, bee] give header 0 with sub-item 0 for apple, and
                // header 1 with sub-item 1 for bee; later lookups by pos rely on this.
                for (int i = 0; i < vocabWords.size(); i++) {
                    String word = (String) vocabWords.get(i);
                    HeaderWordReview w1 = new HeaderWordReview(i, word);
                    WordJSONObject wordObject = null;
                    // Stored JSON is parsed only when the DAO has the word for the current locale;
                    // a parse failure leaves wordObject null, and the row is still added, just
                    // without data.
                    if (WordJsonDao.hasWord(word, preferences.getLocaleCode())) {
                        try {
                            wordObject = new Gson().fromJson(WordJsonDao.loadDataJson(word, preferences.getLocaleCode()), WordJSONObject.class);
                        } catch (JsonSyntaxException ex) {

                        }
                    }
                    if (wordObject != null) {
                        // The first case-insensitive match wins, and a null note is stored as an
                        // empty string.
                        for (ObjectNoteWord itemNoteWord : (ArrayList<ObjectNoteWord>) noteWords) {
                            if (itemNoteWord.getWord() != null && word != null && itemNoteWord.getWord().equalsIgnoreCase(word)) {
                                wordObject.setNoteLocal(itemNoteWord.getNote() != null
                                        ? itemNoteWord.getNote() : "");
                                break;
                            }
                        }
                    }
                    w1.addSubItem(new WordReviewObject(i, word, wordObject));
                    cardItems.add(w1);
                }
                // The first view creation builds the adapter with all listeners; on a later one,
                // the existing adapter is reattached to the new RecyclerView and given the rebuilt
                // rows.
                if (adapter == null) {
                    adapter = new WordReviewAdapter(getContext(), cardItems, speakListener, preferences.getLocaleCode(), reviewListener,
                            detailListener, moreListener, vocabWords, vocabListener, preferences.hasPremium());
                    rv_vocab.setAdapter(adapter);
                } else {
                    rv_vocab.setAdapter(adapter);
                    adapter.setNewData(cardItems == null ? new ArrayList() : cardItems);
                    adapter.notifyDataSetChanged();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * If the note is non-empty, it is shown in the adapter's note view without an underline; if it
     * is null or empty, the placeholder is shown underlined. The note is then upserted into
     * fileNoteWord.json. The file is reread rather than taken from noteWords, and an existing
     * entry is matched case-insensitively and given the new note and time. Otherwise a new entry
     * is appended, so a note for "Apple" overwrites the one kept for "apple".
     */
    public final PairListener noteListener = new PairListener() {
        @Override
        public void onPair(@Nullable String note, @NonNull String word) {
            if (note != null && !note.isEmpty()) {
                adapter.noteView.setText(note);
                adapter.noteView.setPaintFlags(adapter.noteView.getPaintFlags()
                        & ~Paint.UNDERLINE_TEXT_FLAG);
            } else {
                adapter.noteView.setText(R.string.your_note);
                adapter.noteView.setPaintFlags(adapter.noteView.getPaintFlags()
                        | Paint.UNDERLINE_TEXT_FLAG);
            }
            // When the fragment is detached, persistence is skipped and only the note view
            // changes.
            if (getActivity() != null) {
                ArrayList listNoteWordContains = DialogHelper.loadNoteWords(getActivity());
                boolean isExists = false;
                for (Object noteWord : listNoteWordContains) {
                    ObjectNoteWord itemNoteWord = ((ObjectNoteWord) noteWord);
                    if (itemNoteWord.getWord() != null && !itemNoteWord.getWord().isEmpty()
                            && itemNoteWord.getWord().equalsIgnoreCase(word)) {
                        isExists = true;
                        itemNoteWord.setNote(note);
                        itemNoteWord.setTime(System.currentTimeMillis());
                        break;
                    }
                }
                // Null or empty notes are saved too; the word keeps an entry rather than losing
                // it.
                if (!isExists) {
                    listNoteWordContains.add(new ObjectNoteWord(word, note, System.currentTimeMillis()));
                }
                FragmentActivity mainActivity = getActivity();
                if (mainActivity != null) {
                    DialogHelper.writeTextFile(mainActivity, "fileNoteWord.json",
                            new Gson().toJson(listNoteWordContains));
                }
                // Keeps the in-memory list in step with the file, so later note merges in
                // bindWordObject and reviewListener pick up the new note.
                noteWords = listNoteWordContains;
            }
        }
    };

    /**
     * Attaches a loaded WordJSONObject to the row whose index is pos. Entries of item type 1 are
     * treated as WordReviewObject and matched by getPos. The matched entry gets the word's local
     * note and the new object, and a refresh with argument 5 is posted. wordObject must not be
     * null whenever a note exists for the word.
     */
    public final void bindWordObject(int pos, String word, WordJSONObject wordObject) {
        for (Object object : cardItems) {
            if (((MultiItemEntity) object).getItemType() == 1) {
                WordReviewObject wordOb = (WordReviewObject) object;
                if (wordOb.getPos() == pos) {
                    for (ObjectNoteWord itemNoteWord : (ArrayList<ObjectNoteWord>) noteWords) {
                        if (itemNoteWord.getWord() != null && itemNoteWord.getWord().equalsIgnoreCase(word)) {
                            wordObject.setNoteLocal(itemNoteWord.getNote() != null
                                    ? itemNoteWord.getNote() : "");
                            break;
                        }
                    }
                    wordOb.setWordObject(wordObject);
                    if (adapter != null) {
                        // Posting through rv_vocab queues the adapter notification on the UI
                        // thread instead of running it inline.
                        rv_vocab.post(new NotifyItemChangedRunnable(this, pos, 5));
                    }
                }
            }
        }
    }

    /**
     * Base of reviewListener; NotifyItemChangedRunnable reaches the adapter through it.
     */
    public abstract static class WordChangedCallback implements FlagSelectListener {
        public final WordReviewFragment fragment;

        public WordChangedCallback(WordReviewFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Loads the word's data for row pos. If the DAO holds parsable JSON for the locale, the item
     * is written back through saveItem, the local note is merged in, and a refresh with argument 4
     * is posted. If there is no stored entry, or its JSON does not parse, a background search is
     * queued for pos and word instead.
     */
    public final FlagSelectListener reviewListener = new WordChangedCallback(this) {
        @Override
        public void onSelectWithFlag(int pos, String word, boolean isPro) {
            if (WordJsonDao.hasWord(word, preferences.getLocaleCode())) {
                String dataJson = WordJsonDao.loadDataJson(word, preferences.getLocaleCode());
                WordJSONObject wordObject = null;
                try {
                    wordObject = new Gson().fromJson(dataJson, WordJSONObject.class);
                } catch (JsonSyntaxException ex) {

                }
                if (wordObject != null) {
                    WordJsonDao.saveItem(new WordJSONItem(word, dataJson), preferences.getLocaleCode());
                    for (Object object : cardItems) {
                        if (((MultiItemEntity) object).getItemType() == 1) {
                            WordReviewObject wordOb = (WordReviewObject) object;
                            if (wordOb.getPos() == pos) {
                                for (ObjectNoteWord itemNoteWord : (ArrayList<ObjectNoteWord>) noteWords) {
                                    if (itemNoteWord.getWord() != null && word != null && itemNoteWord.getWord().equalsIgnoreCase(word)) {
                                        wordObject.setNoteLocal(itemNoteWord.getNote() != null
                                                ? itemNoteWord.getNote() : "");
                                        break;
                                    }
                                }
                                wordOb.setWordObject(wordObject);
                                if (adapter != null) {
                                    // Here this is the WordChangedCallback rather than the
                                    // fragment, so the runnable is given the callback.
                                    rv_vocab.post(new NotifyItemChangedRunnable(this, pos, 4));
                                }
                            }
                        }
                    }
                } else {
                    wordLoader.enqueueSearch(pos, word, preferences.getLocaleCode());
                }
            } else {
                wordLoader.enqueueSearch(pos, word, preferences.getLocaleCode());
            }
        }
    };

    /**
     * Separate instances, given to the adapter as its detail and more callbacks.
     */
    public final WordReviewListener detailListener = new WordReviewListener(this);
    public final WordReviewListener moreListener = new WordReviewListener(this);

    /**
     * Base of vocabListener; the fab show and hide animation listeners reach the fragment through it.
     */
    public abstract static class FabController implements SelectListener {
        public final WordReviewFragment fragment;

        public FabController(WordReviewFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Toggles value in the saved list. If it is present, the first equal entry is removed,
     * my_vocab.json is rewritten (as empty text once no word is left) and value is recorded in
     * my_vocab_remove.json. If it is absent, value is inserted at the front and dropped from the
     * remove list. A HomeSection MY_VOCABULARY event is posted only after a successful write, and
     * the expanded row is redrawn.
     */
    public final SelectListener vocabListener = new FabController(this) {
        @Override
        public void onSelect(String value) {
            String vocab_remove_text = DialogHelper.readFileText(activity, "my_vocab_remove.json");
            Type typeVocab = new TypeToken<ArrayList<String>>() {
            }.getType();
            List vocab_removes;
            // As with my_vocab.json, an empty file or malformed JSON gives an empty remove list.
            if (vocab_remove_text.isEmpty()) {
                vocab_removes = new ArrayList<>();
            } else {
                try {
                    vocab_removes = new Gson().fromJson(vocab_remove_text, typeVocab);
                } catch (JsonSyntaxException ex) {
                    vocab_removes = new ArrayList<>();
                }
            }
            // Only one branch uses this counter: in the remove path it tracks the position in
            // vocabWords, and in the add path the position in vocab_removes. For example, removing
            // "b" from [a, b, c] passes "a" at 0 and then removes index 1.
            int pos = 0;
            if (vocabWords.contains(value)) {
                for (String s : (List<String>) vocabWords) {
                    if (s.equals(value)) {
                        // Removing inside the for-each works only because the loop breaks right
                        // after; continuing would throw ConcurrentModificationException.
                        vocabWords.remove(pos);
                        if (activity != null) {
                            boolean isSet = DialogHelper.writeTextFile(activity, "my_vocab.json",
                                    vocabWords.isEmpty() ? "" : new Gson().toJson(vocabWords));
                            if (isSet) {
                                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                            }
                        }
                        // The fab animates out only when this removal leaves the list empty.
                        if (vocabWords.isEmpty()) {
                            Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fab_hide);
                            anim.setAnimationListener(new FabHideAnimationListener(this));
                            fab_word.startAnimation(anim);
                        }
                        // Points the adapter's savedWords at this same list object, so the adapter
                        // and the fragment share one list.
                        adapter.savedWords = vocabWords;
                        // -1 leaves every row as is; otherwise only the expanded row is rebound.
                        if (adapter.expandedPosition != -1) {
                            adapter.notifyItemChanged(adapter.expandedPosition);
                        }
                        vocab_removes.add(value);
                        break;
                    }
                    pos++;
                }
            } else {
                boolean checkEmpty = vocabWords.isEmpty();
                vocabWords.add(0, value);
                if (activity != null) {
                    boolean isSet = DialogHelper.writeTextFile(activity, "my_vocab.json",
                            new Gson().toJson(vocabWords));
                    if (isSet) {
                        EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_VOCABULARY));
                    }
                }
                // checkEmpty was taken before the insert, so the show animation runs only when the
                // first word is added.
                if (checkEmpty) {
                    Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fab_show);
                    anim.setAnimationListener(new FabShowAnimationListener(this));
                    fab_word.startAnimation(anim);
                }
                adapter.savedWords = vocabWords;
                if (adapter.expandedPosition != -1) {
                    adapter.notifyItemChanged(adapter.expandedPosition);
                }
                // Drops the first matching entry from the remove list; pos still starts at 0 here
                // because the remove branch did not run.
                for (String s : (List<String>) vocab_removes) {
                    if (s.equals(value)) {
                        vocab_removes.remove(pos);
                        break;
                    }
                    pos++;
                }
            }
            // Rewritten on every toggle; an empty list is stored as empty text, which the reader
            // above treats as no entries.
            DialogHelper.writeTextFile(activity, "my_vocab_remove.json",
                    !vocab_removes.isEmpty() ? AppHelpers.toJson(vocab_removes) : "");
        }
    };

    /**
     * Stops the background loader before the fragment goes away; the database is closed only if
     * one was set.
     */
    @Override
    public void onDestroy() {
        if (wordLoader != null) {
            wordLoader.cancelSearch();
            wordLoader.quit();
        }
        if (database != null) {
            database.closeDatabase();
        }
        super.onDestroy();
    }

    /**
     * All three bound views route here, but only the fab id opens WordCardActivity; the other ids
     * match no branch.
     */
    @OnClick({R.id.fab_word, R.id.layout_flashcard, R.id.btn_close_card})
    public void action(View view) {
        if (view.getId() == R.id.fab_word) {
            Intent wordCardIntent = new Intent(getActivity(), WordCardActivity.class);
            startActivity(wordCardIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        needsReload = false;
    }

    /**
     * Speaks the given text through textSpeaker with the current context, and does nothing before
     * the view has been created.
     */
    public final SelectListener speakListener = value -> {
        if (textSpeaker != null) {
            textSpeaker.speak(getContext(), value);
        }
    };
}
