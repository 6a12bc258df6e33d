/*
 * A Runnable whose mode picks one of four actions on an UpgradeFragment: hand tracking off to a
 * background thread, send the tracking event, show a user update, or refresh a countdown.
 */
package com.belmevex.mytest.fragment.home;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UpgradeFragmentTask implements Runnable {
    public final int mode;
    public final UpgradeFragment fragment;

    public UpgradeFragmentTask(UpgradeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                UpgradeFragment fragment = this.fragment;
                // Mode 0 runs mode 1 on a one-off single-thread executor; shutdown lets that
                // queued task finish and then ends the thread. The fragment's autoScrollTask is
                // then removed from its handler.
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new UpgradeFragmentTask(fragment, 1));
                executorService.shutdown();
                this.fragment.handler.removeCallbacks(this.fragment.autoScrollTask);
                break;
            }
            case 1: {
                UpgradeFragment fragment = this.fragment;
                // Payload shape is {content: [{tag: Interest_Premium_View}]}, sent with the user
                // field at index 0 and a null third argument.
                HashMap<String, Object> param = new HashMap<>();
                ArrayList<HashMap<String, Object>> content = new ArrayList<>();
                HashMap<String, Object> tag = new HashMap<>();
                tag.put("tag", "Interest_Premium_View");
                content.add(tag);
                param.put("content", content);

                fragment.swaggerRepository.userTracking(fragment.preferences.getUserField(0),
                        param, null);
                fragment.setUserProperty("Interest_Premium_View", "true");
                break;
            }
            case 2: {
                // An update list with 0 or 1 entries passes 0; 2 or more passes 1.
                this.fragment.showUserUpdate(this.fragment.userUpdateList.size() <= 1 ? 0 : 1);
                break;
            }
            default: {
                this.fragment.updateCountdown();
            }
        }
    }
}
