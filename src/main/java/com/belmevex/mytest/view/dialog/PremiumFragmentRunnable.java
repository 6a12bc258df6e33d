/*
 * Handles two premium-dialog tasks keyed by taskId. Task 0 hands a copy with taskId 1 to a new
 * single-thread executor, shuts the executor down so it ends after that one task, and removes
 * autoScrollTask from the fragment's handler. Any other id, 1 included, sends a tracking event and
 * then starts billing.
 */
package com.belmevex.mytest.view.dialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PremiumFragmentRunnable implements Runnable {
    public final BsPremiumFragment premiumFragment;
    public final int taskId;

    public PremiumFragmentRunnable(BsPremiumFragment premiumFragment, int taskId) {
        this.taskId = taskId;
        this.premiumFragment = premiumFragment;
    }

    @Override
    public final void run() {
        switch (taskId) {
            default: {
                // The body has the shape {"content": [{"tag": "Interest_Premiumdialog_View"}]} and
                // is sent with stored user field 0 and no response callback.
                HashMap<String, Object> body = new HashMap<>();
                ArrayList<HashMap<String, String>> content_save = new ArrayList<>();
                HashMap<String, String> tag = new HashMap<>();
                tag.put("tag", "Interest_Premiumdialog_View");
                content_save.add(tag);
                body.put("content", content_save);
                premiumFragment.swaggerRepository.userTracking(premiumFragment.preferenceHelper.getUserField(0), body, null);
                if (premiumFragment.billingManager != null) {
                    premiumFragment.billingManager.execute();
                }
                break;
            }
            case 0: {
                ExecutorService executorService = Executors.newSingleThreadExecutor();
                executorService.execute(new PremiumFragmentRunnable(premiumFragment, 1));
                executorService.shutdown();
                premiumFragment.handler.removeCallbacks(premiumFragment.autoScrollTask);
            }
        }
    }
}
