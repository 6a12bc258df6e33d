/*
 * Shows the topic list for one practice category, picked by the TYPE extra as 1 to 4. The screen
 * also shows overall progress totals, a banner ad and an extra last row for redoing wrong answers.
 * onCreate decodes the topics from the DATA extra, fills each row's counts from appHelper, appends
 * the wrong-answer row and builds the TopicAdapter. When an access token exists, it also asks the
 * server for the wrong-answer count. Row taps go through itemClickListener, which checks premium,
 * lock and network state before openPrepare starts PrepareActivity with the row as JSON. The
 * launching flag blocks repeat launches until onResume clears it, and onResume also refreshes the
 * rows whose ids practice events put in correctIds.
 */
package com.belmevex.mytest.activity.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.applovin.impl.ly;
import com.applovin.impl.pz;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.prepare.PrepareActivity;
import com.belmevex.mytest.adapter.other.TopicAdapter;
import com.belmevex.mytest.model.DataJSONObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import common.DimenUtils;

import com.belmevex.mytest.activity.BaseActivity;
import base.BackClickListener;

import guide.GuideCallback;
import guide.SearchCallback;

import callbacks.PracticeRefreshCallback;

import listeners.AnswerModel;
import listeners.AudioProgressListener;

import ui.ListGuideLayout;
import ui.LoadingClickListener;
import ui.PracticeLoadCallback;
import ui.TopGuideLayout;

import ads.AdBannerHelper;
import ads.AdLayoutListener;
import ads.AdsmobEvent;
import events.PracticeEvent;
import events.RouteEvent;
import events.SigninEvent;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import androidx.core.content.ContextCompat;
import androidx.core.content.ContextCompat;
import handlers.PermissionCallbackHandler;

