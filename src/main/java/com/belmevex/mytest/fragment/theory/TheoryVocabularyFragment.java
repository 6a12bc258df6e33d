/*
 * Shows one unit of vocabulary for the current level at a time, in units of 50 words, with a
 * spinner to pick the unit, a next button and a flashcard button. The screen is built only once
 * setupUI has been called and the fragment is both attached and has a view; onViewCreated rebuilds
 * it when the view comes back. Each unit load reads the words from TheoryVocabDB and the
 * saved-word list from "my_vocab.json", then hands both to a fresh adapter. Tapping a word's save
 * control toggles it in that file and notifies the adapter and an EventBus. A background translate
 * thread feeds translations back into whichever adapter is current.
 */
package com.belmevex.mytest.fragment.theory;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryActivity;
import com.belmevex.mytest.adapter.theory.TheoryVocabAdapter;
import com.belmevex.mytest.database.TheoryVocabDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.evenbus.EventPracticeHelper;
import com.belmevex.mytest.utils.word.HandlerThreadGoogleTranslate;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TheoryVocabularyFragment extends BaseFragment {

    @BindView(R.id.rv_theory_kanji) RecyclerView rv_theory_vocab;
    @BindView(R.id.btn_select_lesson) CardView btn_select_lesson;
    @BindView(R.id.sp_select_lesson) CustomSpinner sp_select_lesson;
    @BindView(R.id.btn_flashcard) CardView btn_flashcard;
    @BindView(R.id.btn_next) CardView btn_next;
    @BindString(R.string.unit_number) String unit_number;

    private int current_lesson, idUser;
    private boolean isInitUI = false;
    /**
     * isShowNext records whether the next button is currently slid in, so its show and hide
     * animations are not started twice; isSetupView records that setupUI has been requested.
     */
    private boolean isShowNext = false, isSetupView = false;
    private TheoryActivity activity;
    private TheoryVocabDB theoryDB;
    private TheoryVocabAdapter vocabAdapter;
    private TheoryOnClickListener itemClickListener;
    private TheoryReportListener theoryReportListener;
    private HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;
    /**
     * Passes the word's text to SpeakTextHelper with the current context.
     */
    private final StringCallback speakerListener = v -> SpeakTextHelper.SpeakText(getContext(), v);
    /**
     * Returns early when detached, because both the file read and the write need the activity as a
     * context.
     */
    private final StringCallback saveListener = new StringCallback() {
        @Override
        public void execute(String object) {
            if(activity == null) return;
            String json_list = GlobalHelper.readData(activity, "my_vocab.json");
            Type _type = new TypeToken<ArrayList<String>>(){}.getType();
            List<String> vocab_list;
            // An empty file means no saved words; malformed JSON is also treated as an empty list
            // rather than failing.
            if (json_list.isEmpty())
                vocab_list = new ArrayList<>();
            else {
                try {
                    Gson gson = new Gson();
                    vocab_list = gson.fromJson(json_list, _type);
                } catch (JsonSyntaxException e) {
                    vocab_list = new ArrayList<>();
                }
            }
            // Toggle the word: remove it if already saved, otherwise add it to the front
            boolean isDelete = false;
            // sId ends as the index of the matching entry, e.g. "b" in ["a","b","c"] gives 1, so
            // remove(sId) removes by position and the loop's break keeps it exact.
            int sId = 0;
            for (String s : vocab_list) {
                if(object.equals(s)){
                    isDelete = true;
                    break;
                }
                sId++;
            }
            if(isDelete) vocab_list.remove(sId);
            else vocab_list.add(0, object);

            // An emptied list is written as an empty string, which the readers here turn back into
            // an empty list without calling Gson.
            String mVocabJson = vocab_list.isEmpty() ? "" : new Gson().toJson(vocab_list);
            // The adapter and other listeners are told only when the write succeeds, so they never
            // show a state the file does not hold.
            if(GlobalHelper.writeToData(activity, "my_vocab.json", mVocabJson)){
                if(vocabAdapter != null)
                    vocabAdapter.setNewVocabsList(object, vocab_list, updateListener);

                EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_VOCABULARY));
            }
        }
    };
    /**
     * Runs notifyItemChanged later on the RecyclerView's queue rather than during the adapter's
     * own call into this listener.
     */
    private final PositionClickListener updateListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            rv_theory_vocab.post(() -> vocabAdapter.notifyItemChanged(position));
        }
    };

    /**
     * Only the user id goes into the arguments Bundle; the two listeners are kept in plain fields.
     */
    public static TheoryVocabularyFragment newInstance(TheoryOnClickListener itemClickListener,
                                                       TheoryReportListener theoryReportListener,
                                                       int id) {
        TheoryVocabularyFragment fragment = new TheoryVocabularyFragment();
        fragment.setListener(itemClickListener, theoryReportListener);
        Bundle args = new Bundle();
        args.putInt("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener(TheoryOnClickListener itemClickListener, TheoryReportListener theoryReportListener){
        this.itemClickListener = itemClickListener;
        this.theoryReportListener = theoryReportListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idUser = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theory_kanji, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        if(handlerThreadGoogleTranslate == null)
            setupHandlerThreadGoogleTranslate();
        // Covers setupUI having run before the view existed; a view created again is built anew.
        if(isSetupView){
            isShowNext = false;
            initUI();
        }
    }

    /**
     * Needs the activity for file reads and the view for the bound widgets.
     */
    private void initUI(){
        // Returns before setting isInitUI, so a later onViewCreated can still build the screen
        // once attached and with its view.
        if(activity == null || getView() == null) return;
        isInitUI = true;
        current_lesson = preferenceHelper.getCurrentLessonTheory(1);

        btn_select_lesson.setVisibility(View.VISIBLE);
        btn_flashcard.setVisibility(View.VISIBLE);
        rv_theory_vocab.setVisibility(View.VISIBLE);
        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_green_2));

        if(theoryDB == null)
            theoryDB = new TheoryVocabDB(getContext());
        // n is the unit count, rounded up: 120 words gives 2 + 1 = 3 units, 100 words gives
        // exactly 2.
        int data_size = theoryDB.getTotalLessonVocab(preferenceHelper.getLevel(), preferenceHelper.getLanguageDevice());
        // Each unit holds 50 words
        int n = (data_size / 50) + (data_size % 50 == 0 ? 0 : 1);
        List<String> list_unit = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            String unit = String.format(unit_number, i);
            list_unit.add(unit);
        }

        // Spinner index i shows unit i + 1, and the same index is the zero-based unit number used
        // for loading and for the stored current lesson.
        sp_select_lesson.attachDataSource(list_unit);
        sp_select_lesson.setSelectedIndex(current_lesson);
        sp_select_lesson.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            setupVocabList(position, n,false);
        });

        setupVocabList(current_lesson, n, false);
        // Next asks for current_lesson + 1; on the last unit that equals n and setupVocabList
        // ignores it.
        btn_next.setOnClickListener(view -> AnimationHelper.animateBounce(view, () -> setupVocabList(current_lesson + 1, n, true), 0.96f));
        // The flashcard key carries the zero-based unit, e.g. "flashcard-2" for the third unit.
        btn_flashcard.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
            if (itemClickListener != null)
                itemClickListener.execute("flashcard-" + current_lesson, 1, -1);
        }, 0.96f));
    }

    /**
     * Loads unit position, stores it as the current lesson and slides the next button in or out.
     * With n = 3 and the button hidden, unit 0 or 1 slides it up; reaching unit 2 while shown
     * slides it down and hides it once the animation ends.
     */
    private void setupVocabList(int position, int n, boolean isNext){
        // position == n is one past the last unit, which only the next button can produce.
        if(position == n) return;
        current_lesson = position;
        preferenceHelper.setCurrentLessonTheory(current_lesson, 1);

        // Only a next tap moves the spinner here; a spinner pick already shows the right index.
        if (isNext)
            sp_select_lesson.setSelectedIndex(position);
        if(isShowNext){
            if(position == n - 1){
                Animation button_down = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
                button_down.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_next.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                isShowNext = false;
                btn_next.startAnimation(button_down);
            }
        }else if(position < n - 1) {
            btn_next.setVisibility(View.VISIBLE);
            isShowNext = true;
            btn_next.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up));
        }

        // Unit 2 starts at offset 100 and asks for up to 50 words from there.
        int start = position * 50;
        List<TheoryVocabObject> vocabList = theoryDB.getVocabList(preferenceHelper.getLevel(),
                50, start, preferenceHelper.getLanguageDevice());
        rv_theory_vocab.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_theory_vocab.setHasFixedSize(true);

        // Re-read on each load so the new adapter marks words saved since the last unit was shown.
        String json_list = GlobalHelper.readData(activity, "my_vocab.json");
        Type _type = new TypeToken<ArrayList<String>>(){}.getType();
        List<String> vocab_list;
        if (json_list.isEmpty())
            vocab_list = new ArrayList<>();
        else {
            try {
                Gson gson = new Gson();
                vocab_list = gson.fromJson(json_list, _type);
            } catch (JsonSyntaxException e) {
                vocab_list = new ArrayList<>();
            }
        }

        // A new adapter is built per unit, so saveListener and the translate listener always act
        // on the one just shown through the vocabAdapter field.
        vocabAdapter = new TheoryVocabAdapter(vocabList, preferenceHelper.getLanguageDevice(),
                speakerListener, itemClickListener, vocab_list,
                saveListener, theoryReportListener,
                idUser, activity, handlerThreadGoogleTranslate);
        rv_theory_vocab.setAdapter(vocabAdapter);
        rv_theory_vocab.smoothScrollToPosition(0);
    }

    /**
     * new Handler() binds to the calling thread's looper, which here is the thread running
     * onViewCreated.
     */
    private void setupHandlerThreadGoogleTranslate(){
        Handler mHandler = new Handler();
        handlerThreadGoogleTranslate = new HandlerThreadGoogleTranslate(mHandler, preferenceHelper.getLanguageDevice(), getContext());
        // Translations go to the adapter current at delivery time and are dropped when none exists
        // yet.
        handlerThreadGoogleTranslate.setHandlerGetNumTransListener((position, trans) -> {
            if(vocabAdapter != null){
                vocabAdapter.getWordTranslate(position, trans);
            }
        });
        handlerThreadGoogleTranslate.start();
        handlerThreadGoogleTranslate.getLooper();
    }

    /**
     * Reloads the saved-word list from the file and gives it to the current adapter; does nothing
     * when detached or before any unit is loaded.
     */
    public void setChangeDataSaved(){
        if(activity == null) return;
        String json_list = GlobalHelper.readData(activity, "my_vocab.json");
        Type _type = new TypeToken<ArrayList<String>>(){}.getType();
        List<String> vocab_list;
        if (json_list.isEmpty())
            vocab_list = new ArrayList<>();
        else {
            try {
                Gson gson = new Gson();
                vocab_list = gson.fromJson(json_list, _type);
            } catch (JsonSyntaxException e) {
                vocab_list = new ArrayList<>();
            }
        }
        if(vocabAdapter != null)
            vocabAdapter.setNewDataVocabSaved(vocab_list);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending work is cleared before the thread quits.
        if (handlerThreadGoogleTranslate != null) {
            handlerThreadGoogleTranslate.clearQueue();
            handlerThreadGoogleTranslate.quit();
        }
        if (theoryDB != null)
            theoryDB.closeDatabase();
    }

    /**
     * Only the first call counts; later view rebuilds go through onViewCreated instead.
     */
    public void setupUI() {
        if(!isSetupView) {
            isSetupView = true;
            initUI();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host is not a TheoryActivity, activity stays null and initUI and saveListener
        // return without acting.
        if (context instanceof TheoryActivity)
            activity = (TheoryActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
