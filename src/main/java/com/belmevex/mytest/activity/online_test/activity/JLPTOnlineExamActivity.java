/*
 * Runs one timed online JLPT exam in an Android activity. onCreate reads the test parameters from
 * the launching intent, then either shows a preparation fragment or loads the test through a view
 * model. When part 0 starts, onPartStarted starts a countdown. The loadPartNAnswers callbacks fill
 * the shared answers map with one list of option indices per part, and the onPartNAnswerChanged
 * callbacks update it. A timeout or a confirmed submit calls showResult. It either opens a result
 * activity with the answers as JSON or shows a detail fragment. onDestroy saves the remaining time
 * and the answers to preferences, and a recreated activity reads them back through the restored
 * flag.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import util.WindowUtils;
import com.applovin.impl.hx;
import com.applovin.impl.jy;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.DetailResultJLPT2Fragment;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.JLPTOnlineFragment;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.JLPTPrepareOnlineFragment;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab1;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab2;
import com.belmevex.mytest.activity.online_test.fragment.part_test_jlpt.JLPTPartTab3;
import com.belmevex.mytest.model.my_model.online_test_model.JLPTTestViewModel;
import com.google.gson.Gson;

import prefs.PrefUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import common.AppSettings;
import common.QuitClickListener;
import common.DismissListener;

import com.belmevex.mytest.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import callbacks.SaveCallback;
import callbacks.QuitDismissCallback;

import parttab.PartTabCallback;

import listeners.ExamCallback;
import listeners.AnswerModel;
import listeners.AnswerCallback;

import observers.KanjiCallback;

import com.belmevex.mytest.fragment.BaseFragment;
import fragments.SavedStateHolder;

import quit.QuitConfirmCallback;

import dialogs.DialogCancelListener;

import clicks.LogoClickListener;
import clicks.CancelClickListener;

import results.ResultCallback;

import cache.CacheStore;

import ads.AdBannerHelper;
import ads.AdEvent;
import ads.AdsCallback;

import exam.AnswerDataCallback;
import exam.PartStartCallback;

import speech.WordSpeakCallback;

/**
 * The activity is the callback target for answer data, part starts, ad events and word speaking.
 * The part fragments and helpers it passes itself to drive it through these interface methods.
 */