@SuppressLint("NonConstantResourceId")
public class PracticeTypeActivity extends BaseActivity implements AdLayoutListener {

    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.tv_total_ques)
    public TextView tv_total_ques;
    @BindView(R.id.tv_total_correct)
    public TextView tv_total_correct;
    @BindView(R.id.tv_percent_top)
    public TextView tv_percent_top;
    @BindView(R.id.btn_back)
    public ImageView btn_back;
    @BindView(R.id.iv_top)
    public ImageView iv_top;
    @BindView(R.id.adView)
    public LinearLayout containerAdView;
    @BindView(R.id.rv_topic)
    public RecyclerView rv_topic;
    @BindView(R.id.relative_top)
    public RelativeLayout relative_top;
    @BindView(R.id.relative_rv)
    public RelativeLayout relative_rv;
    @BindView(R.id.layout_content)
    public RelativeLayout layout_content;
    @BindColor(R.color.colorWhite)
    public int colorWhite;
    @BindString(R.string.practice_wrong)
    public String   practice_wrong;
    @BindView(R.id.view_loading_data)
    public View view_loading_data;
    @BindView(R.id.pb_complete)
    public ProgressBar pb_complete;
    @BindDrawable(R.drawable.ic_background_type_vocab)
    public Drawable ic_background_type_vocab;
    @BindDrawable(R.drawable.ic_background_type_grammar)
    public Drawable ic_background_type_grammar;
    @BindDrawable(R.drawable.ic_background_type_read)
    public Drawable ic_background_type_read;
    @BindDrawable(R.drawable.ic_background_type_listen)
    public Drawable ic_background_type_listen;
    /**
     * Stays null unless onCreate decoded a non-null topic list, so every caller checks it before
     * notifying.
     */
    public TopicAdapter topicAdapter;
    /**
     * Set to true just before PrepareActivity starts and cleared in onResume, so taps made while
     * the next screen is opening cannot start it twice.
     */
    public boolean launching = false;
    /**
     * practiceType comes from the TYPE extra, and any value other than 1 to 4 matches no case in
     * the switches below. totalQuestions is the progress denominator; onCreate sums it once and
     * onResume reuses it.
     */
    public int practiceType, totalQuestions = 0;
    /**
     * Topic rows decoded from the DATA extra, with the wrong-answer row appended last. Null when
     * the extra is missing or malformed.
     */
    public List<DataJSONObject.Item> items;
    /**
     * Decoded from stored JSON. Header totals are only computed when both it and its question list
     * are present.
     */
    public QuestionDetailJSONObject questionDetail;
    public boolean shouldFinish = false;

    /**
     * Handles a row tap: logs a kind_click event for the category, then routes the tap. Positions
     * at or past the list size are ignored.
     */
    public final AudioProgressListener itemClickListener = position -> {
        if (PracticeTypeActivity.this.items != null && position < PracticeTypeActivity.this.items.size()) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + appHelper.getLevel());
            // typeItem 1 marks the appended wrong-answer row, which is logged with a fixed kind
            // label. Other rows log their trimmed, normalized and formatted key, and a null key
            // becomes the empty string.
            if (PracticeTypeActivity.this.items.get(position).getTypeItem() == 1) {
                bundle.putString("kind", "luyện tập câu sai");
            } else {
                String key = PracticeTypeActivity.this.items.get(position).getKey();
                bundle.putString("kind", DimenUtils.formatKind(DimenUtils.normalizeKey(key != null ? key.trim() : "")));
            }

            switch (practiceType) {
                case 1 -> logFirebaseEvent(bundle, "vocab" + "_kind_click");
                case 2 -> logFirebaseEvent(bundle, "grammar" + "_kind_click");
                case 3 -> logFirebaseEvent(bundle, "read" + "_kind_click");
                case 4 -> logFirebaseEvent(bundle, "listen" + "_kind_click");
            }

            // Wrong-answer row: free users (premium type 0) get the premium dialog. Others need at
            // least 10 recorded wrong answers, so a count of 9 or a null count shows the
            // wrong-practice dialog instead.
            if (PracticeTypeActivity.this.items.get(position).getTypeItem() == 1) {
                if (appHelper.getPremiumType() == 0) {
                    DimenUtils.showPremiumDialog(PracticeTypeActivity.this, PracticeTypeActivity.this.permissionCallback);
                } else if (PracticeTypeActivity.this.items.get(position).getTotalWrong() != null
                        && PracticeTypeActivity.this.items.get(position).getTotalWrong() >= 10) {
                    if (!launching) {
                        // Unlike openPrepare, this path has no offline exception: without a
                        // network it only shows a toast.
                        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                            launching = true;
                            Intent service = new Intent(PracticeTypeActivity.this, PrepareActivity.class);
                            service.putExtra("DATA", new Gson().toJson(PracticeTypeActivity.this.items.get(position)));
                            service.putExtra("TYPE", practiceType);
                            PracticeTypeActivity.this.startActivity(service);
                        } else
                            Toast.makeText(getApplicationContext(), getString(R.string.download_continue), Toast.LENGTH_SHORT).show();
                    }
                } else
                    DimenUtils.showWrongPracticeDialog(PracticeTypeActivity.this);
            } else {
                // Locked topics need practice access. If the practice data is not loaded yet, the
                // tap starts the download through loadCallback instead of opening the topic.
                if (DimenUtils.isLockedTopic(PracticeTypeActivity.this.items.get(position).getId())) {
                    if (!appHelper.hasPracticeAccess()) {
                        DimenUtils.showPremiumDialog(PracticeTypeActivity.this, PracticeTypeActivity.this.permissionCallback);
                    } else {
                        if (appHelper.isPracticeDataLoaded()) {
                            openPrepare(PracticeTypeActivity.this, position);
                        } else
                            PracticeTypeActivity.this.loadCallback.execute();
                    }
                } else
                    openPrepare(PracticeTypeActivity.this, position);
            }
        }
    };

    /**
     * Starts PrepareActivity for the row at position, passing the row as JSON in DATA and the
     * category in TYPE. Does nothing while a launch is already pending.
     */
    public static void openPrepare(PracticeTypeActivity activity, int position) {
        if (!activity.launching) {
            // Offline practice is only possible for topics downloaded by premium users
            if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext()) && !(activity.appHelper.isPremium() &&
                    activity.appHelper.getOfflineTopics().contains("(N" + activity.appHelper.getLevel() + "-" + activity.items.get(position).getId() + ")"))) {
                // Reached when offline and the topic is not in the offline list, which is matched
                // as a substring. For example, level 3 and topic id 12 look for "(N3-12)", and the
                // closing parenthesis keeps id 1 from matching inside it.
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.download_continue), Toast.LENGTH_SHORT).show();
            } else {
                // The flag is set before startActivity, so a second tap made before onResume is
                // rejected.
                activity.launching = true;
                Intent service = new Intent(activity, PrepareActivity.class);
                service.putExtra("DATA", new Gson().toJson(activity.items.get(position)));
                service.putExtra("TYPE", activity.practiceType);
                activity.startActivity(service);
            }
        }
    }

    /**
     * Downloads this category's practice data, reporting progress to a PracticeLoadCallback and
     * errors to loadErrorCallback. It starts at most once until loadRequested is cleared.
     */
    public final AnswerModel loadCallback = new AnswerModel() {

        @Override
        public void execute() {
            // loadRequested is set before the finishing check, so a call made while the activity
            // is finishing also uses up the single request.
            if (!loadRequested) {
                loadRequested = true;
                if (!isFinishing()) {
                    int jlpt = appHelper.getLevel();
                    String path = getPath();

                    DimenUtils.downloadPracticeData(PracticeTypeActivity.this, path, jlpt, new PracticeLoadCallback(0, this, path),
                            new com.google.android.gms.internal.mlkit_vision_barcode.a_2(), loadErrorCallback);
                }
            }
        }

        // Maps practiceType to the remote data path; any value outside 1 to 4 yields an empty
        // path.
        public String getPath() {
            String path = "";
            switch (practiceType) {
                case 1 -> path = "practice_vocab";
                case 2 -> path = "practice_grammar";
                case 3 -> path = "practice_read";
                case 4 -> path = "practice_listen";
            }
            return path;
        }
    };


    /**
     * One-shot guard for loadCallback.execute; it starts false for each activity instance.
     */
    public boolean loadRequested = false;

    public final ly loadErrorCallback = new ly(this, 5);

    /**
     * Topic ids reported by type 6 practice events, kept without duplicates; onResume refreshes
     * only these rows.
     */
    public ArrayList<Integer> correctIds = new ArrayList<>();

    public final PermissionCallbackHandler permissionCallback = new PermissionCallbackHandler(this, 6);

    /**
     * First step passed to showGuide for the first-run walkthrough; step 0 chains into step 1.
     */
    public static final int INITIAL_GUIDE_STEP = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These window flags make the status bar transparent and let content draw underneath it.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        setContentView(R.layout.activity_practice_type);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        setupTransparentStatusBar();

        // relative_top is pushed down by the status bar height so the header is not drawn under
        // the bar.
        if (appHelper.getStatusBarHeight() > 0) {
            RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) relative_top.getLayoutParams();
            topParams.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
        }

        rv_topic.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_topic.setHasFixedSize(true);
        // Change animations are off, so notifyItemChanged redraws a row in place without a
        // cross-fade.
        if (rv_topic.getItemAnimator() != null) {
            ((SimpleItemAnimator) rv_topic.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        view_loading_data.setOnClickListener(new LoadingClickListener());
        btn_back.setOnClickListener(new BackClickListener(this, 3));

        relative_rv.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(this, R.color.colorBackground_2), new float[]{60, 60, 60, 60, 0, 0, 0, 0}));

        Intent i = getIntent();
        if (i != null) {
            // A missing TYPE extra yields 0, which matches no category below.
            practiceType = i.getIntExtra("TYPE", 0);
            String listData = i.getStringExtra("DATA");
            Type type = new ItemListTypeToken().getType();
            try {
                // A malformed DATA string leaves items null, which skips the totals, the adapter
                // and the guide.
                items = new Gson().fromJson(listData, type);
            } catch (JsonSyntaxException e_2) {
                items = null;
            }

            // The stored question JSON supplies each topic's question count. Empty or malformed
            // JSON leaves questionDetail null, and the header totals are then left unset.
            if (!appHelper.getQuestionDetailJson().isEmpty()) {
                try {
                    questionDetail = new Gson().fromJson(appHelper.getQuestionDetailJson(), QuestionDetailJSONObject.class);
                } catch (JsonSyntaxException e_2) {
                    questionDetail = null;
                }
            } else {
                questionDetail = null;
            }

            if (items != null && questionDetail != null && questionDetail.getQuestions() != null) {
                int total_correct = 0;
                int total_ques = 0;
                // For each topic, the correct and answered counts are read for the current level.
                // A topic missing from the completed list counts the larger of its answered count
                // and its question count, so 5 answered of 20 questions counts 20. A completed
                // topic counts only its answered questions.
                for (DataJSONObject.Item item : items) {
                    int j_local = appHelper.getTotalCorrect(item.getId(), appHelper.getLevel());
                    item.setTotalCorrect(j_local);
                    total_correct += j_local;
                    j_local = appHelper.getTotalDid(item.getId(), appHelper.getLevel());
                    item.setTotalDid(j_local);
                    total_ques += j_local;
                    if (!appHelper.getCompletedTopics(appHelper.getLevel()).contains("(" + item.getId() + ")")) {
                        j_local = Math.max(j_local, DimenUtils.countQuestions(questionDetail.getQuestions(), item.getKey(), appHelper.getLevel()));
                    }
                    item.setTotalQues(j_local);
                    totalQuestions += j_local;
                }

                tv_total_correct.setText(String.valueOf(total_correct));
                tv_total_ques.setText(String.valueOf(total_ques));
                // Percent answered, in integer math: 30 answered of 120 gives 25. A zero
                // denominator shows 0 instead of dividing.
                int percent = totalQuestions == 0 ? 0 : total_ques * 100 / totalQuestions;
                pb_complete.setProgress(percent);
                tv_percent_top.setText(percent + "%");
            }
            if (items != null) {
                // Extra entry for practicing previously wrong answers
                DataJSONObject.Item item = new DataJSONObject.Item(practice_wrong, 1, appHelper.getLevel());
                // Appended after the totals loop, so this row adds nothing to the header counts.
                // It is always the last row, which the wrong-count update below relies on.
                items.add(item);

                topicAdapter = new TopicAdapter(this, items, itemClickListener, appHelper.isPremium(), appHelper.getLevel());
                rv_topic.setAdapter(topicAdapter);

                // The flag is saved before the guide shows, so the walkthrough appears only while
                // the flag is still unset, even if the user leaves partway through.
                if (!appHelper.isGuideShown("practice_type")) {
                    appHelper.setGuideShown(true, "practice_type");
                    showGuide(INITIAL_GUIDE_STEP);
                }
            }

            // Sets the header color, title, artwork and progress drawable for each category; types
            // 2 and 4 share the orange color and the green bar.
            switch (practiceType) {
                case 1 -> {
                    layout_content.setBackgroundColor(Color.parseColor("#46BDAA"));
                    tv_title.setText(getString(R.string.vocabulary_2));
                    iv_top.setImageDrawable(ic_background_type_vocab);
                    pb_complete.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_horizontal_accent));
                }
                case 2 -> {
                    layout_content.setBackgroundColor(Color.parseColor("#FE9A05"));
                    tv_title.setText(getString(R.string.grammar_2));
                    iv_top.setImageDrawable(ic_background_type_grammar);
                    pb_complete.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_horizontal_green));
                }
                case 3 -> {
                    layout_content.setBackgroundColor(Color.parseColor("#3DD0FF"));
                    tv_title.setText(getString(R.string.read_2));
                    iv_top.setImageDrawable(ic_background_type_read);
                    pb_complete.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_horizontal_accent));
                }
                case 4 -> {
                    layout_content.setBackgroundColor(Color.parseColor("#FE9A05"));
                    tv_title.setText(getString(R.string.listen_2));
                    iv_top.setImageDrawable(ic_background_type_listen);
                    pb_complete.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.progress_bar_horizontal_green));
                }
            }
        }

        // With an access token, the server's wrong-answer count for this category is requested.
        // Without one, the wrong-answer row's count is set to null and the stored count to 0, so a
        // non-free user who taps that row gets the wrong-practice dialog.
        String path = DimenUtils.getPracticeKind(practiceType);
        String token = appHelper.getAccessToken(0);
        if (!token.isEmpty()) {
            new MigiiRepository().getQuantityIncorrect(String.valueOf(appHelper.getLevel()), path, token, new pz(3, this, path));
        } else {
            // The last-row check guards against an empty or undecoded list. The update also needs
            // topicAdapter so the row can be redrawn.
            if (items != null && !items.isEmpty() && items.get(items.size() - 1).getTypeItem() == 1) {
                if (topicAdapter != null) {
                    items.get(items.size() - 1).setTotalWrong(null);
                    topicAdapter.itemList = items;
                    topicAdapter.notifyItemChanged(items.size() - 1);
                    appHelper.setTotalWrong(0, path);
                }
            }
        }

        AdBannerHelper adLoader = new AdBannerHelper(this);
        containerAdView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        adLoader.loadBanner(containerAdView, false, "banner_all");
    }

    /**
     * Step 0 highlights the header and, once dismissed, calls showGuide(1) to highlight the topic
     * list; any other step shows nothing. glowRadius is 4dp converted to pixels.
     */
    public final void showGuide(int step) {
        int glowRadius = (int) DimenUtils.dpToPx(getApplicationContext(), 4);

        if (step == 0) {
            TopGuideLayout topGuide = new TopGuideLayout(this, glowRadius, 1);

            new SearchCallback(this, relative_top, R.layout.layout_empty, topGuide, false, 2, new GuideCallback() {
                @Override
                public void onShow() {

                }

                @Override
                public void onDismiss() {
                    showGuide(1);
                }
            }, getString(R.string.close_guide), 3).show();
        } else if (step == 1) {
            ListGuideLayout listGuide = new ListGuideLayout(this, glowRadius, 1);
            new SearchCallback(this, rv_topic, R.layout.layout_empty, listGuide, true, 2, null, getString(R.string.close_guide), 1).show();
        }
    }


    @Override
    public final void onPracticeEvent(PracticeEvent practiceEvent) {
        super.onPracticeEvent(practiceEvent);
        // Type 6 stores a finished topic id for onResume to refresh. Type 10 asks the server again
        // for the wrong-answer count, but only when signed in and the list has been built.
        if (practiceEvent.type == 6) {
            if (correctIds == null) {
                correctIds = new ArrayList<>();
            }
            // Deduplicated, so each topic is refreshed once per resume.
            if (!correctIds.contains(Integer.valueOf("" + practiceEvent.id))) {
                correctIds.add(practiceEvent.id);
            }
        } else if (practiceEvent.type == 10) {
            String path = DimenUtils.getPracticeKind(practiceType);
            String token = appHelper.getAccessToken(0);
            if (!token.isEmpty() && (topicAdapter != null && items != null)) {
                new MigiiRepository().getQuantityIncorrect(String.valueOf(appHelper.getLevel()), path, token, new PracticeRefreshCallback(3, this, path));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing launching here re-enables row taps after returning from PrepareActivity.
        launching = false;

        // A type 2 route event that arrived while the screen was in the background closes it on
        // return.
        if (shouldFinish)
            finish();

        // Totals are only recomputed once practice events have reported topic ids. totalQuestions
        // is kept from onCreate; only the correct and answered counts change.
        if (correctIds != null && !correctIds.isEmpty() && appHelper != null) {
            int total_correct = 0, total_ques = 0;
            if (items != null && questionDetail != null && questionDetail.getQuestions() != null) {
                for (DataJSONObject.Item item : items) {
                    // Rows with a null id are skipped.
                    if (item != null && item.getId() != null) {
                        int j_local = appHelper.getTotalCorrect(item.getId(), appHelper.getLevel());
                        item.setTotalCorrect(j_local);
                        total_correct += j_local;
                        j_local = appHelper.getTotalDid(item.getId(), appHelper.getLevel());
                        item.setTotalDid(j_local);
                        total_ques += j_local;
                    }
                }

                tv_total_correct.setText(String.valueOf(total_correct));
                tv_total_ques.setText(String.valueOf(total_ques));
                int percent = totalQuestions == 0 ? 0 : total_ques * 100 / totalQuestions;
                pb_complete.setProgress(percent);
                tv_percent_top.setText(percent + "%");
            }

            // For each reported id, the first adapter row with that id gets fresh counts and is
            // redrawn; ids not in the list are ignored. correctIds is never cleared here, so the
            // same ids are refreshed again on every later resume.
            if (topicAdapter != null) {
                for (Integer integer : correctIds) {
                    if (integer != null) {
                        int id = integer;
                        int j_local = appHelper.getTotalCorrect(integer, appHelper.getLevel());
                        int j_local_2 = appHelper.getTotalDid(integer, appHelper.getLevel());
                        List<DataJSONObject.Item> adapterItems = topicAdapter.itemList;
                        if (adapterItems == null) {
                            continue;
                        }
                        // Refresh only the first row that belongs to this topic
                        int index = 0;
                        for (DataJSONObject.Item item : adapterItems) {
                            if (item != null && item.getId() != null && item.getId().intValue() == id) {
                                item.setTotalCorrect(j_local);
                                item.setTotalDid(j_local_2);
                                topicAdapter.notifyItemChanged(index);
                                break;
                            }
                            index++;
                        }
                    }
                }
            }
        }
        // Logs a screen-view event on every resume, tagged with the level, such as N3.
        if (appHelper != null) {
            Bundle bundle = new Bundle();
            bundle.putString("level", "N" + appHelper.getLevel());
            switch (practiceType) {
                case 1 -> logFirebaseEvent(bundle, "vocab" + "_scr_view");
                case 2 -> logFirebaseEvent(bundle, "grammar" + "_scr_view");
                case 3 -> logFirebaseEvent(bundle, "read" + "_scr_view");
                case 4 -> logFirebaseEvent(bundle, "listen" + "_scr_view");
            }
        }
    }

    @Override
    public final void setBottomMargin(int margin) {
        // Edits layout_content's margins in place; the cast requires its layout params to be
        // FrameLayout params.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout_content.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, margin);
    }


    @Override
    public final void onAdsmobEvent(AdsmobEvent adsmobEvent) {
        super.onAdsmobEvent(adsmobEvent);
        // The banner is hidden and the bottom margin reserved for it is removed.
        containerAdView.setVisibility(View.GONE);
        setBottomMargin(0);
    }

    @Override
    public final void onRouteEvent(RouteEvent routeEvent) {
        super.onRouteEvent(routeEvent);
        // Type 2 only marks the screen; the finish itself happens in onResume.
        if (routeEvent.type == 2) {
            shouldFinish = true;
        }
    }

    @Override
    public final void onSigninEvent(SigninEvent signinEvent) {
        super.onSigninEvent(signinEvent);
        // Type 3 re-reads the premium state and redraws every row so they reflect the new flag.
        if (signinEvent.type == 3) {
            if (topicAdapter != null) {
                topicAdapter.premium = appHelper.isPremium();
                topicAdapter.notifyDataSetChanged();
            }
        }
    }
}
