/*
 * One object serves NewTheoryFragment as three callbacks: an index change is handed to the view
 * model's executor, execute() resets the fragment's isReady flag, and onData opens a detail screen
 * for a tapped theory item. onData picks the screen from the adapter's type together with the
 * item's class: vocabulary opens DictActivity, kanji opens a BsTheoryKanjiFragment sheet, and
 * grammar opens DetailGrammarTheoryActivity. The kanji sheet is given a fresh instance of this
 * class as its callback, whose execute() clears isReady.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.content.Intent;

import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.IndexChangeListener;
import app.draw.DispatchRunnable;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.adapter.other.TheoryAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.fragment.theory.BsTheoryKanjiFragment;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.mvvm.viewmodel.NewTheoryFViewModel;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

public final class NewTheoryCallbacks implements DataListener, IndexChangeListener, Command {
    public final NewTheoryFragment owner;

    public NewTheoryCallbacks(NewTheoryFragment newTheoryFragment) {
        this.owner = newTheoryFragment;
    }

    @Override
    public void onIndexChange(int index) {

        NewTheoryFragment newTheoryFragment = owner;
        NewTheoryFViewModel newTheoryFViewModel = newTheoryFragment.viewModel;
        // The work runs on the view model's executor rather than on the calling thread.
        newTheoryFViewModel.executor.execute(new DispatchRunnable(newTheoryFViewModel, index, 13));
    }

    @Override
    public void execute() {

        NewTheoryFragment newTheoryFragment = owner;
        // Clearing isReady lets onData open a kanji sheet again.
        newTheoryFragment.isReady = false;
    }

    @Override
    public void onData(Object item) {

        NewTheoryFragment newTheoryFragment = owner;
        if (newTheoryFragment.getActivity() != null) {
            DialogHelper.hideKeyboard(newTheoryFragment.getActivity());
        }

        TheoryAdapter theoryAdapter = newTheoryFragment.itemAdapter;
        // Nothing happens when the adapter or the item is null, or when the adapter type and item
        // class match none of the three cases.
        if (theoryAdapter != null && item != null) {
            if (theoryAdapter.type == 1 && (item instanceof TheoryVocabObject theoryVocabObject)) {

                String word = theoryVocabObject.getWord();
                // A null activity or a null word opens nothing.
                if (newTheoryFragment.getActivity() != null && word != null) {
                    Intent dictIntent = new Intent(newTheoryFragment.getActivity(), DictActivity.class);
                    // The word is written to a file before the launch; the extras only select tab
                    // 0 and hide the header.
                    DialogHelper.saveFile(newTheoryFragment.getActivity(), word, "word_search_dict_activity.json");
                    dictIntent.putExtra("TAB_SELECTED", 0);
                    dictIntent.putExtra("IS_SHOW_HEAD", false);
                    newTheoryFragment.getActivity().startActivity(dictIntent);
                    return;
                }
                return;
            }

            TheoryAdapter theoryAdapter2 = newTheoryFragment.itemAdapter;
            if (theoryAdapter2.type == 0 && (item instanceof TheoryKanjiObject)) {
                // isReady blocks further sheets: it is set here and cleared by execute(), so taps
                // in between are ignored.
                if (!newTheoryFragment.isReady) {
                    newTheoryFragment.isReady = true;
                    // The item travels to the sheet as JSON text.
                    BsTheoryKanjiFragment kanjiSheet = BsTheoryKanjiFragment.newInstance(new Gson().toJson(item), new NewTheoryCallbacks(newTheoryFragment));

                    if (!kanjiSheet.isAdded()) {
                        kanjiSheet.show(newTheoryFragment.getChildFragmentManager(), kanjiSheet.getTag());
                        return;
                    }
                    return;
                }
                return;
            }

            TheoryAdapter theoryAdapter3 = newTheoryFragment.itemAdapter;
            // Unlike the vocabulary branch, this launches through the fragment itself, and it
            // still needs an attached activity.
            if (theoryAdapter3.type == 2 && (item instanceof TheoryGrammarObject theoryGrammarObject) && newTheoryFragment.getActivity() != null) {

                int id = theoryGrammarObject.getId();
                Intent grammarIntent = new Intent(newTheoryFragment.getActivity(), DetailGrammarTheoryActivity.class);
                grammarIntent.putExtra("ID_GRAMMAR", id);
                newTheoryFragment.startActivity(grammarIntent);
                return;
            }

        }
    }
}
