/*
 * Shows the recap task card. It binds the layout, then reads the current user's task id, status
 * and start time from per-user SharedPreferences keys. With no stored task id, it picks a random
 * task from 1 to 3, saves it with status 1 and a start time, and leaves scratch setup to
 * ScratchLayoutListener. With a stored id, it wires the scratch layout and link text, shows the
 * task's progress and counts down what remains of the task window. buildStatusText fills the
 * status text and progress bar, countDownListener renders ticks, and onDestroy cancels the timer.
 */
package com.belmevex.mytest.fragment.recap;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.text.HtmlCompat;
import com.belmevex.mytest.utils.TextHelpers;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.CountdownTimerHelper;
import com.belmevex.mytest.view.other.ScratchCardView;
import com.belmevex.mytest.view.other.StrokeTextView;

import java.util.Locale;

import binding.RecapTaskFragmentBinding;

import views.ViewFinder;

public class RecapTaskFragment extends BaseEventFragment {

    public RecapTaskFragmentBinding binding;
    /**
     * Created in onViewCreated only for a started, unfinished task. A later onViewCreated cancels
     * the previous inner CountDownTimer before replacing it, and onDestroy cancels the current
     * one.
     */
    public CountdownTimerHelper timer;

    /**
     * Fills statusText and progressBar for the task and returns its description string, with
     * status 2 counting as complete and forcing the bar to 100. Returns "" without touching views
     * when the fragment is not added. For any id other than 1, 2 or 3 it returns "" after setting
     * only the text color.
     */
    public String buildStatusText(final int idTask, final int statusTaskReCap) {
        if (!this.isAdded()) {
            return "";
        }
        // Status 2 gets the first color and any other status the second.
        this.binding.statusText.setTextColor(Color.parseColor(statusTaskReCap == 2 ? "#00B2A5" : "#CBD6D6"));
        if (idTask == 1) {
            // Task 1 has a single step: status 2 shows the complete text and a full bar, anything
            // else shows "0/1" and an empty bar.
            this.binding.statusText.setText(statusTaskReCap == 2 ? this.getString(R.string.complete) : "0/1");
            final ProgressBar progressBar = this.binding.progressBar;
            int progress = 0;
            if (statusTaskReCap == 2) {
                progress = 100;
            }
            progressBar.setProgress(progress);
            return this.getString(R.string.nghe_va_do_bai);
        }
        if (idTask == 2) {
            int processTask = 0;
            final SharedPreferences sharedPreferences = this.preferences.sharedPreferences;
            if (sharedPreferences != null) {
                // The practice count is read with a per-user key; without preferences it stays 0.
                processTask = sharedPreferences.getInt("processTaskRecapPractice_" + this.preferences.getUserIdNumber(), 0);
            }
            // Progress counts toward 30 using integer division, so 15 done gives 15*100/30 = 50
            // and 7 done gives 23.
            final int processTaskPercent = processTask * 100 / 30;
            this.binding.statusText.setText(
                statusTaskReCap == 2 ?
                    this.getString(R.string.complete) :
                    TextHelpers.withSuffix(processTask, "/30")
            );
            final ProgressBar progressBar2 = this.binding.progressBar;
            int progress = processTaskPercent;
            if (statusTaskReCap == 2) {
                progress = 100;
            }
            progressBar2.setProgress(progress);
            return this.getString(R.string.lap_trong_6_ngay);
        }
        if (idTask == 3) {
            // Task 3 follows the same one-step rule as task 1.
            this.binding.statusText.setText(statusTaskReCap == 2 ? this.getString(R.string.complete) : "0/1");
            final ProgressBar progressBar3 = this.binding.progressBar;
            int progress = 0;
            if (statusTaskReCap == 2) {
                progress = 100;
            }
            progressBar3.setProgress(progress);
            return this.getString(R.string.of_1);
        }
        return "";
    }

