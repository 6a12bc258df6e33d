/*
 * Drives the practice home screen. ButterKnife binds the views in onViewCreated, which then reads
 * the bundled level JSON and the stored question-detail JSON. refreshData picks the level block
 * from preferences.getLevel() and builds the grid of ExamItemView tiles once. It then fills the
 * recommendation card, route progress, history list, top banner and banner pager, per-skill
 * progress bars and saved-item counts. Taps reach action(), clickListener (tile indexes),
 * positionListener (take-note actions) and historyListener (history rows), which often hand off to
 * PracticeFragmentListener objects keyed by integer codes. The activity field, set in onAttach and
 * cleared in onDetach, and the guard flags isNavigating, isShowDialog and isLoadingHistory are
 * shared by all of these paths.
 */
package com.belmevex.mytest.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.impl.q0_2;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.IndexListener;
import app.callback2.PairIntListener;
import app.callback2.ToggleListener;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.online_test.activity.OnlineTestActivity;
import com.belmevex.mytest.activity.practice.PracticeResultActivity;
import com.belmevex.mytest.activity.practice.ProgressToIntFunction;
import com.belmevex.mytest.activity.qr_exam.QRScannerActivity;
import com.belmevex.mytest.activity.route.RouteEntranceActivity;
import com.belmevex.mytest.activity.route.RouteEvaluateActivity;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.DetailTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.ListTakeNoteActivity;
import com.belmevex.mytest.activity.theory.mina.MinaTheoryActivity;
import com.belmevex.mytest.activity.theory.new_theory.NewTheoryActivity;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter3;
import com.belmevex.mytest.adapter.other.HistoryAdapter;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.data.ChartNode;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.ItemRecommendJSONObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject.AdsObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject.BannerObject;
import com.belmevex.mytest.data.grammar.GrammarJSONObject;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.route.ItemRouteProcessDailyObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.database.GrammarAnalyzerDb;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.BannerPagerFragment;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.mvvm.view.activity.SavedTipsActivity;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PracticeTypeActivity;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.belmevex.mytest.view.ExamItemView;
import com.belmevex.mytest.view.beginner.BeginnerRelativeLayout;
import com.belmevex.mytest.view.dialog.BsDownloadTheoryFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.hilt.android.AndroidEntryPoint;

import event.AccountEvent;
import event.HomeSection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * Members used here without a declaration, such as preferences, logEvent, injected and the event
 * hooks overridden at the end, come from the HiltPracticeFragmentBase chain; Hilt fills repository
 * before the view is created.
 */
@SuppressLint("NonConstantResourceId")
@AndroidEntryPoint
public class PracticeFragment extends HiltPracticeFragmentBase {
    /**
     * Parsed from a bundled asset in onViewCreated; it stays null when the asset cannot be read or
     * is not valid JSON, and refreshData then shows only the error placeholder.
     */
    public DataJSONObject data;
    /**
     * Assigned in onAttach only when the host is a MainActivity and cleared in onDetach, so most
     * handlers test it for null before starting activities or reading resources.
     */
    public MainActivity activity;
    /**
     * Injected by Hilt; it fetches synced practice answers from the server and is passed on to
     * every tile and to the exam-history opener.
     */
    @Inject
    public SwaggerRepository repository;
    @BindView(R.id.iv_thumb)
    View iv_thumb;

    /**
     * True from onAttach until onDetach; hideBanner reads it so a late call does not touch views
     * of a detached fragment.
     */
    public boolean attached;

