/*
 * Shows kanji in units of 20 for a theory screen. A spinner picks the unit, a next button moves
 * forward, and a flashcard button passes the current unit to the click listener. initUI runs only
 * after onViewCreated has bound the views and setupUI has been called. It counts the kanji on a
 * worker thread, then wires the spinner and buttons on the UI thread. setupKanjiList loads a unit
 * from TheoryDB and builds a fresh adapter with the saved-kanji list from my_kanji.json.
 * saveListener toggles a kanji in that file, and a per-view translation thread feeds meanings back
 * to the adapter until onDestroy.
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
import com.belmevex.mytest.adapter.theory.TheoryKanjiAdapter;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.theory.TheoryKanjiListener;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.word.KanjiJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
import com.belmevex.mytest.utils.word.HandlerThreadGoogleTranslate;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TheoryKanjiFragment extends BaseFragment {

    @BindView(R.id.btn_select_lesson)
    CardView btn_select_lesson;
    @BindView(R.id.sp_select_lesson)
    CustomSpinner sp_select_lesson;
    @BindView(R.id.btn_flashcard)
    CardView btn_flashcard;
    @BindView(R.id.rv_theory_kanji)
    RecyclerView rv_theory_kanji;
    @BindView(R.id.btn_next)
    CardView btn_next;

    @BindString(R.string.unit_number)
    String unit_number;

    private boolean isInitUI = false;
    /**
     * Zero-based index of the unit on screen, which is also the spinner index. It is stored
     * through preferenceHelper so the same unit comes back next time.
     */
    private int current_lesson;
    private TheoryOnClickListener kanjiClickListener;
    private TheoryActivity activity;
    private TheoryReportListener theoryReportListener;

    private int idUser;

    /**
     * Records whether btn_next is showing, so the slide-in and slide-out animations play only when
     * its state actually changes.
     */
    private boolean isShowNext = false;
    private TheoryDB theoryDB;
    private TheoryKanjiAdapter theoryKanjiAdapter;

    private HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;

    /**
     * Only the user id goes into the arguments bundle, and onCreate reads it back. The listeners
     * are set straight on fields, so only instances built here have them.
     */
    public static TheoryKanjiFragment newInstance(
            TheoryOnClickListener listener,
            TheoryReportListener theoryReportListener, int idUser) {
        TheoryKanjiFragment fragment = new TheoryKanjiFragment();
        fragment.setListener(listener, theoryReportListener);
        Bundle args = new Bundle();
        args.putInt("id", idUser);
        fragment.setArguments(args);
        return fragment;
    }

    private void setListener(TheoryOnClickListener listener1, TheoryReportListener listener2) {
        kanjiClickListener = listener1;
        theoryReportListener = listener2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" key gives -1. With no arguments at all, idUser keeps its default of 0.
        if (getArguments() != null)
            idUser = getArguments().getInt("id", -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup ivMore, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_theory_kanji, ivMore, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Each new view gets a new translation thread, and the setup method quits any earlier one
        // first.
        setupHandlerThreadGoogleTranslate();
        // initUI needs both the bound views and a setupUI call, and whichever arrives second
        // triggers it. isInitUI keeps it from running twice for the same views.
        isInitUI = false;
        if (isSetupView && !isInitUI) initUI();
    }

    private void initUI() {
        // Before attach there is no host activity, and before onViewCreated no bound views.
        // isInitUI stays false, so a later onViewCreated can still run initUI.
        if(activity == null || btn_select_lesson == null) return;
        isInitUI = true;
        // Restores the unit that setupKanjiList saved the last time it ran.
        current_lesson = preferenceHelper.getCurrentLessonTheory(0);
        // The local copy lets the worker thread keep using the activity even if onDetach clears
        // the field in the meantime.
        TheoryActivity host = activity;
        new Thread(() -> {
            // theoryDB is created here before any setupKanjiList call. Every call to that method
            // comes from the UI block posted below, or from listeners that block installs.
            if (theoryDB == null) theoryDB = new TheoryDB(host);
            int totalLesson = theoryDB.getTotalLessonKanji(preferenceHelper.getLevel());

            host.runOnUiThread(() -> {
                // After a detach the views may be stale, so the UI block stops here.
                if (activity == null) return;
                btn_select_lesson.setVisibility(View.VISIBLE);
                btn_flashcard.setVisibility(View.VISIBLE);
                rv_theory_kanji.setVisibility(View.VISIBLE);
                btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_green_2));

                // 20 kanji per unit
                int totalCollection = (totalLesson / 20) + ((totalLesson % 20 == 0) ? 0 : 1);
                // totalLesson counts kanji, not lessons. For example, 45 kanji gives 45 / 20 = 2
                // plus 1 for the remainder, so 3 units, and the spinner shows unit_number
                // formatted with 1, 2 and 3.
                List<String> source = new ArrayList<>();
                for (int i = 1; i <= totalCollection; i++)
                    source.add(String.format(unit_number, i));

                sp_select_lesson.attachDataSource(source);
                sp_select_lesson.setSelectedIndex(current_lesson);
                sp_select_lesson.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
                    setupKanjiList(position, totalCollection, false);
                });

                // The first unit is loaded directly, without the next-button animation path.
                setupKanjiList(current_lesson, totalCollection, false);

                btn_next.setOnClickListener(view -> {
                    AnimationHelper.animateBounce(view, () -> {
                        // On the last unit, current_lesson + 1 equals totalCollection, so
                        // setupKanjiList returns and nothing happens.
                        setupKanjiList(current_lesson + 1, totalCollection, true);
                    }, 0.96f);
                });
                btn_flashcard.setOnClickListener(view -> {
                    AnimationHelper.animateBounce(view, () -> {
                        if (kanjiClickListener != null)
                            kanjiClickListener.execute("flashcard-" + current_lesson, 0, -1);
                    }, 0.96f);
                });
            });
        }).start();
    }

    /**
     * lesson is zero-based and totalLesson here is the unit count, so lesson == totalLesson lies
     * past the end and is ignored. The method saves the index, shows or hides btn_next depending
     * on whether the unit is the last one, then loads the unit's rows into a new adapter.
     */
    private void setupKanjiList(int lesson, int totalLesson, boolean isShowAnimation) {
        if (lesson == totalLesson) return;
        current_lesson = lesson;
        preferenceHelper.setCurrentLessonTheory(current_lesson, 0);
        // Only the next button needs this step. A spinner pick already has the matching item
        // selected.
        if (isShowAnimation)
            sp_select_lesson.setSelectedIndex(lesson);
        if (isShowNext) {
            // The button slides out only when arriving at the last unit while it is visible. For
            // example, with 3 units it hides at lesson 2.
            if (lesson == totalLesson - 1) {
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_down);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hiding waits for the end of the animation so the slide-down stays
                        // visible.
                        btn_next.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                isShowNext = false;
                btn_next.startAnimation(animation);
            }
        } else {
            // The button slides back in when moving to any unit other than the last while it is
            // hidden.
            if (lesson < totalLesson - 1) {
                btn_next.setVisibility(View.VISIBLE);
                isShowNext = true;
                btn_next.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bottom_up));
            }
        }

        // Reads 20 rows starting at lesson * 20. Lesson 2, for example, starts at offset 40.
        List<TheoryKanjiObject> kanjiObjects = theoryDB
                .getKanjiList(preferenceHelper.getLevel(), 20, lesson * 20);
        // The layout manager and the adapter are replaced on every unit change instead of being
        // updated in place.
        rv_theory_kanji.setLayoutManager(new LinearLayoutManager(activity));
        rv_theory_kanji.setHasFixedSize(true);
        String fileKanjiData = GlobalHelper.readData(activity, "my_kanji.json");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        List<String> listKanji;
        // An empty file means nothing is saved yet. Malformed JSON is also treated as an empty
        // list.
        if (fileKanjiData.isEmpty())
            listKanji = new ArrayList<>();
        else {
            try {
                listKanji = new Gson().fromJson(fileKanjiData, type);
            } catch (JsonSyntaxException e) {
                listKanji = new ArrayList<>();
            }
        }
        // The adapter gets saveListener for toggling saves and the translation thread for looking
        // up meanings.
        theoryKanjiAdapter = new TheoryKanjiAdapter(kanjiObjects,
                preferenceHelper.getLanguageDevice(), kanjiClickListener,
                listKanji, saveListener, theoryReportListener, idUser, activity,
                handlerThreadGoogleTranslate);
        rv_theory_kanji.setAdapter(theoryKanjiAdapter);
        // Returns to the top of the list after a unit change.
        rv_theory_kanji.smoothScrollToPosition(0);
    }

    /**
     * Rereads my_kanji.json and passes the list to the current adapter without rebuilding it. It
     * does nothing before attach or before any unit has loaded.
     */
    public void setChangeDataSaved() {
        if (activity == null) return;
        String fileKanjiData = GlobalHelper.readData(activity, "my_kanji.json");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        List<String> listKanji;
        if (fileKanjiData.isEmpty())
            listKanji = new ArrayList<>();
        else {
            try {
                listKanji = new Gson().fromJson(fileKanjiData, type);
            } catch (JsonSyntaxException e) {
                listKanji = new ArrayList<>();
            }
        }
        if(theoryKanjiAdapter != null) theoryKanjiAdapter.setNewDataKanjiSaved(listKanji);
    }

    private void setupHandlerThreadGoogleTranslate() {
        // The Handler binds to the calling thread's looper, which is the main thread when called
        // from onViewCreated.
        Handler mHandler = new Handler();

        // A thread left over from an earlier view is emptied and stopped before it is replaced.
        if (handlerThreadGoogleTranslate != null) {
            handlerThreadGoogleTranslate.clearQueue();
            handlerThreadGoogleTranslate.quit();
        }
        handlerThreadGoogleTranslate =
                new HandlerThreadGoogleTranslate(mHandler,
                        preferenceHelper.getLanguageDevice(), getContext());
        // Translated meanings go to whichever adapter is current. They are dropped while no
        // adapter exists.
        handlerThreadGoogleTranslate.setHandlerGetNumTransListener((pos, meaning) -> {
            if(theoryKanjiAdapter != null)
                theoryKanjiAdapter.getWordTranslate(pos, meaning);
        });
        handlerThreadGoogleTranslate.start();
        handlerThreadGoogleTranslate.getLooper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cleared before the thread quits, so none are processed after the
        // fragment is gone. There is no thread before the first view.
        if (handlerThreadGoogleTranslate != null) {
            handlerThreadGoogleTranslate.clearQueue();
            handlerThreadGoogleTranslate.quit();
        }
        // The database is open only if initUI got far enough to create it.
        if(theoryDB != null) theoryDB.closeDatabase();
    }

    /**
     * Set once by setupUI and never reset. For later views, onViewCreated runs initUI on its own.
     */
    private boolean isSetupView = false;

    /**
     * Called by the host to request content. Repeat calls do nothing.
     */
    public void setupUI() {
        if (!isSetupView) {
            isSetupView = true;
            initUI();
        }
    }

    /**
     * First, if no analyzer entry keyed "kanji_" plus the trimmed kanji exists, it stores one
     * KanjiJSONObject result copied from the row. Then it toggles the kanji in my_kanji.json and
     * refreshes the adapter. Removing a saved kanji leaves its analyzer entry in place.
     */
    private final TheoryKanjiListener saveListener = new TheoryKanjiListener() {
        @Override
        public void execute(TheoryKanjiObject object) {
            if(!GrammarAnalyzerDB.checkExistAnalyzer("kanji_" + object.getKanji().trim())) {
                KanjiJSONObject kanjiJSONObject = new KanjiJSONObject();
                ArrayList<KanjiJSONObject.Result> kanji_results = new ArrayList<>();
                Type type = new TypeToken<ArrayList<KanjiJSONObject.Example>>() {
                }.getType();
                KanjiJSONObject.Result kanji_result = new KanjiJSONObject.Result();
                kanji_result.setKanji(object.getKanji());
                kanji_result.setDetail(object.getDetail());
                kanji_result.setLevel(String.valueOf(object.getLevel()));
                kanji_result.setStrokeCount(String.valueOf(object.getStrokeCount()));
                kanji_result.setOn(object.getOn());
                kanji_result.setMean(object.getMean());
                kanji_result.setKun(object.getKun());
                kanji_result.setImg(object.getImg());
                if (object.getExamples() != null && !object.getExamples().isEmpty()) {
                    ArrayList<KanjiJSONObject.Example> examples_kanji = null;
                    try {
                        // If the examples JSON is malformed, the result is saved without examples
                        // rather than failing.
                        examples_kanji = new Gson().fromJson(object.getExamples(), type);
                    } catch (JsonSyntaxException e) {
                        examples_kanji = null;
                    }
                    if(examples_kanji != null)
                        kanji_result.setExamples(examples_kanji);
                }
                kanji_results.add(kanji_result);
                kanjiJSONObject.setResults(kanji_results);
                GrammarAnalyzerDB.saveAnalyzer(new GrammarAnalyzerItem("kanji_" + object.getKanji().trim(),
                        new Gson().toJson(kanjiJSONObject)));
            }

            // The analyzer entry is saved even when detached, but the file toggle needs a context.
            if(activity == null) return;
            String fileKanjiData = GlobalHelper.readData(activity, "my_kanji.json");
            Type type = new TypeToken<ArrayList<String>>(){}.getType();
            List<String> listKanji;
            if (fileKanjiData.isEmpty())
                listKanji = new ArrayList<>();
            else {
                try {
                    listKanji = new Gson().fromJson(fileKanjiData, type);
                } catch (JsonSyntaxException e) {
                    listKanji = new ArrayList<>();
                }
            }
            // Toggle: remove the kanji if already saved, otherwise add it to the front
            boolean isChecked = false;
            // index ends at the match's position. With ["A", "B"], toggling "B" removes index 1. A
            // new kanji is inserted at index 0.
            int index = 0;
            for (String k : listKanji) {
                if(object.getKanji().trim().equals(k)) {
                    isChecked = true;
                    break;
                }
                index++;
            }
            if (isChecked) listKanji.remove(index);
            else listKanji.add(0, object.getKanji().trim());

            // An empty list is written as an empty string, which the read paths treat as nothing
            // saved. The adapter updates only if the write succeeds.
            if (GlobalHelper.writeToData(activity, "my_kanji.json", (listKanji.isEmpty()) ? "" : new Gson().toJson(listKanji)) && theoryKanjiAdapter != null)
                theoryKanjiAdapter.setNewKanjiList(object.getKanji().trim(), listKanji, updateListener);
        }
    };

    /**
     * Posting delays notifyItemChanged until the RecyclerView's current pass is done, instead of
     * running it inside the adapter's callback.
     */
    private final PositionClickListener updateListener = position -> {
        if(theoryKanjiAdapter != null) {
            rv_theory_kanji.post(() -> {
                theoryKanjiAdapter.notifyItemChanged(position);
            });
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host of any other type leaves activity null, so initUI and the file steps return
        // early.
        if(context instanceof TheoryActivity) {
            activity = (TheoryActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field lets pending UI callbacks and initUI see that there is no host.
        activity = null;
    }
}
