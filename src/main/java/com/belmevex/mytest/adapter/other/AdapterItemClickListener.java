/*
 * Routes a row click to one of four behaviours chosen by mode, with the stored adapter and row
 * data cast to the types that mode expects. Modes 0 to 2 wrap the adapter and data in an
 * AdapterCallbackTask tagged 2, 6 or 7 and pass it, with the clicked view, to
 * AnimationHelper.animate. The default mode treats the data as a list of strings for a word
 * search. A single entry is spoken aloud, and any other size opens a drop-down popup that lists
 * the entries through a PhoneticAdapter.
 */
package com.belmevex.mytest.adapter.other;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ad.impl.MultiCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.theory.PhoneticAdapter;
import com.belmevex.mytest.data.grammar.ExampleGrammarObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.fragment.detail_word.WordSearchCallback;
import com.belmevex.mytest.fragment.detail_word.WordSearchFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;

import java.util.ArrayList;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter target;
    public final Object data;

    public AdapterItemClickListener(RecyclerView.Adapter recyclerAdapter, Object data, int mode) {
        this.mode = mode;
        this.target = recyclerAdapter;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Any mode above 2 lands in the default branch, so the adapter must then be a
        // WordSearchAdapter and the data an ArrayList of Strings.
        switch (this.mode) {
            case 0:
                TheoryAdapter theoryAdapter = (TheoryAdapter) this.target;
                Object obj = this.data;
                AnimationHelper.animate(view, new AdapterCallbackTask(theoryAdapter, obj, 2), 0.98f);
                return;
            case 1:
                GrammarExampleAdapter grammarExampleAdapter = (GrammarExampleAdapter) this.target;
                ExampleGrammarObject exampleGrammarObject = (ExampleGrammarObject) this.data;
                AnimationHelper.animate(view, new AdapterCallbackTask(grammarExampleAdapter, exampleGrammarObject, 6), 0.96f);
                return;
            case 2:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.target;
                JsonResultPostSyncPractice.User user = (JsonResultPostSyncPractice.User) this.data;
                AnimationHelper.animate(view, new AdapterCallbackTask(historyAdapter, user, 7), 0.98f);
                return;
            default:
                WordSearchCallback wordSearchCallback = ((WordSearchAdapter) this.target).exampleCallback;
                // Without an example callback there is no fragment to speak from or show a popup
                // from, so the click is ignored.
                if (wordSearchCallback != null) {
                    ArrayList arrayList = (ArrayList) this.data;
                    WordSearchFragment wordSearchFragment = wordSearchCallback.fragment;
                    // Exactly one entry is spoken through the fragment's TextSpeaker; nothing
                    // plays while that speaker is null.
                    if (arrayList.size() == 1) {
                        String text = (String) arrayList.get(0);
                        TextSpeaker textSpeaker = wordSearchFragment.textSpeaker;
                        if (textSpeaker != null) {
                            textSpeaker.speak(wordSearchFragment.getContext(), text);
                        }
                    } else if (wordSearchFragment.getActivity() != null) {
                        View viewInflate = ((LayoutInflater) wordSearchFragment.getActivity().getSystemService("layout_inflater")).inflate(R.layout.dialog_adapter_item_click, null);
                        // The height grows by 120 per entry and is capped at 500. For example, 3
                        // entries give 360, 5 entries would give 600 and are capped to 500, and an
                        // empty list gives 0.
                        int popupHeight = Math.min(arrayList.size() * 120, 500);
                        // The last constructor argument makes the popup focusable while it is
                        // open.
                        PopupWindow popupWindow = new PopupWindow(viewInflate, 400, popupHeight, true);
                        RecyclerView recyclerView = (RecyclerView) viewInflate.findViewById(R.id.mListView);
                        recyclerView.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(wordSearchFragment.getActivity(), R.color.color_create_take_note_bg), null, null, DialogHelper.scaleDimension(10.0f, wordSearchFragment.getActivity())));
                        // The phonetic adapter gets a MultiCallback built from the fragment, this
                        // popup and the same list, tagged 15.
                        PhoneticAdapter phoneticAdapter = new PhoneticAdapter(wordSearchFragment.getActivity(), arrayList, new MultiCallback(wordSearchFragment, popupWindow, arrayList, 15));
                        recyclerView.setVerticalScrollBarEnabled(true);
                        recyclerView.setHasFixedSize(true);
                        wordSearchFragment.getActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(wordSearchFragment.getActivity(), 1, false));
                        recyclerView.setAdapter(phoneticAdapter);
                        // The popup is anchored below the clicked view and shifted 350 to the
                        // left.
                        popupWindow.showAsDropDown(view, -350, 0);
                    }
                }
                return;
        }
    }
}
