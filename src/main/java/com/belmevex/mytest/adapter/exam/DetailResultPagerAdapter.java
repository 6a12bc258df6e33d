/*
 * Serves one MiniJLPTDetailAnswer page per entry of results in a pager, and titles each page with
 * its entry's lesson type. getItem creates a page the first time it is asked for one: it writes
 * the entry as JSON to a cache file, gives the page that file's name, and keeps the page in
 * answers so later requests return the same instance. answerListener is handed to every page and
 * forwards a value from one page to all the other created pages.
 */
package com.belmevex.mytest.adapter.exam;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.callback2.PairIntListener;
import app.callback2.ResultListener;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.data.DetailResultObject;
import com.belmevex.mytest.new_jlpt.fragment.detail.MiniJLPTDetailAnswer;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

public class DetailResultPagerAdapter extends FragmentStatePagerAdapter {
    public final BaseActivity activity;
    public final ResultListener callback;
    public final ArrayList results;
    public final MiniJLPTDetailAnswer[] answers;

    public DetailResultPagerAdapter(BaseActivity activity, FragmentManager supportFragmentManager, ArrayList results, ResultListener callback) {
        super(supportFragmentManager);
        this.activity = activity;
        this.callback = callback;
        this.results = results;
        // answers is sized once from results, so results must not grow after construction.
        this.answers = new MiniJLPTDetailAnswer[results.size()];
    }

    @Override
    public Fragment getItem(int position) {
        // Positions at or past the end yield no page.
        if (position < results.size()) {
            if (answers[position] == null) {
                // The page receives a file name based on the current time and its position, and its
                // result is written to that file as JSON in the cache folder the page reads from.
                String filePath = System.currentTimeMillis() + "_" + position + ".json";
                // Without an activity no file is written, but the page still gets the name.
                if (activity != null) {
                    DialogHelper.saveCacheFile(activity, filePath, new Gson().toJson(results.get(position)));
                }
                // answerListener is already set at this point, because field initializers run
                // before the constructor body.
                answers[position] = MiniJLPTDetailAnswer.newInstance(true, position, filePath, answerListener, callback);
                return answers[position];
            } else return answers[position];
        } else return null;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getTitleTab(position);
    }

    private CharSequence getTitleTab(int index) {
        return ((DetailResultObject) results.get(index)).getTypeLesson();
    }

    // passes a change reported by one page on to every other created page
    public final PairIntListener answerListener = new PairIntListener() {
        @Override
        public void onPairInt(int pos, int letter) {
            for (int i = 0; i < answers.length; ++i) {
                if (answers[i] != null && pos != i) {
                    answers[i].syncValue(letter);
                }
            }
        }
    };
}
