/*
 * Lists exam levels in a RecyclerView and can point a tutorial at the first level row.
 * onViewCreated builds a fixed list of twelve ModelExamJLPT_NAT entries: a -1 entry, JLPT levels 4
 * down to 0, a -2 entry, then NAT levels 9 down to 5, with the two groups sharing the same five
 * titles. Clicks from the adapter go to examListener. onResume logs a screen-view event with the
 * source left in AppSession, and showTutorial needs the list laid out because it anchors on
 * adapter position 1.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.adapter.exam.AdapterExamJLPT_NAT;
import com.belmevex.mytest.data.ModelExamJLPT_NAT;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.tutorial_view.TutorialShape;
import com.belmevex.mytest.view.tutorial_view.TutorialArrowPosition;
import com.belmevex.mytest.view.tutorial_view.TutorialView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class ExamHomeFragment extends BaseEventFragment {
    @BindView(R.id.rv_tests)
    RecyclerView rv_tests;
    /**
     * Only senpai is named in the annotation, but ExamHomeFragment_ViewBinding assigns all five
     * from their matching string resources; each title serves one JLPT and one NAT entry.
     */
    @BindString(R.string.senpai)
    String beginner, basic_japanese, welcome_japan, you_professional, senpai;

    public MainActivityCallback2 hostActivity;
    /**
     * Created with the fragment and handed to the adapter in onViewCreated, so it exists before
     * any list click arrives.
     */
    public final ExamHomeCallbacks examListener = new ExamHomeCallbacks(this);

    public ExamHomeFragment() {
        // Required empty public constructor
    }

    public final void showTutorial() {
        // rv_tests is null until binding, and position 1 has a holder only while that row is laid
        // out; otherwise findViewHolderForAdapterPosition gives null, which fails the instanceof
        // test and returns.
        if (rv_tests == null || getActivity() == null) return;

        if (!(rv_tests.findViewHolderForAdapterPosition(1) instanceof AdapterExamJLPT_NAT.MyViewHolder))
            return;

        AdapterExamJLPT_NAT.MyViewHolder holder = (AdapterExamJLPT_NAT.MyViewHolder) rv_tests.findViewHolderForAdapterPosition(1);

        if (holder == null || getActivity() == null) return;

        // Falls back to 8 when there is no context, otherwise uses DialogHelper's conversion of 4
        // dp; the value goes to ExamHomeTutorialListener.
        int spacing = 8;
        if (getContext() != null) {
            spacing = (int) DialogHelper.convertDpToPixel(4.0F, getContext());
        }

        TutorialView.TutorialBuilder tutorialBuilder = new TutorialView.TutorialBuilder(getActivity());

        tutorialBuilder.anchorView = holder.itemView;
        tutorialBuilder.anchorShape = TutorialShape.ROUNDED_RECTANGLE;
        tutorialBuilder.isRemoveButton = true;
        ExamHomeTutorialListener actionCallback = new ExamHomeTutorialListener(this, spacing);
        tutorialBuilder.contentRes = R.layout.layout_history_tuto;
        tutorialBuilder.actionCallback = actionCallback;
        tutorialBuilder.title = getString(R.string.practice_history);
        tutorialBuilder.arrowPosition = TutorialArrowPosition.LEFT;
        tutorialBuilder.callback = new ExamHomeTutorialListener2(this);
        tutorialBuilder.build().show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exam_home, container, false);
    }

    /**
     * Clears left, top and right padding and sets bottom to the stored action bar height plus
     * bottom, e.g. 150 + 48 = 198; does nothing before binding or without preferences.
     */
    public final void applyBottomPadding(int bottom) {
        if (preferences != null && rv_tests != null) {
            rv_tests.setPadding(0, 0, 0, preferences.getActionBarHeight() + bottom);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final void onResume() {
        // The source is read and then cleared, so it is logged once; a later resume with no new
        // source logs trial_exam_tab.
        String source = AppSession.getInstance(getContext()).screenSource;
        AppSession.getInstance(getContext()).screenSource = "";

        Bundle b = new Bundle();
        b.putString("source", source.isEmpty() ? "trial_exam_tab" : source);
        logEvent(b, "trial_exam_scr_view");
        super.onResume();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Without an activity no adapter is set and the list stays empty.
        if (getActivity() == null) return;

        List<ModelExamJLPT_NAT> examLevels = new ArrayList<>();

        // Order matters: showTutorial anchors on position 1, which is the level 4 entry added
        // next.
        examLevels.add(new ModelExamJLPT_NAT(-1, null, null));

        Drawable icBeginner = ContextCompat.getDrawable(getActivity(), R.drawable.ic_level_4_1);
        examLevels.add(new ModelExamJLPT_NAT(4, icBeginner, beginner));

        Drawable icBasicJapanese = ContextCompat.getDrawable(getActivity(), R.drawable.ic_level_3_1);
        examLevels.add(new ModelExamJLPT_NAT(3, icBasicJapanese, basic_japanese));

        Drawable icWelcomeJapan = ContextCompat.getDrawable(getActivity(), R.drawable.ic_level_2_1);
        examLevels.add(new ModelExamJLPT_NAT(2, icWelcomeJapan, welcome_japan));

        Drawable icYouPro = ContextCompat.getDrawable(getActivity(), R.drawable.ic_level_1_1);
        examLevels.add(new ModelExamJLPT_NAT(1, icYouPro, you_professional));

        Drawable icSenpai = ContextCompat.getDrawable(getActivity(), R.drawable.ic_level_0_1);
        examLevels.add(new ModelExamJLPT_NAT(0, icSenpai, senpai));

        examLevels.add(new ModelExamJLPT_NAT(-2, null, null));

        Drawable icNAT5 = ContextCompat.getDrawable(getActivity(), R.drawable.ic_badge_5);
        examLevels.add(new ModelExamJLPT_NAT(9, icNAT5, beginner));

        Drawable icNAT4 = ContextCompat.getDrawable(getActivity(), R.drawable.ic_badge_4);
        examLevels.add(new ModelExamJLPT_NAT(8, icNAT4, basic_japanese));

        Drawable icNAT3 = ContextCompat.getDrawable(getActivity(), R.drawable.ic_badge_3);
        examLevels.add(new ModelExamJLPT_NAT(7, icNAT3, welcome_japan));

        Drawable icNAT2 = ContextCompat.getDrawable(getActivity(), R.drawable.ic_badge_2);
        examLevels.add(new ModelExamJLPT_NAT(6, icNAT2, you_professional));

        Drawable icNAT1 = ContextCompat.getDrawable(getActivity(), R.drawable.ic_badge_1);
        examLevels.add(new ModelExamJLPT_NAT(5, icNAT1, senpai));

        rv_tests.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_tests.setHasFixedSize(false);
        AdapterExamJLPT_NAT adapterTest = new AdapterExamJLPT_NAT();
        // Items and listener are assigned directly before setAdapter, so both are in place when
        // the RecyclerView starts asking for rows.
        adapterTest.items = examLevels;
        adapterTest.listener = examListener;
        rv_tests.setAdapter(adapterTest);
    }
}
