package com.applovin.impl;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.activity.kind_jlpt.JLPTOnlineExamActivity;
import com.belmevex.mytest.activity.online_test.activity.kind_test.TestOnlineExamActivity;
import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.activity.theory.WordCardActivity;
import com.belmevex.mytest.adapter.other.GrammarPagerAdapter;
import com.belmevex.mytest.data.theory.TheoryGrammarObject;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.fragment.review.WordReviewFragment;
import com.belmevex.mytest.mvvm.view.activity.DetailGrammarTheoryActivity;
import com.belmevex.mytest.mvvm.view.fragment.GrammarTheoryFragment;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands a word looked up off the main thread to the screen that asked for it, one case per
 * screen (the build put this class in this package; it is app code, not part of AppLovin).
 */
public final class J_2 implements Runnable {
    public final Object owner;
    public final int position;
    public final String word;
    public final WordJSONObject wordObject;
    public final int caseId;
    public final TheoryGrammarObject grammar;
    public final File file;

    public J_2(Object owner, int position, String word, WordJSONObject wordObject, int caseId) {
        this.owner = owner;
        this.position = position;
        this.word = word;
        this.wordObject = wordObject;
        this.caseId = caseId;
        this.grammar = null;
        this.file = null;
    }

    /** Case 6: the grammar with this id, read off the main thread, and the second database's file. */
    public J_2(int position, int caseId, Object owner, TheoryGrammarObject grammar, File file) {
        this.owner = owner;
        this.position = position;
        this.word = null;
        this.wordObject = null;
        this.caseId = caseId;
        this.grammar = grammar;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 1: {
                // Online JLPT exam: position packs the page (last digit) and the part (from 100000 up).
                JLPTOnlineExamActivity activity = (JLPTOnlineExamActivity) owner;
                int page = position % 10;
                if (page < activity.pagerAdapter.fragments.size()) {
                    Fragment fragment = activity.pagerAdapter.getFragment(page);
                    if (fragment instanceof JLPTTestOneFragment) {
                        ((JLPTTestOneFragment) fragment).updateWordData(position / 100000, word, wordObject);
                    }
                }
                return;
            }
            case 2: {
                // Online test: the page carries the set id in its thousands.
                TestOnlineExamActivity activity = (TestOnlineExamActivity) owner;
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.setWordResult(position / 1000, word, wordObject);
                }
                return;
            }
            case 3: {
                // Practice: the question page at this position gets the answer word's entry.
                PracticeUpgradeActivity activity = (PracticeUpgradeActivity) owner;
                if (activity.pagerAdapter != null) {
                    activity.pagerAdapter.setWordData(position, word, wordObject);
                }
                return;
            }
            case 4: {
                // Word cards: the card at this position shows the entry.
                ((WordCardActivity) owner).onWordObjectLoaded(position, word, wordObject);
                return;
            }
            case 5: {
                // Word review: the card at this position shows the entry.
                ((WordReviewFragment) owner).bindWordObject(position, word, wordObject);
                return;
            }
            case 6: {
                // Grammar detail: the title shows the pattern; one page per database that holds
                // this grammar (the second only when its file is there), tabs only for two pages.
                DetailGrammarTheoryActivity activity = (DetailGrammarTheoryActivity) owner;
                if (activity.isFinishing()) {
                    return;
                }
                activity.binding.titleView.setText(grammar.getKey());
                Gson gson = new Gson();
                ArrayList<Fragment> fragments = new ArrayList<>();
                ArrayList<String> titles = new ArrayList<>();
                fragments.add(GrammarTheoryFragment.newInstance(gson.toJson(grammar), activity.speaker));
                titles.add(activity.getString(R.string.language_app));
                if (activity.databaseTwo != null && file != null && file.exists()) {
                    TheoryGrammarObject second = activity.databaseTwo.queryGrammarById(position);
                    if (second != null) {
                        fragments.add(GrammarTheoryFragment.newInstance(gson.toJson(second), activity.speaker));
                        titles.add(activity.getString(R.string.english));
                    }
                }
                activity.adapter = new GrammarPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);
                activity.binding.viewPager.setAdapter(activity.adapter);
                activity.binding.tabLayout.setupWithViewPager(activity.binding.viewPager);
                activity.binding.tabLayout.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                throw new IllegalStateException("No job for case " + caseId);
        }
    }
}