    @BindView(R.id.layout_banner)
    CardView layout_banner;
    @BindView(R.id.frame_pb_route)
    FrameLayout frame_pb_route;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_target)
    TextView tv_target;
    @BindView(R.id.tv_title_test_practice)
    TextView tv_title_test_practice;
    @BindView(R.id.pb_route)
    ProgressBar pb_route;
    @BindView(R.id.card_thumb)
    RelativeLayout card_thumb;
    @BindView(R.id.card_process_route)
    CardView card_process_route;
    @BindView(R.id.layout_covering)
    LinearLayout layout_covering;
    @BindView(R.id.layout_test_practice)
    RelativeLayout layout_test_practice;
    @BindView(R.id.layout_container)
    RelativeLayout layout_container;
    public ExamItemView testPracticeTile;
    public ExamItemView onlineExamTile;
    public ExamItemView examTile;
    public ExamItemView routeTile;
    public ExamItemView websiteTile;
    public ExamItemView qrTile;
    public ExamItemView theoryTile;
    @BindView(R.id.iv_banner)
    ImageView iv_banner;
    @BindView(R.id.viewpagerBanner)
    ViewPager viewpagerBanner;

    /**
     * Raw list of BannerPagerFragment pages built by loadBanners; reportBannerImpressions casts
     * each element back to BannerPagerFragment.
     */
    public ArrayList bannerFragments;
    /**
     * Created on the first successful pager load; later loads reuse it by swapping its fragments
     * list and calling notifyDataSetChanged.
     */
    public FragmentListPagerAdapter3 bannerAdapter;
    /**
     * Page count of the banner pager; advanceBanner does nothing while it is below 2.
     */
    public int bannerCount = 0;
    /**
     * Handed to every BannerPagerFragment; it hides the pager and stores time_show_banner as 5,
     * and loadBanners skips the whole pager while that stored value is above zero.
     */
    public final Command hideBannerCallback = new Command() {
        @Override
        public void execute() {
            viewpagerBanner.setVisibility(View.GONE);
            // sharedPreferences can be null, in which case the hide still happens but nothing is
            // stored.
            SharedPreferences prefs = preferences.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putInt(prefs, "time_show_banner", 5);
            }
        }
    };

    @BindView(R.id.card_read)
    CardView card_read;
    @BindView(R.id.card_listen)
    CardView card_listen;
    @BindView(R.id.card_grammar)
    CardView card_grammar;
    @BindView(R.id.card_vocab)
    CardView card_vocab;
    @BindView(R.id.card_percent_recommend)
    CardView card_percent_recommend;
    @BindView(R.id.layout_item_history)
    RelativeLayout layout_item_history;
    @BindView(R.id.relative_level_beginner)
    RelativeLayout relative_level_beginner;
    @BindView(R.id.place_holder)
    RelativeLayout place_holder;
    @BindView(R.id.relative_recommend)
    RelativeLayout relative_recommend;
    @BindView(R.id.linear_level_other)
    LinearLayout linear_level_other;
    @BindView(R.id.linear_tab_history)
    LinearLayout linear_tab_history;
    @BindView(R.id.layout_recommend)
    LinearLayout layout_recommend;
    @BindView(R.id.layout_content)
    NestedScrollView layout_content;
    @BindView(R.id.view_loading)
    FrameLayout view_loading;
    @BindView(R.id.layout_practice_type)
    LinearLayout layout_practice_type;
    @BindView(R.id.pb_vocab)
    ProgressBar pb_vocab;
    @BindView(R.id.pb_grammar)
    ProgressBar pb_grammar;
    @BindView(R.id.pb_read)
    ProgressBar pb_read;
    @BindView(R.id.pb_listen)
    ProgressBar pb_listen;
    @BindView(R.id.pb_recommend)
    ProgressBar pb_recommend;
    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    @BindView(R.id.btn_start_question)
    CardView btn_start_question;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.btn_not_any)
    TextView btn_not_any;
    @BindView(R.id.btn_jlpt_history)
    TextView btn_jlpt_history;
    @BindView(R.id.btn_practice_history)
    TextView btn_practice_history;
    @BindView(R.id.btn_start_vocab)
    CardView btn_start_vocab;
    @BindView(R.id.btn_start_grammar)
    CardView btn_start_grammar;
    @BindView(R.id.btn_start_tip)
    CardView btn_start_tip;
    @BindView(R.id.card_start_history)
    CardView card_start_history;
    @BindView(R.id.layout_vocab)
    LinearLayout layout_vocab;
    @BindView(R.id.tv_number_vocab)
    TextView tv_number_vocab;
    @BindView(R.id.tv_number_grammar)
    TextView tv_number_grammar;
    @BindView(R.id.tv_number_tip)
    TextView tv_number_tip;
    @BindView(R.id.tv_number_question)
    TextView tv_number_question;
    @BindView(R.id.tv_percent_recommend)
    TextView tv_percent_recommend;
    @BindView(R.id.tv_kind_recommend)
    TextView tv_kind_recommend;
    @BindDrawable(R.drawable.back_recomment_red)
    Drawable back_recomment_red;
    @BindDrawable(R.drawable.back_recomment_yellow)
    Drawable back_recomment_yellow;
    @BindDrawable(R.drawable.back_recomment_green)
    Drawable back_recomment_green;
    @BindDrawable(R.drawable.progress_bar_horizontal_yellow)
    Drawable progress_bar_horizontal_yellow;
    @BindDrawable(R.drawable.progress_bar_horizontal_green)
    Drawable progress_bar_horizontal_green;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorSecondary)
    int colorGreen;
    @BindColor(R.color.colorGray)
    int colorGray;
    /**
     * Stops double launches: the open methods and practice_click_5 set it before starting a screen
     * and return early while it is set; only onResume clears it.
     */
    public boolean isNavigating = false;
    public boolean syncing = false;
    /**
     * Set when a theory download sheet is shown, so a second tap does not stack another sheet;
     * nothing in this class sets it back to false.
     */
    public boolean isShowDialog = false;
    /**
     * Set by onScrolled when it swaps the top banner for the default drawable; the next scroll
     * with no positive delta, or any scroll for a premium user, clears it and reruns loadBanners.
     */
    public boolean isRestartBanner = false;
    /**
     * True only when loadBanners picked a top banner while the fragment had an activity;
     * reportBannerImpressions reports the top banner only in that case.
     */
    public boolean isShowBanner = false;
    /**
     * True while the banner pager has at least one page; it gates the per-page impression reports.
     */
    public boolean isShowPagerFragment = false;
    /**
     * Records whether the chosen top banner came from the sub list or the single sub banner;
     * reportBannerImpressions sends action code 4 for those and 1 for top1 banners.
     */
    public boolean useSubBanner = false;
    /**
     * Keeps at most one login-required dialog from being opened by the online exam tile, the
     * online_exam banner and exam history taps.
     */
    public boolean isShowDialogExam = false;
    /**
     * Four dp in pixels (8 when no context is available), set in onViewCreated before refreshData;
     * tile sizes, margins and banner heights are all multiples of it.
     */
    public int spacing;
    /**
     * Which history tab is shown, 1 for practice and 3 for exams; practice_click_5 also reads it,
     * and there the value 1 opens the prepare screen and 4 the roadmap tab.
     */
    public int historyType = 1;
    public ToggleListener headerListener;
    /** Set by MainActivity with its practice callback; the fragment itself does not call it. */
    public MainActivityCallback2 callback;
    public IndexListener pageListener;
    /**
     * Handed to every HistoryAdapter built in showHistoryTab.
     */
    public MainActivityCallback2 activityListener;
    /**
     * Stays null until assigned outside this file; positionListener checks every index against it
     * before use.
     */
    public ArrayList<ListTakeNote.Datum> takeNotes = null;
    public NoteAdapter takeNoteAdapter;
    /**
     * Receives the index that an ExamItemView reports on a tap; the integer passed to each tile in
     * refreshData and the numbers used elsewhere pick one branch here, and unknown values do
     * nothing.
     */
    public final IndexListener clickListener = new PracticeFragmentCallback(this) {
        @Override
        public void onIndex(int position) {
            Log.d("TAG", "positionClicked: " + position);
            // Local copy of activity, so the null check and the later calls in this switch see the
            // same reference.
            MainActivity mainActivity = activity;
            if (mainActivity == null) return;
            switch (position) {
                // 13 opens a fixed mock-test web page in whatever app handles ACTION_VIEW.
                case 13 -> {
                    logEvent(null, "home_website_click");
                    startActivity(
                            new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://portal.example/vi/mock-test?type=jlpt")));
                }
                case 12 -> openQrScanner();
                // 11 and 10 open the lesson screen at POS_LESSON 1 and 0 respectively when the
                // theory content is on the device; otherwise they offer the download sheet, once
                // at a time.
                case 11, 10 -> {
                    if (DialogHelper.isTheoryDownloaded(mainActivity)) {
                        Intent intent = new Intent(activity, MinaTheoryActivity.class);
                        intent.putExtra("POS_LESSON", position == 11 ? 1 : 0);
                        startActivity(intent);
                    } else if (!isShowDialog) {
                        isShowDialog = true;
                        // The dismiss listener uses code 0, and the other listener gets the tapped
                        // position, so the download path can tell 10 and 11 apart.
                        HomeHighlightListener dismissListener = new HomeHighlightListener(this, 0);
                        TheoryHighlightListener downloadListener = new TheoryHighlightListener(this, position, 0);
                        Bundle bundle = new Bundle();
                        BsDownloadTheoryFragment dialog = new BsDownloadTheoryFragment();
                        dialog.setArguments(bundle);
                        dialog.dismissCallback = dismissListener;
                        dialog.cancelCallback = downloadListener;
                        // A freshly built sheet has not been added to any manager yet, so this
                        // check always passes here.
                        if (!dialog.isAdded()) {
                            dialog.show(getChildFragmentManager(), dialog.getTag());
                        }
                    }
                }
                // 9 is forwarded to practiceCallback, the PracticeFragmentListener with code 0.
                case 9 -> practiceCallback.onIndex(9);
                case 8 -> {
                    logEvent(null, "home_document_click");
                    if (activity == null) return;
                    startActivity(new Intent(activity, DocumentActivity.class));
                }
                // 7 opens the online test screen only for signed-in users, where getSignin() is
                // above zero; guests get the login-required dialog instead.
                case 7 -> {
                    logEvent(null, "home_online_trial_exam_click");
                    if (preferences.getSignin() > 0) {
                        startActivity(new Intent(activity, OnlineTestActivity.class));
                    } else {
                        if (!isShowDialogExam) {
                            isShowDialogExam = true;
                            DialogHelper.showLoginRequiredDialog(getActivity(), onlineExamCallback);
                        }
                    }
                }
                case 6 -> {
                    logEvent(null, "home_theory_click");
                    openTheory();
                }
                // 4 switches MainActivity to the premium tab at page 0.
                case 4 -> mainActivity.showPremiumTab(0, false);
                // 3 scrolls the content to its bottom edge: the x delta cancels the current
                // scrollX, and the y delta is bottom minus scrollY, so with bottom 2400 and
                // scrollY 600 it scrolls down 1800 pixels.
                case 3 -> {
                    int bottom = layout_content.getBottom();
                    layout_content.smoothScrollBy(0 - layout_content.getScrollX(), bottom - layout_content.getScrollY());
                }
                // 2 records the roadmap source in AppSession before switching tabs; 1 does the
                // same for the trial exam source.
                case 2 -> {
                    AppSession.getInstance(getContext()).roadmapSource = "roadmap_home";
                    logEvent(null, "home_roadmap_click");
                    activity.showRoadmapTab();
                }
                case 1 -> {
                    AppSession.getInstance(getContext()).trialExamSource = "trial_exam_home";
                    logEvent(null, "home_trial_exam_click");
                    activity.showExamTab();
                }
                default -> {
                }
            }
        }
    };
    /**
     * Each PracticeFragmentListener pairs this fragment with an integer code that selects its
     * behaviour. These fixed instances go to dialogs, tiles, banner pages and the beginner layout,
     * while action() and openTheory build more with other codes.
     */
    public final PracticeFragmentListener onlineExamCallback = new PracticeFragmentListener(this, 4);
    public final PracticeFragmentListener clickCallback = new PracticeFragmentListener(this, 5);
    public final PracticeFragmentListener beginnerCallback = new PracticeFragmentListener(this, 6);
    public final PracticeFragmentListener practiceCallback = new PracticeFragmentListener(this, 0);
    public final PracticeFragmentListener routeCallback = new PracticeFragmentListener(this, 7);
    public final PracticeFragmentListener refreshHistoryCallback = new PracticeFragmentListener(this, 8);
    /** Likes a take-note card; onSelect votes whatever type the listener has. */
    public final PracticeFragmentListener takeNoteCallback = new PracticeFragmentListener(this, 3);
    /**
     * Handles (action, index) events from a take-note row: 0 opens the detail, 1 asks to delete, 2
     * opens the editor and 3 shows the options dialog; any other action does nothing.
     */
    public final PairIntListener positionListener = new PracticeFragmentDeleteHolder(this) {
        @Override
        public void onPairInt(int action, int index) {
            // Negative indexes, a missing list, an index past the end, a note without an id and a
            // detached fragment all end the call quietly.
            if (index < 0) return;
            ArrayList list = takeNotes;
            if (list == null
                    || index >= list.size()
                    || takeNotes.get(index).getId() == null
                    || getActivity() == null) return;
            String tagID = takeNotes.get(index).getId();
            if (action == 1) {
                // The delete action gets both the note id and its row index, so a confirmed delete
                // knows which row it refers to.
                DialogHelper.showDeleteNoteDialog(getActivity(), new DeleteTakeNoteAction(this, tagID, index));
            } else if (action == 2) {
                if (tagID != null && activity != null) {
                    Intent intent = new Intent(activity, CreateTakeNoteActivity.class);
                    intent.putExtra("TAKE_NOTE_ID", tagID);
                    activity.startActivity(intent);
                }
            } else if (action == 0) {
                if (tagID != null && activity != null) {
                    Intent intent = new Intent(activity, DetailTakeNoteActivity.class);
                    ListTakeNote.Datum note = takeNotes.get(index);
                    // Notes whose status is "private" open by their question id under
                    // IN_QUESTION_TAKE_NOTE; every other status, or a null status, opens by note
                    // id.
                    if (note.getStatus() != null
                            && note.getStatus().equals("private")) {
                        intent.putExtra(
                                "IN_QUESTION_TAKE_NOTE", note.getQuestionId());
                    } else {
                        intent.putExtra("TAKE_NOTE_ID", tagID);
                    }
                    activity.startActivity(intent);
                }
            } else if (action == 3 && tagID != null) {
                MainActivity mainActivity = activity;
                if (mainActivity != null) {
                    // HomeActionHandler code 1 carries the note id into the options dialog's
                    // choice.
                    DialogHelper.showNoteOptionDialog(mainActivity, new HomeActionHandler(1, this, tagID));
                }
            }
        }
    };

    @BindView(R.id.rvTakeNote)
    RecyclerView rvTakeNote;
    @BindView(R.id.pbLoadingTakeNote)
    ProgressBar pbLoadingTakeNote;
    @BindView(R.id.relative_note)
    RelativeLayout relative_note;
    @BindString(R.string.something_wrong)
    String something_wrong;
    /**
     * True while a practice history download is running; it blocks further history taps and is
     * cleared here only on the missing-time error path.
     */
    public boolean isLoadingHistory = false;
    /**
     * Parsed from the stored question-detail JSON; it is null when that JSON is empty or
     * malformed, and updateProgress tries the parse again when it finds null.
     */
    public QuestionDetailJSONObject questionDetail;
    /**
     * Level block chosen by refreshData; card taps, updateProgress and the recommendation name
     * sync dereference it, so they depend on refreshData having run with non-null data.
     */
    public DataJSONObject.JLPT jlpt;
    /**
     * Top banner chosen by the latest loadBanners call, or null when none qualified; the
     * layout_banner tap and impression reporting read it.
     */
    public BannerObject banner;
    public HistoryAdapter historyAdapter;
    /**
     * Handles history row taps: practice entries open a cached result or download it first, and
     * exam entries go to DialogHelper.openExamHistory after a sign-in check.
     */
    public final DataListener historyListener = new PracticeFragmentLoadingHolder(this) {
        @Override
        public void onData(Object data) {
            // Taps that arrive after detach or with no data are ignored.
            if (activity == null || !isAdded() || data == null) return;
            if (data instanceof JsonResultPostSyncPractice.User) {
                logEvent(null, "home_history_training_click");
                JsonResultPostSyncPractice.User d =
                        (JsonResultPostSyncPractice.User) data;
                // typeHistory stays 0 when the result is missing, so such entries take the
                // practice branch and then stop at the missing-time check.
                int typeHistory = 0;
                if (d.getResult() != null) {
                    typeHistory = d.getResult().getTypeHistory();
                }
                // Types 0 and 3 are practice results shown by openPracticeResult; types 1 and 2
                // are route results shown by openRouteHistory; other types do nothing.
                if (typeHistory == 0 || typeHistory == 3) {
                    long id = 0;
                    if (d.getResult() != null) {
                        id = d.getResult().getTime();
                    }
                    // The result time is also the name of the cached answer file, so a zero time
                    // leaves nothing to open and only an error toast appears.
                    if (id == 0) {
                        isLoadingHistory = false;
                        view_loading.setVisibility(View.GONE);
                        Toast.makeText(
                                        com.facebook.FacebookSdk.getApplicationContext(),
                                        getString(R.string.loading_error_2),
                                        Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    String folder = preferences.getAnswerPracticeDir(activity);
                    // Answers are cached at <answer dir>/<time>.json; an empty read means the file
                    // is absent and must be downloaded.
                    String answerData = DialogHelper.readFile(activity, folder + "/" + id + ".json");
                    String token = preferences.getUserField(0);
                    if (answerData.isEmpty()) {
                        // download from server
                        if (isLoadingHistory) return;
                        isLoadingHistory = true;
                        view_loading.setVisibility(View.VISIBLE);

                        // SyncHistoryCallback gets the folder, time, entry and a final flag, which
                        // is 1 here and 0 in the route branch, so it can finish the right way
                        // after the download.
                        repository.userSyncPracticeGet(
                                d.getId(),
                                token,
                                null,
                                new SyncHistoryCallback(
                                        PracticeFragment.this, folder, id, d, 1));
                    } else {
                        // Cached answers skip the network and open the result screen at once.
                        openPracticeResult(d);
                    }
                } else if (typeHistory == 1 || typeHistory == 2) {
                    long id = 0;
                    if (d.getResult() != null) {
                        id = d.getResult().getTime();
                    }
                    if (id == 0) {
                        isLoadingHistory = false;
                        view_loading.setVisibility(View.GONE);
                        Toast.makeText(
                                        com.facebook.FacebookSdk.getApplicationContext(),
                                        getString(R.string.loading_error_2),
                                        Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    String folder = preferences.getAnswerPracticeDir(activity);
                    if (isLoadingHistory) return;
                    String answerData = DialogHelper.readFile(activity, folder + "/" + id + ".json");
                    if (answerData.isEmpty()) {
                        // download from server
                        isLoadingHistory = true;
                        view_loading.setVisibility(View.VISIBLE);
                        String token = preferences.getUserField(0);

                        repository.userSyncPracticeGet(
                                d.getId(),
                                token,
                                null,
                                new SyncHistoryCallback(
                                        PracticeFragment.this, folder, id, d, 0));
                    } else {
                        openRouteHistory(d);
                    }
                }
            } else if (data instanceof JsonResultPostSyncTest.User) {
                logEvent(null, "home_history_exam_click");
                // Exam history needs a signed-in user, and is ignored while a practice history
                // download is running.
                if (preferences.getSignin() > 0) {
                    if (isLoadingHistory) return;
                    JsonResultPostSyncTest.User d = (JsonResultPostSyncTest.User) data;
                    // The two LoadingStateAction objects (codes 0 and 1) and HomeActionHandler
                    // code 2 holding the entry are the hooks openExamHistory calls while it loads
                    // and opens the exam.
                    DialogHelper.openExamHistory(
                            activity,
                            preferences,
                            d,
                            new LoadingStateAction(this, 0),
                            new HomeActionHandler(2, this, d),
                            new LoadingStateAction(this, 1),
                            repository);
                } else {
                    if (!isShowDialogExam) {
                        isShowDialogExam = true;
                        DialogHelper.showLoginRequiredDialog(activity, onlineExamCallback);
                    }
                }
            }
        }
    };
    /**
     * Base of clickListener; the theory download dialog's listeners reach the fragment through it.
     */
    public abstract static class PracticeFragmentCallback implements IndexListener {
        public final PracticeFragment fragment;

        public PracticeFragmentCallback(PracticeFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Base of positionListener; the take-note delete and report actions reach the fragment
     * through it.
     */
    public abstract static class PracticeFragmentDeleteHolder implements PairIntListener {
        public final PracticeFragment fragment;

        public PracticeFragmentDeleteHolder(PracticeFragment fragment) {
            this.fragment = fragment;
        }

        public final PracticeFragment getOwner() {
            return fragment;
        }
    }

    /**
     * Base of historyListener; the exam-history loading callbacks reach the fragment through it.
     */
    public abstract static class PracticeFragmentLoadingHolder implements DataListener<Object> {
        public final PracticeFragment fragment;

        public PracticeFragmentLoadingHolder(PracticeFragment fragment) {
            this.fragment = fragment;
        }

        public final PracticeFragment getOwner() {
            return fragment;
        }
    }

    /**
     * Code 1 listener passed to HistoryAdapter next to historyListener.
     */
    public final PracticeFragmentListener historyClickCallback = new PracticeFragmentListener(this, 1);

    public PracticeFragment() {
        // Every new instance starts with the inherited injected flag set to false.
        injected = false;
    }

    /**
     * Builds wrap-content RelativeLayout params and lets AppHelpers.addRules add rules 5, 7 and 3
     * relative to the given view.
     */
    public static RelativeLayout.LayoutParams layoutParams(PracticeFragment ctx, View view) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        AppHelpers.addRules(view, layoutParams, 5, 7, 3);

        return layoutParams;
    }

    public static RelativeLayout.LayoutParams layoutParamsWithMargin(PracticeFragment ctx,
                                                                     View view) {
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        AppHelpers.addRules(view, layoutParams, 5, 7, 3);
        // Same as layoutParams plus a top margin of two spacing units, for example 24 pixels when
        // spacing is 12.
        layoutParams.setMargins(0, ctx.spacing * 2, 0, 0);

        return layoutParams;
    }

    /**
     * show toggles the scrolling content and visible toggles the placeholder; both are unboxed, so
     * neither may be null.
     */
    public final void setContentVisible(Boolean show, Boolean visible) {
        if (layout_content != null) {
            layout_content.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (place_holder != null) {
            place_holder.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                // The placeholder gets bottom padding of twice the action bar height each time it
                // is shown.
                place_holder.setPadding(0, 0, 0, preferences.getActionBarHeight() * 2);
            }
        }
        // The beginner and regular layouts are only updated when the content is shown.
        if (show) updateLevelViews();
    }

    /**
     * Type 2 opens the evaluation screen with the correct count, total and summed score; type 1
     * opens the entrance screen; both get the result time as ID_HISTORY and IS_HISTORY true.
     */
    public final void openRouteHistory(JsonResultPostSyncPractice.User d) {
        if (d == null || d.getResult() == null || isNavigating) return;
        isNavigating = true;
        String kind = d.getResult().getKind();
        long id = d.getResult().getTime();
        int total = d.getResult().getTotal();
        int corect = d.getResult().getCorrect();
        if (d.getResult().getTypeHistory() == 2) {
            Intent intent = new Intent(getContext(), RouteEvaluateActivity.class);
            intent.putExtra("KIND", kind);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("ID_HISTORY", id);
            intent.putExtra("QUESTION_CORRECT", corect);
            intent.putExtra("QUESTION_TOTAL", total);
            intent.putExtra("SUM_SCORE", d.getResult().getScoreEvaluate());
            startActivity(intent);
        } else if (d.getResult().getTypeHistory() == 1) {
            Intent intent = new Intent(getContext(), RouteEntranceActivity.class);
            intent.putExtra("IS_HISTORY", true);
            intent.putExtra("ID_HISTORY", id);
            startActivity(intent);
        }
    }

    public final void openPracticeResult(JsonResultPostSyncPractice.User data) {
        if (activity == null || !isAdded() || isNavigating) return;
        // A missing entry or result shows a toast without setting isNavigating, so the next tap
        // can try again.
        if (data == null || data.getResult() == null) {
            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), getString(R.string.practice_msg), Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        // The kind string is turned into a list position by DialogHelper.getKindPosition and sent
        // as POS.
        int pos = DialogHelper.getKindPosition(activity, data.getResult().getKind());
        isNavigating = true;
        String kindName;
        // Type 3 uses a fixed label, while the other types label the screen with the skill name
        // for the kind.
        if (data.getResult().getTypeHistory() == 3) {
            kindName = getString(R.string.kind_name);
        } else {
            kindName = DialogHelper.getSkillLabel(activity, data.getResult().getKind());
        }
        Intent intent = new Intent(activity, PracticeResultActivity.class);
        intent.putExtra("CORRECT", data.getResult().getCorrect());
        intent.putExtra("TOTAL", data.getResult().getTotal());
        intent.putExtra(
                "TYPE",
                DialogHelper.getPracticeType(
                        data.getResult() != null ? data.getResult().getTagKind() : ""));
        intent.putExtra("NAME", kindName);
        intent.putExtra("KEY", data.getResult().getKind());
        intent.putExtra("POS", pos);
        intent.putExtra("NUMBER_QUES", data.getResult().getNumber_ques());
        intent.putExtra("IS_HISTORY", true);
        intent.putExtra("ID_HISTORY", data.getResult().getTime());
        // The result time is sent as ID_HISTORY and as TIME_END_PRACTICE, with the start time next
        // to it.
        intent.putExtra(
                "TIME_END_PRACTICE", data.getResult().getTime());
        intent.putExtra(
                "TIME_START_PRACTICE", data.getResult().getTimeStart());
        startActivity(intent);
    }

    /**
     * Opens PracticeTypeActivity for one skill list. Only at level 1 does it first count the
     * questions for the list's items and show an empty-content dialog when the count is zero.
     */
    public final void openPracticeType(int type, List<DataJSONObject.Item> list) {
        if (preferences.getLevel() == 1) {
            QuestionDetailJSONObject questionDetail;
            if (!preferences.getDetailQuestionJson().isEmpty()) {
                try {
                    questionDetail = new Gson().fromJson(
                            preferences.getDetailQuestionJson(),
                            QuestionDetailJSONObject.class);
                } catch (JsonSyntaxException ex) {
                    questionDetail = null;
                }
            } else {
                questionDetail = null;
            }
            // Counts are summed over the list's items, so items with 0 and 12 questions give 12
            // and the screen opens; if questionDetail could not be parsed the sum stays 0 and the
            // dialog shows.
            int number = 0;
            if (questionDetail != null && questionDetail.getQuestions() != null) {
                for (DataJSONObject.Item item : list) {
                    number += DialogHelper.getQuestionCount(questionDetail.getQuestions(), item.getKey(), 1);
                }
            }
            if (number == 0 && !activity.isFinishing()) {
                if (activity != null) {
                    androidx.appcompat.app.AlertDialog.Builder builder =
                            new androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MainAlertDialog);

                    View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_practice, null);
                    CardView cv_ok = (CardView) dialogView.findViewById(R.id.btn_close);

                    builder.setView(dialogView);

                    androidx.appcompat.app.AlertDialog dialog = builder.create();
                    if (dialog.getWindow() != null) {
                        // The dialog window becomes transparent so only the inflated layout's own
                        // background is seen.
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
                    }

                    cv_ok.setBackgroundResource(R.drawable.bg_button_green_12_2);
                    // The close button only dismisses; nothing opens after the dialog closes.
                    cv_ok.setOnClickListener(v -> dialog.dismiss());

                    dialog.show();
                }
                return;
            }
            if (isNavigating) return;
            isNavigating = true;
            Intent intent = new Intent(activity, PracticeTypeActivity.class);
            // The whole item list travels as JSON under DATA, and TYPE is 1 vocabulary, 2 grammar,
            // 3 read or 4 listen, as passed in by action().
            intent.putExtra("DATA", new Gson().toJson(list));
            intent.putExtra("TYPE", type);
            startActivity(intent);
        } else {
            if (isNavigating) return;
            isNavigating = true;
            Intent intent = new Intent(activity, PracticeTypeActivity.class);
            intent.putExtra("DATA", new Gson().toJson(list));
            intent.putExtra("TYPE", type);
            startActivity(intent);
        }
    }

    /**
     * Runs tutorial layout steps 0 to 4 in order. Steps 0, 2 and 3 attach a global layout listener
     * when their view is present and fall through to the next step when it is not. Step 2 also
     * falls through when the recommendation area is hidden, and step 1 always falls through.
     */
    public final void runLayoutStep(int step) {
        if (activity == null || !isAdded()) return;
        if (step == 0) {
            if (layout_practice_type != null) {
                layout_practice_type
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new PracticeLayoutListener(PracticeFragment.this));
            } else runLayoutStep(1);
        } else if (step == 1) {
            runLayoutStep(2);
        } else if (step == 2) {
            if (layout_recommend != null && layout_recommend.getVisibility() == View.VISIBLE) {
                layout_recommend
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new RecommendLayoutListener(PracticeFragment.this));
            } else runLayoutStep(3);
        } else if (step == 3) {
            if (layout_item_history != null) {
                layout_item_history
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(new HistoryTutorialListener(PracticeFragment.this));
            } else runLayoutStep(4);
        } else if (step == 4) {
            // The last step puts the content back at the top and selects MainActivity tab 1.
            if (layout_content != null) layout_content.scrollTo(0, 0);
            activity.selectTab(1);
        }
    }

    /**
     * Simulates a skill card tap for 1 vocabulary, 2 grammar, 3 listen or 4 read, so the same
     * action() code runs; other positions and unbound cards do nothing.
     */
    public final void clickCard(int position) {
        if (position == 1) {
            if (card_vocab != null) card_vocab.performClick();
        } else if (position == 2) {
            if (card_grammar != null) card_grammar.performClick();
        } else if (position == 3) {
            if (card_listen != null) card_listen.performClick();
        } else if (position == 4) {
            if (card_read != null) card_read.performClick();
        }
    }

    /**
     * Moves the pager to the next page and wraps after the last: with 3 pages at index 2 the next
     * index 3 equals bannerCount and becomes 0.
     */
    public final void advanceBanner() {
        if (bannerCount < 2) return;
        int nextItemIndex = viewpagerBanner.getCurrentItem() + 1;
        if (nextItemIndex == bannerCount) {
            nextItemIndex = 0;
        }
        // Failures while changing pages are only logged, so the auto-advance cannot crash the
        // screen.
        try {
            viewpagerBanner.setCurrentItem(nextItemIndex, true);
        } catch (OutOfMemoryError e) {
            Log.e("error", "OutOfMemoryError " + e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("error", "IllegalStateException " + e.getMessage());
        }
    }

    /**
     * Shows history tab 1 (practice) or 3 (exam): the selected button gets white text on a rounded
     * teal fill, the other gray text and no background, and the list is rebuilt from stored
     * history.
     */
    public final void showHistoryTab(int id) {
        if (activity == null || !isAdded()) return;
        historyType = id;

        btn_practice_history.setTextColor(id == 1 ? Color.parseColor("#FFFFFF") : Color.parseColor("#737373"));
        btn_jlpt_history.setTextColor(id == 3 ? Color.parseColor("#FFFFFF") : Color.parseColor("#737373"));
        btn_practice_history.setBackground(
                id == 1
                        ? GradientDrawableUtils.createRectColorDrawable(
                        activity, "#46BDAA", (float) 32 / 2)
                        : null);
        btn_jlpt_history.setBackground(
                id == 3
                        ? GradientDrawableUtils.createRectColorDrawable(
                        activity, "#46BDAA", (float) 32 / 2)
                        : null);
        DataListener listener = historyListener;
        PracticeFragmentListener historyCallback = historyClickCallback;
        if (id == 3) {
            // History is stored per user and level; signed-in users are keyed by user field 1,
            // guests by the device Android id.
            String userId = preferences.getSignin() > 0 ? preferences.getUserField(1) : preferences.getAndroidId();

            ArrayList<JsonResultPostSyncTest.User> list =
                    preferences.getHistoryExamV2(userId, String.valueOf(preferences.getLevel()));
            // An empty or missing history shows the empty message and the start card instead of
            // the list.
            if (list == null || list.isEmpty()) {
                btn_not_any.setVisibility(View.VISIBLE);
                btn_not_any.setText(activity.getString(R.string.btn_not_any));

                card_start_history.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.GONE);
                return;
            }
            btn_not_any.setVisibility(View.GONE);
            card_start_history.setVisibility(View.GONE);
            rv_history.setVisibility(View.VISIBLE);

            // Keeps at most four entries that have a result, stopping once the size passes 3; from
            // six entries whose second lacks a result it keeps the first, third, fourth and fifth.
            ArrayList<JsonResultPostSyncTest.User> newList = new ArrayList<>();
            for (JsonResultPostSyncTest.User element : list) {
                if (element != null && element.getResult() != null) {
                    newList.add(element);
                    if (newList.size() > 3) break;
                }
            }
            // isMore compares the full stored list, invalid entries included, with 4, so a list of
            // five with one invalid entry still reports more.
            boolean isMore = list.size() > 4;

            rv_history.setHasFixedSize(true);
            rv_history.setNestedScrollingEnabled(false);
            rv_history.setLayoutManager(new LinearLayoutManager(getContext()));

            // A new adapter is built on each call, carrying the current premium flag, which
            // onSigninEvent later updates through adapter.unlocked.
            historyAdapter = new HistoryAdapter((ContextWrapper) getContext(), newList, isMore, listener, historyCallback, preferences.hasPremium(), activityListener);
            rv_history.setAdapter(historyAdapter);
        } else if (id == 1) {
            // Mirrors the exam branch with practice history and its own empty message.
            String userId = preferences.getSignin() > 0 ? preferences.getUserField(1) : preferences.getAndroidId();

            ArrayList<JsonResultPostSyncPractice.User> list =
                    preferences.getHistoryPracticeV2(userId, String.valueOf(preferences.getLevel()));
            if (list == null || list.isEmpty()) {
                btn_not_any.setVisibility(View.VISIBLE);
                btn_not_any.setText(activity.getString(R.string.btn_not_any_2));

                card_start_history.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.GONE);

                return;
            }
            btn_not_any.setVisibility(View.GONE);
            card_start_history.setVisibility(View.GONE);
            rv_history.setVisibility(View.VISIBLE);

            ArrayList<JsonResultPostSyncPractice.User> newList = new ArrayList<>();
            for (JsonResultPostSyncPractice.User element : list) {
                if (element != null && element.getResult() != null) {
                    newList.add(element);
                    if (newList.size() > 3) break;
                }
            }
            boolean isMore = list.size() > 4;

            rv_history.setHasFixedSize(true);
            rv_history.setNestedScrollingEnabled(false);
            rv_history.setLayoutManager(new LinearLayoutManager(getContext()));

            historyAdapter = new HistoryAdapter((ContextWrapper) getContext(), newList, isMore, listener, historyCallback, preferences.hasPremium(), activityListener);
            rv_history.setAdapter(historyAdapter);
        }
    }

    /**
     * Reports impressions: the top banner with action code 4 when it came from the sub source and
     * 1 otherwise, then every pager page with code 2, each under the current user field 1.
     */
    public final void reportBannerImpressions() {
        if (isShowBanner && banner != null) {
            AdsObject adsInHouse =
                    preferences.getAdsInHouse();
            String name = banner.getName() != null ? banner.getName() : "";
            // The top banner is reported under the group and ad ids of the whole ad config, while
            // each pager page uses the ids stored in its fragment.
            int groupId = adsInHouse.getAdGroupId();
            int adId = adsInHouse.getAdId();
            if (useSubBanner) {
                new AdsApiClient()
                        .reportAdAction(
                                groupId, adId, 4, 0, preferences.getUserField(1), name != null ? name : "");
            } else {
                new AdsApiClient()
                        .reportAdAction(
                                groupId, adId, 1, 0, preferences.getUserField(1), name != null ? name : "");
            }
        }
        if (isShowPagerFragment && bannerFragments != null && !bannerFragments.isEmpty()) {
            for (Object obj : bannerFragments) {
                BannerPagerFragment fragment = (BannerPagerFragment) obj;
                new AdsApiClient()
                        .reportAdAction(
                                fragment.adGroupId,
                                fragment.adId,
                                2,
                                0,
                                preferences.getUserField(1),
                                fragment.name != null ? fragment.name : "");
            }
        }
    }

    @OnClick({R.id.action_view_one, R.id.btn_jlpt_history, R.id.btn_practice_history, R.id.btn_start_grammar, R.id.practice_click_5, R.id.btn_start_question, R.id.btn_start_tip,
            R.id.place_holder, R.id.btn_start_vocab, R.id.card_grammar, R.id.card_listen, R.id.card_read, R.id.card_vocab, R.id.layout_banner})
    public void action(View view) {
        if (activity == null) return;
        switch (view.getId()) {
            case R.id.action_view_one -> {
                if (activity != null) {
                    startActivity(new Intent(activity, ListTakeNoteActivity.class));
                }
            }
            case R.id.btn_jlpt_history -> showHistoryTab(3);
            case R.id.btn_practice_history -> showHistoryTab(1);
            // The saved grammar, saved question and saved vocabulary buttons play a 0.96 scale
            // click animation before running PracticeFragmentListener codes 18, 19 and 16.
            case R.id.btn_start_grammar -> {
                logEvent(null, "home_saved_grammar_click");
                AnimationHelper.animateClick(view, new PracticeFragmentListener(this, 18), 0.96f);
            }
            case R.id.practice_click_5 -> {
                // The history tab is read once at tap time and chooses what this button opens.
                int kind = historyType;
                if (activity == null || !isAdded() || isNavigating) break;
                // Offline use needs premium and a downloaded exam for the first vocabulary item,
                // found as the token "(N<level>-<id>)" in the download list; for level 3 and item
                // id 5 the token is "(N3-5)".
                if (!NetworkUtils.isNetworkAvailable(getContext())
                        && (!preferences.hasPremium()
                        || !preferences
                        .getDownloadExamV2()
                        .contains(
                                "(N"
                                        + preferences.getLevel()
                                        + "-"
                                        + jlpt.getVocabulary().get(0).getId()
                                        + ")"))) {
                    Toast.makeText(getContext(), activity.getString(R.string.practice_msg), Toast.LENGTH_SHORT).show();
                    break;
                }
                isNavigating = true;
                // Tab 1 opens the prepare screen with the first vocabulary item as JSON and TYPE
                // 1; tab 4 opens the roadmap; any other value opens the exam tab.
                if (kind == 1) {
                    Intent intent = new Intent(activity, PrepareActivity.class);
                    intent.putExtra(
                            "DATA",
                            new Gson().toJson(jlpt.getVocabulary().get(0)));
                    intent.putExtra("TYPE", 1);
                    startActivity(intent);
                } else if (kind == 4) {
                    if (activity != null) {
                        activity.showRoadmapTab();
                    }
                } else {
                    if (activity != null) {
                        activity.showExamTab();
                    }
                }
            }
            case R.id.btn_start_question -> {
                logEvent(null, "home_saved_question_click");
                AnimationHelper.animateClick(view, new PracticeFragmentListener(this, 19), 0.96f);
            }
            case R.id.btn_start_tip -> {
                logEvent(null, "home_tip_click");
                startActivity(new Intent(getActivity(), SavedTipsActivity.class));
            }
            // Tapping the placeholder retries the whole refreshData sequence.
            case R.id.place_holder -> refreshData();
            case R.id.btn_start_vocab -> {
                logEvent(null, "home_saved_vocabulary_click");
                AnimationHelper.animateClick(view, new PracticeFragmentListener(this, 16), 0.96f);
            }
            // Each skill card passes its level list and type code to openPracticeType: 2 grammar,
            // 4 listen, 3 read, 1 vocabulary.
            case R.id.card_grammar -> {
                logEvent(null, "home_grammar_click");
                openPracticeType(2, jlpt.getGrammar());
            }
            case R.id.card_listen -> {
                logEvent(null, "home_listen_click");
                openPracticeType(4, jlpt.getListen());
            }
            case R.id.card_read -> {
                logEvent(null, "home_read_click");
                openPracticeType(3, jlpt.getRead());
            }
            case R.id.card_vocab -> {
                logEvent(null, "home_vocabulary_click");
                openPracticeType(1, jlpt.getVocabulary());
            }
            // Runs the action named by the current top banner, then records ad interest on a
            // background thread; an unknown action still counts as interest.
            case R.id.layout_banner -> {
                logEvent(null, "banner_top1_click");
                AdsObject adsInHouse =
                        preferences.getAdsInHouse();
                // With no ad config or no chosen banner the handler returns before any action or
                // tracking.
                if (adsInHouse == null || banner == null) return;
                switch (banner.getAction() != null ? banner.getAction() : "") {
                    case "tet_am_2025" -> {
                        if (activity != null) {
                            activity.handleAction();
                        }
                    }
                    case "search_exam" -> openQrScanner();
                    case "trial_exam", "fulltest" -> activity.showExamTab();
                    case "online_exam" -> {
                        if (preferences.getSignin() > 0) {
                            startActivity(new Intent(activity, OnlineTestActivity.class));
                        } else {
                            if (!isShowDialogExam) {
                                isShowDialogExam = true;
                                DialogHelper.showLoginRequiredDialog(getActivity(), onlineExamCallback);
                            }
                        }
                    }
                    case "theory" -> openTheory();
                    case "vocab" -> card_vocab.performClick();
                    case "grammar" -> card_grammar.performClick();
                    case "listen" -> card_listen.performClick();
                    case "read" -> card_read.performClick();
                    case "package" -> {
                        if (banner.getPackage() != null) {
                            String app_package = banner.getPackage();
                            String link_play = "https://play.google.com/store/apps/details?id=" + app_package;
                            DialogHelper.openUrl(activity, link_play);
                        }
                    }
                    case "link" -> {
                        if (banner.getLink() != null) {
                            String link = banner.getLink();
                            DialogHelper.openUrl(activity, link);
                        }
                    }
                    case "premium", "upgrade" -> {
                        Bundle bundle = new Bundle();
                        bundle.putString("source", "banner_top1");
                        logEvent(bundle, "premium_scr_view");
                        activity.showPremiumTab(0, false);
                    }
                    case "roadmap" -> {
                        if (activity != null) activity.showRoadmapTab();
                    }
                    // The banner link holds a numeric user id, and a missing or unparsable link
                    // counts as 0. For an id above zero the trial dialog opens only when the user
                    // is signed in, online and not premium. A 0 opens the dialog with no handlers.
                    case "rating" -> {
                        if (activity != null && isAdded()) {
                            int user_id;
                            if (banner.getLink() != null) {
                                String id = banner.getLink();
                                try {
                                    user_id = Integer.parseInt(id);
                                } catch (NumberFormatException ex) {
                                    user_id = 0;
                                }
                            } else {
                                user_id = 0;
                            }
                            if (user_id > 0) {
                                if (preferences.getSignin() > 0) {
                                    if (NetworkUtils.isNetworkAvailable(activity)) {
                                        // isHasPremium returning true means the user already has
                                        // premium, so only a message is shown.
                                        if (isHasPremium()) {
                                            Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), activity.getString(R.string.practice_msg_2), Toast.LENGTH_SHORT).show();
                                        } else {
                                            // PremiumTrialHandler carries the user id from the
                                            // link, and code 11 is the dialog's other callback.
                                            DialogHelper.showPremiumTrialDialog(activity, new PremiumTrialHandler(this, user_id),
                                                    new PracticeFragmentListener(this, 11));
                                        }
                                    } else {
                                        Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), activity.getString(R.string.no_internet_2), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), activity.getString(R.string.practice_msg_3), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                DialogHelper.showPremiumTrialDialog(activity, null, null);
                            }
                        }
                    }
                    // A payment banner starts the coupon purchase on MainActivity's upgrade
                    // fragment if that fragment exists.
                    case "payment" -> {
                        MainActivity mainActivity = activity;
                        if (mainActivity != null) {
                            UpgradeFragment upgradeFragment = mainActivity.upgradeFragment;
                            if (upgradeFragment != null) {
                                upgradeFragment.clickBuyWithCoupons();
                            }
                        }
                    }
                    default -> {
                    }
                }
                // A one-thread executor runs a single task, and shutdown lets its thread end when
                // the task finishes.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new InterestTrackingTask(PracticeFragment.this, adsInHouse));
                executor.shutdown();
            }
            default -> {
            }
        }
    }

    /**
     * The beginner flag in preferences shows either the beginner layout or the regular level
     * layout, never both.
     */
    public final void updateLevelViews() {
        if (preferences == null) return;
        if (preferences.isShowViewBeginner()) {
            if (linear_level_other != null) linear_level_other.setVisibility(View.GONE);
            if (relative_level_beginner != null) relative_level_beginner.setVisibility(View.VISIBLE);
        } else {
            if (linear_level_other != null) linear_level_other.setVisibility(View.VISIBLE);
            if (relative_level_beginner != null) relative_level_beginner.setVisibility(View.GONE);
        }
    }

    /**
     * Picks at most one top banner, then builds the banner pager. Premium users and a missing ad
     * config get neither. A banner qualifies when it has an action, a non-empty image, is not
     * hidden and is available. Lists are searched before the single sub and top1 banners.
     */
    public final void loadBanners() {
        Context ctx = getContext();
        BannerObject selected = null;
        if (ctx != null && !preferences.hasPremium()) {
            AdsObject adsInHouse =
                    preferences.getAdsInHouse();
            if (adsInHouse != null) {
                // An odd value of getAdsShowTop1() tries the sub list first. Once a banner shows,
                // (value + 1) % 2 is written back, so the order alternates: a stored 1 tries sub
                // first, writes 0, and the next load starts with top1.
                if (preferences.getAdsShowTop1() % 2 == 1
                        && adsInHouse.getSubListAndroid() != null
                        && !adsInHouse.getSubListAndroid().isEmpty()) {
                    Random random = new Random();
                    int index = random.nextInt(adsInHouse.getSubListAndroid().size());
                    BannerObject temp =
                            adsInHouse.getSubListAndroid().get(index);
                    // A random entry is tried first; when it fails the list is scanned from index
                    // 0 and the first qualifying entry wins.
                    if (temp.getAction() != null
                            && temp.getImage() != null
                            && !temp.getImage().isEmpty()
                            && !DialogHelper.isBannerHidden(activity, temp)
                            && DialogHelper.isBannerAvailable(activity, temp)) {
                        selected = temp;
                        useSubBanner = true;
                        // Choosing a rating banner sets the rating banner flag in preferences.
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    } else {
                        for (int i = 0; i < adsInHouse.getSubListAndroid().size(); i++) {
                            temp = adsInHouse.getSubListAndroid().get(i);
                            if (temp.getAction() != null
                                    && temp.getImage() != null
                                    && !temp.getImage().isEmpty()
                                    && !DialogHelper.isBannerHidden(activity, temp)
                                    && DialogHelper.isBannerAvailable(activity, temp)) {
                                selected = temp;
                                useSubBanner = true;
                                if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                                break;
                            }
                        }
                    }
                }
                // The top1 list is tried next with the same random-then-scan rule; its pick sets
                // useSubBanner to false.
                if (selected == null
                        && adsInHouse.getTop1ListAndroid() != null
                        && !adsInHouse.getTop1ListAndroid().isEmpty()) {
                    Random random_1 = new Random();
                    int index_1 = random_1.nextInt(adsInHouse.getTop1ListAndroid().size());
                    BannerObject temp =
                            adsInHouse.getTop1ListAndroid().get(index_1);
                    if (temp.getAction() != null
                            && temp.getImage() != null
                            && !temp.getImage().isEmpty()
                            && !DialogHelper.isBannerHidden(activity, temp)
                            && DialogHelper.isBannerAvailable(activity, temp)) {
                        selected = temp;
                        useSubBanner = false;
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    } else {
                        for (int i = 0; i < adsInHouse.getTop1ListAndroid().size(); i++) {
                            temp = adsInHouse.getTop1ListAndroid().get(i);
                            if (temp.getAction() != null
                                    && temp.getImage() != null
                                    && !temp.getImage().isEmpty()
                                    && !DialogHelper.isBannerHidden(activity, temp)
                                    && DialogHelper.isBannerAvailable(activity, temp)) {
                                selected = temp;
                                useSubBanner = false;
                                if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                                break;
                            }
                        }
                    }
                }
                // The sub list is tried again whenever nothing was picked, whether or not it was
                // searched first.
                if (selected == null
                        && adsInHouse.getSubListAndroid() != null
                        && !adsInHouse.getSubListAndroid().isEmpty()) {
                    Random random = new Random();
                    int index = random.nextInt(adsInHouse.getSubListAndroid().size());
                    BannerObject temp =
                            adsInHouse.getSubListAndroid().get(index);
                    if (temp.getAction() != null
                            && temp.getImage() != null
                            && !temp.getImage().isEmpty()
                            && !DialogHelper.isBannerHidden(activity, temp)
                            && DialogHelper.isBannerAvailable(activity, temp)) {
                        selected = temp;
                        useSubBanner = true;
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    } else {
                        for (int i = 0; i < adsInHouse.getSubListAndroid().size(); i++) {
                            temp = adsInHouse.getSubListAndroid().get(i);
                            if (temp.getAction() != null
                                    && temp.getImage() != null
                                    && !temp.getImage().isEmpty()
                                    && !DialogHelper.isBannerHidden(activity, temp)
                                    && DialogHelper.isBannerAvailable(activity, temp)) {
                                selected = temp;
                                useSubBanner = true;
                                if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                                break;
                            }
                        }
                    }
                }
                // Single banners are the last resort: the sub banner on an odd counter, then the
                // top1 banner, then the sub banner on any counter.
                if (selected == null) {
                    if (preferences.getAdsShowTop1() % 2 == 1
                            && adsInHouse.getSubAndroid() != null
                            && adsInHouse.getSubAndroid().getImage() != null
                            && !adsInHouse.getSubAndroid().getImage().isEmpty()
                            && adsInHouse.getSubAndroid().getAction() != null
                            && !DialogHelper.isBannerHidden(activity, adsInHouse.getSubAndroid())
                            && DialogHelper.isBannerAvailable(activity, adsInHouse.getSubAndroid())) {
                        selected = adsInHouse.getSubAndroid();
                        useSubBanner = true;
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    } else if (adsInHouse.getTop1Android() != null
                            && adsInHouse.getTop1Android().getImage() != null
                            && !adsInHouse.getTop1Android().getImage().isEmpty()
                            && adsInHouse.getTop1Android().getAction() != null
                            && !DialogHelper.isBannerHidden(activity, adsInHouse.getTop1Android())
                            && DialogHelper.isBannerAvailable(activity, adsInHouse.getTop1Android())) {
                        selected = adsInHouse.getTop1Android();
                        useSubBanner = false;
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    } else if (adsInHouse.getSubAndroid() != null
                            && adsInHouse.getSubAndroid().getImage() != null
                            && !adsInHouse.getSubAndroid().getImage().isEmpty()
                            && adsInHouse.getSubAndroid().getAction() != null
                            && !DialogHelper.isBannerHidden(activity, adsInHouse.getSubAndroid())
                            && DialogHelper.isBannerAvailable(activity, adsInHouse.getSubAndroid())) {
                        selected = adsInHouse.getSubAndroid();
                        useSubBanner = true;
                        if (selected.getAction().equals("rating")) preferences.setRatingBanner(true);
                    }
                }
            }
        }
        banner = selected;
        // No pick hides the card. This includes premium users, for whom selected is never set.
        if (banner == null) {
            layout_banner.setVisibility(View.GONE);
            isShowBanner = false;
        } else {
            int time = preferences.getAdsShowTop1() + 1;
            SharedPreferences prefs = preferences.sharedPreferences;
            if (prefs != null) {
                prefs.edit().putInt("ads_show_top_1", time % 2).apply();
            }

            String path = banner.getImage();
            if (getActivity() != null) {
                isShowBanner = true;
                // Height is (screen width - 8 spacing) * 22 / 67 in integer maths: width 1080 and
                // spacing 12 give 984 * 22 / 67 = 323 pixels.
                LinearLayout.LayoutParams lp_1 =
                        new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                (preferences.getWidthScreen() - spacing * 8) * 22 / 67);
                // Four spacing units on each side and two on top.
                lp_1.setMargins(spacing * 4, spacing * 2, spacing * 4, 0);
                layout_banner.setVisibility(View.VISIBLE);
                layout_banner.setLayoutParams(lp_1);
                // Glide loads the image URL into iv_banner, and BannerLoadListener is told how the
                // load ends.
                com.bumptech.glide.Glide.with(this)
                        .load(path)
                        .listener(new BannerLoadListener(PracticeFragment.this))
                        .into(iv_banner);
            }
        }

        Context context = getContext();
        List<BannerObject> listBanner = null;
        /// Xem có cần đổ load QC trang chủ không
        if (context != null && !preferences.hasPremium()) {
            SharedPreferences prefs = preferences.sharedPreferences;
            // The pager is only considered while time_show_banner is zero or below (an absent key
            // counts as 0), so the 5 written by hideBannerCallback keeps it hidden.
            if ((prefs == null ? 0 : prefs.getInt("time_show_banner", 0)) <= 0) {
                AdsObject ads = preferences.getAdsInHouse();
                if (ads != null && ads.getTop2Android() != null) {
                    List<BannerObject> candidates = new ArrayList<>();
                    // Pager candidates from the top2 list need an action, must not be hidden and
                    // must be available; unlike the top banner, an image is not required.
                    for (BannerObject temp : ads.getTop2Android()) {
                        if (temp.getAction() != null
                                && !DialogHelper.isBannerHidden(activity, temp)
                                && DialogHelper.isBannerAvailable(activity, temp)) {
                            candidates.add(temp);
                            if (temp.getAction().equals("rating")) preferences.setRatingBanner(true);
                        }
                    }
                    if (!candidates.isEmpty()) {
                        listBanner = candidates;
                    }
                }
            }
        }
        if (listBanner == null) {
            viewpagerBanner.setVisibility(View.GONE);
            isShowPagerFragment = false;
            return;
        }

        ArrayList listFragments = new ArrayList();
        AdsObject ads = preferences.getAdsInHouse();
        String path_temp, action, link, name , path_app;
        for (int i = 0;i<listBanner.size();i++) {
             path_temp = listBanner.get(i).getImage() != null ? listBanner.get(i).getImage().trim() : "";
             action = listBanner.get(i).getAction() != null ? listBanner.get(i).getAction().trim() : "";
             link = listBanner.get(i).getLink() != null ? listBanner.get(i).getLink().trim() : "";
             path_app = listBanner.get(i).getPackage() != null ? listBanner.get(i).getPackage().trim() : "";
             // Package banners whose app is already installed are skipped; for the rest the
             // package name replaces the link, so the page gets the package to open.
             if ((action.equals("package") && DialogHelper.isAppInstalled(activity , path_app))) continue;
            if (action.equals("package")) link = path_app;
             name = listBanner.get(i).getName() != null ? listBanner.get(i).getName().trim() : "";
             // Each page gets its image, action, link and name plus the config's group and ad ids,
             // clickCallback (code 5), hideBannerCallback and true as the last argument.
             listFragments.add(BannerPagerFragment.newInstance(path_temp, action,link , ads.getAdGroupId(), ads.getAdId() , name , clickCallback , hideBannerCallback ,true));
        }

        // If every candidate was skipped the pager is hidden just as when there were none.
        if (listFragments.isEmpty()) {
            viewpagerBanner.setVisibility(View.GONE);
            isShowPagerFragment = false;
            return;
        }
        bannerFragments = listFragments;
        bannerCount = listFragments.size();

        viewpagerBanner.setVisibility(View.VISIBLE);
        isShowPagerFragment = true;

        if (bannerAdapter == null) {
            LinearLayout.LayoutParams lp_1 =
                    (LinearLayout.LayoutParams) viewpagerBanner.getLayoutParams();
            // Pager height is 4 spacing + (width - 8 spacing) * 38 / 67: width 1080 and spacing 12
            // give 48 + 558 = 606 pixels.
            lp_1.height = spacing * 4 + (preferences.getWidthScreen() - spacing * 8) * 38 / 67;
            viewpagerBanner.setLayoutParams(lp_1);
            bannerAdapter =
                    new FragmentListPagerAdapter3(getChildFragmentManager(), listFragments);
            viewpagerBanner.setAdapter(bannerAdapter);
        } else {
            // Later loads keep the adapter and only swap in the new page list.
            bannerAdapter.fragments = listFragments;
            bannerAdapter.notifyDataSetChanged();
        }
    }

    public final void openQrScanner() {
        Bundle bundle = new Bundle();
        // The level is logged as "N" plus the level number, for example "N3".
        bundle.putString("level", "N" + preferences.getLevel());
        logEvent(bundle, "home_level_click_search_exam");
        activity.startActivity(new Intent(activity, QRScannerActivity.class));
    }

    /**
     * Opens the theory screen at tab 0 when the content is on the device; otherwise shows the
     * download sheet with codes 9 and 10, once at a time.
     */
    public final void openTheory() {
        if (activity == null) return;
        if (DialogHelper.isTheoryDownloaded(activity)) {
            Intent intent = new Intent(activity, NewTheoryActivity.class);
            intent.putExtra("POS_TAB", 0);
            startActivity(intent);
        } else {
            if (!isShowDialog) {
                isShowDialog = true;
                PracticeFragmentListener dismissListener = new PracticeFragmentListener(this, 9);
                PracticeFragmentListener downloadListener = new PracticeFragmentListener(this, 10);
                Bundle bundle = new Bundle();
                BsDownloadTheoryFragment dialog = new BsDownloadTheoryFragment();
                dialog.setArguments(bundle);
                dialog.dismissCallback = dismissListener;
                dialog.cancelCallback = downloadListener;
                if (!dialog.isAdded()) {
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                }
            }
        }
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        attached = true;
        if (ctx instanceof MainActivity) {
            this.activity = (MainActivity) ctx;
        }
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation only; views are bound in onViewCreated, so bound fields are null before that.
        View view = inflater.inflate(R.layout.fragment_practice, container, false);
        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        attached = false;
        // Clearing activity makes handlers and callbacks that arrive after detach end early.
        this.activity = null;
    }

    /**
     * Order matters: views are bound first, then the cards are styled and the saved tips counted,
     * data is parsed and spacing computed, and only then does refreshData build the screen.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String result = "";
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        if (activity != null) {
            // Each skill card gets a left-to-right two-colour gradient with 16dp corners.
            int rad = (int) DialogHelper.dpToPx(16.0f, activity);

            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    Color.parseColor("#C1E9E3"),
                    Color.parseColor("#E3F5F2"),
            });
            gradient.setCornerRadius(rad);
            card_vocab.setBackground(gradient);

            gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    Color.parseColor("#FFD769"),
                    Color.parseColor("#FFECB9"),
            });
            gradient.setCornerRadius(rad);
            card_grammar.setBackground(gradient);

            gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    Color.parseColor("#FFCD9E"),
                    Color.parseColor("#FFE1C6"),
            });
            gradient.setCornerRadius(rad);
            card_listen.setBackground(gradient);

            gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                    Color.parseColor("#B0F6FF"),
                    Color.parseColor("#DFFBFF"),
            });
            gradient.setCornerRadius(rad);
            card_read.setBackground(gradient);

            linear_tab_history.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                    ContextCompat.getColor(activity, R.color.color_practice_tint), null, null, DialogHelper.dpToPx(16.0f, activity)));

            // Saved tips are stored as a JSON list, and the badge shows its length or 0 when
            // nothing is stored.
            String tipListData = preferences.getSavedTips();
            if (!tipListData.isEmpty()) {
                com.google.common.reflect.TypeToken tipType = new SolveExamListToken();
                List tipList = new Gson().fromJson(tipListData, tipType.getType());
                tv_number_tip.setText(String.valueOf(tipList.size()));
            } else {
                tv_number_tip.setText("0");
            }
        }
        // A failed asset read leaves result empty, so data becomes null and refreshData shows the
        // error placeholder.
        try {
            if (activity != null)
                result = DialogHelper.readAsset(activity, getString(R.string.json_string));
        } catch (IOException e) {
            // ignore
        }
        if (!preferences.getDetailQuestionJson().isEmpty()) {
            try {
                questionDetail = new Gson().fromJson(
                        preferences.getDetailQuestionJson(), QuestionDetailJSONObject.class);
            } catch (JsonSyntaxException e) {
                questionDetail = null;
            }
        } else {
            questionDetail = null;
        }
        if (!result.isEmpty()) {
            try {
                data = new Gson().fromJson(result, DataJSONObject.class);
            } catch (JsonSyntaxException e) {
                data = null;
            }
        } else {
            data = null;
        }

        // spacing has to be known before refreshData, which sizes tiles and banners from it.
        spacing = (getContext() != null) ? (int) DialogHelper.dpToPx(4.0f, getContext()) : 8;
        refreshData();
        // Scroll changes on the content go to PracticeFragmentListener code 2.
        layout_content.setOnScrollChangeListener(new PracticeFragmentListener(this, 2));

        // Beginner items are (width - 4 spacing) / 4 wide: width 1080 and spacing 12 give 258
        // pixels.
        int widthBeginner = (preferences.getWidthScreen() - spacing * 4) / 4;
        BeginnerRelativeLayout layout =
                new BeginnerRelativeLayout(getActivity(), widthBeginner, practiceCallback,
                        beginnerCallback);
        relative_level_beginner.addView(layout);
    }

    /**
     * Hides only the banner pager; the top banner card keeps its state.
     */
    public final void hideBanner() {
        if (!attached) return;
        if (viewpagerBanner != null) viewpagerBanner.setVisibility(View.GONE);
    }

    @Override
    public final void onResume() {
        // The screen view event depends on which layout is visible: beginner_scr_view for the
        // beginner layout, home_scr_view otherwise.
        if (relative_level_beginner != null
                && relative_level_beginner.getVisibility() == View.VISIBLE) {
            logEvent(null, "beginner_scr_view");
        } else {
            logEvent(null, "home_scr_view");
        }

        super.onResume();
        updateRouteProgress();
        // Clearing the guard here lets the user start another screen after returning from one.
        isNavigating = false;
    }

    /**
     * True when preferences report premium. Otherwise it is true when the stored profile's premium
     * product id contains "days", or when no profile is stored at all, since the default then
     * remains.
     */
    public final boolean isHasPremium() {
        boolean hasPremium = true;
        if (!preferences.hasPremium()) {
            UserProfileMigii userProfileMigii = preferences.getUserProfile();
            if (userProfileMigii != null) {
                hasPremium =
                        userProfileMigii.getPremium() != null
                                && userProfileMigii.getPremium().getProductId() != null
                                && userProfileMigii.getPremium().getProductId().contains("days");
            }
        }
        return hasPremium;
    }

    /**
     * Rebuilds the screen. Null data shows the load-error placeholder, and being offline without
     * premium shows the offline placeholder. Only past both checks is content shown and built.
     */
    public final void refreshData() {
        if (data == null) {
            if (activity != null && isAdded()) {
                if (tv_title != null) tv_title.setText(activity.getString(R.string.tv_title_8));
                if (tv_content != null) tv_content.setText(activity.getString(R.string.loading_error_2));
                setContentVisible(false, true);
            }
            return;
        }
        if ((getContext() == null || !NetworkUtils.isNetworkAvailable(getContext()))
                && (preferences == null || !preferences.hasPremium())) {
            if (activity != null && isAdded()) {
                if (tv_title != null) tv_title.setText(activity.getString(R.string.tv_title_7));
                if (tv_content != null)
                    tv_content.setText(activity.getString(R.string.tv_content));
                setContentVisible(false, true);
            }
            return;
        }
        setContentVisible(true, false);
        // Levels 1 to 4 map to N1 to N4, and any other value falls back to N5.
        switch (preferences.getLevel()) {
            case 1:
                jlpt = data.getN1();
                break;
            case 2:
                jlpt = data.getN2();
                break;
            case 3:
                jlpt = data.getN3();
                break;
            case 4:
                jlpt = data.getN4();
                break;
            default:
                jlpt = data.getN5();
                break;
        }
        if (activity != null && isAdded()) {
            // menuSpacing is (width - 4 spacing) / 5 and tiles are width / 4 square plus 3 spacing
            // in height: width 1080 and spacing 12 give 206, and tiles 270 by 306.
            int menuSpacing = (preferences.getWidthScreen() - spacing * 4) / 5;
            int tileSize = (preferences.getWidthScreen() / 4);
            // Each tile is created only while its field is null, so later refreshes keep the
            // existing grid. The integer after the activity is the tile's code; clickListener
            // receives the index a tile reports.
            if (testPracticeTile == null) {
                testPracticeTile =
                        new ExamItemView(
                                activity,
                                6,
                                menuSpacing,
                                "ic_theory_new",
                                activity.getString(R.string.practice_text_3),
                                clickListener,
                                null,
                                repository);
                testPracticeTile.setId(R.id.test_practice_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                // The first tile starts the top row under the section title, at the left with two
                // spacing units of margin.
                lp.addRule(RelativeLayout.BELOW, tv_title_test_practice.getId());
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                lp.setMargins(spacing * 2, spacing * 2, 0, 0);
                testPracticeTile.setLayoutParams(lp);
                layout_test_practice.addView(testPracticeTile);
            }
            if (onlineExamTile == null) {
                onlineExamTile =
                        new ExamItemView(
                                activity,
                                2,
                                menuSpacing,
                                "ic_exam_online_new",
                                activity.getString(R.string.practice_text_4),
                                clickListener,
                                null,
                                repository);
                onlineExamTile.setId(R.id.online_exam_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                // The other top-row tiles align with the first tile's top and each sits right of
                // the previous one, so their ids must be set before the next tile's rules refer to
                // them.
                lp.addRule(RelativeLayout.ALIGN_TOP, testPracticeTile.getId());
                lp.addRule(RelativeLayout.RIGHT_OF, testPracticeTile.getId());
                onlineExamTile.setLayoutParams(lp);
                layout_test_practice.addView(onlineExamTile);
            }
            if (routeTile == null) {
                routeTile =
                        new ExamItemView(
                                activity,
                                7,
                                menuSpacing,
                                "ic_route_new",
                                activity.getString(R.string.practice_text_5),
                                clickListener,
                                routeCallback,
                                repository);
                routeTile.setId(R.id.route_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                lp.addRule(RelativeLayout.ALIGN_TOP, testPracticeTile.getId());
                lp.addRule(RelativeLayout.RIGHT_OF, onlineExamTile.getId());
                routeTile.setLayoutParams(lp);
                layout_test_practice.addView(routeTile);
            }
            if (examTile == null) {
                examTile =
                        new ExamItemView(
                                activity,
                                1,
                                menuSpacing,
                                "ic_exam_new_2",
                                activity.getString(R.string.practice_text_6),
                                clickListener,
                                null,
                                repository);
                examTile.setId(R.id.exam_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                lp.addRule(RelativeLayout.ALIGN_TOP, testPracticeTile.getId());
                lp.addRule(RelativeLayout.RIGHT_OF, routeTile.getId());
                examTile.setLayoutParams(lp);
                layout_test_practice.addView(examTile);
            }
            if (websiteTile == null) {
                websiteTile =
                        new ExamItemView(
                                activity,
                                13,
                                menuSpacing,
                                "ic_website",
                                "Website",
                                clickListener,
                                null,
                                repository);
                websiteTile.setId(R.id.website_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                // The second row starts under the first tile and lines up with its left edge; the
                // QR and document tiles chain right of it.
                lp.addRule(RelativeLayout.BELOW, testPracticeTile.getId());
                lp.addRule(RelativeLayout.ALIGN_LEFT, testPracticeTile.getId());
                websiteTile.setLayoutParams(lp);
                layout_test_practice.addView(websiteTile);
            }
            if (qrTile == null) {
                qrTile =
                        new ExamItemView(
                                activity,
                                12,
                                menuSpacing,
                                "ic_find_qr",
                                activity.getString(R.string.practice_text_7),
                                clickListener,
                                null,
                                repository);
                qrTile.setId(R.id.qr_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                lp.addRule(RelativeLayout.ALIGN_TOP, websiteTile.getId());
                lp.addRule(RelativeLayout.RIGHT_OF, websiteTile.getId());
                qrTile.setLayoutParams(lp);
                layout_test_practice.addView(qrTile);
            }
            if (theoryTile == null) {
                theoryTile =
                        new ExamItemView(
                                activity,
                                8,
                                menuSpacing,
                                "ic_document_new",
                                activity.getString(R.string.text_title),
                                clickListener,
                                null,
                                repository);
                theoryTile.setId(R.id.theory_tile);
                RelativeLayout.LayoutParams lp =
                        new RelativeLayout.LayoutParams(
                                tileSize,
                                tileSize + spacing * 3);
                lp.addRule(RelativeLayout.ALIGN_TOP, qrTile.getId());
                lp.addRule(RelativeLayout.RIGHT_OF, qrTile.getId());
                theoryTile.setLayoutParams(lp);
                layout_test_practice.addView(theoryTile);
                // The document tile shows only for device country JP or device language vi or in;
                // this is decided once, when the tile is created.
                if (Locale.getDefault().getCountry().equals("JP")
                        || preferences.getLanguageDevice().equals("vi")
                        || preferences.getLanguageDevice().equals("in")) {
                    theoryTile.setVisibility(View.VISIBLE);
                } else {
                    theoryTile.setVisibility(View.GONE);
                }
            }
        } else {
            // Without an activity the whole tile area is hidden.
            layout_test_practice.setVisibility(View.GONE);
        }

        // Recommendation, route, history and banners are rebuilt, then the impressions for the
        // banners just chosen are reported.
        updateRecommend();
        updateRouteProgress();
        refreshHistory();
        loadBanners();
        reportBannerImpressions();

        // Per-skill bars use the level lists chosen above.
        updateProgress(1, jlpt.getVocabulary());
        updateProgress(2, jlpt.getGrammar());
        updateProgress(3, jlpt.getRead());
        updateProgress(4, jlpt.getListen());
        updateVocabCount();
        if (activity != null) {
            // Grammar saved in the old file is a list of strings. Each string found in
            // GrammarAnalyzerDb with a non-zero mobile id is saved as a GrammarAnalyzerItem keyed
            // by that id, and the ids go into my_grammar_v2.json. Old ["a","b"] with only "a"
            // stored under id 42 leaves just 42.
            String saveGrammar = DialogHelper.readFile(activity, "my_grammar.json");
            if (saveGrammar.isEmpty()) {
                updateGrammarCount();
            } else {
                // grammar saved in the old format is moved to the database and the new file
                List<String> grammars;
                Type type = new TypeToken<List<String>>() {}.getType();
                try {
                    grammars = new Gson().fromJson(saveGrammar, type);
                } catch (JsonSyntaxException ex) {
                    grammars = new ArrayList<>();
                }
                if (grammars.isEmpty()) {
                    updateGrammarCount();
                } else {
                    ArrayList<Integer> listSaveGrammarID = new ArrayList<>();
                    for (String grammar : grammars) {
                        if (GrammarAnalyzerDb.isGrammarAnalyzerSaved(grammar)) {
                            String grammarData = GrammarAnalyzerDb.getGrammarAnalyzer(grammar);
                            GrammarJSONObject.Grammar g = null;
                            try {
                                g = new Gson().fromJson(grammarData, GrammarJSONObject.Grammar.class);
                            } catch (JsonSyntaxException e) {
                                // ignore
                            }

                            if (g != null && g.getMobileId() != 0) {
                                GrammarAnalyzerItem item =
                                        new GrammarAnalyzerItem(
                                                String.valueOf(g.getMobileId()), grammarData);
                                FlowManager.getModelAdapter(GrammarAnalyzerItem.class).save(item);
                                listSaveGrammarID.add(g.getMobileId());
                            }
                        }
                    }
                    // The old file is emptied after migration, so later refreshes go straight to
                    // updateGrammarCount.
                    DialogHelper.writeFile(activity, "my_grammar.json", "");
                    DialogHelper.writeFile(
                            activity,
                            "my_grammar_v2.json",
                            listSaveGrammarID.isEmpty() ? "" : AppHelpers.toJson(listSaveGrammarID));
                    updateGrammarCount();
                }
            }
        }

        updateQuestionCount();

        // PracticeFragmentTask code 1 runs on its own short-lived background thread after the view
        // work is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new PracticeFragmentTask(PracticeFragment.this, 1));
        executor.shutdown();
    }

    /**
     * Shows how many grammar ids my_grammar_v2.json lists; an empty file or malformed JSON shows
     * 0, and a non-zero count also reveals the saved-items row.
     */
    public final void updateGrammarCount() {
        String saveGrammar = DialogHelper.readFile(activity, "my_grammar_v2.json");
        if (saveGrammar.isEmpty()) {
            tv_number_grammar.setText("0");
        } else {
            List<Integer> grammars;
            Type type = new TypeToken<List<Integer>>() {}.getType();
            try {
                grammars = new Gson().fromJson(saveGrammar, type);
            } catch (JsonSyntaxException ex) {
                grammars = new ArrayList<>();
            }
            if (grammars.isEmpty()) {
                tv_number_grammar.setText("0");
            } else {
                layout_vocab.setVisibility(View.VISIBLE);
                tv_number_grammar.setText(String.valueOf(grammars.size()));
            }
        }
    }

    /**
     * Counts saved question ids in my_questionId.json, with the same empty and malformed handling
     * as the grammar count.
     */
    public final void updateQuestionCount() {
        if (activity == null) return;
        String saveGrammar = DialogHelper.readFile(activity, "my_questionId.json");
        if (saveGrammar.isEmpty()) {
            tv_number_question.setText("0");
        } else {
            List<Integer> grammars;
            Type type = new TypeToken<List<Integer>>() {}.getType();
            try {
                grammars = new Gson().fromJson(saveGrammar, type);
            } catch (JsonSyntaxException ex) {
                grammars = new ArrayList<>();
            }
            if (grammars.isEmpty()) {
                tv_number_question.setText("0");
            } else {
                layout_vocab.setVisibility(View.VISIBLE);
                tv_number_question.setText(String.valueOf(grammars.size()));
            }
        }
    }

    /**
     * Counts saved vocabulary strings in my_vocab.json and shows the saved-items row when there is
     * at least one.
     */
    public final void updateVocabCount() {
        if (activity == null) return;
        String saveVocab = DialogHelper.readFile(activity, "my_vocab.json");
        if (saveVocab.isEmpty()) {
            tv_number_vocab.setText("0");
        } else {
            List<String> vocabs;
            Type type = new TypeToken<List<String>>() {}.getType();
            try {
                vocabs = new Gson().fromJson(saveVocab, type);
            } catch (JsonSyntaxException ex) {
                vocabs = new ArrayList<>();
            }
            if (vocabs.isEmpty()) {
                tv_number_vocab.setText("0");
            } else {
                layout_vocab.setVisibility(View.VISIBLE);
                tv_number_vocab.setText(String.valueOf(vocabs.size()));
            }
        }
    }

    /**
     * Non-premium users scrolling with a positive delta get the top banner swapped for the
     * language's default drawable once. The next scroll with no positive delta, or any scroll for
     * a premium user, reloads the real banners once.
     */
    public final void onScrolled(int dx, int dy) {
        if (!isAdded()) return;
        if (preferences == null || activity == null) return;
        if (dx <= 0 && dy <= 0 || preferences.hasPremium()) {
            if (isRestartBanner) {
                isRestartBanner = false;
                loadBanners();
            }
        } else if (!isRestartBanner && layout_banner != null) {
            isRestartBanner = true;
            LinearLayout.LayoutParams lp_1 =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (preferences.getWidthScreen() - spacing * 8) * 22 / 67);
            lp_1.setMargins(spacing * 4, spacing * 2, spacing * 4, 0);
            layout_banner.setLayoutParams(lp_1);
            layout_banner.setVisibility(View.VISIBLE);
            Drawable drawable =
                    DialogHelper.getDefaultBanner(activity, preferences.getLanguageDevice(),
                            preferences.getLocaleCode());
            if (drawable != null) iv_banner.setImageDrawable(drawable);
            // The default drawable is not an ad, so impressions are turned off for it.
            isShowBanner = false;
        }
    }

    /**
     * Fills each item's done and total counts and sets one skill bar to done * 100 / total over
     * the list. Items done 5 of 20 and 10 of 10 give 15 * 100 / 30 = 50.
     */
    public final void updateProgress(int position, List<DataJSONObject.Item> list) {
        if (questionDetail == null && !preferences.getDetailQuestionJson().isEmpty()) {
            try {
                questionDetail =
                        new Gson().fromJson(
                                preferences.getDetailQuestionJson(),
                                QuestionDetailJSONObject.class);
            } catch (JsonSyntaxException ex) {
                questionDetail = null;
            }
        }
        // Without question data no bar changes.
        if (questionDetail == null || questionDetail.getQuestions() == null) return;
        int numberDid = 0, numberQues = 0;
        String completes = preferences.getLessonComplete(preferences.getLevel());
        for (DataJSONObject.Item item : list) {
            int did = preferences.getNumberDid(item.getId(), preferences.getLevel());
            item.setTotalDid(did);
            numberDid += did;
            // Items already marked complete use their done count as the total, while others count
            // their questions at the current level. The total is then raised to the done count if
            // lower, so a bar never passes 100.
            int ques =
                    !completes.isEmpty() && completes.contains("(" + item.getId() + ")")
                            ? did
                            : DialogHelper.getQuestionCount(
                            questionDetail.getQuestions(),
                            item.getKey(),
                            preferences.getLevel());
            ques = (did > ques) ? did : ques;
            item.setTotalQues(ques);
            numberQues += ques;
            // Reaching done == total appends "(id)" to the level's complete list; an item with 0
            // questions and 0 done also meets this.
            if (!completes.contains("(" + item.getId() + ")") && did == ques)
                preferences.setLessonComplete(
                        preferences.getLevel(),
                        preferences.getLessonComplete(preferences.getLevel())
                                + "("
                                + item.getId()
                                + ")");
            // Per-item and per-level legacy files are deleted on every pass when they exist.
            String file_1 = "Mytest_N" + preferences.getLevel() + "_" + item.getId();
            File file = new File(activity.getFilesDir(), file_1);
            if (file.exists()) DialogHelper.deleteFile(activity, file_1);
            file_1 = "Mytest_JLPT_N" + preferences.getLevel();
            file = new File(activity.getFilesDir(), file_1);
            if (file.exists()) DialogHelper.deleteFile(activity, file_1);
        }
        // An empty total gives 0 instead of dividing by zero.
        int progress = (numberQues == 0 ? 0 : (numberDid * 100 / numberQues));
        if (position == 1) pb_vocab.setProgress(progress);
        else if (position == 2) pb_grammar.setProgress(progress);
        else if (position == 3) pb_read.setProgress(progress);
        else if (position == 4) pb_listen.setProgress(progress);
    }

    /**
     * Fills the route card from the stored route for this user and level. The card shows only
     * while the route map is started and finish_all_route is true, and a missing or malformed
     * route hides it. The first unfinished item sets the card's text and progress.
     */
    public final void updateRouteProgress() {
        if (activity == null || !isAdded()) return;
        // While no route map has been started, finish_all_route is forced to true, so the card
        // appears as soon as one starts.
        if (!preferences.isStartRouteMap()) {
            SharedPreferences prefs = preferences.sharedPreferences;
            if (prefs != null) {
                AppHelpers.putBoolean(prefs, "finish_all_route", true);
            }
        }
        SharedPreferences prefs = preferences.sharedPreferences;
        if (preferences.isStartRouteMap() && prefs != null && prefs.getBoolean("finish_all_route", false)) {
            layout_covering.setVisibility(View.VISIBLE);
        } else {
            layout_covering.setVisibility(View.GONE);
            return;
        }
        String kind = "route_detail_" + preferences.getUserField(1);
        String routeData =
                TypePracticeDao.loadDataJson(preferences.getLevel(), kind);

        DetailRouteJSONObject du_1 = null;
        try {
            du_1 = new Gson().fromJson(routeData, DetailRouteJSONObject.class);
        } catch (JsonSyntaxException ex) {
            // ignored
        }
        if (du_1 == null || du_1.getRoute() == null || du_1.getRoute().getRouteDetail() == null) {
            layout_covering.setVisibility(View.GONE);
            return;
        }
        DetailRouteJSONObject.RouteDetail details = du_1.getRoute().getRouteDetail();
        List<DetailRouteJSONObject.RouteItem> route = details.getRoute();
        if (route == null || route.isEmpty()) {
            layout_covering.setVisibility(View.GONE);
            return;
        }
        List<DetailRouteJSONObject.RouteItem> outputList = new ArrayList<>();
        int start = 0;
        int pos = 0;
        for (DetailRouteJSONObject.RouteItem i : route) {
            // Items with zero days are skipped entirely and count toward neither start nor test
            // numbering.
            if (i.getCountDay() == 0) continue;
            // start counts every route or bonus item seen so far, finished or not, and becomes the
            // typePos of finished ones.
            if (i.getType().equals("route") || i.getType().equals("bonus")) start++;
            if (!i.getStatus()) {
                i.setDayStart(
                        (i.getDetail() != null && !i.getDetail().isEmpty()
                                ? i.getDetail().get(0).getDay()
                                : 0));
                i.setDayEnd(
                        (i.getDetail() != null && !i.getDetail().isEmpty()
                                ? i.getDetail().get(i.getDetail().size() - 1).getDay()
                                : 0));
                // Tests are numbered in route order across finished and unfinished items: a
                // finished test then an unfinished one gives the second the number 2.
                if (i.getType().equals("test")) {
                    pos++;
                    i.setNumberTest(pos);
                }
                outputList.add(i);
            } else {
                if (i.getType().equals("route") || i.getType().equals("bonus")) {
                    ItemRouteProcessDailyObject itemRouteProcessDailyObject =
                            new ItemRouteProcessDailyObject();
                    itemRouteProcessDailyObject.setType(i.getType());
                    itemRouteProcessDailyObject.setStatus(i.getStatus());

                    itemRouteProcessDailyObject.setTypePos(start);
                    itemRouteProcessDailyObject.setKind(i.getKind());
                    itemRouteProcessDailyObject.setMinScore(i.getMinScore());
                    itemRouteProcessDailyObject.setIdRoute(i.getIdRoute());
                    List<DetailRouteJSONObject.Detail> dz = i.getDetail();
                    if (dz != null && !dz.isEmpty()) {
                        List<ChartNode> nodeDatas = new ArrayList<>();
                        int count = 0;
                        int scoreFinal = 0;
                        int pp = 0;
                        for (DetailRouteJSONObject.Detail d : dz) {
                            for (DetailRouteJSONObject.Process p : d.getProcess()) {
                                if (p.getType().equals("evaluate") && p.getResult() != null) {
                                    pp++;
                                    // The score kept is the last evaluate result found across all
                                    // days.
                                    scoreFinal = p.getResult().getSumScore();
                                    ChartNode chartNode =
                                            new ChartNode(pp, d.getDay(), scoreFinal);
                                    nodeDatas.add(chartNode);
                                }
                            }
                            if (d.getStatus()) {
                                count++;
                            }
                        }

                        itemRouteProcessDailyObject.setScore(scoreFinal);
                        // Process is finished days * 100 / all days: 3 of 4 days gives 75.
                        itemRouteProcessDailyObject.setProcess(count * 100 / dz.size());
                        if (!nodeDatas.isEmpty()) {
                            String json = new Gson().toJson(nodeDatas);
                            itemRouteProcessDailyObject.setNodeData(json);
                        }
                    }
                } else {
                    ItemRouteProcessDailyObject item =
                            new ItemRouteProcessDailyObject();
                    item.setType(i.getType());
                    item.setStatus(i.getStatus());
                    List<DetailRouteJSONObject.Detail> detailList = i.getDetail();
                    if (detailList != null && !detailList.isEmpty()) {
                        for (DetailRouteJSONObject.Detail d : detailList) {
                            for (DetailRouteJSONObject.Process p : d.getProcess()) {
                                // For finished tests only jlpt results are read, and the last one
                                // found sets the scores, pass flag and day.
                                if (p.getType().equals("jlpt") && p.getResult() != null) {
                                    DetailRouteJSONObject.Result result = p.getResult();
                                    item.setScore(result.getSumScore());
                                    item.setMaxScore(result.getMaxScore());
                                    item.setGrammarScore(result.getGrammarScore());
                                    item.setReadScore(result.getReadScore());
                                    item.setWordScore(result.getWordScore());
                                    item.setListenScore(result.getListenScore());
                                    item.setPass(result.getPass());
                                    item.setDay(d.getDay());
                                    item.setIdDay(d.getIdDay());
                                }
                            }
                        }
                    }
                    pos++;
                    item.setNumberTest(pos);
                }
            }
        }
        // Only the first unfinished item is used. A study item shows its day range, skill, target
        // score and progress bar, while a test shows its number and hides the bar.
        for (DetailRouteJSONObject.RouteItem item : outputList) {
            if (!item.getStatus() && !item.getType().equals("test")) {
                String dayText =
                        (item.getDayStart() == item.getDayEnd())
                                ? String.valueOf(item.getDayStart())
                                : (item.getDayStart() + " - " + item.getDayEnd());
                String titleText =
                        activity.getString(R.string.practice_text_2)
                                + " "
                                + dayText
                                + ": "
                                + DialogHelper.getSkillLabel(getContext(), item.getKind());
                tv_day.setText(titleText);
                String targetText =
                        activity.getString(R.string.practice_text_8, "" + item.getMinScore());
                tv_target.setText(targetText);
                card_thumb.setVisibility(View.INVISIBLE);
                frame_pb_route.setVisibility(View.VISIBLE);
                iv_thumb.setBackground(GradientDrawableUtils.createOvalDrawable("#F1D863"));
                card_thumb.setBackground(GradientDrawableUtils.createOvalDrawable("#FFFFFF"));

                // dayDone is the day number of the item's first unfinished day, taken as a share
                // of the route's total days: day 6 of 30 gives 20 percent; a zero total gives 0.
                int dayDone = 0;
                if (item.getDetail() != null) for (DetailRouteJSONObject.Detail detail : item.getDetail()) {
                    if (!detail.getStatus()) {
                        dayDone = detail.getDay();
                        break;
                    }
                }
                int total = details.getDays();
                int percent = (int) DialogHelper.round(total != 0 ? dayDone * 100.0f / total : 0.0f, 0);
                pb_route.setProgress(percent);
                // The thumb can only be placed once the bar has been laid out, so
                // ThumbPositionListener gets the percent and waits for layout.
                pb_route.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ThumbPositionListener(PracticeFragment.this, percent));

                break;
            } else if (!item.getStatus() && item.getType().equals("test")) {
                String dayText =
                        (item.getDayStart() == item.getDayEnd())
                                ? String.valueOf(item.getDayStart())
                                : (item.getDayStart() + " - " + item.getDayEnd());
                String titleText =
                        activity.getString(R.string.practice_text_2)
                                + " "
                                + dayText
                                + ": "
                                + activity.getString(R.string.test_2_2);
                tv_day.setText(titleText);
                tv_target.setText(activity.getString(R.string.lesson_test, item.getNumberTest()));
                card_thumb.setVisibility(View.INVISIBLE);
                frame_pb_route.setVisibility(View.INVISIBLE);
                break;
            }
        }
        // Taps on the route card go to UpgradeClickListener code 8.
        card_process_route.setOnClickListener(new UpgradeClickListener(this, 8));
    }

    /**
     * Restyles the start card and count badges, then rebuilds whichever history tab is current.
     */
    public final void refreshHistory() {
        if (activity == null || !isAdded()) return;
        card_start_history.setBackgroundResource(R.drawable.btn_beginner_2);
        tv_number_vocab.setBackground(
                GradientDrawableUtils.createRectColorDrawable(activity, "#E8F7F4", (float) 12 / 2));
        tv_number_grammar.setBackground(
                GradientDrawableUtils.createRectColorDrawable(activity, "#E8F7F4", (float) 12 / 2));
        tv_number_question.setBackground(
                GradientDrawableUtils.createRectColorDrawable(activity, "#E8F7F4", (float) 12 / 2));
        tv_number_tip.setBackground(
                GradientDrawableUtils.createRectColorDrawable(activity, "#E8F7F4", (float) 12 / 2));
        showHistoryTab(historyType);
    }

    /**
     * Loads the stored recommendation list and keeps non-new items under 80 percent, sorted by
     * progress, then new-test items, one per id. The cleaned list is saved when its size changed:
     * [A 90, B 30, new C, B 30] becomes [B, C].
     */
    public final void updateRecommend() {
        List<DataJSONObject.Item> recommend;
        if (TypePracticeDao.hasItem(preferences.getLevel(), "recommend_practice")
                && !TypePracticeDao.loadDataJson(preferences.getLevel(), "recommend_practice").isEmpty()) {
            try {
                Type type = new TypeToken<List<DataJSONObject.Item>>() {}.getType();
                recommend =
                        new Gson().fromJson(
                                TypePracticeDao.loadDataJson(preferences.getLevel(), "recommend_practice"),
                                type);
            } catch (JsonSyntaxException ex) {
                recommend = new ArrayList<>();
            }
            int numberBeforeClean = recommend.size();

            List<DataJSONObject.Item> finalList;
            List<DataJSONObject.Item> tempList = new ArrayList<>();
            List<DataJSONObject.Item> doubleList = new ArrayList<>();
            for (DataJSONObject.Item i : recommend) {
                if (i.isNewTest()) {
                    doubleList.add(i);
                    continue;
                }
                if (i.getProgress() < 80) {
                    tempList.add(i);
                }
            }
            if (!tempList.isEmpty()) {
                // API 24 and up sort with Comparator.comparingInt over ProgressToIntFunction;
                // older versions use q0_2(7).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Collections.sort(tempList, Comparator.comparingInt(new ProgressToIntFunction()));
                } else {
                    Collections.sort(tempList, new q0_2(7));
                }
            }

            List<Integer> listAdded = new ArrayList<>();
            finalList = new ArrayList<>();
            for (DataJSONObject.Item r : tempList) {
                if (listAdded.contains(r.getId())) continue;
                listAdded.add(r.getId());
                finalList.add(r);
            }
            for (DataJSONObject.Item r : doubleList) {
                if (listAdded.contains(r.getId())) continue;
                listAdded.add(r.getId());
                finalList.add(r);
            }
            if (numberBeforeClean != finalList.size()) {
                String json = AppHelpers.toJson(finalList);
                TypePracticeDao.update(preferences.getLevel(), "recommend_practice", json);
            }
            recommend = finalList;
        } else {
            recommend = new ArrayList<>();
        }
        if (preferences.isRecommendEnabled(preferences.getLevel())) {
            List<Integer> listRecommend = new ArrayList<>();
            if (!recommend.isEmpty()) {
                for (DataJSONObject.Item item : recommend) {
                    if (listRecommend.contains(item.getId())) continue;
                    listRecommend.add(item.getId());
                }
            }
        }

        // An empty list hides the recommendation area.
        if (recommend.isEmpty()) {
            layout_recommend.setVisibility(View.GONE);
        } else {
            // Non-premium users get the list reordered by ItemDownloadComparator before the first
            // item is shown.
            if (!preferences.hasPremium()) {
                Collections.sort(recommend, new ItemDownloadComparator(this));
            }
            layout_recommend.setVisibility(View.VISIBLE);
            // When the name-sync flag is set, or preferences are unavailable, each item takes its
            // name from the level list for its type. Type 1 is vocabulary, 2 grammar, 3 read and
            // anything else listen; the flag is then cleared and the renamed list saved.
            if (preferences.sharedPreferences == null
                    || preferences.sharedPreferences.getBoolean("sync_name_recommend_practice", false)) {
                for (DataJSONObject.Item item : recommend) {
                    List<DataJSONObject.Item> list;
                    int type = item.getType();
                    switch (type) {
                        case 1:
                            list = jlpt.getVocabulary();
                            break;
                        case 2:
                            list = jlpt.getGrammar();
                            break;
                        case 3:
                            list = jlpt.getRead();
                            break;
                        default:
                            list = jlpt.getListen();
                            break;
                    }
                    for (DataJSONObject.Item i : list) {
                        if (i.getId() == item.getId()) {
                            item.setName(i.getName());
                            break;
                        }
                    }
                }
                preferences.setSyncNameRecommendPractice(false);
                String json = new Gson().toJson(recommend);
                TypePracticeDao.update(preferences.getLevel(), "recommend_practice", json);
            }
            if (!recommend.isEmpty()) {
                card_percent_recommend.setBackground(GradientDrawableUtils.createRoundedRectDrawable(activity, "#FAFAFA", "#60FAFAFA", (float) 8 / 2, (float) 32 / 2));
                DataJSONObject.Item item = recommend.get(0);
                int percent =
                        item.getProgress();
                // A one-word name gets "\n " so the text always spans two lines; a two-word name
                // is split across the two lines; longer names stay as they are.
                String kind = item.getName().trim();
                if (!kind.contains(" ")) {
                    kind += "\n ";
                } else {
                    String[] kindArr = kind.split(" ");
                    if (kindArr.length == 2) kind = kindArr[0] + "\n" + kindArr[1];
                }
                tv_kind_recommend.setText(kind);
                AppHelpers.setTextWithSuffix(percent, "%", tv_percent_recommend);
                pb_recommend.setProgress(percent);

                // Below 50 percent the card is red, below 80 yellow and otherwise green, each with
                // its own text and bar colours.
                if (percent < 50) {
                    relative_recommend.setBackground(back_recomment_red);
                    tv_kind_recommend.setTextColor(Color.parseColor("#FFFFFF"));
                    pb_recommend.setProgressDrawable(progress_bar_horizontal_yellow);
                    tv_percent_recommend.setTextColor(Color.parseColor("#FF5A60"));
                } else if (percent < 80) {
                    relative_recommend.setBackground(back_recomment_yellow);
                    tv_kind_recommend.setTextColor(Color.parseColor("#585858"));
                    pb_recommend.setProgressDrawable(progress_bar_horizontal_green);
                    tv_percent_recommend.setTextColor(Color.parseColor("#FE9A05"));
                } else {
                    relative_recommend.setBackground(back_recomment_green);
                    tv_kind_recommend.setTextColor(Color.parseColor("#FFFFFF"));
                    pb_recommend.setProgressDrawable(progress_bar_horizontal_yellow);
                    tv_percent_recommend.setTextColor(Color.parseColor("#46BDAA"));
                }
                // Tapping the card hands the first item to PressClickListener code 0.
                relative_recommend.setOnClickListener(new PressClickListener(PracticeFragment.this, item, 0));
            }
        }
    }

    @Override
    public final void onPracticeEvent(HomeSection event) {
        // Dispatches on the event type's ordinal: 0 refreshes recommendations and may sync them, 1
        // to 4 and 14 refresh history, 5 updates one skill bar, and 6 to 8 update the saved
        // counts. The base handler runs afterwards in every case.
        int ordinal = event.type.ordinal();
        if (ordinal != 14) {
            int localTask = event.position;
            boolean force = event.expanded;

            switch (ordinal) {
                case 0:
                    updateRecommend();
                    if (force) {
                        List<DataJSONObject.Item> listRecommend;
                        if (!TypePracticeDao.hasItem(preferences.getLevel(), "recommend_practice")
                                || TypePracticeDao.loadDataJson(preferences.getLevel(), "recommend_practice").isEmpty()) {
                            listRecommend = null;
                        } else {
                            try {
                                Type type = new TypeToken<List<DataJSONObject.Item>>() {}.getType();
                                listRecommend =
                                        new Gson()
                                                .fromJson(
                                                        TypePracticeDao.loadDataJson(preferences.getLevel(), "recommend_practice"),
                                                        type);
                            } catch (JsonSyntaxException ex) {
                                listRecommend = null;
                            }
                        }
                        if (listRecommend != null && !listRecommend.isEmpty()) {
                            // A positive position syncs only the recommendation with that id;
                            // otherwise every item with a non-zero total is synced in one request.
                            if (localTask > 0) {
                                for (DataJSONObject.Item item : listRecommend) {
                                    if (item.getId() == localTask) {
                                        HashMap<String, HashMap<String, ItemRecommendJSONObject>> map =
                                                new HashMap<>();
                                        HashMap<String, ItemRecommendJSONObject> v = new HashMap<>();
                                        String section;
                                        // Sections follow id ranges: below 7 Vocabulary, 7 to 9
                                        // Grammar, 10 to 15 Read, otherwise Listen, so id 12 is
                                        // Read.
                                        if (item.getId() < 7) section = "Vocabulary";
                                        else if (item.getId() < 10) section = "Grammar";
                                        else if (item.getId() < 16) section = "Read";
                                        else section = "Listen";
                                        // The body maps each item key to {level: record}, where
                                        // the record holds the time in Unix seconds, key, level,
                                        // progress and section; it is sent as the form fields id
                                        // and process.
                                        v.put(
                                                String.valueOf(preferences.getLevel()),
                                                new ItemRecommendJSONObject(
                                                        (new Date().getTime() / 1000L),
                                                        item.getKey(),
                                                        String.valueOf(preferences.getLevel()),
                                                        item.getProgress(),
                                                        section));
                                        map.put(item.getKey(), v);

                                        String data =
                                                "id="
                                                        + preferences.getUserField(1)
                                                        + "&"
                                                        + "process="
                                                        + (new Gson().toJson(map));
                                        String token = preferences.getUserField(0).trim();
                                        // A non-empty token is added as the access_token query
                                        // parameter; the all-items request below is sent without
                                        // it.
                                        token = token.isEmpty() ? "" : ("?access_token=".concat(token));
                                        String url =
                                                CommonUtils.concat(
                                                        "https://service.example/resapi/Users/synchronizedRecommendUserPost",
                                                        token);

                                        // PostRequestTask runs on the shared AsyncTask thread
                                        // pool, and nothing here waits for its result.
                                        new PostRequestTask(url, null, null)
                                                .executeOnExecutor(
                                                        AsyncTask.THREAD_POOL_EXECUTOR, new String[]{data});
                                        break;
                                    }
                                }
                            } else {
                                HashMap<String, HashMap<String, ItemRecommendJSONObject>> map =
                                        new HashMap<>();
                                for (DataJSONObject.Item item : listRecommend) {
                                    if (item.getTotal() == 0) continue;
                                    HashMap<String, ItemRecommendJSONObject> v = new HashMap<>();

                                    String section;
                                    if (item.getId() < 7) section = "Vocabulary";
                                    else if (item.getId() < 10) section = "Grammar";
                                    else if (item.getId() < 16) section = "Read";
                                    else section = "Listen";
                                    v.put(
                                            String.valueOf(preferences.getLevel()),
                                            new ItemRecommendJSONObject(
                                                    (new Date().getTime() / 1000L),
                                                    item.getKey(),
                                                    String.valueOf(preferences.getLevel()),
                                                    item.getProgress(),
                                                    section));
                                    map.put(item.getKey(), v);
                                }
                                String data =
                                        "id=" + preferences.getUserField(1) + "&" + "process=" + (new Gson().toJson(map));
                                new PostRequestTask("https://service.example/resapi/Users/synchronizedRecommendUserPost", null, null)
                                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{data});
                            }
                        }
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                    refreshHistory();
                    break;
                case 5:
                    if (jlpt != null) {
                        // Position picks the bar by the same id ranges as the sync; ids 22 and
                        // above update no bar, and force then also shows the
                        // updated-recommendation dialog with code 20.
                        if (localTask < 7) updateProgress(1, jlpt.getVocabulary());
                        else if (localTask < 10) updateProgress(2, jlpt.getGrammar());
                        else if (localTask < 16) updateProgress(3, jlpt.getRead());
                        else if (localTask < 22) updateProgress(4, jlpt.getListen());
                        if (force) {
                            DialogHelper.showRecommendUpdatedDialog(
                                    activity, new PracticeFragmentListener(this, 20));
                        }
                    }
                    break;
                case 6:
                    updateVocabCount();
                    break;
                case 7:
                    updateGrammarCount();
                    break;
                case 8:
                    updateQuestionCount();
                    break;
                default:
                    break;
            }
        } else {
            refreshHistory();
        }
        super.onPracticeEvent(event);
    }

    @Override
    public final void onSigninEvent(AccountEvent event) {
        // Ordinal 1 rebuilds the whole screen; ordinal 2 refreshes the history adapter's unlocked
        // flag from the premium state and reloads banners.
        int ordinal = event.type.ordinal();
        if (ordinal == 1) {
            refreshData();
        } else if (ordinal == 2) {
            HistoryAdapter adapter = historyAdapter;
            if (adapter != null) {
                adapter.unlocked = preferences.hasPremium();
                adapter.notifyDataSetChanged();
            }
            loadBanners();
        }
        super.onSigninEvent(event);
    }
}
