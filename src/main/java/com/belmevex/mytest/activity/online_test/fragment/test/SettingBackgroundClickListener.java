/*
 * Forwards a click on the settings background view, bg_setting, to the fragment's action(View)
 * handler, the same one the settings icon reaches.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import binding.ViewClickListener;

public final class SettingBackgroundClickListener extends ViewClickListener {

    public final TestOnlineFragment fragment;

    public SettingBackgroundClickListener(TestOnlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.action(view);
    }
}
