/*
 * Shows a recap as a pager of pages. onCreate inflates the pager layout, attaches four
 * RecapObserver instances to the RecapViewModel's live data and asks the view model to load the
 * recap from the launching intent. When rewind data arrives, rewindObserver appends a fixed
 * sequence of pages to pagerAdapter and hands each page the two RecapPageCallback fields:
 * pagerNavigator moves forward or reloads, and finishNavigator handles the jump, share and close
 * actions. The note page's noteListener posts the user's answer through the view model's
 * repository and then advances the pager. pagerAdapter must already be set when data arrives,
 * otherwise no pages are built.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import adapter.ExamPagerAdapter;
import app.binding2.ViewPagerBinding;
import app.callback2.DataListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.fragment.recap.RecapEventFragment;
import com.belmevex.mytest.fragment.recap.RecapFragment;
import com.belmevex.mytest.fragment.recap.RecapFragment2;
import com.belmevex.mytest.fragment.recap.RecapSkillFragment;
import com.belmevex.mytest.fragment.recap.RecapSummaryFragment;
import com.belmevex.mytest.fragment.recap.RecapTaskFragment;
import com.belmevex.mytest.mvvm.viewmodel.RecapViewModel;
import com.belmevex.mytest.view.viewpager.CustomViewPager;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;

import handler.ResultHandler;

import java.util.ArrayList;
import java.util.HashMap;

import listener.AnswerBackCallback;
import views.ViewFinder;

@AndroidEntryPoint
public class RecapActivity extends BaseRecapActivity {

    public ViewPagerBinding binding;
    public ObjectRewind rewind;
    public RecapViewModel viewModel;
    public static final int START_PAGE = 0;
    public ExamPagerAdapter pagerAdapter;

    /**
     * Registers the injection hook before any context exists, so injection runs as soon as the
     * context becomes available and before onCreate uses injected members.
     */
    public RecapActivity() {
        started = false;
        addOnContextAvailableListener(new RecapContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTransparentStatusBar();

        View view = getLayoutInflater().inflate(R.layout.view_pager, null, false);
        int vId = R.id.viewPager;
        // A null result means the layout lacks the pager, so the check below fails at once with
        // the resource name instead of failing later on a bare null dereference.
        CustomViewPager viewPager = (CustomViewPager) ViewFinder.findViewById(vId, view);

        if (viewPager == null) {
            String missingId = view.getResources().getResourceName(vId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        binding = new ViewPagerBinding((RelativeLayout) view, viewPager);

        setContentView(view);

        // The provider is scoped to this activity, so the same RecapViewModel instance survives
        // configuration changes.
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();

        this.viewModel = new ViewModelProvider(this, factory).get(RecapViewModel.class);

        //observer
        viewModel.loadingLiveData.observe(this, new RecapObserver(this, 1));
        // Each live data gets its own RecapObserver, and the number picks which handler that
        // observer runs: 1 for loading, 0 for data, 2 for errors and 3 for the gif.
        viewModel.dataLiveData.observe(this, new RecapObserver(this, 0));
        viewModel.errorLiveData.observe(this, new RecapObserver(this, 2));
        viewModel.gifRecapLiveData.observe(this, new RecapObserver(this, 3));

        // Loading starts only after all four observers are attached; RecapPageCallback.execute
        // repeats this same call to retry.
        viewModel.loadRecap(getIntent());
    }

    /**
     * Builds the five text items for one description page, and index picks the string set: 1 uses
     * the rewind_intro strings, 2 the rewind_result strings and 3 the rewind_summary strings. Any
     * other index yields an empty list. The items are, in order, the description, the status
     * value, a unit or label (empty where there is none), a hint (empty where there is none), and
     * then the good or bad warning chosen by isGood.
     */
    public static ArrayList buildRecapItems(RecapActivity activity, int index, boolean isGood, String status) {
        ArrayList objects = new ArrayList<>();

        if (index == 1) {
            objects.add(activity.getString(R.string.rewind_intro_des));
            objects.add(status);
            // The unit string holds a %d placeholder, which is removed and the result trimmed
            // because the number itself travels separately as the status item.
            objects.add(activity.getString(R.string.rewind_intro_unit).replace("%d", "").trim());
            objects.add(activity.getString(R.string.rewind_intro_hint));
            if (isGood) {
                objects.add(activity.getString(R.string.rewind_intro_warning_good));
            } else {
                objects.add(activity.getString(R.string.rewind_intro_warning_bad));
            }
        } else if (index == 2) {
            objects.add(activity.getString(R.string.rewind_result_des));
            objects.add(status);
            objects.add("");
            objects.add("");

            if (isGood) {
                objects.add(activity.getString(R.string.rewind_result_warning_good));
            } else {
                objects.add(activity.getString(R.string.rewind_result_warning_bad));
            }
        } else if (index == 3) {
            objects.add(activity.getString(R.string.rewind_summary_des));
            objects.add(status);
            objects.add(activity.getString(R.string.message_index_tests_2));
            objects.add("");

            if (isGood) {
                objects.add(activity.getString(R.string.rewind_summary_warning_good));
            } else {
                objects.add(activity.getString(R.string.rewind_summary_warning_bad));
            }
        }

        return objects;
    }

    public final AnswerBackCallback noteListener = new AnswerBackCallback() {
        @Override
        public void onAnswer(int index, String message) {
            // getUserField(0) supplies the token for the request, and the outcome is handled by
            // the EventTask in mode 2 wrapped in the ResultHandler, not here.
            String token = appHelper.getUserField(0);
            EventTask eventTask = new EventTask(RecapActivity.this, 2);
            HashMap<String, Object> params = new HashMap<>();
            params.put("year", 2024);
            params.put("message", message);
            ResultHandler handler = new ResultHandler(eventTask, 26);
            viewModel.repository4.posNote(params, token, null, handler);
            // The pager advances right after the post is issued, without waiting for its result.
            pagerNavigator.onIndexChange(index);
        }
    };

    public final DataListener<ObjectRewind> rewindObserver = new DataListener<ObjectRewind>() {
        @Override
        public void onData(ObjectRewind data) {
            rewind = data;
            // The data is kept in rewind even when there is no adapter, but pages are only
            // appended when pagerAdapter has been set.
            if (pagerAdapter != null) {

                // If the data or its correct-rate object is missing, the counts stay at zero,
                // which selects the bad warnings and a 0% rate.
                int totalQuestion = 0, totalCorrect = 0;

                if (rewind != null && rewind.getData() != null)
                    if (rewind.getData().getCorrectRate() != null)
                        totalQuestion = rewind.getData().getCorrectRate().getTotalQuestion();

                // The adapter's current size serves as both the page position and the
                // buildRecapItems selector. For example, with one page already present the three
                // description pages get 1, 2 and 3. A selector outside 1 to 3 yields an empty
                // list, which serializes as [].
                int index = pagerAdapter.fragments.size();
                // The page counts as good from 100 questions upward, and its status text is the
                // raw question count.
                String descFirst = new Gson().toJson(buildRecapItems(RecapActivity.this,
                        pagerAdapter.fragments.size(), (totalQuestion < 100 ? false : true), String.valueOf(totalQuestion)));
                pagerAdapter.addFragment(RecapFragment2.newInstance(index, descFirst, finishNavigator, pagerNavigator));

                if (rewind != null && rewind.getData() != null)
                    if (rewind.getData().getCorrectRate() != null)
                        totalCorrect = rewind.getData().getCorrectRate().getTotalCorrect();

                // The percentage uses integer division, so it is truncated. For example, 45
                // correct out of 60 gives 4500 / 60 = 75, shown as 75% and counted as good because
                // it reaches 70. A zero question count gives 0 instead of dividing by zero.
                int rate = (totalQuestion == 0 ? 0 : (totalCorrect * 100) / totalQuestion);
                index = pagerAdapter.fragments.size();
                String descSecond = new Gson().toJson(buildRecapItems(RecapActivity.this,
                        pagerAdapter.fragments.size(), (rate < 70 ? false : true), rate + "%"));
                pagerAdapter.addFragment(RecapFragment2.newInstance(index, descSecond, finishNavigator, pagerNavigator));

                int total = 0;
                // Good here means at least five tests taken, and the status text is that count.
                if (rewind != null && rewind.getData() != null)
                    total = rewind.getData().getTotalTests();

                index = pagerAdapter.fragments.size();
                String descTwo = new Gson().toJson(buildRecapItems(RecapActivity.this,
                        pagerAdapter.fragments.size(), (total < 5 ? false : true), String.valueOf(total)));
                pagerAdapter.addFragment(RecapFragment2.newInstance(index, descTwo, finishNavigator, pagerNavigator));

                index = pagerAdapter.fragments.size();
                // The event, skill and summary pages each receive the whole rewind as JSON plus
                // their own position, and they share the same two callbacks as the description
                // pages.
                String jsonEvent = new Gson().toJson(rewind);
                RecapEventFragment eventFragment = new RecapEventFragment();
                eventFragment.eventListener = finishNavigator;
                eventFragment.retryListener = pagerNavigator;
                Bundle eventArgs = new Bundle();
                eventArgs.putInt("INDEX_FRAGMENT", index);
                eventArgs.putString("JSON_TEXT", jsonEvent);
                eventFragment.setArguments(eventArgs);
                pagerAdapter.addFragment(eventFragment);

                index = pagerAdapter.fragments.size();
                String jsonSkill = new Gson().toJson(rewind);
                RecapSkillFragment skillFragment = new RecapSkillFragment();
                skillFragment.eventListener = finishNavigator;
                skillFragment.retryListener = pagerNavigator;
                Bundle skillArgs = new Bundle();
                skillArgs.putInt("INDEX_FRAGMENT", index);
                skillArgs.putString("JSON_TEXT", jsonSkill);
                skillFragment.setArguments(skillArgs);
                pagerAdapter.addFragment(skillFragment);

                index = pagerAdapter.fragments.size();
                String jsonSummary = new Gson().toJson(rewind);
                RecapSummaryFragment summaryFragment = new RecapSummaryFragment();
                summaryFragment.eventListener = finishNavigator;
                summaryFragment.retryListener = pagerNavigator;
                Bundle summaryArgs = new Bundle();
                summaryArgs.putInt("INDEX_FRAGMENT", index);
                summaryArgs.putString("JSON_TEXT", jsonSummary);
                summaryFragment.setArguments(summaryArgs);
                pagerAdapter.addFragment(summaryFragment);

                // The note page appears only while the per-user preference, keyed by this prefix
                // plus the user id number, is empty; once something is stored there, the page is
                // skipped.
                if (appHelper.getStringPreference("keyCheckRewindMessage_v3_" + appHelper.getUserIdNumber()).isEmpty()) {
                    index = pagerAdapter.fragments.size();
                    RecapFragment noteFragment = new RecapFragment();
                    noteFragment.listener = noteListener;
                    Bundle noteArgs = new Bundle();
                    noteArgs.putInt("INDEX_FRAGMENT", index);
                    noteFragment.setArguments(noteArgs);
                    pagerAdapter.addFragment(noteFragment);
                }

                // The task page is always appended last, and it is the page that
                // RecapPageCallback's action code 0 searches for.
                index = pagerAdapter.fragments.size();
                RecapTaskFragment taskFragment = new RecapTaskFragment();
                Bundle taskArgs = new Bundle();
                taskArgs.putInt("INDEX_FRAGMENT", index);
                taskFragment.setArguments(taskArgs);
                pagerAdapter.addFragment(taskFragment);
                // A single notify after all the additions refreshes the pager for the whole batch.
                pagerAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * This field is declared after the listeners that use it. That works because those listeners
     * read the field only when they are invoked, which is after construction. Mode 1 treats the
     * index as an action code.
     */
    public final RecapPageCallback finishNavigator = new RecapPageCallback(this, 1);

    /**
     * Mode 0 treats the index as the current page and moves one page forward; fragments also use
     * this object's execute to retry the load.
     */
    public final RecapPageCallback pagerNavigator = new RecapPageCallback(this, 0);
}
