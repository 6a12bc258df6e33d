package com.belmevex.mytest.fragment.explain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.adapter.other.VocabQuestionAdapter;
import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.callback2.FlagSelectListener;
import app.callback2.SelectListener;

/**
 * The vocabulary tab of a question's explanation: one card per word of the question. The words
 * come from a file in the JSON cache folder, written by the host just before it makes this tab.
 * Cards without dictionary data ask the host for it through loadListener; the host answers with
 * updateWord.
 */
public class VocabQuestionFragment extends Fragment {
    private static final String ARG_FILE = "NAME_FILE";
    private static final String MY_VOCAB_FILE = "my_vocab.json";

    public FlagSelectListener loadListener;
    public SelectListener speakListener, searchListener, saveListener;
    public final ArrayList<WordReviewObject> words = new ArrayList<>();
    public final ArrayList<String> savedWords = new ArrayList<>();
    public VocabQuestionAdapter adapter;

    /**
     * @param fileName      the cache file holding the words, a JSON list of WordReviewObject
     * @param loadListener  asked for the dictionary data of a word
     * @param speakListener reads a word aloud
     * @param searchListener opens a word in the dictionary
     * @param saveListener  adds or removes a word from my vocabulary
     */
    public static VocabQuestionFragment newInstance(String fileName, FlagSelectListener loadListener, SelectListener speakListener,
                                                    SelectListener searchListener, SelectListener saveListener) {
        VocabQuestionFragment fragment = new VocabQuestionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FILE, fileName);
        fragment.setArguments(args);
        fragment.loadListener = loadListener;
        fragment.speakListener = speakListener;
        fragment.searchListener = searchListener;
        fragment.saveListener = saveListener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return GrammarQuestionFragment.listView(inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        words.clear();
        String fileName = getArguments() != null ? getArguments().getString(ARG_FILE, "") : "";
        String json = DialogHelper.readCacheFileText(getContext(), fileName);
        if (!json.isEmpty()) {
            try {
                List<WordReviewObject> list = new Gson().fromJson(json, new TypeToken<ArrayList<WordReviewObject>>() {
                }.getType());
                if (list != null) {
                    words.addAll(list);
                }
            } catch (JsonSyntaxException ignored) {
                // A broken file leaves the tab empty.
            }
        }
        savedWords.clear();
        String saved = DialogHelper.readFileText(getContext(), MY_VOCAB_FILE);
        if (!saved.isEmpty()) {
            try {
                List<String> list = new Gson().fromJson(saved, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list != null) {
                    savedWords.addAll(list);
                }
            } catch (JsonSyntaxException ignored) {
                // Unreadable saved words show every card as unsaved.
            }
        }
        String language = AppSession.getInstance(getContext()).preferences.getLocaleCode();
        adapter = new VocabQuestionAdapter(getContext(), words, language, loadListener, speakListener, searchListener, savedWords, saveListener);
        ((RecyclerView) view).setAdapter(adapter);
    }

    /**
     * The dictionary data of word arrived: every card of that word shows it.
     */
    public final void updateWord(String word, WordJSONObject data) {
        for (int i = 0; i < words.size(); i++) {
            WordReviewObject item = words.get(i);
            if (item.getWord() != null && item.getWord().equals(word)) {
                item.setWordObject(data);
                if (adapter != null) {
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * My vocabulary changed (word was added or removed): the save marks follow vocabList.
     */
    public final void updateVocabList(String word, List<String> vocabList) {
        savedWords.clear();
        if (vocabList != null) {
            savedWords.addAll(vocabList);
        }
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getWord() != null && words.get(i).getWord().equals(word) && adapter != null) {
                adapter.notifyItemChanged(i);
            }
        }
    }
}
