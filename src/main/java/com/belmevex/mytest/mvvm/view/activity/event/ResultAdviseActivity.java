/*
 * Shows an exam result with advice. onCreate makes the status bar transparent, inflates
 * result_advise, looks up nine views, reads LEVEL and SCORE from the intent and fills the screen.
 * The level and score select a band from 1 to 4 that picks the illustration. The level also picks
 * one remote advice entry, the band picks one localized tip from it, and the tip's first line
 * becomes the heading and the rest the body. Taps on two layouts go to ResultAdviseClickListener,
 * and every resume logs an analytics event.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import binding.ResultAdviseBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.RemoteOnlineExam;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import views.ViewFinder;

@AndroidEntryPoint
public class ResultAdviseActivity extends BaseResultAdviseActivity {
    public ResultAdviseBinding binding;
    /**
     * Both fields hold -1 when the matching intent extra is absent and stay 0 without an intent;
     * in either case no level branch matches, so the band stays -1.
     */
    public int score = 0, level = 0;
    public static final int START_LEVEL = 0;

    /**
     * Registers the injection hook so injection runs as soon as a context exists, before onCreate
     * reads appHelper.
     */
    public ResultAdviseActivity() {
        started = false;
        addOnContextAvailableListener(new ResultAdviseContextListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The window must draw the system bar background before the transparent status bar colour
        // takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Lets the layout extend under the now transparent status bar while keeping the insets
        // stable.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.result_advise, null, false);

        // viewId is reassigned before each lookup, so when a lookup fails, the code after the
        // nested checks names exactly that missing view in its exception.
        int viewId = R.id.guideline;
        // The guideline is only checked for presence and is not passed to the binding.
        Guideline guideline = (Guideline) ViewFinder.findViewById(viewId, view);

        if (guideline != null) {
            viewId = R.id.ivAdvise;
            ImageView ivAdvise = (ImageView) ViewFinder.findViewById(viewId, view);

            if (ivAdvise != null) {
                viewId = R.id.layoutLeft;
                LinearLayout layoutLeft = (LinearLayout) ViewFinder.findViewById(viewId, view);

                if (layoutLeft != null) {
                    viewId = R.id.layoutLeft2;
                    LinearLayout layoutLeft2 = (LinearLayout) ViewFinder.findViewById(viewId, view);

                    if (layoutLeft2 != null) {
                        viewId = R.id.layoutRight;
                        LinearLayout layoutRight = (LinearLayout) ViewFinder.findViewById(viewId, view);

                        if (layoutRight != null) {
                            viewId = R.id.tvAdvise;
                            TextView tvAdvise = (TextView) ViewFinder.findViewById(viewId, view);

                            if (tvAdvise != null) {
                                viewId = R.id.tvLevel;
                                TextView tvLevel = (TextView) ViewFinder.findViewById(viewId, view);

                                if (tvLevel != null) {
                                    viewId = R.id.tvResult;
                                    TextView tvResult = (TextView) ViewFinder.findViewById(viewId, view);

                                    if (tvResult != null) {
                                        viewId = R.id.viewFlipper;
                                        View viewFlipper = ViewFinder.findViewById(viewId, view);

                                        if (viewFlipper != null) {
                                            binding = new ResultAdviseBinding((ConstraintLayout) view,
                                                    ivAdvise, layoutLeft, layoutLeft2, layoutRight,
                                                    tvAdvise, tvLevel, tvResult, viewFlipper);
                                            // The content is set only once every required view has
                                            // been found.
                                            setContentView(view);
                                            // Extras are read only when an intent exists;
                                            // otherwise level and score keep their initial 0.
                                            if (getIntent() != null) {
                                                Intent intent = getIntent();
                                                // Missing extras default to -1, which matches no
                                                // level branch, so the neutral image is shown and no
                                                // remote advice is looked up.
                                                level = intent.getIntExtra("LEVEL", -1);
                                                score = intent.getIntExtra("SCORE", -1);
                                            }

                                            if (binding != null) {
                                                // The scaled size is truncated to a whole number
                                                // before it is used as a float, and every corner
                                                // radius derives from it. For example, a scaled
                                                // value of 105.6 becomes 105, giving a radius of
                                                // 26.25 for the flipper, 42 for layoutLeft and 52.5
                                                // for layoutLeft2 and layoutRight.
                                                float scaledBottomSize = (int) DialogHelper.scaleDimension(40.0F, this);
                                                binding.viewFlipper.setBackground(GradientDrawableUtils
                                                        .createRectColorDrawable(this, "#FFFFFF", scaledBottomSize / 4.0F));
                                                binding.layoutLeft.setBackground(GradientDrawableUtils
                                                        .createRectColorDrawable(this, "#48BCAA", 4.0F * scaledBottomSize / 10.0F));
                                                binding.layoutLeft2.setBackground(GradientDrawableUtils
                                                        .createRectColorDrawable(this, "#48BCAA", scaledBottomSize / 2.0F));
                                                // Unlike the filled shapes above, layoutRight gets a
                                                // bordered shape in the primary colour resource.
                                                binding.layoutRight.setBackground(GradientDrawableUtils
                                                        .createRectBorderDrawable(this, R.color.colorPrimary, scaledBottomSize / 2.0F));

                                                // The raw score is shown as is, including the -1
                                                // default.
                                                binding.tvResult.setText(String.valueOf(score));

                                                // The language code comes from a string resource, so
                                                // it follows whichever resource set the system
                                                // picked for the current locale.
                                                String lang = getString(R.string.currentLangCode);

                                                // finalScore is the band. It is 1 below the level's
                                                // lower bound, 2 from that bound up to 110 (120 for
                                                // level 1), 3 up to 120 (130 for level 1), and 4
                                                // above that. Any other level leaves it at -1. The
                                                // lower bounds are 100, 90, 95, 90 and 80 for levels
                                                // 1 to 5. For example, level 3 with score 115 passes
                                                // 95, exceeds 110 and stays within 120, so it lands
                                                // in band 3.
                                                int finalScore = -1;
                                                if (level == 1) {
                                                    if (score >= 100) {
                                                        if (score <= 120) {
                                                            finalScore = 2;
                                                        } else if (score <= 130) {
                                                            finalScore = 3;
                                                        } else
                                                            finalScore = 4;
                                                    } else {
                                                        finalScore = 1;
                                                    }
                                                } else if (level == 2) {
                                                    if (score >= 90) {
                                                        if (score <= 110) {
                                                            finalScore = 2;
                                                        } else if (score <= 120) {
                                                            finalScore = 3;
                                                        } else
                                                            finalScore = 4;
                                                    } else {
                                                        finalScore = 1;
                                                    }
                                                } else if (level == 3) {
                                                    if (score >= 95) {
                                                        if (score <= 110) {
                                                            finalScore = 2;
                                                        } else if (score <= 120) {
                                                            finalScore = 3;
                                                        } else
                                                            finalScore = 4;
                                                    } else {
                                                        finalScore = 1;
                                                    }
                                                } else if (level == 4) {
                                                    if (score >= 90) {
                                                        if (score <= 110) {
                                                            finalScore = 2;
                                                        } else if (score <= 120) {
                                                            finalScore = 3;
                                                        } else
                                                            finalScore = 4;
                                                    } else {
                                                        finalScore = 1;
                                                    }
                                                } else if (level == 5) {
                                                    // Level 5 has the lowest lower bound: a score of 85
                                                    // already reaches band 2 here, while the same score
                                                    // gives band 1 at level 1.
                                                    if (score >= 80) {
                                                        if (score <= 110) {
                                                            finalScore = 2;
                                                        } else if (score <= 120) {
                                                            finalScore = 3;
                                                        } else
                                                            finalScore = 4;
                                                    } else {
                                                        finalScore = 1;
                                                    }
                                                }
                                                // Bands 1 to 3 each have their own image, while band
                                                // 4 and the unmatched -1 share the same one.
                                                if (finalScore == 1) {
                                                    binding.ivAdvise.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.undraw_Need_improvement));
                                                } else if (finalScore == 2) {
                                                    binding.ivAdvise.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.undraw_keep_going));
                                                } else if (finalScore == 3) {
                                                    binding.ivAdvise.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.undraw_almost_there));
                                                } else if (finalScore == 4) {
                                                    binding.ivAdvise.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.undraw_normal));
                                                } else {
                                                    binding.ivAdvise.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.undraw_normal));
                                                }

                                                // Advice entries are stored in reverse level order:
                                                // level 5 reads entry 0, level 4 entry 1, and so on
                                                // down to level 1 at entry 4. A list too short for
                                                // the level leaves tipResult null instead of
                                                // throwing.
                                                RemoteOnlineExam remoteOnlineExam = appHelper.getRemoteOnlineExam();
                                                RemoteOnlineExam.Advise tipResult = null;
                                                // All three conditions must hold, so a missing
                                                // remote object, a null list or an empty list leaves
                                                // tipResult null.
                                                if (remoteOnlineExam != null && remoteOnlineExam.getAdvises() != null && !remoteOnlineExam.getAdvises().isEmpty()) {
                                                    if (level == 5 && !remoteOnlineExam.getAdvises().isEmpty())
                                                        tipResult = remoteOnlineExam.getAdvises().get(0);
                                                    else if (level == 4 && remoteOnlineExam.getAdvises().size() > 1)
                                                        tipResult = remoteOnlineExam.getAdvises().get(1);
                                                    else if (level == 3 && remoteOnlineExam.getAdvises().size() > 2)
                                                        tipResult = remoteOnlineExam.getAdvises().get(2);
                                                    else if (level == 2 && remoteOnlineExam.getAdvises().size() > 3)
                                                        tipResult = remoteOnlineExam.getAdvises().get(3);
                                                    else if (level == 1 && remoteOnlineExam.getAdvises().size() > 4)
                                                        tipResult = remoteOnlineExam.getAdvises().get(4);
                                                }

                                                // tip stays empty when there is no entry, no
                                                // language list, or no string for the band.
                                                String tip = "";
                                                if (tipResult != null) {
                                                    List<String> strings = null;
                                                    // The language code selects which per-language list
                                                    // of tips is read, and codes without a case fall
                                                    // back to the getEn list.
                                                    switch (lang) {
                                                        case "es":
                                                            strings = tipResult.getEs();
                                                            break;
                                                        case "pt":
                                                            strings = tipResult.getEn();
                                                            break;
                                                        case "in":
                                                            strings = tipResult.getId();
                                                            break;
                                                        case "vi":
                                                            strings = tipResult.getVi();
                                                            break;
                                                        case "fr":
                                                            strings = tipResult.getFr();
                                                            break;
                                                        case "de":
                                                            strings = tipResult.getDe();
                                                            break;
                                                        case "ko":
                                                            strings = tipResult.getKo();
                                                            break;
                                                        case "zhCN":
                                                            strings = tipResult.getZhCN();
                                                            break;
                                                        case "zhTW":
                                                            strings = tipResult.getZhTW();
                                                            break;
                                                        case "ru":
                                                            strings = tipResult.getRu();
                                                            break;
                                                        default:
                                                            strings = tipResult.getEn();
                                                            break;
                                                    }
                                                    // The band indexes the list: band 1 reads element 0,
                                                    // band 2 element 1, and so on. A list too short for
                                                    // the band, or a band of -1, leaves tip empty.
                                                    if (strings != null)
                                                        if (finalScore == 1 && !strings.isEmpty())
                                                            tip = strings.get(0);
                                                        else if (finalScore == 2 && strings.size() > 1)
                                                            tip = strings.get(1);
                                                        else if (finalScore == 3 && strings.size() > 2)
                                                            tip = strings.get(2);
                                                        else if (finalScore == 4 && strings.size() > 3)
                                                            tip = strings.get(3);
                                                        else if (finalScore == 5 && strings.size() > 4)
                                                            tip = strings.get(4);
                                                        else if (finalScore == 6 && strings.size() > 5)
                                                            tip = strings.get(5);
                                                }
                                                // Limit 2 splits only at the first newline, so the
                                                // heading is the first line and the body keeps any
                                                // further line breaks. For example, "Title\nA\nB"
                                                // gives Title and "A\nB". Text without a newline,
                                                // including an empty tip, yields one element, so the
                                                // generic advice heading is shown above it.
                                                String[] strings = tip.split("\n", 2);
                                                if (strings.length == 2) {
                                                    // In both parts, every {{}} placeholder is replaced
                                                    // with N followed by the level, for example N3 for
                                                    // level 3.
                                                    binding.tvLevel.setText(strings[0].replace("{{}}", ("N" + level)));
                                                    binding.tvAdvise.setText(strings[1].replace("{{}}", ("N" + level)));
                                                } else if (strings.length == 1) {
                                                    binding.tvLevel.setText(getResources().getString(R.string.advice));
                                                    binding.tvAdvise.setText(strings[0].replace("{{}}", ("N" + level)));
                                                } else {
                                                    binding.tvLevel.setText(getResources().getString(R.string.advice));
                                                    binding.tvAdvise.setText(getResources().getString(R.string.tiny_tip_test_2));
                                                }

                                                // The listener is attached after the advice text is
                                                // set, so the layout passes it observes already
                                                // include that text.
                                                binding.tvAdvise.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsizeLayoutListener(this));
                                            }

                                            if (binding != null) {
                                                // Both layouts share one listener class; mode 0
                                                // marks layoutLeft2 and mode 1 marks layoutRight.
                                                binding.layoutLeft2.setOnClickListener(new ResultAdviseClickListener(this, 0));
                                                binding.layoutRight.setOnClickListener(new ResultAdviseClickListener(this, 1));
                                            }
                                            // Returning here keeps a complete layout from reaching
                                            // the exception below.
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
        // This point is reached only when a lookup returned null, and viewId still holds the id
        // that failed.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The event is logged on every resume, so coming back to this screen from the background
        // logs it again.
        logFirebaseEvent(null, "online_trial_exam_result");
    }
}
