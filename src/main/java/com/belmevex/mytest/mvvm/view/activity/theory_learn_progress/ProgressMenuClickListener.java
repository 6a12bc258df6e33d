/*
 * Handles clicks on the learning-progress screen's menu controls, with one instance per control
 * and an action code that picks the behaviour. Code 0 builds and shows a calendar dialog. Code 1
 * opens a popup of score levels under the clicked view, and code 2 opens a popup that chooses
 * between the empty and completed views. Code 3 steps the view model's calendar back one month,
 * and any other code steps it forward. The popups pass the user's choice to
 * ScoreOptionClickListener and ToggleOptionClickListener, which write back into the same activity
 * state this class reads, such as selectedLevel and the view model's showCompleted.
 */
package com.belmevex.mytest.mvvm.view.activity.theory_learn_progress;

import ad.impl.CallbackAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.binding2.DialogOptionsBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.view.dialog.CalendarButtonListener;
import com.belmevex.mytest.view.dialog.CalendarDialog;

import java.util.Calendar;

import views.ViewFinder;

public final class ProgressMenuClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick: 0 to 3 each have their own behaviour, and every other value
     * moves forward one month.
     */
    public final int action;
    /**
     * The activity whose preference helper, binding, view model and selected level the branches
     * read or change.
     */
    public final LearningProgressActivity activity;

    public ProgressMenuClickListener(LearningProgressActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                LearningProgressActivity activity = this.activity;
                PreferenceHelper preferenceHelper = activity.appHelper;
                // Created before the dialog so that it can be installed as the dialog's listener,
                // next to the activity's preference helper, before any button is wired.
                CallbackAdapter callbackAdapter = new CallbackAdapter(activity, 22);
                CalendarDialog dialog = new CalendarDialog(activity);
                dialog.listener = callbackAdapter;
                dialog.languageHelper = preferenceHelper;
                // Inflated with no parent and not attached, so the root keeps its own type; it is
                // cast to LinearLayout below, and a layout with any other root type would throw
                // ClassCastException there.
                View dialogView = dialog.getLayoutInflater().inflate(R.layout.dialog_progress_menu_click, null, false);
                // Tracks the id of the view looked up last, for the error message
                int missingId = R.id.btn_confirm;
                // Each lookup first stores its id in missingId, so when one returns null the
                // nested ifs fall through to the throw with that id. For example, if btn_confirm
                // is found but btn_next_month is not, the message names btn_next_month and the
                // later views are never looked up.
                Button btnConfirm = (Button) ViewFinder.find(R.id.btn_confirm, dialogView);
                if (btnConfirm != null) {
                    missingId = R.id.btn_next_month;
                    ImageButton btnNextMonth = (ImageButton) ViewFinder.find(R.id.btn_next_month, dialogView);
                    if (btnNextMonth != null) {
                        missingId = R.id.btn_previous_month;
                        ImageButton btnPreviousMonth = (ImageButton) ViewFinder.find(R.id.btn_previous_month, dialogView);
                        if (btnPreviousMonth != null) {
                            missingId = R.id.grid_days;
                            GridLayout gridDays = (GridLayout) ViewFinder.find(R.id.grid_days, dialogView);
                            if (gridDays != null) {
                                missingId = R.id.tv_month;
                                TextView tvMonth = (TextView) ViewFinder.find(R.id.tv_month, dialogView);
                                if (tvMonth != null) {
                                    LinearLayout rootLayout = (LinearLayout) dialogView;
                                    // The binding must be set before the listeners below, because
                                    // they reach the three buttons through dialog.binding.
                                    dialog.binding = new DialogOptionsBinding(rootLayout, btnConfirm, btnNextMonth, btnPreviousMonth, gridDays, tvMonth);
                                    dialog.setContentView(rootLayout);
                                    // displayedMonth and selectedDate both start at the current moment,
                                    // so updateView first draws today's month.
                                    dialog.selectedDate = (dialog.displayedMonth = Calendar.getInstance()).getTime();
                                    // The previous-month, next-month and confirm buttons share one
                                    // listener class, told apart by the codes 0, 1 and 2.
                                    dialog.binding.btnPreviousMonth.setOnClickListener(new CalendarButtonListener(dialog, 0));
                                    dialog.binding.btnNextMonth.setOnClickListener(new CalendarButtonListener(dialog, 1));
                                    dialog.binding.btnConfirm.setOnClickListener(new CalendarButtonListener(dialog, 2));
                                    // Runs only after both date fields and all three listeners are
                                    // in place.
                                    dialog.updateView();
                                    // getWindow may return null, and in that case the dialog is
                                    // shown at its default width.
                                    Window window = dialog.getWindow();
                                    if (window != null) {
                                        // Stretch the dialog to the full screen width
                                        WindowManager.LayoutParams attributes = window.getAttributes();
                                        // Only the width is changed; the height in the existing
                                        // attributes is left as it was.
                                        attributes.width = activity.getResources().getDisplayMetrics().widthPixels;
                                        window.setAttributes(attributes);
                                    }
                                    dialog.show();
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the five lookups returns null. getResourceName turns
                // missingId into its full package:type/entry name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(missingId)));
            }
            // A new popup is built on every click, so the highlight below is worked out again from
            // activity.selectedLevel each time it opens.
            case 1: {
                LearningProgressActivity activity = this.activity;
                // The inflater comes from the "layout_inflater" system service, and the view is
                // inflated without a parent, so the popup window is its only container.
                final View popupView = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_progress_menu_click_2, (ViewGroup) null);
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, and the
                // final true makes the popup focusable.
                final PopupWindow scorePopupWindow = new PopupWindow(popupView, -2, -2, true);
                View anchorView = view;
                // Anchored to the view that was clicked, so the popup drops down under that menu
                // control.
                scorePopupWindow.showAsDropDown(anchorView);
                AppCompatTextView tvNum6 = popupView.findViewById(R.id.tv_num6);
                AppCompatTextView tvNum7 = popupView.findViewById(R.id.tv_num7);
                AppCompatTextView tvNum8 = popupView.findViewById(R.id.tv_num8);
                AppCompatTextView tvNum9 = popupView.findViewById(R.id.tv_num9);
                AppCompatTextView tvNum10 = popupView.findViewById(R.id.tv_num10);
                AppCompatTextView tvNum5 = popupView.findViewById(R.id.tv_num5);
                AppCompatTextView tvNone = popupView.findViewById(R.id.tv_none);
                // Highlight the currently selected level
                switch (activity.selectedLevel) {
                    case 0:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        break;
                    case 1:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        break;
                    case 2:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        activity.binding.tvLevel.setText(tvNum7.getText());
                        break;
                    case 3:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        break;
                    case 4:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        break;
                    case 5:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        break;
                    // Reached for 6, which ScoreOptionClickListener stores when tv_none is chosen,
                    // and for any other value outside 0 to 5, so in those cases tv_none is the
                    // highlighted row.
                    default:
                        tvNone.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                        tvNum5.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum6.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum7.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum8.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum9.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        tvNum10.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                        break;
                }
                LearningProgressActivity learningProgressActivity = activity;
                PopupWindow popupWindow = scorePopupWindow;
                // Listener codes are 0 for tv_none, then 1 to 6 for tv_num5 to tv_num10.
                // ScoreOptionClickListener turns code 0 into level 6 and code k into level k - 1.
                // So tv_num6, with code 2, stores level 1, which the switch above maps back to
                // tv_num6 the next time the popup opens.
                tvNone.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNone, popupWindow, 0));
                tvNum5.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum5, popupWindow, 1));
                tvNum6.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum6, popupWindow, 2));
                tvNum7.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum7, popupWindow, 3));
                tvNum8.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum8, popupWindow, 4));
                tvNum9.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum9, popupWindow, 5));
                tvNum10.setOnClickListener(new ScoreOptionClickListener(learningProgressActivity, tvNum10, popupWindow, 6));
                return;
            }
            // Like the score popup, this one is inflated fresh on each click, sized WRAP_CONTENT,
            // focusable, and dropped down under the clicked view.
            case 2: {
                LearningProgressActivity activity = this.activity;
                final View popupView2 = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.dialog_progress_menu_click_3, (ViewGroup) null);
                final PopupWindow togglePopupWindow = new PopupWindow(popupView2, -2, -2, true);
                togglePopupWindow.showAsDropDown(view);
                AppCompatTextView optionEmpty = popupView2.findViewById(R.id.option_empty);
                AppCompatTextView optionCompleted = popupView2.findViewById(R.id.option_completed);
                // Boolean.TRUE.equals treats a null value as false, so until showCompleted has
                // been set, the empty option is the one highlighted.
                if (Boolean.TRUE.equals(activity.viewModel.showCompleted.getValue())) {
                    optionEmpty.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                    optionCompleted.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                } else {
                    optionEmpty.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_num5));
                    optionCompleted.setTextColor(ContextCompat.getColor(activity, R.color.color_tv_none));
                }
                // Both listeners receive both option views so that either one can recolour the
                // pair. Code 0 selects the empty option and code 1 selects the completed one.
                optionEmpty.setOnClickListener(new ToggleOptionClickListener(activity, optionEmpty, optionCompleted, togglePopupWindow, 0));
                optionCompleted.setOnClickListener(new ToggleOptionClickListener(activity, optionEmpty, optionCompleted, togglePopupWindow, 1));
                return;
            }
            case 3: {
                LearningProgressActivity activity = this.activity;
                // The view model's calendar is changed in place before reloadMonth is called.
                // Calendar.add carries over the year, so stepping back from January gives December
                // of the previous year.
                activity.viewModel.calendar.add(Calendar.MONTH, -1);
                activity.viewModel.reloadMonth();
                return;
            }
            // Reached for code 4 and also for any code above 4 or below 0.
            default: {
                LearningProgressActivity activity = this.activity;
                // Stepping forward from December gives January of the next year.
                activity.viewModel.calendar.add(Calendar.MONTH, 1);
                activity.viewModel.reloadMonth();
                return;
            }
        }
    }
}
