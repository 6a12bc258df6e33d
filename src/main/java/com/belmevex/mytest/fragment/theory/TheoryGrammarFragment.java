/*
 * Lists the grammar points of the user's level in units of 20 rows, with a spinner to pick a unit,
 * a next button that slides away on the last unit, and a flashcard button for the current unit.
 * The chosen unit index is stored in preferences under slot 2, so the list reopens on it.
 * Favourites are a JSON array of grammar ids in the file my_grammar_v2.json:
 * theoryGrammarListener, passed to the adapter, toggles one, and setChangeDataSaved reloads the
 * file into the adapter. A translation handler thread lives for the whole fragment and forwards
 * its results to the current adapter.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.TheoryActivity;
import com.belmevex.mytest.adapter.theory.TheoryGrammarAdapter;
import com.belmevex.mytest.database.GrammarAnalyzerDB;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.listener.PositionClickListener;
import com.belmevex.mytest.listener.theory.TheoryGrammarListener;
import com.belmevex.mytest.listener.theory.TheoryOnClickListener;
import com.belmevex.mytest.listener.theory.TheoryReportListener;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.GlobalHelper;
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

/**
 * Shows the grammar of the current level in units of 20 rows. The UI is built once per view, only after
 * both the view exists and setupUI has been called, in either order.
 */
public class TheoryGrammarFragment extends BaseFragment {
    private TheoryOnClickListener grammarClickListener;
    private TheoryGrammarAdapter theoryGrammarAdapter;
    /**
     * Set only when attached to a TheoryActivity and cleared on detach; most work below returns
     * early while it is null.
     */
    private TheoryActivity activity;
    private TheoryReportListener theoryReportListener;
    private HandlerThreadGoogleTranslate handlerThreadGoogleTranslate;

    @BindView(R.id.btn_select_lesson)
    CardView btn_select_lesson;
    @BindView(R.id.sp_select_lesson)
    CustomSpinner sp_select_lesson;
    @BindView(R.id.btn_flashcard)
    CardView btn_flashcard;
    @BindView(R.id.rv_theory_kanji)
    RecyclerView rv_theory_grammar;
    @BindView(R.id.btn_next)
    CardView btn_next;

