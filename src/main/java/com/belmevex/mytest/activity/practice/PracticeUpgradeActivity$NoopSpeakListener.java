package com.belmevex.mytest.activity.practice;

import app.callback2.SelectListener;

class PracticeUpgradeActivity$NoopSpeakListener implements SelectListener {
    @Override
    public final void onSelect(String text) {
        // Every call returns without doing anything.
        return;
    }
}
