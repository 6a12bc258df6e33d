/*
 * Runs one timed online test screen: it loads a stored test JSON, builds one question page per
 * question in a swiping pager, and tracks choices, font size, pauses and a countdown until the
 * answers go to a result screen. onViewCreated reads the arguments and calls initUI, which calls
 * getQuestion, which calls setDataPager, and then sets up word lookup. The pages report back
 * through shared callbacks and the shared mapAnswer, and showAnswer is the single exit to results.
 * In show-answer mode the timer and submit button are hidden and an explain button follows the
 * selected page instead.
 */
package com.belmevex.mytest.online_test.fragment.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.belmevex.mytest.R;
import com.belmevex.mytest.database.TheoryDB;
import com.belmevex.mytest.database.TypePracticeDB;
import com.belmevex.mytest.database.WordJSONDB;
import com.belmevex.mytest.fragment.BaseFragment;
import com.belmevex.mytest.fragment.ReportDialogFragment;
import com.belmevex.mytest.listener.AnswerChooseListener;
import com.belmevex.mytest.listener.BooleanCallback;
import com.belmevex.mytest.listener.DownloadFileListener;
import com.belmevex.mytest.listener.StringCallback;
import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.listener.WordReviewListener;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.online_test.activity.ResultOnlineTestActivity;
import com.belmevex.mytest.online_test.activity.TestOnlineExamActivity;
import com.belmevex.mytest.online_test.adapter.PagerTestQuestionAdapter;
import com.belmevex.mytest.online_test.model.TestOnlineJSONObject;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.helper.GlobalHelper;
import com.belmevex.mytest.utils.PostDataHelper;
import com.belmevex.mytest.utils.SpeakTextHelper;
import com.belmevex.mytest.utils.word.HandlerThreadSearchHelper;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.belmevex.mytest.view.viewpager.Custom2ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Fields are injected by ButterKnife in onViewCreated, so views, colors, drawables and strings are
 * null until that bind runs.
 */
