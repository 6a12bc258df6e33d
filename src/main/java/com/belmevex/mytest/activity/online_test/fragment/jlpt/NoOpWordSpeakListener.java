/*
 * Gives the fragment a WordSpeakCallback whose six word actions all do nothing, so word events are
 * safe to send before onAttach sets the real host.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import callback.WordSpeakCallback;

public final class NoOpWordSpeakListener implements WordSpeakCallback {
    @Override
    public void onCopyWord(String word) {
    }

    @Override
    public void onSearchWord(String word) {
    }

    @Override
    public void onShareWord(String word) {
    }

    @Override
    public void onSaveWord(String word) {
    }

    @Override
    public void onShowWord(String word) {
    }

    @Override
    public void onSpeakWord(String word) {
    }
}
