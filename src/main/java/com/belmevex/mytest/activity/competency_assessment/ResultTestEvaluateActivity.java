/*
 * Shows a test result screen with per-part scores, a total, localized advice and a five-axis skill
 * radar chart, above a banner ad. onCreate binds the layout, then reads an evaluation passed as
 * JSON in the intent. When that JSON is absent or cannot be parsed, it shows a loading state and
 * asks EventApiClient for the event history, passing a ResultTestEvaluateCallback for the reply.
 * renderEvaluate fills the views from an ObjectSessionStart.Evaluate, and the level taken from the
 * intent chooses both the three-part or two-part layout and the score bands used for advice.
 * updateVisibility switches among the loading, content and error states, showRateSurveyOrFinish
 * either opens a survey dialog or closes the screen, and the banner listener methods keep the
 * bottom views clear of the ad.
 */
package com.belmevex.mytest.activity.competency_assessment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import databinding.ActivityResultTestEvaluateBinding;
import app.binding2.AdContainerBinding;

import callbacks.CallbackDispatcher;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.RemoteOnlineExam;
import com.belmevex.mytest.data.test_evaluate.ObjectSessionStart;
import com.belmevex.mytest.google.admod.BannerAdManager;
import com.belmevex.mytest.google.admod.BannerHeightListener;
import com.belmevex.mytest.google.admod.RemoveAdsEvent;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.belmevex.mytest.view.dialog.SurveyDialogFragment;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

/**
 * Hilt entry point that reads the intent once in onCreate and then drives every view through
 * binding; appHelper and isCompleted are used here without being declared in this class, so they
 * come from BaseResultTestEvaluateActivity.
 */
@AndroidEntryPoint
public class ResultTestEvaluateActivity extends BaseResultTestEvaluateActivity implements BannerHeightListener {
    /**
     * Assigned only at the end of onCreate, after every required view has been found; every other
     * method dereferences it, so none of them may run before onCreate completes.
     */
    public ActivityResultTestEvaluateBinding binding;

    public ArrayList results;

    /**
     * Taken from the intent extras, and -1 when the extra is absent; it is sent with the history
     * request and put into the survey dialog's arguments.
     */
    public int eventId;
    /**
     * Also -1 when absent; it picks the three-part or two-part branch in renderEvaluate and the
     * band table for advice, and it is passed to the survey dialog.
     */
    public int level;

    /**
     * Read from the "iS_TEST" extra with the key spelled as written; the survey dialog can only
     * open when this is true.
     */
    public boolean isTest = false;

    public static final int DEFAULT_CODE = 0;

    /**
     * Resets the inherited isCompleted flag and registers a ResultBackCallback as a
     * context-available listener; ComponentActivity runs such listeners once a context is
     * attached, before onCreate.
     */
    public ResultTestEvaluateActivity() {
        isCompleted = false;
        addOnContextAvailableListener(new ResultBackCallback(this));
    }

