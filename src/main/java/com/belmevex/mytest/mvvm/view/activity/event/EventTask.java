/*
 * Runs one of three deferred actions on an activity passed in as a plain Object, chosen by kind:
 * closing the advice screen, opening a community page, or recording that the recap message was
 * seen.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.content.ActivityNotFoundException;
import android.os.Handler;
import android.os.Looper;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

import org.greenrobot.eventbus.EventBus;

import app.callback2.Command;
import event.HomeSection;

/**
 * For kinds 0 and 1 the target must be a ResultAdviseActivity. For any other kind it must be a
 * RecapActivity.
 */
public final class EventTask implements Command {
    public final int kind;
    public final Object target;
    public EventTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        Object obj = target;
        switch (kind) {
            case 0: {
                ResultAdviseActivity activity = (ResultAdviseActivity) obj;
                EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.FINISH_ACTIVITY_EVENT_EXAM_ONLINE));
                // The event is posted at once, and the activity finishes 500 ms later on the main
                // looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> activity.finish(), 500L);
                break;
            }
            case 1: {
                ResultAdviseActivity activity = (ResultAdviseActivity) obj;
                // The locale check ignores case, so "VN" also picks the Vietnamese page, and every
                // other code gets the default page.
                if (activity.appHelper.getLocaleCode().equalsIgnoreCase("vn")) {
                    try {
                        // If no installed app can handle the intent, the exception is swallowed
                        // and the tap does nothing.
                        activity.startActivity(DialogHelper.getIntentForUrl(activity, "https://page.example/community-vn/"));
                    } catch (ActivityNotFoundException e) {
                        // no app can open the page
                    }
                } else {
                    try {
                        activity.startActivity(DialogHelper.getIntentForUrl(activity, "https://page.example/community"));
                    } catch (ActivityNotFoundException e) {
                        // no app can open the page
                    }
                }
                break;
            }
            default: {
                BaseActivity baseActivity = (RecapActivity) obj;
                // The preference key includes the user id, so the flag is kept per user, and it is
                // stored as the string "true" rather than a boolean.
                baseActivity.appHelper.saveStringPreference("keyCheckRewindMessage_v3_" + baseActivity.appHelper.getUserIdNumber(), "true");
                break;
            }
        }
    }
}
