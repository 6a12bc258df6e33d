/*
 * Runs one multiple-choice round. The fragment arguments carry the choices and the correct answer
 * as JSON strings, plus a shared progress list, and the answer's second text becomes the title
 * above a vertical list of choices. The adapter, list and button listeners are set up only when
 * both strings decode to non-null values. A pick arrives through choiceListener, which compares
 * IDs with the answer, appends a ProcessV1 to the shared list, marks the choice and redraws the
 * list in answered state.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.TheoryResultCallback;
import com.belmevex.mytest.adapter.theory.AdapterGameChooseWord;
import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.model.theory_learn_progress.ProcessV1;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.callback2.IndexChangeListener;
import app.callback2.SelectListener;

import listener.FlashcardListener;

@SuppressLint("NonConstantResourceId")
public class ChooseWordGameFragment extends BaseEventFragment {

    @BindView(R.id.relative_sound)
    RelativeLayout relative_sound;

    @BindView(R.id.rv_1)
    RecyclerView rv_1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.view_mute)
    View view_mute;
    @BindView(R.id.btn_start)
    CardView btn_start;
    @BindView(R.id.btn_infor)
    CardView btn_infor;

    /**
     * Taken from the LIST_PROCESS argument; each pick appends one record to it.
     */
    public ArrayList processList;
    public AdapterGameChooseWord wordAdapter;
    /**
     * The correct choice; null when its JSON is absent or malformed, which leaves the screen
     * without a list or listeners.
     */
    public ObjectGameChooseWord answerObject;
    /**
     * Replaced in onViewCreated: null when no question JSON came, empty when it was malformed.
     */
    public ArrayList choices = new ArrayList<ObjectGameChooseWord>();
    public boolean answered = false;
    public boolean correct = false;
    public String answerJson;
    public String questionJson;
    public FlashcardListener gameHelper;
    public SelectListener textCallback;
    public TheoryResultCallback gameActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_word_game, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle b = getArguments();
        if (b != null) {
            answerJson = b.getString("jsonAnswer");
            questionJson = b.getString("jsonQues");
            processList = b.getParcelableArrayList("LIST_PROCESS");
        }
        btn_start.setBackgroundResource(R.drawable.btn_start);
        if (questionJson != null) {
            // The TypeToken keeps the generic element type so Gson builds ObjectGameChooseWord
            // objects for the list.
            Type listType = new TypeToken<ArrayList<ObjectGameChooseWord>>() {
            }.getType();
            try {
                this.choices = new Gson().fromJson(questionJson, listType);
            } catch (JsonSyntaxException e) {
                this.choices = new ArrayList<ObjectGameChooseWord>();
            }
        } else this.choices = null;
        if (answerJson != null)
            try {
                this.answerObject = new Gson().fromJson(answerJson, ObjectGameChooseWord.class);
            } catch (JsonSyntaxException e) {
                this.answerObject = null;
            }
        else this.answerObject = null;
        if (answerObject != null && choices != null) {
            SharedPreferences sharedPreferences = preferences.sharedPreferences;
            // The mute marker hides when speakTextChooseWord is true, which is also the default
            // when the key is absent, and shows when it is false or no preferences are loaded.
            view_mute.setVisibility((sharedPreferences != null && sharedPreferences.getBoolean("speakTextChooseWord", true)) ? View.INVISIBLE : View.VISIBLE);
            int i = preferences.getFontSizeOffset();
            // Title size is 18sp plus the user's offset, unless the offset is zero or the sum is
            // not positive: offset 2 gives 20sp, while offset -20 would give -2 and falls back to
            // 18sp.
            if (i != 0 && 18 + i > 0)
                tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18 + i);
            else tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv_title.setText(answerObject.getTextSecond());
            // The adapter gets the answer's ID together with the choices, choiceListener and
            // GameCallback code 1.
            wordAdapter = new AdapterGameChooseWord(getContext(), choices, choiceListener, new GameCallback(this, 1), answerObject.getMyID());
            rv_1.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            rv_1.setHasFixedSize(true);
            rv_1.setAdapter(wordAdapter);
            // The integer picks the action inside GameClickListener: 0 for start, 1 for sound, 2
            // for info.
            btn_start.setOnClickListener(new GameClickListener(this, 0));
            relative_sound.setOnClickListener(new GameClickListener(this, 1));
            btn_infor.setOnClickListener(new GameClickListener(this, 2));
        }
    }

    @Override
    public void onDestroy() {
        answerJson = "";
        questionJson = "";
        super.onDestroy();
    }

    public final IndexChangeListener choiceListener = new IndexChangeListener() {
        @Override
        public void onIndexChange(int index) {
            // A pick is correct when its ID equals the answer's; index is the position in choices.
            correct = ((ObjectGameChooseWord) choices.get(index)).getMyID() == answerObject.getMyID();
            int status = correct ? 1 : 0;
            int kotoboID = ((ObjectGameChooseWord) choices.get(index)).getMyID();
            // Logged-out users are recorded under user ID 0.
            if (!preferences.isLoggedIn()) {
                processList.add(new ProcessV1(0, status, kotoboID));
            } else {
                processList.add(new ProcessV1(preferences.getUserIdNumber(), status, kotoboID));
            }
            ((ObjectGameChooseWord) choices.get(index)).setClicked(true);
            // The adapter's items point at the same list, now with the clicked flag set, and a
            // full redraw shows it in answered mode.
            if (wordAdapter != null) {
                wordAdapter.answered = true;
                wordAdapter.items = choices;
                wordAdapter.notifyDataSetChanged();
            }
            answered = true;
            // After a pick the info button appears and the start button switches to its second
            // background.
            btn_infor.setVisibility(View.VISIBLE);
            btn_start.setBackgroundResource(R.drawable.btn_start_2);
        }
    };

}
