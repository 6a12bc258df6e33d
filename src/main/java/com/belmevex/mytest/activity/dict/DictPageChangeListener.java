/*
 * Runs a search on each dictionary tab as the pager lands on it, so a tab's results follow the
 * query typed while another tab was showing. The field text is trimmed and lower-cased, passed
 * through wanakana when wanakana exists and reports the text needs converting, and sent to the
 * search method that matches the fragment's type. Each branch also logs a dictionary_click event
 * naming the tab, and a fragment of any other type gets neither. The scroll callbacks are left
 * empty.
 */
package com.belmevex.mytest.activity.dict;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belmevex.mytest.fragment.dict.DictKanjiFragment;
import com.belmevex.mytest.fragment.dict.DictSentenceFragment;
import com.belmevex.mytest.fragment.dict.DictVocabularyFragment;

class DictPageChangeListener implements ViewPager.OnPageChangeListener {

    public final DictActivity activity;

    public DictPageChangeListener(DictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // For example, the text " Neko " becomes "neko" before any conversion, and an empty field
        // still runs a search with an empty string.
        String query = activity.edt_search.getText().toString().trim().toLowerCase();
        String processedQuery = (activity.wanakana != null && activity.wanakana.needsConversion(query))
                ? activity.wanakana.convert(true, query) : query;
        Fragment fragment = activity.pagerAdapter.getItem(position);

        if (fragment instanceof DictVocabularyFragment) {
            ((DictVocabularyFragment) fragment).search(processedQuery);
            Bundle bundle = new Bundle();
            bundle.putString("function", "vocabulary");
            activity.logFirebaseEvent(bundle, "dictionary_click");
        } else if (fragment instanceof DictKanjiFragment) {
            ((DictKanjiFragment) fragment).searchKanji(processedQuery);
            Bundle bundle = new Bundle();
            bundle.putString("function", "kanji");
            activity.logFirebaseEvent(bundle, "dictionary_click");
        } else if (fragment instanceof DictSentenceFragment) {
            ((DictSentenceFragment) fragment).searchSentences(processedQuery);
            Bundle bundle = new Bundle();
            bundle.putString("function", "sentence");
            activity.logFirebaseEvent(bundle, "dictionary_click");
        }
    }
}