public class TestOnlineFragment extends BaseFragment {
    @BindView(R.id.bg_setting)
    View bg_setting;
    @BindView(R.id.layout_content_body)
    RelativeLayout layout_content_body;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tool_bar)
    Toolbar tool_bar;
    @BindView(R.id.sp_size)
    CustomSpinner sp_size;
    @BindView(R.id.layout_setting)
    CardView layout_setting;
    @BindView(R.id.iv_pause)
    ImageView iv_pause;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.layout_evaluate)
    FrameLayout layout_evaluate;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.btn_submit)
    TextView btn_submit;
    @BindView(R.id.btn_explain)
    TextView btn_explain;
    @BindView(R.id.pb_progress)
    ProgressBar pb_progress;
    @BindView(R.id.tv_history)
    TextView tv_history;
    @BindView(R.id.view_pager)
    Custom2ViewPager view_pager;

    @BindColor(R.color.colorGreen_5)
    int colorGreen_5;
    @BindDrawable(R.drawable.bg_button_white_10)
    Drawable bg_button_white_10;
    @BindDrawable(R.drawable.ic_play)
    Drawable ic_play;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;

    @BindString(R.string.question_number)
    String question_number;
    @BindString(R.string.question)
    String questionText;
    @BindString(R.string.explain)
    String explainText;
    @BindString(R.string.submit)
    String submit;
    @BindString(R.string.correct_answer)
    String correct_answer;
    @BindString(R.string.resume)
    String resume;
    @BindString(R.string.want_continue)
    String want_continue;
    @BindString(R.string.end_of_pause)
    String end_of_pause;
    @BindString(R.string.language)
    String language;
    @BindString(R.string.no_connect)
    String no_connect;
    @BindString(R.string.loadingError)
    String loadingError;

    /**
     * Created in setDataPager, so callers that can run before it (font changes, word results,
     * explain clicks) check it for null first.
     */
    private PagerTestQuestionAdapter mPageAdapter;
    /**
     * Main-thread handler driving the one-second countdown; it stays null in show-answer mode,
     * which makes countTime a no-op there.
     */
    private Handler handler;

    private TestOnlineExamActivity activity;

    private VoidCallback dismissListener;
    private StringCallback showAnswerListener;
    private StringCallback clickDetailListener;

    private int id_test;
    private List<String> dataSet;
    /**
     * Settings panel state: 0 closed, 1 open, 2 a short state set by action when the settings icon
     * itself closes the panel, so the icon's delayed callback resets to 0 instead of reopening.
     */
    private int isSetting = 0;

    private boolean isHistory, isScrollDown = false;
    private boolean isShowAnswer;
    private String number_sentence;

    private int heightAppBar = 0;
    private int dp_60;
    private boolean addFragment = false;
    /**
     * Index of the currently shown page, or -1 before the first selection; pagerSelected uses it
     * to tidy up the page being left.
     */
    private int posQuestion = -1;
    /**
     * Set while the user drags on the last page and cleared if the pager settles on another page;
     * still set at idle means an overscroll past the end.
     */
    private boolean checkFinish = false;
    private int currentQues = 0;
    /**
     * Once true, pages whose adapter reports no explanation hide the explain button without
     * scanning their content again.
     */
    private boolean checkExplainFirst = false;
    private int numberComplete = 0;
    /**
     * Seconds left on the countdown; -1 until getQuestion loads the test time.
     */
    private int time_current = -1;
    /**
     * Despite the name, true means the countdown is running: countTime only reschedules itself
     * while this is true, and pause sets it false.
     */
    private boolean isStop = true;
    private TheoryDB theoryDB;
    private boolean destroyed;
    /**
     * Shared with every question page and keyed by question id; getQuestion seeds each id with a
     * one-element list holding -1.
     */
    private final Map<Integer, List<Integer>> mapAnswer = new HashMap<>();
    /**
     * Pauses still allowed: 2 for premium users and 1 for others, set in onViewCreated and counted
     * down by the continue button in pause.
     */
    private int timeStop;
    /**
     * Acts only when the scroll direction flips, so repeated events in the same direction do
     * nothing. It animates the app bar between 0 and its measured height over 200 ms, with the
     * direction reversed by the flag, and skips the animation until initUI has measured the
     * height.
     */
    private final BooleanCallback scrollListener = isScrollDown -> {
        if (TestOnlineFragment.this.isScrollDown != isScrollDown) {
            TestOnlineFragment.this.isScrollDown = isScrollDown;
            if (heightAppBar > 0)
                GlobalHelper.slideView(app_bar, TestOnlineFragment.this.isScrollDown ? heightAppBar : 0, !TestOnlineFragment.this.isScrollDown ? heightAppBar : 0, 200);
        }
    };
    private List<TestOnlineJSONObject.Question> listQuestions;
    /**
     * Wall-clock start in milliseconds, recorded in onViewCreated and used by showAnswer and
     * setResult to compute work time in whole seconds.
     */
    private Long startTest;
    /**
     * Latest serialized answers pushed by the pages through answerCallback; null until a page
     * reports.
     */
    private String answerData;
    private int id_event;
    private int id_ques_count;
    private String kind;

    /**
     * Shows the remaining time, then, while running, replaces any pending tick with a new one a
     * second later that either submits at zero or decrements and recurses. Removing callbacks
     * first keeps a single tick chain alive even when resume calls this again. After pause sets
     * isStop false, the tick already posted still runs once and decrements, and the chain then
     * ends because this returns before reposting.
     */
    private void countTime() {
        if (handler == null) return;
        tv_time.setText(getTime(time_current));
        if (!isStop) return;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(() -> {
            if (time_current == 0) {
                showAnswer();
            } else {
                time_current--;
                countTime();
            }
        }, 1000);
    }

    /**
     * Parses the test; a syntax error, a missing route or an empty question list returns silently,
     * leaving no pager and no timer.
     */
    private void getQuestion(String value) {
        TestOnlineJSONObject exam = null;
        try {
            exam = new Gson().fromJson(value, TestOnlineJSONObject.class);
        } catch (JsonSyntaxException ignored) {
        }
        if (exam == null || exam.getRoute() == null || exam.getRoute().getQuestions() == null || exam.getRoute().getQuestions().isEmpty())
            return;
        listQuestions = exam.getRoute().getQuestions();

        // Questions that share an id share one map entry, since a later put replaces the earlier
        // list.
        for (TestOnlineJSONObject.Question question : listQuestions) {
            List<Integer> list = new ArrayList<>();
            list.add(-1);
            mapAnswer.put(question.getId(), list);
        }
        // The sentence number is "question.sub": "3.1" splits into ["3","1"] and, with at least
        // three questions, opens page index 2. A value of zero, one that is not a number, one
        // above the question count or one without exactly one dot keeps page 0.
        if (isShowAnswer && number_sentence != null && !number_sentence.isEmpty()) {
            int size = listQuestions.size();
            String[] n = number_sentence.split("\\.");
            if (n.length == 2) {
                int x;
                try {
                    x = Integer.parseInt(n[0].trim());
                } catch (NumberFormatException e) {
                    x = 0;
                }
                if (x != 0 && x <= size) {
                    currentQues = x - 1;
                }
            }
        }
        // currentQues must be set before this call, because setDataPager reads it to choose the
        // first page.
        setDataPager(listQuestions);

        if (isShowAnswer) {
            btn_submit.setVisibility(View.GONE);
            tv_history.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.GONE);
        } else {
            tv_history.setVisibility(View.GONE);
            tv_time.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
            btn_submit.setText(Html.fromHtml("<u>" + submit + "</u>"));
            btn_explain.setVisibility(View.GONE);
            // Only test mode creates the handler and starts the countdown, from the route's time
            // in seconds.
            handler = new Handler();
            time_current = exam.getRoute().getTime();
            countTime();
        }
    }

    /**
     * Pads to two digits only below 10: 7 gives "07", 12 gives "12".
     */
    private String getStringToInt(int i) {
        if (i > 9) return String.valueOf(i);
        else return "0" + i;
    }

    /**
     * Splits seconds into hours, minutes and seconds; 3725 gives 1 hour, 62 - 60 = 2 minutes and 5
     * seconds, so "01:02:05".
     */
    private String getTime(int time) {
        int hr = time / 3600;
        int min = time / 60 - (hr * 60);
        int sec = time % 60;
        return getStringToInt(hr) + ":" + getStringToInt(min) + ":" + getStringToInt(sec);
    }

    private void initUI() {
        // The app bar has no height before layout, so its height is read on the first global
        // layout and the listener removes itself so this runs only once.
        app_bar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                TestOnlineFragment.this.app_bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                heightAppBar = app_bar.getHeight();
            }
        });
        // The font choices are the 21 strings "10" to "30", and the stored preference is an index
        // into them (0 means "10"). The list must exist before getQuestion, because setDataPager
        // reads it for each page.
        dataSet = new ArrayList<>();
        for (int i = 10; i <= 30; i++)
            dataSet.add(String.valueOf(i));
        sp_size.attachDataSource(dataSet);
        sp_size.setSelectedIndex(preferenceHelper.getFontSize());

        // Saves the new index and resizes all existing pages through the adapter.
        sp_size.setOnSpinnerItemSelectedListener((parent, view, position, id) -> {
            preferenceHelper.setFontSize(position);
            if (mPageAdapter != null)
                mPageAdapter.updateSize(dataSet.get(position));
        });

        // The test JSON comes from the local type store under "online_test" and this test id, so
        // nothing loads over the network here.
        String data = TypePracticeDB.loadDataType("online_test", id_test);
        getQuestion(data);
        setupHandlerGetWord();
    }

    /**
     * Puts the plain values in the arguments Bundle, and hands the three callbacks to setListener,
     * which keeps them in fields rather than in the Bundle.
     */
    public static TestOnlineFragment newInstance(boolean isShowAnswer, VoidCallback dismissListener, StringCallback showAnswerListener,
                                          String numberSentence, StringCallback clickDetailListener,
                                          int idTest, int idEvent, String kind, boolean isHistory) {
        Bundle args = new Bundle();
        args.putBoolean("IS_SHOW_ANSWER", isShowAnswer);
        args.putString("NUMBER_SENTENCE", numberSentence);
        args.putInt("id_test", idTest);
        args.putInt("id_event", idEvent);
        args.putString("kind", kind);
        args.putBoolean("isHistory", isHistory);
        TestOnlineFragment fragment = new TestOnlineFragment();
        fragment.setArguments(args);
        fragment.setListener(dismissListener, showAnswerListener, clickDetailListener);
        return fragment;
    }

    /**
     * Called from onPageSelected and directly for page 0. It hides the explanation and stops audio
     * on the page being left, then plays audio on the new one. It updates the header, progress and
     * the question id used by reports. Progress uses integer division: page index 1 of 8 gives 2 *
     * 100 / 8 = 25.
     */
    private void pagerSelected(int position, int sizeFragments) {
        if (posQuestion != -1) {
            mPageAdapter.hideExplain(posQuestion, false);
            mPageAdapter.clearAudio(posQuestion);
        }
        mPageAdapter.playAudio(position);
        tv_question.setText(String.format(Locale.getDefault(), question_number, position + 1));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            pb_progress.setProgress((position + 1) * 100 / listQuestions.size(), true);
        else
            pb_progress.setProgress((position + 1) * 100 / listQuestions.size());
        id_ques_count = this.listQuestions.get(position).getId();
        posQuestion = position;
        // In show-answer mode the explain button is shown when the adapter reports an explanation
        // for the page. Otherwise only the first such check scans the question's sub-items for any
        // explainAll, and later pages hide the button.
        if (isShowAnswer) {
            if (mPageAdapter.checkExplain(position)) {
                checkExplainFirst = true;
                btn_explain.setVisibility(View.VISIBLE);
            } else {
                if (!checkExplainFirst) {
                    TestOnlineJSONObject.Question question = listQuestions.get(position);
                    int size = question.getContentQuestion().size();
                    boolean hasExplain = false;
                    for (int j = 0; j < size; j++) {
                        if (question.getContentQuestion().get(j).getExplainAll() != null) {
                            hasExplain = true;
                            break;
                        }
                    }
                    checkExplainFirst = true;
                    btn_explain.setVisibility(hasExplain ? View.VISIBLE : View.GONE);
                } else {
                    btn_explain.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Builds a dialog that cannot be cancelled, so the user must either leave the test or
     * continue. With pauses left, the countdown stops while it is open. With none left, it only
     * shows the end-of-pause text and the timer keeps running. The continue label shows the
     * remaining count, e.g. "(2)".
     */
    private void pause() {
        isShowDialogPause = true;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        View v = getLayoutInflater().inflate(R.layout.dialog_pause_practice, null);

        TextView btn_cancel = v.findViewById(R.id.btn_cancel);
        TextView btn_continue = v.findViewById(R.id.btn_continue);
        TextView tv_content = v.findViewById(R.id.tv_content);

        if (timeStop > 0) {
            tv_content.setText(want_continue);
            isStop = false;
        } else {
            tv_content.setText(end_of_pause);
        }
        btn_continue.setText(String.format(resume + " (%s)", timeStop));
        dialog.setView(v);
        dialogPause = dialog.create();

        // Cancelling leaves the test through the host's back handling rather than resuming.
        btn_cancel.setOnClickListener(v1 -> AnimationHelper.ScaleAnimation(v1, () -> {
            dialogPause.dismiss();
            resumeTest(false);
        }, 0.96f));

        // Continue restarts the timer only if a pause was left, then spends one; reaching zero
        // hides the pause icon so no further pause can start.
        btn_continue.setOnClickListener(v1 -> AnimationHelper.ScaleAnimation(v1, () -> {
            if (timeStop > 0) {
                resumeTest(true);
            }
            if (--timeStop == 0)
                iv_pause.setVisibility(View.GONE);
            dialogPause.dismiss();
        }, 0.96f));
        dialogPause.setCancelable(false);
        dialogPause.setOnDismissListener(dialog1 -> isShowDialogPause = false);
        dialogPause.show();
    }

    /**
     * true restarts the countdown through countTime; false leaves the screen.
     */
    private void resumeTest(Boolean isResume) {
        if (isResume) {
            isStop = true;
            countTime();
        } else {
            activity.onBackPressed();
        }
    }

    /**
     * Creates one page per non-null question, passing its JSON, the mode, the current font size
     * and every shared callback plus mapAnswer. The index i counts only the pages actually added.
     */
    private void setDataPager(List<TestOnlineJSONObject.Question> listQuestions) {
        List<TestQuestionFragment> list = new ArrayList<>();
        int i = 0;
        for (TestOnlineJSONObject.Question question : listQuestions) {
            if (question != null) {
                list.add(TestQuestionFragment.newInstance(i,
                        new Gson().toJson(question),
                        isShowAnswer, chooseCallback,
                        dataSet.get(preferenceHelper.getFontSize()),
                        scrollListener,
                        detailWordListener,
                        speakerListener,
                        clickDetailListener,
                        null,
                        downloadFileListener,
                        mapAnswer, answerCallback));
                i++;
            }
        }

        mPageAdapter = new PagerTestQuestionAdapter(getChildFragmentManager(), list);
        view_pager.setAdapter(mPageAdapter);

        addFragment = false;
        final int sizeFragments = list.size();
        // Keeps one page on each side alive, so nearby pages can receive word details and download
        // updates while off screen.
        view_pager.setOffscreenPageLimit(1);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerSelected(position, sizeFragments);
            }

            // A drag that starts on the last page sets checkFinish; settling means the pager moved
            // to another page, so the flag is cleared. Reaching idle with the flag still set opens
            // the submit dialog after 500 ms. This applies only in test mode with more than one
            // question.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_SETTLING)
                    checkFinish = false;
                if (state == ViewPager.SCROLL_STATE_IDLE && checkFinish) {
                    new Handler().postDelayed(() -> GlobalHelper.showDialogSubmit(activity, () -> showAnswer(), null), 500);
                }
                // dragging past the last question offers to submit
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    if (posQuestion == listQuestions.size() - 1 && !isShowAnswer && listQuestions.size() > 1)
                        checkFinish = true;
                }
            }
        });

        // ViewPager does not fire onPageSelected when the current item is already 0, so page 0 is
        // set up directly; any other start page comes through the listener.
        if (currentQues == 0) {
            pagerSelected(0, sizeFragments);
        } else view_pager.setCurrentItem(currentQues, false);
    }

    private void setListener(VoidCallback dismissListener, StringCallback showAnswerListener, StringCallback clickDetailListener) {
        this.dismissListener = dismissListener;
        this.showAnswerListener = showAnswerListener;
        this.clickDetailListener = clickDetailListener;
    }

    private HandlerThreadSearchHelper handlerThreadSearchHelper;

    /**
     * Word lookups run through HandlerThreadSearchHelper, whose results come back with the encoded
     * id i, the word s and the raw JSON. The page index is i / 1000, so 2017 goes to page 2.
     */
    private void setupHandlerGetWord() {
        Handler handler2 = new Handler();
        handlerThreadSearchHelper = new HandlerThreadSearchHelper(handler2, getContext());
        handlerThreadSearchHelper.setHandlerCheckSeenListener((i, s, data) -> {
            if (data == null || data.isEmpty()) {
                return;
            }
            WordJSONObject wordJSONObject = null;
            try {
                wordJSONObject = new Gson().fromJson(data, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            // A parsed result is cached in WordJSONDB under the device language before it reaches
            // the page, so detailWordListener can serve it next time.
            if (wordJSONObject != null) {
                WordJSONDB.saveDataWord(new WordJSONItem(s, data), preferenceHelper.getLanguageDevice());
                int p = i / 1000;
                if (mPageAdapter != null)
                    mPageAdapter.setDetailVocabs(p, s, wordJSONObject);
            } else {
                // fall back to the local theory database when the search result can't be parsed
                File file = new File(activity.getFilesDir() + "/" + getString(R.string.theory_db_name));
                // The lookup runs on a new thread while holding the fragment's lock, and onDestroy
                // takes the same lock before setting destroyed and closing the database. This
                // stops the database from being opened or used after it is closed. The host is
                // captured first because activity becomes null on detach.
                if (file.exists()) {
                    final TestOnlineExamActivity host = activity;
                    new Thread(() -> {
                        WordJSONObject wordJSONObject1;
                        synchronized (TestOnlineFragment.this) {
                            if (destroyed) return;
                            if (theoryDB == null) {
                                theoryDB = new TheoryDB(host);
                            }
                            wordJSONObject1 = theoryDB.getVocabDetail(s);
                        }
                        if (wordJSONObject1 == null) return;
                        host.runOnUiThread(() -> {
                            int p = i / 1000;
                            if (mPageAdapter != null)
                                mPageAdapter.setDetailVocabs(p, s, wordJSONObject1);
                        });
                    }).start();
                }
            }
        });
        handlerThreadSearchHelper.start();
        handlerThreadSearchHelper.getLooper();
    }

    private boolean isSubmit = false;

    /**
     * isSubmit makes this run at most once, even when the timer, the submit dialog and auto-next
     * all fire; setSubmitFalse clears it. Work time is whole seconds since startTest. The result
     * screen gets the test id under "id_jlpt" along with the latest answers, and the host activity
     * is then finished.
     */
    private void showAnswer() {
        if (isSubmit) return;
        isSubmit = true;
        Long s = System.currentTimeMillis();
        float work_time = (s - startTest) / 1000;
        Intent intent = new Intent(activity, ResultOnlineTestActivity.class);
        intent.putExtra("work_time", work_time);
        intent.putExtra("id_jlpt", id_test + "");
        intent.putExtra("id_event", id_event);
        intent.putExtra("answer", answerData);
        intent.putExtra("kind", kind);
        startActivity(intent);
        activity.finish();
    }

    // keeps "(question-subquestion)" entries of already answered items
    private final StringBuilder quesChoose = new StringBuilder();
    /**
     * Records the choice on the question's sub-item. The "(parent-sub)" marker counts each
     * sub-question only the first time; the parentheses keep "(1-2)" from matching inside
     * "(11-2)".
     */
    private final AnswerChooseListener chooseCallback = (posParent, pos, idAnswer, isComplete) -> {
        listQuestions.get(posParent).getContentQuestion().get(pos).setChooseAnswer(idAnswer);
        boolean isNewChoice = false;
        if (!quesChoose.toString().contains("(" + posParent + "-" + pos + ")")) {
            isNewChoice = true;
            quesChoose.append("(").append(posParent).append("-").append(pos).append(")");
        }
        // With auto-next on, a completed choice brings up the submit dialog once numberComplete
        // equals the question count. Otherwise it moves to the next page, or from the last page to
        // the first page the adapter reports as incomplete. If no page is incomplete, or there is
        // no adapter yet, it submits at once.
        if (isComplete && isNewChoice) {
            numberComplete++;
            if (preferenceHelper.getCheckAutoNext()) {
                int size = listQuestions.size();
                if (numberComplete == size)
                    GlobalHelper.showDialogSubmit(activity, () -> showAnswer(), null);
                else {
                    if (posParent < size - 1) {
                        view_pager.setCurrentItem(posParent + 1, true);
                    } else if (mPageAdapter != null) {
                        int notComplete = mPageAdapter.getPosNotComplete();
                        if (notComplete > -1) {
                            view_pager.setCurrentItem(notComplete, true);
                        } else {
                            showAnswer();
                        }
                    } else showAnswer();
                }
            }
        }
    };
    /**
     * Keeps only the latest answer string; showAnswer and setResult send whatever was last stored.
     */
    private final StringCallback answerCallback = answer -> answerData = answer;

    /**
     * Serves a word from the WordJSONDB cache when it is there and parses, and sends it to page p
     * / 1000. A word that is missing or fails to parse is queued for search, whose result comes
     * back through the listener set in setupHandlerGetWord.
     */
    private final WordReviewListener detailWordListener = (value, p, isOpenBottomSheet) -> {
        boolean isExist = WordJSONDB.checkExistDataWord(value, preferenceHelper.getLanguageDevice());
        if (isExist) {
            String data = WordJSONDB.loadDataWord(value, preferenceHelper.getLanguageDevice());
            WordJSONObject wordJSONObject = null;
            try {
                wordJSONObject = new Gson().fromJson(data, WordJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
            if (wordJSONObject != null) {
                WordJSONDB.saveDataWord(new WordJSONItem(value, data), preferenceHelper.getLanguageDevice());
                int pp = p / 1000;
                if (mPageAdapter != null)
                    mPageAdapter.setDetailVocabs(pp, value, wordJSONObject);
            } else handlerThreadSearchHelper.queueAutoSearch(p, value, preferenceHelper.getLanguageDevice());
        } else {
            handlerThreadSearchHelper.queueAutoSearch(p, value, preferenceHelper.getLanguageDevice());
        }
    };
    private final StringCallback speakerListener = data -> SpeakTextHelper.SpeakText(getContext(), data);
    private final DownloadFileListener downloadFileListener = (p, url, folder, sentenceId) -> startDownload(p, url, folder, sentenceId);
    /**
     * One retry budget shared by all downloads of this fragment, so ten failures in total, across
     * files, use it up.
     */
    private int count_reconnect = 10;

    /**
     * Files are stored as "<id>_<converted name>" under the app files folder, in the given
     * subfolder, which is created if missing. An existing file is reported as downloaded at once
     * without a request.
     */
    private void startDownload(int p, String path, String folder, int id) {
        if (activity == null) return;
        File file = new File(activity.getFilesDir(), folder);
        if (!file.exists())
            file.mkdirs();
        File f = new File(activity.getFilesDir() + "/" + folder + "/" + id + "_" + GlobalHelper.convertName(path));
        if (f.exists()) {
            if (mPageAdapter != null)
                mPageAdapter.setDownloaded(p, path);
            return;
        }
        PRDownloader.download(path, activity.getFilesDir() + "/" + folder, id + "_" + GlobalHelper.convertName(path))
                .build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                if (mPageAdapter != null)
                    mPageAdapter.setDownloaded(p, path);
            }

            @Override
            public void onError(com.downloader.Error error) {
                // Each failure retries the same download after 500 ms and uses one unit of the
                // shared budget. Once the budget is empty the page is told the download failed.
                if (count_reconnect > 0) {
                    new Handler().postDelayed(() -> {
                        count_reconnect--;
                        startDownload(p, path, folder, id);
                    }, 500);
                } else {
                    if (mPageAdapter != null)
                        mPageAdapter.setDownloadedError(p);
                }
            }
        });
    }

    /**
     * Stops the countdown and marks the fragment destroyed under the same lock as the background
     * theory lookup, so a running lookup ends before the database is closed. It then drops pending
     * word searches and stops the search helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        synchronized (this) {
            destroyed = true;
            if (theoryDB != null)
                theoryDB.closeDatabase();
        }
        if (handlerThreadSearchHelper != null) {
            handlerThreadSearchHelper.clearQueue();
            handlerThreadSearchHelper.quit();
        }
    }

    private AlertDialog dialogPause;
    private boolean isShowDialogPause = false;

    /**
     * Any click while the settings panel is open first slides it closed and hides its backdrop, so
     * a tap on the backdrop only closes the panel. A tap on the settings icon sets state 2, so its
     * own toggle below ends at 0 instead of reopening the panel.
     */
    @OnClick({R.id.btn_back, R.id.iv_setting, R.id.bg_setting,
            R.id.iv_pause, R.id.btn_submit, R.id.btn_report, R.id.btn_explain})
    void action(View v) {
        if (isSetting == 1) {
            isSetting = v.getId() == R.id.iv_setting ? 2 : 0;
            GlobalHelper.slideView(layout_setting, dp_60, 0, 200);
            bg_setting.setVisibility(View.GONE);
        }
        switch (v.getId()) {
            case R.id.btn_explain:
                AnimationHelper.ScaleAnimation(v, () -> {
                    if (mPageAdapter != null)
                        mPageAdapter.showExplain(posQuestion);
                }, 0.96f);
                break;
            // The current page's explanation is hidden before the report dialog opens; the report
            // uses the question id set in pagerSelected.
            case R.id.btn_report:
                if (posQuestion != -1)
                    mPageAdapter.hideExplain(posQuestion, true);
                AnimationHelper.ScaleAnimation(v, () -> {
                    ReportDialogFragment dialogFragment = ReportDialogFragment.newInstance(id_ques_count,
                            preferenceHelper.getAccessToken(),
                            preferenceHelper.getSignin() > 0,
                            null,
                            preferenceHelper.getEmailUser());
                    dialogFragment.show(getChildFragmentManager(), dialogFragment.getTag());
                }, 0.96f);
                break;
            case R.id.btn_submit:
                GlobalHelper.showDialogSubmit(activity, () -> showAnswer(), null);
                break;
            case R.id.iv_pause:
                pause();
                break;
            case R.id.btn_back:
                AnimationHelper.ScaleAnimation(v, () -> {
                    if (dismissListener != null) dismissListener.execute();
                }, 0.96f);
                break;
            case R.id.iv_setting:
                AnimationHelper.ScaleAnimation(v, () -> {
                    if (isSetting == 0) {
                        isSetting = 1;
                        bg_setting.setVisibility(View.VISIBLE);
                        GlobalHelper.slideView(layout_setting, 0, dp_60, 300);
                    } else
                        isSetting = 0;
                }, 0.96f);
                break;
        }
    }

    /**
     * The host is kept only when it is a TestOnlineExamActivity; any other host leaves activity
     * null, which startDownload checks for.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TestOnlineExamActivity) {
            this.activity = (TestOnlineExamActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_online, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    /**
     * Binding must come first because everything after reads injected views and strings. The pause
     * allowance must be set before initUI, and the test starts counting work time here, before the
     * questions load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowAnswer = bundle.getBoolean("IS_SHOW_ANSWER");
            number_sentence = bundle.getString("NUMBER_SENTENCE");
            id_test = bundle.getInt("id_test", -1);
            id_event = bundle.getInt("id_event", -1);
            kind = bundle.getString("kind");
            isHistory = bundle.getBoolean("isHistory");
            if (isHistory) {
                iv_pause.setVisibility(View.GONE);
            }
        }
        startTest = System.currentTimeMillis();
        if (getContext() != null) {
            dp_60 = (int) GlobalHelper.convertDpToPixel(60, getContext());
        }
        timeStop = preferenceHelper.isPremium() ? 2 : 1;
        initUI();
    }

    /**
     * Sends the answers, or "{}" when none were reported, with the ids and the work time in
     * seconds as a form-style body. The request goes to the result URL formatted with the access
     * token and runs on AsyncTask's thread pool.
     */
    public void setResult() {
        Long s = System.currentTimeMillis();
        float work_time = (s - startTest) / 1000;
        String answer = answerData != null ? answerData : "{}";
        String postData = "id_test=" + id_test + "&id_event=" + id_event + "&answer=" + answer + "&work_time=" + work_time;
        new PostDataHelper(String.format(GlobalHelper.URL_RESULT_ONLINE_TEST, preferenceHelper.getAccessToken()), null, null)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, postData);
    }

    /**
     * Clears the guard in showAnswer so a later submit can open the result screen again.
     */
    public void setSubmitFalse() {
        isSubmit = false;
    }
}
