/*
 * Runs a matching game in which each entry from the JSON_DEFINE argument shows twice in a
 * two-column grid, once as a left-side card and once as its definition. answerListener takes each
 * tap from the grid adapter, toggles the card's clicked state and counts selections in matchCount.
 * At two selections it finds the partner card and records the entry's result once through
 * recordProcess into the shared process list. It then animates both cards and, 600 ms later, hands
 * them to a GameUpdateTask with code 0 for a match or 1 for a miss. A second, hidden list forwards
 * its selected text to textCallback.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.TheoryResultCallback;
import com.belmevex.mytest.adapter.theory.AdapterGameDefine;
import com.belmevex.mytest.adapter.theory.AdapterGameDefine2;
import com.belmevex.mytest.data.theory.game.ObjectGameDefine;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessV1;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import app.callback2.SelectListener;

import listener.AnswerSelectListener;

@SuppressLint("NonConstantResourceId")
public class DefineGameFragment extends BaseEventFragment {
    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    @BindView(R.id.btn_start)
    CardView btn_start;
    /**
     * Pairs stay interleaved: for n entries, index 2i holds the i-th left-side card and 2i + 1 the
     * i-th definition from the second shuffle, so 3 entries make 6 cards.
     */
    public final ArrayList<ObjectGameDefine> items = new ArrayList<ObjectGameDefine>();
    public AdapterGameDefine defineAdapter;
    public AdapterGameDefine2 selectedAdapter;
    /**
     * Backs the second list; onViewCreated replaces it with a new empty list.
     */
    public ArrayList selectedItems = new ArrayList<ObjectGameDefine>();
    /**
     * IDs, as strings, of entries whose result is already recorded, so each entry yields at most
     * one ProcessV1 however many tries it takes.
     */
    public final ArrayList matchedIds = new ArrayList<String>();
    public ArrayList processList;
    public SelectListener textCallback;
    public TheoryResultCallback gameActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_define_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        btn_start.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.btn_start));
        Bundle b = getArguments();
        if (b != null) {
            // recordProcess appends to this list.
            processList = b.getParcelableArrayList("LIST_PROCESS");
            Type listType = new TypeToken<ArrayList<ObjectGameDefine>>() {
            }.getType();
            // A missing key gives an empty string; an empty or failed decode ends in the
            // null-and-empty check below.
            String jsonVocab = b.getString("JSON_DEFINE", "");
            ArrayList vocabList;
            try {
                vocabList = new Gson().fromJson(jsonVocab, listType);
            } catch (JsonSyntaxException e) {
                vocabList = new ArrayList<ObjectGameDefine>();
            }
            ArrayList vocabList1;
            try {
                // The list is decoded a second time so the definition cards are separate objects
                // from the left-side cards, each able to hold its own flag and clicked state.
                vocabList1 = new Gson().fromJson(jsonVocab, listType);
            } catch (JsonSyntaxException e) {
                vocabList1 = new ArrayList<ObjectGameDefine>();
            }
            // Returning here also skips the start button's listener, so with no entries the button
            // gets none.
            if (vocabList == null || vocabList1 == null || vocabList.isEmpty() || vocabList1.isEmpty())
                return;
            // The two copies are shuffled independently, so the definition beside a left-side card
            // in a grid row need not belong to the same entry.
            Collections.shuffle(vocabList);
            Collections.shuffle(vocabList1);
            // Each entry appears twice: flag 0 for the left side, flag 1 for its definition
            for (int i = 0; i < vocabList.size(); i++) {
                ((ObjectGameDefine) vocabList.get(i)).setFlag(0);
                ((ObjectGameDefine) vocabList1.get(i)).setFlag(1);
                items.add((ObjectGameDefine) vocabList.get(i));
                items.add((ObjectGameDefine) vocabList1.get(i));
            }
            defineAdapter = new AdapterGameDefine(requireActivity(), items, answerListener, preferences.getFontSizeOffset());
            if (rv_1 != null) {
                rv_1.setLayoutManager(new GridLayoutManager(requireContext(), 2));
                rv_1.setHasFixedSize(true);
                rv_1.setAdapter(defineAdapter);
            }
            selectedItems = new ArrayList<ObjectGameDefine>();
            selectedAdapter = new AdapterGameDefine2(requireActivity(), selectedItems, textSelectListener, preferences.getFontSizeOffset());
            rv_2.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            rv_2.setHasFixedSize(true);
            rv_2.setAdapter(selectedAdapter);
            rv_2.setVisibility(View.GONE);
        }
        btn_start.setOnClickListener(new GameClickListener(this, 3));
    }

    public final SelectListener textSelectListener = new SelectListener() {
        @Override
        public void onSelect(String text) {
            // Null or empty text is dropped, and text is forwarded only once textCallback has been
            // assigned.
            if (text != null)
                if (!text.isEmpty()) {
                    if (textCallback != null)
                        textCallback.onSelect(text);
                }
        }
    };

    /**
     * Appends one progress record for an entry: user ID 0 when logged out, the user's number
     * otherwise, and status 1 for a correct match or 0 for a miss.
     */
    public void recordProcess(int kotoboID, boolean status) {
        if (!preferences.isLoggedIn()) {
            processList.add(new ProcessV1(0, status ? 1 : 0, kotoboID));
        } else {
            processList.add(new ProcessV1(preferences.getUserIdNumber(), status ? 1 : 0, kotoboID));
        }
    }

    /**
     * Cards currently selected toward a pair: a fresh tap adds one, tapping a selected card again
     * resets it to 0, and it is cleared after each pair is judged.
     */
    public int matchCount = 0;

    public final AnswerSelectListener answerListener = new AnswerSelectListener() {
        @Override
        public void onAnswerSelected(int flag, int index, String answerID) {
            if (answerID == null || answerID.isEmpty())
                return;
            // A tap changes state only when the card at index has an ID equal to answerID;
            // otherwise it falls through to a plain redraw of that card.
            if (!items.isEmpty() && index < items.size()) {
                String id = String.valueOf(items.get(index).getMyID());
                if (!id.isEmpty() && index < items.size() && id.equals(answerID)) {
                    // Example: selecting A makes the count 1; tapping A again unselects it and
                    // resets the count to 0.
                    if (items.get(index).isClicked())
                        matchCount = 0;
                    else matchCount++;
                    if (flag == 0 && textCallback != null && !items.get(index).getTextShowLeft().isEmpty()) {
                        textCallback.onSelect(items.get(index).getTextShowLeft());
                    }
                    items.get(index).setClicked(!items.get(index).isClicked());
                }
            }
            // Two cards are selected: check whether they belong to the same entry
            if (matchCount == 2) {
                // The grid stops taking taps while the pair is judged.
                defineAdapter.clickable = false;
                int matchIndex = -1;
                boolean correct = false;
                if (index < items.size()) {
                    // The scan stops at the first other selected card: same ID means a match,
                    // different ID a miss. Example: cards 0 and 3 both carry ID 7 and are
                    // selected, and 3 is tapped; at i = 0 the IDs agree, so correct is true and
                    // matchIndex is 0.
                    for (int i = 0; i < items.size(); i++) {
                        String id = String.valueOf(items.get(i).getMyID());
                        if (items.get(i).isClicked() && items.get(index).isClicked() && i != index && id.equals(answerID)) {
                            correct = true;
                            matchIndex = i;
                            break;
                        }
                        // At i == index this test cannot fire, because reaching two selections
                        // means this tap's card ID matched answerID.
                        if (items.get(i).isClicked() && items.get(index).isClicked() && !id.equals(answerID)) {
                            correct = false;
                            matchIndex = i;
                            break;
                        }
                    }
                    if (correct) {
                        // The flag-0 member of the pair decides which entry ID is checked against
                        // matchedIds, so only the first attempt at an entry is recorded.
                        if (items.get(index).getFlag() == 0) {
                            String id = String.valueOf(items.get(index).getMyID());
                            if (!matchedIds.contains(id)) {
                                matchedIds.add(id);
                                recordProcess(items.get(index).getMyID(), true);
                            }
                        } else if (items.get(matchIndex).getFlag() == 0) {
                            String id = String.valueOf(items.get(matchIndex).getMyID());
                            if (!matchedIds.contains(id)) {
                                matchedIds.add(id);
                                recordProcess(items.get(index).getMyID(), true);
                            }
                        }
                        // Either holder is null when its card is not laid out on screen, in which
                        // case only the visible card is restyled.
                        AdapterGameDefine.ViewHolder holder = (AdapterGameDefine.ViewHolder) rv_1.findViewHolderForAdapterPosition(index);
                        // One Animation instance drives both cards.
                        Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_animation_8);
                        if (holder != null) {
                            holder.card_item.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.define_game_bg));
                            holder.card_item.startAnimation(animation);
                        }
                        AdapterGameDefine.ViewHolder holder1 = (AdapterGameDefine.ViewHolder) rv_1.findViewHolderForAdapterPosition(matchIndex);
                        if (holder1 != null) {
                            holder1.card_item.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.define_game_bg));
                            holder1.card_item.startAnimation(animation);
                        }
                        // The no-argument Handler posts to the current thread's looper, so the
                        // follow-up task runs on this thread after 600 ms, with code 0 for a
                        // match.
                        new Handler().postDelayed(new GameUpdateTask(DefineGameFragment.this, index, matchIndex, 0), 600);
                    } else {
                        // On a miss the ID comes from whichever selected card is left-side; when
                        // both are definitions nothing is recorded.
                        if (items.get(index).getFlag() == 0) {
                            String id = String.valueOf(items.get(index).getMyID());
                            if (!matchedIds.contains(id)) {
                                matchedIds.add(id);
                                recordProcess(items.get(index).getMyID(), false);
                            }
                        } else if (items.get(matchIndex).getFlag() == 0) {
                            String id = String.valueOf(items.get(matchIndex).getMyID());
                            if (!matchedIds.contains(id)) {
                                matchedIds.add(id);
                                recordProcess(items.get(matchIndex).getMyID(), false);
                            }
                        }
                        AdapterGameDefine.ViewHolder holder = (AdapterGameDefine.ViewHolder) rv_1.findViewHolderForAdapterPosition(index);
                        // A miss uses its own animation and background.
                        Animation animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.anim_animation_9);
                        if (holder != null) {
                            holder.card_item.startAnimation(animation);
                            holder.card_item.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.define_game_bg_2));
                        }
                        AdapterGameDefine.ViewHolder holder1 = (AdapterGameDefine.ViewHolder) rv_1.findViewHolderForAdapterPosition(matchIndex);
                        if (holder1 != null) {
                            holder1.card_item.startAnimation(animation);
                            holder1.card_item.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.define_game_bg_2));
                        }
                        // Code 1 marks the delayed follow-up as a miss.
                        new Handler().postDelayed(new GameUpdateTask(DefineGameFragment.this, index, matchIndex, 1), 600);
                    }
                }
                // The count resets whatever the outcome, so the next tap starts a new pair.
                matchCount = 0;
            } else {
                // Below two selections only the tapped card is redrawn.
                defineAdapter.items = items;
                defineAdapter.notifyItemChanged(index);
            }
        }
    };
}