    /**
     * Builds the binding by hand, resolves the result either from the intent or from the network,
     * and then wires back handling, clicks and the banner ad; the only normal exit is the return
     * inside the innermost branch.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent and lets the layout extend beneath it, which is why the
        // header card later receives a top margin equal to the status bar height.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Inflated with no parent; this root later becomes the content view and is also the scope
        // for every lookup below.
        View root = getLayoutInflater().inflate(R.layout.activity_result_test_evaluate, null, false);
        // id is updated before each lookup, so when the chain falls through, the exception names
        // the first view that was missing; for example, with radar_chart absent, id holds
        // R.id.radar_chart when the code reaches the throw.
        int id = R.id.footer_layout;
        CardView footerLayout = (CardView) ViewFinder.findById(R.id.footer_layout, root);
        if (footerLayout != null) {
            id = R.id.header_card;
            ImageView headerCard = (ImageView) ViewFinder.findById(R.id.header_card, root);
            if (headerCard != null) {
                id = R.id.ad_container;
                View adContainerView = ViewFinder.findById(R.id.ad_container, root);
                if (adContainerView != null) {
                    AdContainerBinding adContainer = new AdContainerBinding((LinearLayout) adContainerView);
                    id = R.id.layout_header;
                    // Some lookups, such as layout_header, progress_bar, layout_chart and the two
                    // title texts, are only checked and not kept, because the binding constructor
                    // does not take them; the layout must still contain them or onCreate throws.
                    if ((LinearLayout) ViewFinder.findById(R.id.layout_header, root) != null) {
                        id = R.id.content_layout;
                        LinearLayout contentLayout = (LinearLayout) ViewFinder.findById(R.id.content_layout, root);
                        if (contentLayout != null) {
                            id = R.id.bottom_layout;
                            NestedScrollView bottomLayout = (NestedScrollView) ViewFinder.findById(R.id.bottom_layout, root);
                            if (bottomLayout != null) {
                                id = R.id.progress_bar;
                                if ((ProgressBar) ViewFinder.findById(R.id.progress_bar, root) != null) {
                                    id = R.id.radar_chart;
                                    RadarChart radarChart = (RadarChart) ViewFinder.findById(R.id.radar_chart, root);
                                    if (radarChart != null) {
                                        id = R.id.layout_chart;
                                        if ((RelativeLayout) ViewFinder.findById(R.id.layout_chart, root) != null) {
                                            id = R.id.loading_layout;
                                            RelativeLayout loadingLayout = (RelativeLayout) ViewFinder.findById(R.id.loading_layout, root);
                                            if (loadingLayout != null) {
                                                id = R.id.part_score_layout;
                                                TableLayout partScoreLayout = (TableLayout) ViewFinder.findById(R.id.part_score_layout, root);
                                                if (partScoreLayout != null) {
                                                    id = R.id.advise_text;
                                                    TextView adviseText = (TextView) ViewFinder.findById(R.id.advise_text, root);
                                                    if (adviseText != null) {
                                                        id = R.id.listen_score_text;
                                                        TextView listenScoreText = (TextView) ViewFinder.findById(R.id.listen_score_text, root);
                                                        if (listenScoreText != null) {
                                                            id = R.id.read_score_text;
                                                            TextView readScoreText = (TextView) ViewFinder.findById(R.id.read_score_text, root);
                                                            if (readScoreText != null) {
                                                                id = R.id.total_score_view;
                                                                TextView totalScoreView = (TextView) ViewFinder.findById(R.id.total_score_view, root);
                                                                if (totalScoreView != null) {
                                                                    id = R.id.word_score_text;
                                                                    TextView wordScoreText = (TextView) ViewFinder.findById(R.id.word_score_text, root);
                                                                    if (wordScoreText != null) {
                                                                        id = R.id.skill_title_text;
                                                                        if ((TextView) ViewFinder.findById(R.id.skill_title_text, root) != null) {
                                                                            id = R.id.score_title_text;
                                                                            if ((TextView) ViewFinder.findById(R.id.score_title_text, root) != null) {
                                                                                id = R.id.read_label_text;
                                                                                TextView readLabelText = (TextView) ViewFinder.findById(R.id.read_label_text, root);
                                                                                if (readLabelText != null) {
                                                                                    id = R.id.title_text;
                                                                                    TextView titleText = (TextView) ViewFinder.findById(R.id.title_text, root);
                                                                                    if (titleText != null) {
                                                                                        id = R.id.error_layout;
                                                                                        LinearLayout errorLayout = (LinearLayout) ViewFinder.findById(R.id.error_layout, root);
                                                                                        if (errorLayout != null) {
                                                                                            // The layout's root must be a RelativeLayout, or
                                                                                            // this cast throws ClassCastException.
                                                                                            RelativeLayout rootLayout = (RelativeLayout) root;
                                                                                            binding = new ActivityResultTestEvaluateBinding(rootLayout, footerLayout, headerCard, adContainer,
                                                                                                    contentLayout, bottomLayout, radarChart, loadingLayout, partScoreLayout,
                                                                                                    adviseText, listenScoreText, readScoreText, totalScoreView, wordScoreText,
                                                                                                    readLabelText, titleText, errorLayout);
                                                                                            setContentView(rootLayout);

                                                                                            // Pushes the header below the transparent status bar
                                                                                            // by editing its existing layout params in place; a
                                                                                            // height of zero leaves the margin as the layout
                                                                                            // defined it.
                                                                                            if (appHelper.getStatusBarHeight() > 0) {
                                                                                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.headerCard.getLayoutParams();
                                                                                                params.setMargins(0, appHelper.getStatusBarHeight(), 0, 0);
                                                                                            }

                                                                                            ObjectSessionStart objectSessionStart = null;
                                                                                            if (getIntent() != null) {
                                                                                                // A missing or empty extra, or JSON that Gson
                                                                                                // rejects with JsonSyntaxException, leaves
                                                                                                // objectSessionStart null, which sends the screen
                                                                                                // down the network path below.
                                                                                                String json = getIntent().getStringExtra("JSON_RESULT");
                                                                                                if (json != null && !json.isEmpty()) {
                                                                                                    try {
                                                                                                        objectSessionStart = new Gson().fromJson(json, ObjectSessionStart.class);
                                                                                                    } catch (JsonSyntaxException e) {
                                                                                                        objectSessionStart = null;
                                                                                                    }
                                                                                                }
                                                                                                // The extras are read whenever an intent exists,
                                                                                                // even if the JSON failed to parse, so the fetch
                                                                                                // below still receives the event id.
                                                                                                eventId = getIntent().getIntExtra("ID_EVENT", -1);
                                                                                                level = getIntent().getIntExtra("LEVEL", -1);
                                                                                                isTest = getIntent().getBooleanExtra("iS_TEST", false);
                                                                                            }
                                                                                            // Local data is rendered at once with the footer
                                                                                            // hidden; otherwise the loading state is shown and
                                                                                            // the history request carries a callback created
                                                                                            // with argument 0.
                                                                                            if (objectSessionStart != null) {
                                                                                                renderEvaluate(objectSessionStart.getEvaluate(), false);
                                                                                            } else {
                                                                                                updateVisibility(false, true, false);
                                                                                                // Requests the event history for user field 0 and
                                                                                                // eventId; a missing ID_EVENT extra sends -1 here.
                                                                                                EventApiClient eventApiClient = new EventApiClient("https://203.0.113.10:8188/");
                                                                                                eventApiClient.fetchEventHistory(appHelper.getUserField(0), eventId,
                                                                                                        new ResultTestEvaluateCallback(this, 0));
                                                                                            }

                                                                                            // Registers the same callback class, created with
                                                                                            // argument 1, as the back-press action; it is
                                                                                            // registered on both the local-data and network
                                                                                            // paths.
                                                                                            registerBackPressAction(new ResultTestEvaluateCallback(this, 1));

                                                                                            // Listener index 0 is attached to the header card
                                                                                            // and index 1 to the footer.
                                                                                            binding.headerCard.setOnClickListener(new ResultTestEvaluateClickListener(this, 0));
                                                                                            binding.footerLayout.setOnClickListener(new ResultTestEvaluateClickListener(this, 1));

                                                                                            BannerAdManager bannerAdManager = new BannerAdManager(this);
                                                                                            // The ad view is switched to a software layer before
                                                                                            // the banner is loaded into it.
                                                                                            binding.adContainer.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                                                                            bannerAdManager.loadBanner(binding.adContainer.adView);
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id saved in id
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Shows the content state first and then sets the footer explicitly, because
     * updateVisibility(true, ...) always makes the footer visible and only the later call here
     * respects isFooterVisible.
     */
    public final void renderEvaluate(ObjectSessionStart.Evaluate evaluate, boolean isFooterVisible) {
        updateVisibility(true, false, false);

        binding.footerLayout.setVisibility(isFooterVisible ? View.VISIBLE : View.GONE);
        // With a null evaluate, only the chart is hidden; the content layout stays visible and the
        // part score texts keep whatever the layout defined.
        if (evaluate != null) {
            int primaryColor = ContextCompat.getColor(this, R.color.primary);

            // Without part scores, the whole score table is hidden, and the total and advice are
            // neither computed nor set.
            if (evaluate.getEvaluate_part_score() != null) {
                Float partA;
                double partAServer;
                Float partB;
                double partBServer;
                Float partC;
                double partCServer;
                // Levels up to 3 show word, read and listen; a missing LEVEL extra gives -1, which
                // also takes this branch.
                if (level <= 3) {
                    // A missing part counts as 0 earned out of 0, so it still shows as "0/0"
                    // rather than leaving the text blank.
                    if (evaluate.getEvaluate_part_score().getWord() != null) {
                        partA = (float) evaluate.getEvaluate_part_score().getWord().getSum_score();
                        partAServer = evaluate.getEvaluate_part_score().getWord().getExam_score();
                    } else {
                        partA = 0F;
                        partAServer = 0D;
                    }
                    if (evaluate.getEvaluate_part_score().getRead() != null) {
                        partB = (float) evaluate.getEvaluate_part_score().getRead().getSum_score();
                        partBServer = evaluate.getEvaluate_part_score().getRead().getExam_score();
                    } else {
                        partB = 0F;
                        partBServer = 0D;
                    }
                    if (evaluate.getEvaluate_part_score().getListen() != null) {
                        partC = (float) evaluate.getEvaluate_part_score().getListen().getSum_score();
                        partCServer = evaluate.getEvaluate_part_score().getListen().getExam_score();
                    } else {
                        partC = 0F;
                        partCServer = 0D;
                    }
                    binding.titleText.setText(getString(R.string.text_broken_result));
                    // Each part is rounded to zero places, cast to int and shown as earned/exam;
                    // for example, a sum_score of 40.4 out of 60 appears as the rounded value of
                    // 40.4 followed by "/60".
                    int wordScore = (int) DialogHelper.round(partA.floatValue(), 0);
                    int readScore = (int) DialogHelper.round(partB.floatValue(), 0);
                    int listenScore = (int) DialogHelper.round(partC.floatValue(), 0);
                    binding.wordScoreText.setText(wordScore + "/" + (int) DialogHelper.round(partAServer, 0));
                    binding.readScoreText.setText(readScore + "/" + (int) DialogHelper.round(partBServer, 0));
                    binding.listenScoreText.setText(listenScore + "/" + (int) DialogHelper.round(partCServer, 0));
                } else {
                    if (evaluate.getEvaluate_part_score().getWord() != null) {
                        partA = (float) evaluate.getEvaluate_part_score().getWord().getSum_score();
                        partAServer = evaluate.getEvaluate_part_score().getWord().getExam_score();
                    } else {
                        partA = 0F;
                        partAServer = 0D;
                    }
                    if (evaluate.getEvaluate_part_score().getListen() != null) {
                        partC = (float) evaluate.getEvaluate_part_score().getListen().getSum_score();
                        partCServer = evaluate.getEvaluate_part_score().getListen().getExam_score();
                    } else {
                        partC = 0F;
                        partCServer = 0D;
                    }
                    // Higher levels have no reading part, so its score text and label are removed
                    // from the table.
                    binding.readScoreText.setVisibility(View.GONE);
                    binding.readLabelText.setVisibility(View.GONE);

                    binding.titleText.setText(getString(R.string.text_actual_result));
                    int wordScore = (int) DialogHelper.round(partA.floatValue(), 0);
                    int listenScore = (int) DialogHelper.round(partC.floatValue(), 0);
                    binding.wordScoreText.setText(wordScore + "/" + (int) DialogHelper.round(partAServer, 0));
                    binding.listenScoreText.setText(listenScore + "/" + (int) DialogHelper.round(partCServer, 0));
                    // A null partB marks that there is no reading part to add to the total, and
                    // partBServer of 0 adds nothing to the exam total.
                    partB = null;
                    partBServer = 0D;
                }
                // The total rounds the raw sum once rather than adding the displayed rounded
                // parts; for example, parts 10.4, 10.4 and 10.4 are each shown from 10.4, while
                // the total is rounded from 31.2.
                double wordTotal = partA.floatValue() + 0.0;
                int total = (int) DialogHelper.round((partB != null ? wordTotal + partB.floatValue() : wordTotal) + partC.floatValue(), 0);
                // The exam total is built the same way, from the unrounded exam scores of the
                // parts that apply.
                int serverTotal = (int) DialogHelper.round(partAServer + partCServer + partBServer, 0);
                binding.totalScoreView.setText(total + "/" + serverTotal);

                // Stays empty unless every lookup below succeeds, and the empty string is still
                // written, so any earlier advice text is cleared.
                String advise = "";
                RemoteOnlineExam remoteOnlineExam = appHelper.getRemoteOnlineExam();
                if (remoteOnlineExam != null) {
                    List<RemoteOnlineExam.Advise> advises = remoteOnlineExam.getAdvises();
                    if (advises != null && !advises.isEmpty()) {
                        // Only the first Advise entry from the remote config is ever consulted.
                        RemoteOnlineExam.Advise adviseObj = advises.get(0);
                        if (adviseObj != null) {
                            // The language comes from a string resource, so it follows whichever
                            // resource locale the app resolved rather than a stored setting.
                            String key = getString(R.string.app_lang_key);
                            // Type stays -1 for any level outside 1 to 5, which leaves the advice
                            // empty; the bounds are inclusive upper limits, so at level 2 a total
                            // of 105 gives type 2, 106 gives type 3 and 121 gives type 4.
                            int type = -1;
                            if (level == 2) {
                                if (total <= 70) {
                                    type = 1;
                                } else if (total <= 105) {
                                    type = 2;
                                } else if (total <= 120) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            } else if (level == 3) {
                                if (total <= 75) {
                                    type = 1;
                                } else if (total <= 110) {
                                    type = 2;
                                } else if (total <= 125) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            } else if (level == 1) {
                                if (total <= 85) {
                                    type = 1;
                                } else if (total <= 110) {
                                    type = 2;
                                } else if (total <= 120) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            } else if (level == 5) {
                                if (total <= 60) {
                                    type = 1;
                                } else if (total <= 100) {
                                    type = 2;
                                } else if (total <= 120) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            } else if (level == 4) {
                                if (total <= 70) {
                                    type = 1;
                                } else if (total <= 105) {
                                    type = 2;
                                } else if (total <= 120) {
                                    type = 3;
                                } else {
                                    type = 4;
                                }
                            }
                            // Picks the advice list for the language key; any key not listed falls
                            // to the English list.
                            List<String> list = null;
                            switch (key) {
                                case "vi":
                                    list = adviseObj.getVi();
                                    break;
                                case "zh-CN":
                                    list = adviseObj.getZhCN();
                                    break;
                                case "zh-TW":
                                    list = adviseObj.getZhTW();
                                    break;
                                case "ru":
                                    list = adviseObj.getRu();
                                    break;
                                case "fr":
                                    list = adviseObj.getFr();
                                    break;
                                case "de":
                                    list = adviseObj.getDe();
                                    break;
                                case "pt":
                                    list = adviseObj.getEn();
                                    break;
                                case "ko":
                                    list = adviseObj.getKo();
                                    break;
                                case "in":
                                    list = adviseObj.getId();
                                    break;
                                case "es":
                                    list = adviseObj.getEs();
                                    break;
                                default:
                                    list = adviseObj.getEn();
                                    break;
                            }
                            // Type N reads index N-1 only when the list is long enough; for
                            // example, level 3 with a total of 111 gives type 3 and reads
                            // list.get(2) only if the list has at least three entries, and
                            // otherwise the advice stays empty.
                            if (list != null) {
                                if (type == 1 && !list.isEmpty()) {
                                    advise = list.get(0);
                                } else if (type == 2 && list.size() > 1) {
                                    advise = list.get(1);
                                } else if (type == 3 && list.size() > 2) {
                                    advise = list.get(2);
                                } else if (type == 4 && list.size() > 3) {
                                    advise = list.get(3);
                                }
                            }
                        }
                    }
                }
                binding.adviseText.setText(advise);
            } else {
                binding.partScoreLayout.setVisibility(View.GONE);
            }

            // skill calculate
            float chineseCharacters = 0F, word = 0F, grammar = 0F, read = 0F, listen = 0F;
            // A missing skill map or missing key counts as 0; each value is rounded to two decimal
            // places before plotting.
            if (evaluate.getEvaluate_skill() != null) {
                Double valueChineseCharacters = evaluate.getEvaluate_skill().get("chinese_characters");
                chineseCharacters = (float) DialogHelper.round(valueChineseCharacters != null ? valueChineseCharacters : 0D, 2);
                Double valueWord = evaluate.getEvaluate_skill().get("word");
                word = (float) DialogHelper.round(valueWord != null ? valueWord : 0D, 2);
                Double valueGrammar = evaluate.getEvaluate_skill().get("grammar");
                grammar = (float) DialogHelper.round(valueGrammar != null ? valueGrammar : 0D, 2);
                Double valueRead = evaluate.getEvaluate_skill().get("read");
                read = (float) DialogHelper.round(valueRead != null ? valueRead : 0D, 2);
                Double valueListen = evaluate.getEvaluate_skill().get("listen");
                listen = (float) DialogHelper.round(valueListen != null ? valueListen : 0D, 2);
            }

            // The five entries have a fixed order that must match the five axis labels set further
            // down; reordering one list without the other puts values under the wrong labels.
            List<RadarEntry> entries = new ArrayList<>();
            entries.add(new RadarEntry(chineseCharacters));
            entries.add(new RadarEntry(word));
            entries.add(new RadarEntry(grammar));
            entries.add(new RadarEntry(read));
            entries.add(new RadarEntry(listen));

            // The data set is configured by assigning its fields directly; the list in a is
            // created when null so that the clear and add calls after it have a list to act on.
            RadarDataSet radarDataSet = new RadarDataSet(entries);
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor("#3040B09C"), Color.parseColor("#3041B29B"), Color.parseColor("#3041B39B"), Color.parseColor("#3042B69B")});
            radarDataSet.b.clear();
            radarDataSet.b.add(primaryColor);
            int lineColor = Color.parseColor("#48BCAA");
            if (radarDataSet.a == null) {
                radarDataSet.a = new ArrayList<>();
            }
            radarDataSet.a.clear();
            radarDataSet.a.add(lineColor);
            radarDataSet.y = gradientDrawable;