    public void setupLinkText() {
        // HtmlCompat.fromHtml with flag 0, legacy mode, turns the <u> wrapper into an underlined
        // span.
        this.binding.linkText.setText(HtmlCompat.fromHtml("<u>" + this.getString(R.string.ma_luyen_tap_2) + "</u>", 0));
        // setupLinkText is called only on the path where a task id is already stored.
        this.binding.linkText.setOnClickListener(new RecapScratchClickListener(this, 2));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getArguments() != null) {
            this.getArguments().getInt("INDEX_FRAGMENT");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.layout_recap_task, viewGroup, false);
        int id;
        // Every lookup sets id before searching, so a break leaves id on the missing view. Some
        // views are only checked for presence and are not passed to the binding.
        missingId: {
            id = R.id.recap_task_view;
            final RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (relativeLayout == null) break missingId;
            id = R.id.recap_task_view_2;
            final ImageView imageView = (ImageView) ViewFinder.findChildViewById(id, view);
            if (imageView == null) break missingId;
            id = R.id.create_take_note_view_12;
            if ((Guideline) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.primary_image;
            final ImageView closeButton = (ImageView) ViewFinder.findChildViewById(id, view);
            if (closeButton == null) break missingId;
            id = R.id.recap_summary_view_2;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.recap_summary_view_3;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.recap_task_view_3;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.recap_summary_view_10;
            if ((StrokeTextView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.recap_task_view_4;
            final ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(id, view);
            if (progressBar == null) break missingId;
            id = R.id.recap_task_view_5;
            final FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (frameLayout == null) break missingId;
            id = R.id.recap_summary_view_11;
            final RelativeLayout cardBackground = (RelativeLayout) ViewFinder.findChildViewById(id, view);
            if (cardBackground == null) break missingId;
            id = R.id.recap_task_view_6;
            final ScratchCardView scratchCardView = (ScratchCardView) ViewFinder.findChildViewById(id, view);
            if (scratchCardView == null) break missingId;
            id = R.id.tv_1;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.stroke_text_view;
            final StrokeTextView scratchLayout = (StrokeTextView) ViewFinder.findChildViewById(id, view);
            if (scratchLayout == null) break missingId;
            id = R.id.recap_task_view_7;
            final TextView timerText = (TextView) ViewFinder.findChildViewById(id, view);
            if (timerText == null) break missingId;
            id = R.id.status_text_2;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) break missingId;
            id = R.id.recap_task_view_8;
            final TextView statusText = (TextView) ViewFinder.findChildViewById(id, view);
            if (statusText == null) break missingId;
            id = R.id.second_button;
            final TextView descriptionText = (TextView) ViewFinder.findChildViewById(id, view);
            if (descriptionText == null) break missingId;
            id = R.id.lb_version;
            final TextView linkText = (TextView) ViewFinder.findChildViewById(id, view);
            if (linkText == null) break missingId;
            id = R.id.recap_task_view_9;
            final FrameLayout scratchCard = (FrameLayout) ViewFinder.findChildViewById(id, view);
            if (scratchCard == null) break missingId;
            // The inflated root must be a ConstraintLayout; it becomes both the binding's root and
            // the fragment's view.
            final ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new RecapTaskFragmentBinding(root, relativeLayout, imageView, closeButton, progressBar,
                    frameLayout, cardBackground, scratchCardView, scratchLayout, timerText,
                    statusText, descriptionText, linkText, scratchCard);
            return root;
        }
        // Reached only through a break from the block above; the message names the resource that
        // was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown when the fragment is destroyed. The listener itself also checks
        // binding and isAdded before touching views.
        if (this.timer != null) {
            final CountDownTimer timer = this.timer.timer;
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Shared by every CountdownTimerHelper this fragment creates. Both callbacks skip view updates
     * before the binding exists or once the fragment is detached.
     */
    public final CountdownTimerHelper.CountdownListener countDownListener = new CountdownTimerHelper.CountdownListener() {
        @Override
        public void onFinish() {
            if (binding != null && RecapTaskFragment.this.isAdded()) {
                // Shows the failed text when the countdown runs out.
                binding.timerText.setText(RecapTaskFragment.this.getString(R.string.failed));
            }
        }
        @Override
        public void onTick(long totalSeconds) {
            if (binding != null && RecapTaskFragment.this.isAdded()) {
                // Splits the remaining seconds into days, hours, minutes and seconds, each padded
                // to two digits. For example, 90061 gives "01d 01h 01m 01s" (86400 + 3600 + 60 +
                // 1).
                long days = totalSeconds / 86400;
                long hours = (totalSeconds % 86400) / 3600;
                long minutes = (totalSeconds % 3600) / 60;
                long seconds = totalSeconds % 60;
                final String formattedTime = String.format(
                    Locale.getDefault(),
                    "%02dd %02dh %02dm %02ds",
                    days, hours, minutes, seconds);
                binding.timerText.setText(getString(R.string.time_left) + ": " + formattedTime);
            }
        }
    };

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Attached before the context check, so the close button gets its listener even when the
        // method returns early.
        binding.closeButton.setOnClickListener(new RecapScratchClickListener(this, 0));
        final Context context = this.getContext();
        if (context == null) return;

        // Applied only when a status bar height is stored. The top margin becomes that height plus
        // 16 scaled by DialogHelper.scaleDimension, and the cast assumes ConstraintLayout params.
        if (preferences.getStatusBarHeight() > 0) {
            int margin16 = (int) DialogHelper.scaleDimension(16, context);
            ((ConstraintLayout.LayoutParams)binding.closeButton.getLayoutParams()).setMargins(0, (preferences.getStatusBarHeight() + margin16), 0, 0);
        }
        binding.cardBackground.setBackground(
            GradientDrawableUtils.createRectStrokeDrawable(
                context,
                "#FFFFFF",
                "#CCEFED",
                3.0f,
                10.0f
            )
        );
        final SharedPreferences sharedPreferences = preferences.sharedPreferences;
        // The status is read only when a task id exists; otherwise it is 0.
        final int idTaskRecap = (sharedPreferences == null) ? 0
                : sharedPreferences.getInt("idTaskRecap_v1_" + preferences.getUserIdNumber(), 0);
        final int statusTaskReCap = (idTaskRecap != 0 && sharedPreferences != null)
                ? sharedPreferences.getInt("statusTaskReCap_" + preferences.getUserIdNumber(), 0) : 0;

        // Reads the same task id key again, so this branch runs exactly when idTaskRecap is 0,
        // meaning no task is stored for this user.
        if (((sharedPreferences == null) ? 0
                : sharedPreferences.getInt("idTaskRecap_v1_" + preferences.getUserIdNumber(), 0)) == 0) {
            binding.linkText.setVisibility(View.VISIBLE);
            // Math.random() is in [0, 1), so the id is always 1, 2 or 3. For example, 0.7 * 3 =
            // 2.1 truncates to 2, and adding 1 gives 3.
            final int idTask = (int) (Math.random() * 3) + 1;
            // statusTaskReCap is 0 on this path, because it is read only when a task id exists, so
            // the card starts incomplete.
            binding.descriptionText.setText(buildStatusText(idTask, statusTaskReCap));
            if (sharedPreferences != null) {
                sharedPreferences.edit().putInt("idTaskRecap_v1_" + preferences.getUserIdNumber(), idTask).apply();
            }

            // The later path treats status 2 as complete and any other status as still running.
            preferences.setStatusTaskReCap(1);

            final long currentTimeMillis = System.currentTimeMillis();
            if (sharedPreferences != null) {
                sharedPreferences.edit().putLong("timeStampStartTaskRecap_" + preferences.getUserIdNumber(), currentTimeMillis).apply();
            }

            // Scratch setup waits until the container is laid out. This branch returns without
            // creating a timer, so the countdown starts only on a later onViewCreated.
            binding.scratchContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ScratchLayoutListener(this));
            return;
        }

        binding.scratchLayout.setClickable(true);
        binding.scratchLayout.setOnClickListener(new RecapScratchClickListener(this, 1));
        setupLinkText();
        binding.descriptionText.setText(buildStatusText(idTaskRecap, statusTaskReCap));
        final long timeStampStartTaskRecap = (sharedPreferences == null) ? 0L
                : sharedPreferences.getLong("timeStampStartTaskRecap_" + preferences.getUserIdNumber(), 0L);
        final long currentTimeMillis2 = System.currentTimeMillis();
        // Whole seconds since the stored start; a start 3600500 ms ago gives 3600.
        final long passedSeconds = (currentTimeMillis2 - timeStampStartTaskRecap) / 1000;
        // The task runs for 48 hours (172800 seconds) from its start.
        final long remainingSeconds = 172800L - passedSeconds;

        // There are three outcomes. Status 2 hides the timer. A stored start with at least one
        // second passed starts a countdown of the remaining seconds. Anything else, including no
        // stored start or a start less than a second ago, shows the failed text.
        if (statusTaskReCap == 2) {
            binding.timerText.setVisibility(View.GONE);
        } else if (timeStampStartTaskRecap > 0 && passedSeconds > 0) {
            // Cancels any earlier countdown so that two timers never update the same text.
            if (timer != null && timer.timer != null) {
                timer.timer.cancel();
            }
            timer = new CountdownTimerHelper(remainingSeconds, countDownListener);
            timer.start2();
        } else {
            binding.timerText.setText(getString(R.string.failed));
        }
    }

}