public class JLPTOnlineExamActivity extends BaseActivity
        implements AnswerDataCallback, PartStartCallback, AdsCallback, WordSpeakCallback {

    /**
     * A Java annotation on a field declaration with several names applies to each of them, so
     * ButterKnife binds both ic_back and ic_hold to the same drawable resource.
     */
    @BindDrawable(com.belmevex.mytest.R.drawable.ic_hold)
    public Drawable ic_back, ic_hold;
    @BindView(com.belmevex.mytest.R.id.toolBar)
    public Toolbar toolBar;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(com.belmevex.mytest.R.id.frame)
    public FrameLayout frame;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.adView)
    public LinearLayout containerAdView;

    /**
     * ViewModelProviders returns one instance per owner and class, so viewModel and
     * objectViewModel end up as the same JLPTTestViewModel object.
     */
    public JLPTTestViewModel viewModel;
    public JLPTTestViewModel objectViewModel;

    /**
     * level holds a number as a string and is passed to Integer.parseInt in several places, so a
     * non-numeric level throws NumberFormatException there.
     */
    public String testId, testName, level, kind, dataAnswer;
    public int eventId;
    public long startTime;
    public static final int DEFAULT_FLAG = 0;
    public CountDownTimer timer;
    /**
     * Starts at -1. onCreate replaces it with the intent's "new_time", and start() replaces it
     * again with the question time converted to milliseconds, which is what onPartStarted counts
     * down.
     */
    public double timeLimit = -1;
    /**
     * changeCount counts calls to onPartStarted, and the submit menu action compares it with the
     * number of parts.
     */
    public int testType, changeCount = 0;
    public long remainingTime;
    public View logoButton;
    public MenuItem explainItem, submitItem;
    public int columnCount;
    public AlertDialog dialog;
    /**
     * showingResult is true while a reviewed part is stacked over the exam. timerStarted is true
     * from the first countdown until showResult, and it decides whether back asks before quitting.
     * finished marks that results were shown.
     */
    public boolean showingResult = false, restored, resumed = false, timerStarted, finished;
    /**
     * Maps a part key (Integer) to a List of chosen option indices, where -1 means unanswered. It
     * is serialized with Gson for the result activity and saved in onDestroy.
     */
    public final HashMap answers = new HashMap();

    public JLPTOnlineFragment onlineFragment;

    /**
     * Called from the timer's onFinish and, through the submit confirmation, to end the exam.
     * Cancelling first stops any further onTick from overwriting the result title.
     */
    public final void showResult() {
        if (timer != null) {
            timer.cancel();
        }

        if (tv_title != null) {
            tv_title.setText(getString(R.string.ket_qua));
        }
        timerStarted = false;
        if (submitItem != null) {
            submitItem.setVisible(false);
        }

        // Each part tab that exists and has a callback is told to submit, so all three tabs
        // finalize their state before the result screen is chosen.
        if (onlineFragment != null) {
            if (onlineFragment.partTab1 != null) {
                PartTabCallback partTab = onlineFragment.partTab1.callback;
                if (partTab != null) {
                    partTab.onSubmit();
                }
            }
            if (onlineFragment.partTab2 != null) {
                PartTabCallback partTab = onlineFragment.partTab2.callback;
                if (partTab != null) {
                    partTab.onSubmit();
                }
            }
            if (onlineFragment.partTab3 != null) {
                PartTabCallback partTab = onlineFragment.partTab3.callback;
                if (partTab != null) {
                    partTab.onSubmit();
                }
            }
        }

        // testType 2 leaves for ResultOnlineTestActivity. The second test reduces to testType ==
        // 3, so types 1 and 3 show DetailResultJLPT2Fragment with the stored answer data. Any
        // other type, including the default 0, shows neither, yet finished is still set.
        if (testType == 2) {
            resultListener.execute();
        } else if (testType == 1 || testType - 2 == 1) {
            String dataAnswer1 = dataAnswer;
            ResultCallback callback = new ResultCallback(this, 2);
            BaseFragment fragment = new DetailResultJLPT2Fragment();

            Bundle bundle = new Bundle();
            bundle.putString("data_answer", dataAnswer1);
            fragment.setArguments(bundle);

            ((DetailResultJLPT2Fragment) fragment).callback = callback;
            replaceFragment(fragment, fragment.getTag());
        }

        finished = true;
    }

    /**
     * commitAllowingStateLoss lets the swap run even after onSaveInstanceState, for example when
     * the timer ends in the background, at the cost of the transaction possibly not being saved.
     */
    public final void replaceFragment(BaseFragment fragment, String s) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.new_frame, fragment, s);
        transaction.commitAllowingStateLoss();
    }

    /**
     * countInterval is the total duration in milliseconds given to CountDownTimer, ticking once
     * per second. Nothing starts while a reviewed part is showing.
     */
    public final void startTimer(long countInterval) {
        if (showingResult) return;

        timerStarted = true;
        if (submitItem != null) submitItem.setVisible(true);

        // The new timer replaces the field without cancelling an earlier one, so a caller must not
        // start it twice.
        timer = new CountDownTimer(countInterval, 1000) {
            @Override
            public void onFinish() {
                tv_title.setText(getString(R.string.het_gio));

                // A trial state of 0 moves to 1 and is marked finished once time runs out, so this
                // applies only on the first expiry.
                if (settings != null) {
                    if (settings.getTrialState() == 0) {
                        settings.setTrialState(1);
                        settings.setTrialFinished(Boolean.TRUE);
                    }
                }
                logEvent(null, "online_trial_exem_finish_click");

                showResult();
            }

            @Override
            public void onTick(long mms) {
                // Splits the remaining milliseconds into hours, minutes and seconds, for example
                // 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, shown as
                // "01:02:05".
                int hours = (int) (mms / (1000 * 60 * 60));

                int mins = (int) (mms / (1000 * 60)) % 60;
                int secs = (int) (mms / 1000) % 60;
                String time = String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, mins, secs);
                tv_title.setText(time);

                //sync remaining time
                remainingTime = mms;
            }
        }.start();
    }

    /**
     * Gives the exam frame a bottom margin, letting the content sit above the banner while it is
     * visible.
     */
    @Override
    public final void setBottomMargin(int bottomMargin) {
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) frame.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
    }

    @Override
    public final void onAdsmobEvent(AdEvent event) {
        // After the base handling, the banner container is hidden and the margin reset to 0, so
        // the content fills the space the ad used.
        super.onAdsmobEvent(event);
        containerAdView.setVisibility(View.GONE);
        setBottomMargin(0);
    }

    /**
     * Launches the result screen and finishes this activity, so back does not return to the
     * finished exam.
     */
    public final AnswerModel resultListener = new AnswerModel() {
        @Override
        public final void execute() {
            // Elapsed whole seconds since onCreate, for example 95,500 ms gives 95, sent as a
            // float under "work_time".
            long workTime = (long) ((System.currentTimeMillis() - startTime) / 1000);
            Intent intent = new Intent(JLPTOnlineExamActivity.this, ResultOnlineTestActivity.class);

            intent.putExtra("work_time", (float) workTime);
            intent.putExtra("id_jlpt", testId);
            intent.putExtra("id_event", eventId);
            intent.putExtra("answer", new Gson().toJson(answers));
            intent.putExtra("kind", kind);
            intent.putExtra("name", testName);
            intent.putExtra("LEVEL", Integer.parseInt(level));
            JLPTOnlineExamActivity.this.startActivity(intent);
            JLPTOnlineExamActivity.this.finish();
        }
    };

    /**
     * Shows the explain menu item only during review and only when the shown question has
     * explanation text. Outside review the item is left as it is.
     */
    public final ExamCallback answerListener = new ExamCallback() {
        @Override
        public final void onExplainChanged(String data) {
            final JLPTOnlineExamActivity activity = JLPTOnlineExamActivity.this;
            if (activity.explainItem != null && activity.showingResult) {
                if (data.isEmpty()) {
                    activity.explainItem.setVisible(false);
                } else {
                    activity.explainItem.setVisible(true);
                }
            }
        }
    };

    /**
     * Hides the loading bar that onCreate shows while the type 3 test loads.
     */
    public final AnswerModel hideProgressListener = new AnswerModel() {
        @Override
        public final void execute() {
            final JLPTOnlineExamActivity activity = JLPTOnlineExamActivity.this;
            activity.progress.setVisibility(View.GONE);
        }
    };

    /**
     * Runs once the view model has the question set and does nothing if it is still null. It
     * places the live exam fragment, not the review one, so the user can answer.
     */
    @Override
    public final void start() {
        if (viewModel.getNewQuestion() == null)
            return;

        // Multiplies by 60,000 to get milliseconds, for example 105 becomes 6,300,000, which
        // onPartStarted passes to startTimer.
        timeLimit = viewModel.getNewQuestion().getTime() * 60000L;
        onlineFragment = JLPTOnlineFragment.newInstance(testId, Integer.parseInt(level),
                false, "", -1, answerListener, callback, null, restored);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out,
                        R.anim.slide_in_right, R.anim.fade_out)
                .replace(R.id.new_frame, onlineFragment, "mainNewTestFragment")
                .commitAllowingStateLoss();
        tv_title.setText(getString(R.string.ready));
    }

    /**
     * Opens one part for review on top of the exam and keeps the exam fragment underneath on the
     * back stack.
     */
    public final AnswerCallback fragmentListener = new AnswerCallback() {
        @Override
        public final void onPartSelected(int part, String level) {
            // The method's level parameter shadows the field, so the field is named explicitly for
            // the numeric level, while the parameter string goes into the fragment along with the
            // part index and dataAnswer.
            onlineFragment = JLPTOnlineFragment.newInstance(testId, Integer.parseInt(JLPTOnlineExamActivity.this.level), true, level, part, answerListener, callback, dataAnswer, restored);
            // Set before the finishing check, so onBackPressed pops the stack even if the add
            // below is skipped.
            showingResult = true;
            if (explainItem != null) {
                explainItem.setVisible(true);
            }

            final JLPTOnlineFragment fragment = onlineFragment;
            // The transaction is named "result" and added, not replaced, so onBackPressed can pop
            // back to the exam.
            if (isFinishing() || fragment == null) return;
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.fade_out, R.anim.slide_in_right, R.anim.fade_out)
                    .add(R.id.new_frame, fragment)
                    .addToBackStack("result")
                    .commitAllowingStateLoss();
        }
    };

    public final SaveCallback callback = new SaveCallback(this, 5);

    /**
     * Reads the intent, sets up the toolbar and its logo button, picks the loading path by
     * testType and loads the banner.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlpt_online_test);
        ButterKnife.bind(this);
        // restored records whether this is a recreation. The answer loaders and onPartStarted then
        // use the saved preferences instead of fresh values.
        restored = savedInstanceState != null;
        startTime = System.currentTimeMillis();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String title = bundle.getString("new_title");
            testName = bundle.getString("name");
            testId = bundle.getString("new_id");
            eventId = bundle.getInt("id_event");
            timeLimit = bundle.getDouble("new_time");
            level = bundle.getString("new_level");
            testType = bundle.getInt("Type", DEFAULT_FLAG);
            kind = bundle.getString("kind");
            dataAnswer = bundle.getString("data_answer", null);

            tv_title.setText(title);
        }
        setSupportActionBar(toolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // The logo button appears only when the intent gives a nonzero time. start() later
        // replaces timeLimit, but the button is set up only here.
        if (timeLimit != 0L) {
            toolBar.setLogo(ic_hold);

            // find the logo view through its content description
            boolean empty = TextUtils.isEmpty(toolBar.getLogoDescription());
            // Toolbar has no getter for its logo view, so a content description is set temporarily
            // and then searched for with flag 2, FIND_VIEWS_WITH_CONTENT_DESCRIPTION.
            final String description = String.valueOf(!empty ? toolBar.getLogoDescription() : "logoContentDescription");
            toolBar.setLogoDescription(description);
            final ArrayList<View> outViews = new ArrayList<>();
            toolBar.findViewsWithText(outViews, description, 2);
            View view;
            if (!outViews.isEmpty()) {
                view = outViews.get(0);
                final TypedValue outValue = new TypedValue();
                // Gives the found logo view a borderless ripple from the theme and 16 px of
                // padding.
                this.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
                view.setBackgroundResource(outValue.resourceId);
                view.setPadding(16, 16, 16, 16);
            } else {
                view = null;
            }
            // A placeholder description is removed again so it does not stay on the toolbar.
            if (empty) {
                toolBar.setLogoDescription(null);
            }
            logoButton = view;
            view.setOnClickListener(new LogoClickListener(this, 0));
        }

        //back button
        toolBar.setNavigationIcon(ic_back);
        toolBar.setNavigationOnClickListener(new hx(this, 2));

        viewModel = ViewModelProviders.of(this).get(JLPTTestViewModel.class);
        // Type 3 loads the test object through the view model and shows the progress bar while it
        // loads. Every other type starts on the preparation fragment with ID, LEVEL and TYPE as
        // arguments.
        if (testType == 3) {
            if (objectViewModel == null) {
                final JLPTTestViewModel viewModel1 = ViewModelProviders.of(this).get(JLPTTestViewModel.class);
                this.objectViewModel = viewModel1;
            }
            objectViewModel.getObjectJLPT(testId, this, Integer.parseInt(level), null).observe(this, new KanjiCallback(this, 6));
            progress.setVisibility(View.VISIBLE);
        } else {
            JLPTPrepareOnlineFragment fragment = new JLPTPrepareOnlineFragment();
            Bundle arguments = new Bundle();
            arguments.putString("ID", testId);
            arguments.putInt("LEVEL", Integer.parseInt(level));
            arguments.putInt("TYPE", testType);
            fragment.setArguments(arguments);
            replaceFragment(fragment, "jlptPrepareOnlineFragment");

        }

        AdBannerHelper adBannerHelper = new AdBannerHelper(this);
        // 1 is View.LAYER_TYPE_SOFTWARE, so the banner container is drawn in software.
        containerAdView.setLayerType(1, null);
        adBannerHelper.loadBanner(containerAdView, false, "banner_onlinetest_all");
        // Two columns on a large screen, otherwise one.
        columnCount = settings.isLargeScreen() ? 2 : 1;
    }

    /**
     * Guards so that repeated presses do not stack several quit or submit dialogs.
     */
    public boolean quitDialogShown = false;
    public boolean submitDialogShown = false;

    /**
     * Back has three cases. During review it pops the reviewed part. During a running exam it asks
     * before quitting. Otherwise it leaves with result code 3.
     */
    @Override
    public final void onBackPressed() {
        if (showingResult) {
            // popBackStackImmediate throws after state is saved, so the pop is skipped then, but
            // review mode is still cleared.
            if (!getSupportFragmentManager().isStateSaved()) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            showingResult = false;

            if (explainItem != null) {
                explainItem.setVisible(false);
            }
            return;
        }

        if (timerStarted) {
            if (quitDialogShown) return;
            quitDialogShown = true;

            QuitConfirmCallback quitListener = new QuitConfirmCallback(this, 6);
            QuitDismissCallback dismissListener = new QuitDismissCallback(this, 3);

            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.left_left_dialog);

            View dialogView = getLayoutInflater().inflate(R.layout.dialog_quit, null);
            TextView btnQuit = dialogView.findViewById(R.id.btn_quit);
            TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);

            // The custom layout goes straight into the builder's parameters, so the dialog shows
            // only this view with its own quit and cancel buttons.
            builder.P.mView = dialogView;
            final AlertDialog dlg = builder.create();

            if (dlg.getWindow() != null)
                WindowUtils.setBackgroundColor(dlg.getWindow(), 0);

            btnCancel.setOnClickListener(new DialogCancelListener(dlg, 1));
            btnQuit.setOnClickListener(new QuitClickListener(0, quitListener, dlg));

            dlg.setOnDismissListener(new DismissListener(dismissListener));

            dlg.show();
        } else if (finished) {
            setResult(3);
            finish();
        } else {
            setResult(3);
            super.onBackPressed();
        }
    }

    /**
     * Both items start hidden. startTimer shows submit, and review shows explain.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jlpt_test, menu);
        this.submitItem = menu.findItem(R.id.action_submit);
        this.submitItem.setVisible(false);
        MenuItem explain = menu.findItem(R.id.action_explain);
        this.explainItem = explain;
        // Wraps the label in <u> so the explain item shows as underlined text.
        explain.setTitle(Html.fromHtml("<u>" + getString(R.string.explain) + "</u>"));
        explainItem.setVisible(false);
        return true;
    }

    /**
     * Runs on rotation as well as on exit. The values saved here are what a recreated activity
     * reads when restored is true.
     */
    @Override
    public final void onDestroy() {
        CacheStore.getInstance().entries.clear();

        SharedPreferences preferences = settings.preferences;
        if (preferences != null) {
            // Saves the last remaining time synced by onTick, which onPartStarted reads back as
            // "orientation_time".
            preferences.edit().putLong("orientation_time", remainingTime).apply();
        }
        String answersJson = new Gson().toJson(answers);
        SharedPreferences preferences1 = settings.preferences;
        if (preferences1 != null) {
            PrefUtils.putString(preferences1, "orientation_choose", answersJson);
        }

        // Cancelling stops onTick and onFinish from touching views of this destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        cleanUp();
        super.onDestroy();
    }

    /**
     * Submit asks for confirmation. Explain shows the explanation for the selected question of the
     * current tab during review.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            // Submit is offered only once changeCount reaches the number of parts, for example
            // after three onPartStarted calls for a three-part test.
            if (viewModel.getNewQuestion().getPartNews() != null
                    && changeCount >= viewModel.getNewQuestion().getPartNews().size() && !submitDialogShown) {
                submitDialogShown = true;

                AlertController.AlertParams alertParams;
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.AppTheme_AlertTheme);

                alertParams = dialogBuilder.P;
                alertParams.mCancelable = true;
                alertParams.mIconId = R.drawable.question;
                alertParams.mTitle = alertParams.mContext.getText(R.string.title_confirm_submit);
                alertParams.mMessage = alertParams.mContext.getText(R.string.mess_confirm_submit);
                jy listener = new jy(this, 1);

                alertParams.mPositiveButtonText = alertParams.mContext.getText(R.string.action_submit);
                alertParams.mPositiveButtonListener = listener;
                CancelClickListener confirmDismiss = new CancelClickListener(this);
                alertParams.mNegativeButtonText = alertParams.mContext.getText(R.string.cancel_2);
                dialogBuilder.P.mNegativeButtonListener = confirmDismiss;

                // Cancelling by back or an outside tap clears the guard so submit can be pressed
                // again.
                dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface d) {
                        submitDialogShown = false;
                    }
                });
                dialogBuilder.create().show();
            }
        } else if (item.getItemId() == R.id.action_explain) {
            // Explain acts only in review mode. It maps currentTab 0, 1 or 2 to the matching part
            // tab, and a selectedPosition of -1 means no question is selected.
            JLPTOnlineFragment fragment = onlineFragment;
            if (fragment != null) {
                if (fragment.reviewMode) {
                    int tab = fragment.currentTab;
                    if (tab == 0) {
                        JLPTPartTab1 partTab1 = fragment.partTab1;
                        if (partTab1 != null) {
                            int index1 = partTab1.selectedPosition;
                            if (index1 != -1) {
                                PartTabCallback callback = partTab1.callback;
                                if (callback != null) {
                                    callback.showExplain(index1);
                                }
                            }
                        }
                    } else if (tab == 1) {
                        JLPTPartTab2 partTab2 = fragment.partTab2;
                        if (partTab2 != null) {
                            int index1 = partTab2.selectedPosition;
                            if (index1 != -1) {
                                PartTabCallback callback = partTab2.callback;
                                if (callback != null) {
                                    callback.showExplain(index1);
                                }
                            }
                        }
                    } else if (tab == 2) {
                        JLPTPartTab3 partTab3 = fragment.partTab3;
                        if (partTab3 != null) {
                            int index1 = partTab3.selectedPosition;
                            if (index1 != -1) {
                                PartTabCallback callback = partTab3.callback;
                                if (callback != null) {
                                    callback.showExplain(index1);
                                }
                            }
                        }
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the bundle that onSaveInstanceState stored in the holder and clears the holder so it is
     * used only once.
     */
    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        try {
            // restore from the state kept in the holder instead of the given bundle
            SavedStateHolder stateHolder = SavedStateHolder.of(getFragmentManager());
            Bundle savedFragmentState = stateHolder.savedState;
            stateHolder.savedState = null;
            super.onRestoreInstanceState(savedFragmentState);
        } catch (NullPointerException ignored) {
            Log.e("error", "NullPointerException");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears resumed on each resume and logs the exam screen view.
        resumed = false;

        logEvent(null, "online_trial_exem_doing_scr_view");
    }

    /**
     * The base class fills outState first. A clone then moves into the holder, or is merged into
     * its existing bundle, and outState is emptied, so the system keeps no state of its own.
     */
    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // move the saved state into the holder and clear the outgoing bundle
        SavedStateHolder stateHolder = SavedStateHolder.of(getFragmentManager());
        Bundle parentSavedState = (Bundle) outState.clone();
        if (stateHolder.savedState == null) {
            stateHolder.savedState = parentSavedState;
        } else {
            stateHolder.savedState.putAll(parentSavedState);
        }
        outState.clear();
    }

    /**
     * Every start counts toward changeCount, but only part index 0 with a nonzero time limit
     * starts the countdown.
     */
    @Override
    public final void onPartStarted(int partIndex) {
        changeCount++;
        if (partIndex == 0) {
            if (timeLimit != 0) {
                long remainingTime;
                // A recreated activity continues from the saved remaining time, or 0 if
                // preferences are missing. A fresh one uses the full time limit.
                if (restored) {
                    SharedPreferences preferences = settings.preferences;
                    remainingTime = 0L;
                    if (preferences != null) {
                        remainingTime = preferences.getLong("orientation_time", 0L);
                    }
                } else {
                    remainingTime = (long) timeLimit;
                }
                startTimer(remainingTime);
            }
        }
    }

    /**
     * part has the form "count/key". For example "3/0" on a fresh start stores [-1, -1, -1] under
     * key 0. A null part adds nothing.
     */
    @Override
    public final void loadPart1Answers(String part) {
        if (restored) {
            if (part != null) {
                List lv = new ArrayList();
                String[] parts = part.split("/");
                try {
                    // When restored, the stored answers JSON is read at the key, parsed with Gson
                    // using the Type from Part1AnswerType, and its first count entries are copied,
                    // for example "3/1" with "[2,-1,0]" gives [2, -1, 0].
                    JSONObject object = new JSONObject(settings.getAnswersJson());
                    String s = object.getString("" + parts[1]);
                    Type questionAnswer = new Part1AnswerType().getType();
                    List<Integer> ans = (List<Integer>) new Gson().fromJson(s, questionAnswer);
                    // A count of 1 or less copies only the first stored entry, so the list always
                    // has at least one element.
                    if (Integer.parseInt(parts[0]) > 1) {
                        for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                            if (ans.get(i) == -1) {
                                lv.add(-1);
                            } else {
                                lv.add(ans.get(i));
                            }
                        }
                    } else {
                        lv.add(ans.get(0));
                    }

                } catch (JSONException e) {
                    // Unreadable stored JSON leaves every entry of the part unanswered.
                    lv.add(-1);
                    for (int i = 1; i < Integer.parseInt(parts[0]); i++) {
                        lv.add(-1);
                    }
                }

                answers.put(Integer.parseInt(parts[1]), lv);
            }
        } else {
            if (part != null) {
                List lv = new ArrayList();
                String[] parts = part.split("/");
                if (Integer.parseInt(parts[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                        lv.add(-1);
                    }
                } else {
                    lv.add(-1);
                }
                answers.put(Integer.parseInt(parts[1]), lv);
            }
        }
    }

    /**
     * Same "count/key" format and fresh-start lists as loadPart1Answers. A parse failure here
     * leaves the one-entry list [-1].
     */
    @Override
    public final void loadPart2Answers(String part) {
        if (restored) {
            if (part != null) {
                List lv = new ArrayList();
                String[] parts = part.split("/");

                JSONObject object;
                try {
                    object = new JSONObject(settings.getAnswersJson());
                    // A part string without a key part adds a single -1 instead of reading stored
                    // JSON.
                    if (parts.length > 1) {
                        String s = object.getString("" + parts[1]);
                        Type questionAnswer = new Part2AnswerType().getType();
                        List<Integer> ans = (List<Integer>) new Gson().fromJson(s, questionAnswer);
                        if (Integer.parseInt(parts[0]) > 1) {
                            for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                                if (ans.get(i) == -1) {
                                    lv.add(-1);
                                } else {
                                    lv.add(ans.get(i));
                                }
                            }
                        } else {
                            lv.add(ans.get(0));
                        }
                    } else {
                        lv.add(-1);
                    }

                } catch (JSONException e) {
                    lv.add(-1);
                }

                answers.put(Integer.parseInt(parts[1]), lv);
            }
        } else {
            if (part != null) {
                List<Integer> lv = new ArrayList<>();
                String[] parts = part.split("/");
                if (Integer.parseInt(parts[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                        lv.add(-1);
                    }
                } else {
                    lv.add(-1);
                }
                answers.put(Integer.parseInt(parts[1]), lv);
            }
        }
    }

    /**
     * Same flow as loadPart1Answers with the Type from Part3AnswerType. A parse failure leaves the
     * one-entry list [-1].
     */
    @Override
    public final void loadPart3Answers(String part) {
        if (restored) {
            if (part != null) {
                List lv = new ArrayList();
                String[] parts = part.split("/");
                try {
                    JSONObject object = new JSONObject(settings.getAnswersJson());
                    String s = object.getString("" + parts[1]);
                    Type questionAnswer = new Part3AnswerType().getType();
                    List<Integer> ans = (List<Integer>) new Gson().fromJson(s, questionAnswer);
                    if (Integer.parseInt(parts[0]) > 1) {
                        for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                            if (ans.get(i) == -1) {
                                lv.add(-1);
                            } else {
                                lv.add(ans.get(i));
                            }
                        }
                    } else {
                        lv.add(ans.get(0));
                    }

                } catch (JSONException e) {
                    lv.add(-1);
                }

                answers.put(Integer.parseInt(parts[1]), lv);
            }
        } else {
            if (part != null) {
                List<Integer> lv = new ArrayList<>();
                String[] parts = part.split("/");
                if (Integer.parseInt(parts[0]) > 1) {
                    for (int i = 0; i < Integer.parseInt(parts[0]); i++) {
                        lv.add(-1);
                    }
                } else {
                    lv.add(-1);
                }
                answers.put(Integer.parseInt(parts[1]), lv);
            }
        }

    }

    /**
     * answer has the form "part/question/option", where option is 1-based. For example "0/4/3"
     * sets index 4 of part 0's list to 2.
     */
    @Override
    public final void onPart1AnswerChanged(String answer) {
        if (answer != null) {
            String[] parts = answer.split("/");
            int part = Integer.parseInt(parts[0]);
            int question = Integer.parseInt(parts[1]);
            int selectedOption = Integer.parseInt(parts[2]) - 1;

            // The check treats part keys as running from 0 to size - 1, so a key at or above the
            // map size is ignored. The list must already exist from loadPart1Answers with enough
            // entries for the question index.
            if (part >= 0 && part < answers.size()) {
                List answerList = (List<Integer>) answers.get(part);
                ((List<Integer>) answerList).set(question, selectedOption);
            }
        }
    }

    /**
     * Same "part/question/option" handling as onPart1AnswerChanged, turning the 1-based option
     * into a 0-based index in the shared map.
     */
    @Override
    public final void onPart2AnswerChanged(String answer) {
        if (answer != null) {
            String[] parts = answer.split("/");
            int part = Integer.parseInt(parts[0]);
            int question = Integer.parseInt(parts[1]);
            int selectedOption = Integer.parseInt(parts[2]) - 1;

            if (part >= 0 && part < answers.size()) {
                List answerList = (List<Integer>) answers.get(part);
                ((List<Integer>) answerList).set(question, selectedOption);
            }
        }
    }

    /**
     * Same as the other change handlers. All three write into the one answers map, separated only
     * by the part key.
     */
    @Override
    public final void onPart3AnswerChanged(String answer) {
        if (answer != null) {
            String[] parts = answer.split("/");
            int part = Integer.parseInt(parts[0]);
            int question = Integer.parseInt(parts[1]);
            int selectedOption = Integer.parseInt(parts[2]) - 1;

            if (part >= 0 && part < answers.size()) {
                List answerList = (List<Integer>) answers.get(part);
                ((List<Integer>) answerList).set(question, selectedOption);
            }
        }
    }
}
