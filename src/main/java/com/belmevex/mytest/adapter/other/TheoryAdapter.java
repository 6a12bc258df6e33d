/*
 * Shows theory items as rows of a headword and a meaning. An item may be a vocabulary, kanji or
 * grammar object, and each kind supplies its own fields. Binding picks the two strings by the
 * item's runtime type, reformats them, and puts them into the furigana view and the plain text
 * view. Tapping a row sends the item through an AdapterItemClickListener in mode 0, which wraps
 * this adapter and the item in an AdapterCallbackTask tagged 2. Rows are built from item_theory
 * and need both views, or creation throws.
 */
package com.belmevex.mytest.adapter.other;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FuriganaTextBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.mvvm.view.fragment.NewTheoryCallbacks;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.PhoneticFormatter;
import com.belmevex.mytest.view.furiganaview.FuriganaTextView;

import java.util.List;

import views.ViewFinder;

public class TheoryAdapter extends RecyclerView.Adapter<TheoryAdapter.TheoryViewHolder> {
    /**
     * Any object may be in the list, but only the three theory types fill a row; any other object
     * shows two empty strings.
     */
    public List items;
    public final NewTheoryCallbacks listener;
    public int type;

    public static class TheoryViewHolder extends RecyclerView.ViewHolder {
        public FuriganaTextBinding binding;

        public TheoryViewHolder(View view) {
            super(view);
        }
    }

    public TheoryAdapter(int type, List items, NewTheoryCallbacks newTheoryCallbacks) {
        this.items = items;
        this.listener = newTheoryCallbacks;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TheoryViewHolder theoryViewHolder, int position) {
        TheoryViewHolder theoryViewHolder2 = theoryViewHolder;
        // A position past the end of the list is skipped, and the row keeps what it showed last.
        if (position < this.items.size()) {
            Object item = this.items.get(position);
            // meaning and word end up holding the meaning and the headword. word first holds the meaning
            // inside each branch, then is swapped.
            String meaning = "";
            String word = "";
            // Vocabulary supplies its word and short meaning, kanji its kanji and meaning, and
            // grammar its key and meaning; any null becomes an empty string.
            if (item instanceof TheoryVocabObject) {
                TheoryVocabObject theoryVocabObject = (TheoryVocabObject) item;
                String vocabWord = theoryVocabObject.getWord() != null ? theoryVocabObject.getWord() : "";
                if (theoryVocabObject.getShortMean() != null) {
                    word = theoryVocabObject.getShortMean();
                }
                // For example, a vocabulary item with a null shortMean ends with meaning "" and
                // word set to getWord. An item of any other type skips every branch and leaves
                // both strings empty.
                meaning = word;
                word = vocabWord;
            } else if (item instanceof TheoryKanjiObject) {
                TheoryKanjiObject theoryKanjiObject = (TheoryKanjiObject) item;
                String key = theoryKanjiObject.getKanji() != null ? theoryKanjiObject.getKanji() : "";
                if (theoryKanjiObject.getMean() != null) {
                    word = theoryKanjiObject.getMean();
                }
                meaning = word;
                word = key;
            } else if (item instanceof TheoryGrammarObject) {
                TheoryGrammarObject theoryGrammarObject = (TheoryGrammarObject) item;
                // Only the grammar key goes through DialogHelper.stripHtmlTags; vocabulary words
                // and kanji go straight to the shared formatting below.
                String grammarKey = DialogHelper.stripHtmlTags(theoryGrammarObject.getKey() != null ? theoryGrammarObject.getKey() : "");
                if (theoryGrammarObject.getMean() != null) {
                    word = theoryGrammarObject.getMean();
                }
                meaning = word;
                word = grammarKey;
            }
            // Semicolons become commas in both strings, so "a;b" shows as "a,b". Only the headword
            // is then run through PhoneticFormatter.htmlToPlainText, after the replacement.
            theoryViewHolder2.binding.furiganaTextView.setText(PhoneticFormatter.htmlToPlainText(word.replace(";", ",")));
            theoryViewHolder2.binding.textView.setText(meaning.replace(";", ","));
            // A new listener replaces the one from the view's previous binding, so a recycled row
            // sends its current item.
            theoryViewHolder2.itemView.setOnClickListener(new AdapterItemClickListener(this, item, 0));
        }
    }

    @Override
    public TheoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflaterFrom = LayoutInflater.from(viewGroup.getContext());
        View viewInflate = layoutInflaterFrom.inflate(R.layout.item_theory, viewGroup, false);
        TheoryViewHolder theoryViewHolder = new TheoryViewHolder(viewInflate);
        // missingId tracks the ID being looked up, so the exception below names the first view that was
        // not found.
        int missingId = R.id.furigana_text_view;
        FuriganaTextView furiganaTextView = (FuriganaTextView) ViewFinder.find(R.id.furigana_text_view, viewInflate);
        if (furiganaTextView != null) {
            missingId = R.id.text_view;
            TextView textView = (TextView) ViewFinder.find(R.id.text_view, viewInflate);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                theoryViewHolder.binding = new FuriganaTextBinding(furiganaTextView, textView);
                return theoryViewHolder;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }
}
