/*
 * Deferred action bound to a BannerPagerFragment: type 0 reports a record event built from the
 * fragment's ad fields, and any other type runs the fragment's adListener. The fields are read
 * when execute runs, not when the task is built.
 */
package com.belmevex.mytest.fragment;

import app.callback2.Command;
import app.callback2.RecordEventListener;

public final class BannerPagerTask implements Command {
    public final int type;
    public final BannerPagerFragment fragment;

    public BannerPagerTask(BannerPagerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                BannerPagerFragment bannerPagerFragment = this.fragment;
                RecordEventListener recordEventListener = bannerPagerFragment.callback;
                String actionUrl = bannerPagerFragment.actionUrl;
                String name = bannerPagerFragment.name;
                // The fragment's callback must be set beforehand; arguments go in the order group
                // id, ad id, action url, name, ad name.
                recordEventListener.onRecordEvent(bannerPagerFragment.adGroupId, bannerPagerFragment.adId, actionUrl, name, bannerPagerFragment.adName);
                return;
            default:
                BannerPagerFragment bannerPagerFragment2 = this.fragment;
                bannerPagerFragment2.adListener.execute();
                return;
        }
    }
}