            // The dp value is converted to pixels for the current display before it is stored.
            radarDataSet.A = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.1F);
            radarDataSet.B = true;

            List<com.github.mikephil.charting.interfaces.datasets.IRadarDataSet> dataSets = new ArrayList<>();
            dataSets.add(radarDataSet);

            // The eight fields a to h are seeded alternately with -Float.MAX_VALUE and
            // Float.MAX_VALUE, and the data set list is assigned before calcMinMax runs, so that
            // call works over the new data set.
            com.github.mikephil.charting.data.ChartData radarData = new RadarData();
            radarData.a = -Float.MAX_VALUE;
            radarData.b = Float.MAX_VALUE;
            radarData.c = -Float.MAX_VALUE;
            radarData.d = Float.MAX_VALUE;
            radarData.e = -Float.MAX_VALUE;
            radarData.f = Float.MAX_VALUE;
            radarData.g = -Float.MAX_VALUE;
            radarData.h = Float.MAX_VALUE;
            radarData.i = dataSets;
            radarData.calcMinMax();
            binding.radarChart.setData(radarData);

            com.github.mikephil.charting.components.XAxis xAxis = binding.radarChart.getXAxis();
            // The labels follow the same order as the entries: chinese characters, word, grammar,
            // read, listen.
            xAxis.g = new com.github.mikephil.charting.formatter.IndexAxisValueFormatter(new String[]{getString(R.string.text_skill_chinese_characters), getString(R.string.text_skill_word), getString(R.string.text_skill_grammar), getString(R.string.text_skill_read), getString(R.string.text_skill_listen)});
            xAxis.f = primaryColor;
            xAxis.setTextSize(14.0F);
            // The label font is loaded from app resources through ResourcesCompat using the
            // application context.
            xAxis.d = androidx.core.content.res.ResourcesCompat.getFont(getApplicationContext(), R.font.sweet_sans_pro_bold);

            // The fields are assigned in sequence: B is first computed from the old z, then A
            // becomes 0 and z becomes 100, and B is recomputed as abs(100 - 0) = 100, so the
            // second value is the one that stays.
            com.github.mikephil.charting.components.YAxis yAxis = binding.radarChart.getYAxis();
            yAxis.f = primaryColor;
            yAxis.x = true;
            yAxis.A = 0F;
            yAxis.B = Math.abs(yAxis.z - 0F);
            yAxis.y = true;
            yAxis.z = 100F;
            yAxis.B = Math.abs(100F - yAxis.A);
            yAxis.o = 3;
            yAxis.p = true;

            // The legend and description are switched off through their fields, rotation is
            // disabled and both web line sets are styled before the redraw.
            binding.radarChart.getLegend().a = false;
            binding.radarChart.getDescription().a = false;
            binding.radarChart.setWebLineWidth(2F);
            binding.radarChart.setWebLineWidthInner(2F);
            binding.radarChart.setRotationEnabled(false);
            binding.radarChart.setWebColor(Color.parseColor("#E5F6F4"));
            binding.radarChart.setWebColorInner(Color.parseColor("#D5E9E6"));

            // Forces a redraw, since the data and styling above were changed after the chart was
            // already on screen.
            binding.radarChart.invalidate();
        } else {
            binding.radarChart.setVisibility(View.GONE);
        }
    }

    /**
     * The progress flag wins over content, and content wins over no-data; if all three are false,
     * nothing changes, and the no-data branch leaves the footer as it was.
     */
    public final void updateVisibility(boolean isShowContentLayout, boolean isShowProgressBar, boolean isShowNoData) {
        if (isShowProgressBar) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.radarChart.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.GONE);
        } else if (isShowContentLayout) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.radarChart.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
            binding.footerLayout.setVisibility(View.VISIBLE);
        } else if (isShowNoData) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.radarChart.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a preference key from the user id number and the survey version key, so each user and
     * version pair has its own flag; the dialog opens only when that preference is empty and the
     * screen was started as a test, and otherwise the activity finishes at once.
     */
    public final void showRateSurveyOrFinish() {
        String checkRateSurvey = "check_rate_survey" + appHelper.getUserIdNumber() + "_" + appHelper.getSurveyVersionKey();
        String isCheckRateSurvey = appHelper.getStringPreference(checkRateSurvey);
        if (isCheckRateSurvey.isEmpty() && isTest) {
            // The dialog gets a CallbackDispatcher with code 12 and the preference key as its
            // onSuccess handler, plus the level and event id in its arguments.
            CallbackDispatcher callback = new CallbackDispatcher(12, this, checkRateSurvey);
            Bundle bundle = new Bundle();
            bundle.putInt("LEVEL", level);
            bundle.putInt("EVENT_ID", eventId);
            SurveyDialogFragment surveyDialog = new SurveyDialogFragment();
            surveyDialog.onSuccess = callback;
            surveyDialog.setArguments(bundle);
            if (!surveyDialog.isAdded()) {
                surveyDialog.show(getSupportFragmentManager(), surveyDialog.getTag());
            }
        } else {
            finish();
        }

    }

    /**
     * Gives the scroll area a bottom margin equal to the banner height and gives the footer the
     * same bottom margin with 48dp side margins; each change is skipped when the view's params are
     * not RelativeLayout params, and a height of 0 removes the clearance.
     */
    @Override
    public final void setBannerHeight(int height) {
        if (binding.bottomLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) binding.bottomLayout.getLayoutParams();
            margin.setMargins(0, 0, 0, height);
        }
        if (binding.footerLayout.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
            int marginValue = (int) DialogHelper.convertDpToPixel(48F, this);
            RelativeLayout.LayoutParams margin = (RelativeLayout.LayoutParams) binding.footerLayout.getLayoutParams();
            margin.setMargins(marginValue, 0, marginValue, height);
        }
    }

    /**
     * After the base class handles the event, the ad view is hidden and the margins are reset
     * through setBannerHeight(0); the footer keeps its 48dp side margins.
     */
    @Override
    public final void onAdsmobEvent(RemoveAdsEvent event) {
        super.onAdsmobEvent(event);
        binding.adContainer.adView.setVisibility(View.GONE);
        setBannerHeight(0);
    }
}