    private TheoryDB theoryDB;
    /**
     * isInitUI marks that the current view has its UI built; isShowNext tracks whether btn_next
     * has been shown by the slide-up animation.
     */
    private boolean isInitUI = false;
    private boolean isShowNext = false;
    /**
     * 0-based index of the shown unit, the same index used for the spinner position and the 20-row
     * offset.
     */
    private int current_lesson;
    private int idUser;
    /**
     * Toggles one grammar point in the favourites file. Before that it makes sure
     * GrammarAnalyzerDB holds a JSON copy of the point, keyed by its id as a string; this step
     * runs even when the fragment is detached, since the activity check comes after it.
     */
    private final TheoryGrammarListener theoryGrammarListener = (grammar) -> {
        boolean isExist = GrammarAnalyzerDB.checkExistAnalyzer(String.valueOf(grammar.getId()));
        if(!isExist){
            GrammarJSONObject.Grammar gObj = new GrammarJSONObject.Grammar();
            gObj.setCategory( grammar.getCategory() != null ? grammar.getCategory() : "");
            gObj.setLevel( grammar.getLevel() != null ? grammar.getLevel() : "");
            gObj.setMobileId(grammar.getId());
            // Null parts become empty, so struct "A" with no structVi gives the title "A => ".
            String title = (grammar.getStruct() != null ? grammar.getStruct() : "") + " => " + (grammar.getStructVi() != null ? grammar.getStructVi() : "");
            gObj.setTitle(title);

            String detail = grammar.getDetail();
            Type typeUsage = new TypeToken<ArrayList<TheoryGrammarObject.Detail>>() {}.getType();
            if(detail != null && !detail.isEmpty()) {
                List<TheoryGrammarObject.Detail> detailObjects = null;
                // Malformed detail JSON is ignored and the copy is saved without usages.
                try {
                    detailObjects = new Gson().fromJson(detail, typeUsage);
                }catch (JsonSyntaxException ignored){}

                if(detailObjects != null && !detailObjects.isEmpty()) {
                    List<GrammarJSONObject.Usage> usageObjects = new ArrayList<>();
                    for(TheoryGrammarObject.Detail usage : detailObjects){
                        GrammarJSONObject.Usage usageObj = new GrammarJSONObject.Usage();
                        usageObj.setExplain(usage.getExplain() != null ? usage.getExplain() : "");
                        usageObj.setMean(usage.getMean() != null ? usage.getMean() : "");
                        usageObj.setSynopsis(usage.getSynopsis() != null ? usage.getSynopsis() : "");
                        if(usage.getExamples() != null) {
                            usageObj.setExamplesDB(usage.getExamples());
                        }
                        usageObjects.add(usageObj);
                    }

                    gObj.setUsages(usageObjects);
                }
            }

            GrammarAnalyzerItem item = new GrammarAnalyzerItem(String.valueOf(gObj.getMobileId()), new Gson().toJson(gObj));
            GrammarAnalyzerDB.saveAnalyzer(item);
        }
        if(activity == null) return;

        // An empty file, or one that fails to parse, counts as no favourites.
        String dataLoved = GlobalHelper.readData(activity, "my_grammar_v2.json");
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        List<Integer> currentLove;
        if(dataLoved.isEmpty()) {
            currentLove = new ArrayList<>();
        } else {
            try {
                currentLove = new Gson().fromJson(dataLoved,type);
            }catch (JsonSyntaxException e){
                currentLove = new ArrayList<>();
            }
        }

        // Finds the id's position; idIndex is an int, so remove below takes it as an index, not as
        // a value.
        int idIndex = 0;
        boolean insert = true;
        for(int id : currentLove){
            if(id == grammar.getId()){
                insert = false;
                break;
            }
            idIndex++;
        }

        // Toggle example: with saved [5, 9], id 9 leaves [5] and id 3 gives [3, 5, 9], new ids
        // going first.
        if(!insert){
            currentLove.remove(idIndex);
        } else {
            currentLove.add(0, grammar.getId());
        }
        // An emptied list is written as an empty string rather than "[]", which the readers treat
        // as no favourites.
        String response = "";
        if(!currentLove.isEmpty()) response = new Gson().toJson(currentLove);

        boolean status = GlobalHelper.writeToData(activity, "my_grammar_v2.json", response);

        // Only a successful write refreshes the adapter and posts MY_GRAMMAR on the EventBus, so
        // the file and the shown state stay in step.
        if(status) {
            if(theoryGrammarAdapter != null){
                theoryGrammarAdapter.setNewGrammarList(grammar.getId(), currentLove, this.updateListener);
            }
            EventBus.getDefault().post(new EventPracticeHelper(EventPracticeHelper.StateChange.MY_GRAMMAR));
        }
    };
    /**
     * Passed to the adapter with each favourite change; the notify is posted to the RecyclerView's
     * queue so it runs after the current callback instead of inside it.
     */
    private final PositionClickListener updateListener = new PositionClickListener() {
        @Override
        public void positionClicked(int position) {
            if(theoryGrammarAdapter != null){
                rv_theory_grammar.post(() -> theoryGrammarAdapter.notifyItemChanged(position));
            }
        }
    };
    private boolean isSetupView = false;

    @BindString(R.string.unit_number) String unit_number;

