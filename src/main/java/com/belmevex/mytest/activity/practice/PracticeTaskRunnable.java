/*
 * Runs one of two UI tasks chosen by kind. Kind 0 shows a loaded image in a dialog for
 * PracticeDrawableTarget, and any other kind handles a Retrofit response for
 * PracticeUpgradeActivity. For a response, the status code decides which premium dialog or error
 * toast appears. Then the body, or an empty string when there is none, goes to the activity's
 * responseCallback whenever that callback is set.
 */
package com.belmevex.mytest.activity.practice;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.helper.DialogHelper;

import retrofit2.Response;

public final class PracticeTaskRunnable implements Runnable {
    /**
     * Kind 0 expects a PracticeDrawableTarget owner and a Drawable payload; any other kind expects
     * a PracticeUpgradeActivity owner and a Response<String> payload.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public PracticeTaskRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        Object owner = this.owner;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                DialogHelper.showImageDialog(((PracticeDrawableTarget) owner).activity, (Drawable) payload);
                break;
            default:
                PracticeUpgradeActivity activityPracticeUpgrade = (PracticeUpgradeActivity) owner;
                Response<String> response = (Response<String>) payload;
                // message is never changed, and it serves as the fallback body when the response
                // or its body is null.
                String message = "";
                if (response != null) {
                    // A 406 opens the premium dialog typed by key. A 429 opens it with two
                    // handlers and a fixed type. Any other non-200 code shows "Error <code>".
                    if (response.code() == 406) {
                        int level = activityPracticeUpgrade.appHelper.getLevel();
                        // Handler kind 25 is the only handler given to this dialog.
                        PracticeActionHandler answerHandler = new PracticeActionHandler(activityPracticeUpgrade, 25);

                        String key = activityPracticeUpgrade.key;
                        // A null key is passed as an empty string.
                        String finalKey = key != null ? key : "";

                        DialogHelper.showPremiumDialog(activityPracticeUpgrade, "getQuestionPractice_practice_update", level, answerHandler, null, null, DialogHelper.toPremiumDialogType(finalKey));
                    } else if (response.code() == 429) {
                        int level = activityPracticeUpgrade.appHelper.getLevel();
                        // A 429 dialog gets two handlers, of kinds 26 and 27, in that order.
                        PracticeActionHandler reloginHandler = new PracticeActionHandler(activityPracticeUpgrade, 26);
                        PracticeActionHandler laterHandler = new PracticeActionHandler(activityPracticeUpgrade, 27);
                        DialogHelper.showPremiumDialog(activityPracticeUpgrade, "getQuestionPractice_practice_update", level, reloginHandler, laterHandler, null, EnumDialogPremium.INDONESIA);
                    } else if (response.code() != 200) {
                        Toast.makeText(activityPracticeUpgrade, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                    }
                }

                PracticeActionHandler callback = activityPracticeUpgrade.responseCallback;
                if (callback != null) {
                    // Error responses still reach the callback. For example, a 429 with a null
                    // body calls onResponse("") after the dialog has been requested.
                    String body = (response != null && response.body() != null) ? response.body() : message;
                    callback.onResponse(body);
                }
                break;
        }
    }
}
