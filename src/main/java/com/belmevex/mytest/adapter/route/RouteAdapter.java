package com.belmevex.mytest.adapter.route;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the question fragments of a route practice or online exam and forwards page events to
 * the page fragment at a position.
 */
public class RouteAdapter extends FragmentStatePagerAdapter {
    public final List<Fragment> fragments;

    public RouteAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments != null ? fragments : new ArrayList<>();
    }

    /** The page fragment at position, or null outside the list. */
    public Fragment getFragment(int position) {
        return position >= 0 && position < fragments.size() ? fragments.get(position) : null;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /** The page left the screen: its player is let go. */
    public void setPageActive(int position, boolean active) {
        Fragment f = getFragment(position);
        if (active) { selectPage(position); return; }
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).onPageHidden();
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).onPageHidden();
    }

    public void setSelected(int position, boolean selected) { setPageActive(position, selected); }
    public void updatePageState(int position, boolean done) { setPageActive(position, false); }
    public void setFinished(int position, boolean done) { setPageActive(position, false); }
    public void setCompleted(int position, boolean done) { setPageActive(position, false); }
    public void pauseItem(int position, boolean pause) { setPageActive(position, false); }
    public void setMarked(int position, boolean marked) { setPageActive(position, false); }

    /** The pager selected this page: its audio is prepared. */
    public void selectPage(int position) {
        Fragment f = getFragment(position);
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).onPageShown();
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).onPageShown();
    }

    public void selectItem(int position) { selectPage(position); }
    public void setPosition(int position) { selectPage(position); }

    /** Lays the page's content out again. */
    public void refreshPage(int position) {
        Fragment f = getFragment(position);
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).refreshWebLayout();
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).loadHtml();
    }

    public void refreshItem(int position) { refreshPage(position); }
    public void notifyPositionChanged(int position) { refreshPage(position); }

    /** True when the page has an explanation to show. */
    public boolean isExplainOpen(int position) {
        Fragment f = getFragment(position);
        if (f instanceof PracticeQuestionFragment) return ((PracticeQuestionFragment) f).hasExplainContent();
        if (f instanceof PracticeQuestionFragment2) return ((PracticeQuestionFragment2) f).hasExplain();
        return false;
    }

    public boolean isAnswered(int position) { return isExplainOpen(position); }

    /** The first page still waiting for an answer, or -1. */
    public int findUnansweredPosition() {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof PracticeQuestionFragment && ((PracticeQuestionFragment) f).needsAnswer()) return i;
        }
        return -1;
    }

    public int findUnfinishedPosition() { return findUnansweredPosition(); }
    public int getNextPosition() { return findUnansweredPosition(); }

    /** A word lookup finished for the page at position. */
    public void setWordResult(int position, String word, WordJSONObject result) {
        Fragment f = getFragment(position);
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).updateWordData(word, result);
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).updateWordData(word, result);
    }

    public void setWordData(int position, String word, WordJSONObject result) { setWordResult(position, word, result); }

    /** The file for question index was saved; the current page gets it. */
    public void onAudioDownloaded(int index, int currentPosition, String fileName) {
        Fragment f = getFragment(currentPosition);
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).onDownloadFinished(index, fileName);
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).onDownloadDone(index, fileName);
    }

    public void markDownloaded(int index, int currentPosition, String fileName) { onAudioDownloaded(index, currentPosition, fileName); }

    public void onAudioDownloadFailed(int position) {
        Fragment f = getFragment(position);
        if (f instanceof PracticeQuestionFragment) ((PracticeQuestionFragment) f).onDownloadFailed();
        else if (f instanceof PracticeQuestionFragment2) ((PracticeQuestionFragment2) f).onDownloadFailed();
    }

    public void onAudioFailed(int position) { onAudioDownloadFailed(position); }

    /**
     * The text size changed: each question page takes the new size, in its arguments too so a
     * recreated page keeps it, and lays its content out again.
     */
    public void applyTextSize(String size, boolean sizeChanged) {
        for (Fragment f : fragments) {
            Bundle arguments = f.getArguments();
            if (arguments != null) {
                arguments.putString("SIZE", size);
            }
            if (f instanceof PracticeQuestionFragment) {
                PracticeQuestionFragment page = (PracticeQuestionFragment) f;
                page.sizeText = size;
                if (sizeChanged) page.needsRefresh = true;
                page.refreshWebLayout();
            } else if (f instanceof PracticeQuestionFragment2) {
                PracticeQuestionFragment2 page = (PracticeQuestionFragment2) f;
                page.sizeText = size;
                if (sizeChanged) page.pendingResume = true;
                page.loadHtml();
            }
        }
    }
}
