/*
 * Runs one of two MainActivity tasks, chosen by mode. Mode 0 requests the Firebase messaging token
 * and hands the result with tag to CurrencyRatioCallback. Any other mode opens the premium dialog
 * with "afiliate" and tag.
 */
package com.belmevex.mytest.activity;

import com.google.firebase.messaging.FirebaseMessaging;

public final class TokenFetchRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final String tag;

    public TokenFetchRunnable(MainActivity mainActivity, String key, int type) {
        mode = type;

        activity = mainActivity;
        tag = key;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new CurrencyRatioCallback(activity, tag));
                } catch (IllegalStateException ignored) {}
                break;
            default:
                activity.showPremiumDialog("afiliate", tag);
                break;
        }
    }
}