    public static TheoryGrammarFragment newInstance(TheoryOnClickListener grammarClickListener, TheoryReportListener theoryReportListener, int idUser){
        TheoryGrammarFragment fragment = new TheoryGrammarFragment();
        fragment.setListener(grammarClickListener, theoryReportListener);
        Bundle bundle = new Bundle();
        bundle.putInt("id", idUser);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setListener(TheoryOnClickListener grammarClickListener, TheoryReportListener theoryReportListener){
        this.grammarClickListener = grammarClickListener;
        this.theoryReportListener = theoryReportListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idUser = getArguments().getInt("id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_theory_kanji, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // A new view needs its own UI, so the flag is reset; an earlier setupUI call (isSetupView)
        // still counts, letting this view build at once.
        isInitUI = false;

        // The thread is made once per fragment instance and outlives view recreation; onDestroy
        // stops it.
        if(handlerThreadGoogleTranslate == null) setupHandlerThreadGoogleTranslate();

        if(!isSetupView || isInitUI) return;
        initUI();
    }

    private void initUI(){
        // Without the activity or the view, isInitUI stays false, so a later onViewCreated can still build the
        // UI.
        if(activity == null || getView() == null) return;
        isInitUI = true;

        // Slot 2 is the grammar entry; setupGrammarList saves to the same slot.
        current_lesson = preferenceHelper.getCurrentLessonTheory(2);

        btn_select_lesson.setVisibility(View.VISIBLE);
        btn_flashcard.setVisibility(View.VISIBLE);
        rv_theory_grammar.setVisibility(View.VISIBLE);

        btn_next.setBackground(getResources().getDrawable(R.drawable.bg_button_green_2));

        if(theoryDB == null) theoryDB = new TheoryDB(activity);

        // Settings spinner
        int totalLesson = theoryDB.getTotalLessonGrammar(preferenceHelper.getLevel());
        // Ceiling division: 45 lessons give 3 units (20, 20, 5), 40 give 2, and 0 give none,
        // leaving the spinner empty.
        int totalUnit = ((totalLesson % 20 == 0) ? totalLesson / 20 : (totalLesson / 20) + 1);
        List<CharSequence> listUnit = new ArrayList<>();
        for(int i = 1; i <= totalUnit; i++) {
            // Unit labels are 1-based while spinner indices stay 0-based.
            listUnit.add(String.format(unit_number, i));
        }

        sp_select_lesson.attachDataSource(listUnit);
        sp_select_lesson.setSelectedIndex(current_lesson);
        sp_select_lesson.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            setupGrammarList(position, totalUnit, false);
        });

        setupGrammarList(current_lesson, totalUnit, false);

        // On the last unit, current_lesson + 1 equals totalUnit and setupGrammarList returns
        // without change.
        btn_next.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> setupGrammarList(current_lesson + 1, totalUnit, true), 0.96f));

        btn_flashcard.setOnClickListener(v -> AnimationHelper.animateBounce(v, () -> {
            if(grammarClickListener != null){
                // The request key carries the 0-based unit, e.g. "flashcard-0" for the first unit.
                grammarClickListener.execute("flashcard-" + current_lesson, 2, -1);
            }
        }, 0.96f));
    }

    /**
     * Shows unit position: saves it, syncs the spinner when driven by btn_next, animates btn_next
     * and installs a new adapter with that unit's rows and the saved favourites.
     */
    private void setupGrammarList(int position, int totalUnit, boolean btnNext){
        // position == totalUnit is one past the last unit, as produced by btn_next on the last
        // one.
        if(position == totalUnit) return;
        current_lesson = position;
        preferenceHelper.setCurrentLessonTheory(current_lesson,2);

        if(btnNext) sp_select_lesson.setSelectedIndex(position);

        // With totalUnit 3, units 0 and 1 keep btn_next visible, while unit 2 slides it down and
        // sets it GONE when the animation ends; going back from the last unit slides it up again.
        if(isShowNext){
            if(position == totalUnit - 1){
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_down);
                animation.setAnimationListener(new Animation.AnimationListener(){
                    @Override
                    public void onAnimationStart(Animation animation) { }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        btn_next.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });

                isShowNext = false;
                btn_next.startAnimation(animation);
            }
        }else{
            if(position < totalUnit - 1){
                btn_next.setVisibility(View.VISIBLE);
                isShowNext = true;

                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bottom_up);
                btn_next.startAnimation(animation);
            }
        }

        // Unit 2 reads up to 20 rows from offset 40, rows 41 to 60 of the level.
        int offset = 20 * position;
        List<TheoryGrammarObject> listGrammar = theoryDB.getGrammarList(preferenceHelper.getLevel(), 20, offset);

        Type typeUsage = new TypeToken<ArrayList<TheoryGrammarObject.Detail>>() {}.getType();

        for(TheoryGrammarObject grammar : listGrammar) {
            String detail = grammar.getDetail();
            // Detail JSON that fails to parse is skipped, leaving that row's detail objects unset.
            if(detail != null && !detail.isEmpty()) {
                List<TheoryGrammarObject.Detail> detailObjects = null;
                try {
                    detailObjects = new Gson().fromJson(detail, typeUsage);
                }catch (JsonSyntaxException ignored){}

                if(detailObjects != null) {
                    grammar.setDetailObjects(detailObjects);
                }
            }
        }

        rv_theory_grammar.setLayoutManager(new LinearLayoutManager(activity));
        rv_theory_grammar.setHasFixedSize(true);

        // The favourites are read fresh on each unit change, so the new adapter starts from the
        // file's current state.
        String dataSaved = GlobalHelper.readData(activity, "my_grammar_v2.json");
        Type typeSaved = new TypeToken<ArrayList<Integer>>() {}.getType();
        List<Integer> dataSavedArr;
        if(dataSaved.isEmpty()) {
            dataSavedArr = new ArrayList<>();
        } else {
            try {
                dataSavedArr = new Gson().fromJson(dataSaved, typeSaved);
            }catch (JsonSyntaxException e){
                dataSavedArr = new ArrayList<>();
            }
        }

        // A cache as large as the unit (at most 20 rows) keeps every row's view built once it has
        // been shown.
        rv_theory_grammar.setItemViewCacheSize(listGrammar.size());
        // A new adapter replaces the old one for each unit, so theoryGrammarListener and
        // updateListener act on the list now on screen.
        theoryGrammarAdapter = new TheoryGrammarAdapter(listGrammar, grammarClickListener, dataSavedArr, theoryGrammarListener, theoryReportListener, idUser, activity, handlerThreadGoogleTranslate, preferenceHelper.getLanguageDevice());
        rv_theory_grammar.setAdapter(theoryGrammarAdapter);
        rv_theory_grammar.smoothScrollToPosition(0);
    }

    /**
     * Only the first call does anything; it records the request even when initUI cannot run yet.
     */
    public void setupUI(){
        if(!isSetupView) {
            isSetupView = true;
            initUI();
        }
    }

    /**
     * Reloads the favourite ids from the file and hands them to the current adapter; an empty or
     * malformed file gives an empty list.
     */
    public void setChangeDataSaved() {
        if(activity == null) return;
        String dataSaved = GlobalHelper.readData(activity, "my_grammar_v2.json");

        Type typeSaved = new TypeToken<ArrayList<Integer>>() {}.getType();
        List<Integer> dataSavedArr;
        if(dataSaved.isEmpty()) {
            dataSavedArr = new ArrayList<>();
        } else {
            try {
                dataSavedArr = new Gson().fromJson(dataSaved, typeSaved);
            }catch (JsonSyntaxException e){
                dataSavedArr = new ArrayList<>();
            }
        }

        if(theoryGrammarAdapter != null){
            theoryGrammarAdapter.setNewDataGrammarSaved(dataSavedArr);
        }
    }

    private void setupHandlerThreadGoogleTranslate(){
        // The no-argument Handler is bound to the looper of the calling thread, the main thread
        // when called from onViewCreated.
        Handler mHandler = new Handler();
        handlerThreadGoogleTranslate = new HandlerThreadGoogleTranslate(mHandler, preferenceHelper.getLanguageDevice(), getContext());
        // Translation results are forwarded to the adapter current at delivery time and dropped if
        // none exists yet.
        handlerThreadGoogleTranslate.setHandlerGetNumTransListener((response, id) -> {
            if(theoryGrammarAdapter != null){
                theoryGrammarAdapter.getWordTranslate(response, id);
            }
        });

        handlerThreadGoogleTranslate.start();
        handlerThreadGoogleTranslate.getLooper();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves activity null, so the UI is never built.
        if(context instanceof TheoryActivity){
            activity = ((TheoryActivity)context);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cleared before the thread quits; there is none without a view.
        if (handlerThreadGoogleTranslate != null) {
            handlerThreadGoogleTranslate.clearQueue();
            handlerThreadGoogleTranslate.quit();
        }
        // theoryDB exists only once initUI has run.
        if(theoryDB != null) {
            theoryDB.closeDatabase();
        }
    }
}
