/*
 * Records which post-purchase survey reason a user ticks. The mode given at construction picks one
 * fixed event name, and the event is logged only when the box becomes checked. It is logged only
 * if the activity is the activity package's BaseActivity. One listener is built per option, each
 * with its own mode.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.widget.CompoundButton;

import com.belmevex.mytest.activity.BaseActivity;

public final class SurveyPurchaseCheckListener implements CompoundButton.OnCheckedChangeListener  {
    /**
     * Values 0 through 8 each select a named reason. Any other value, negative ones included, is
     * logged as the "other" event.
     */
    public final int mode;
    public final Activity activity;

    public SurveyPurchaseCheckListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        // Unchecking never logs. Toggling a box off and on again therefore logs the same event
        // twice.
        switch (mode) {
            case 0:

                if (isChecked) {
                    // The instanceof test makes the listener a silent no-op in other activities
                    // instead of throwing on the cast.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_openexam");
                    }
                }
                // Each case ends with break. Without it, a checked box would fall through and also
                // log every later reason's event.
                break;

            case 1:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_openpractice");
                    }
                }
                break;

            case 2:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_openroadmap");
                    }
                }
                break;

            case 3:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_opentheory");
                    }
                }
                break;

            case 4:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_removeads");
                    }
                }
                break;

            case 5:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_syncdata");
                    }
                }
                break;

            case 6:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_offline");
                    }
                }
                break;

            case 7:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_lovebrand");
                    }
                }
                break;

            case 8:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_motivation");
                    }
                }
                break;

            // Catches every mode outside 0 through 8, so a new option needs its own case or it is
            // reported as "other".
            default:

                if (isChecked) {
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).logFirebaseEvent(null, "survey_after_purchase_other");
                    }
                }
                break;
        }
    }
}
