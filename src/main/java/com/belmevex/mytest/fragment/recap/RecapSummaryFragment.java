/*
 * Builds the recap summary page, which combines totals from the parsed payload. onCreate takes the
 * page index and a Gson-parsed ObjectRewind from the arguments. onCreateView inflates
 * recap_summary, checks 27 children and keeps ten of them plus the root in a RecapSummaryBinding.
 * onViewCreated depends on that binding. It passes the counter pieces to the helper and wires
 * three buttons through RecapSummaryClickListener and RecapSummaryAction to eventListener or
 * retryListener. It then fills in question count, accuracy, test count, highest rank and skill
 * label. Missing parts of the payload become zeros or "??" instead of errors.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.ObjectRewind;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.other.StrokeTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.binding2.RecapSummaryBinding;
import views.ViewFinder;

public class RecapSummaryFragment extends BaseEventFragment {

    /**
     * Assigned only when every lookup in onCreateView succeeds; onViewCreated uses it without a
     * check.
     */
    public RecapSummaryBinding binding;

    /**
     * Comes from INDEX_FRAGMENT and is 0 if absent. It feeds the counter and is the page index
     * sent on retry.
     */
    public int fragmentIndex;
    /**
     * Null when JSON_TEXT is absent, empty or malformed, and in that case no value text is
     * written.
     */
    public ObjectRewind rewindData = null;

    /**
     * eventListener receives page 1 or 2 from button presses, and retryListener receives
     * fragmentIndex. Either may be null, which makes the matching button inert.
     */
    public RecapPageCallback eventListener;
    public RecapPageCallback retryListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentIndex = getArguments().getInt("INDEX_FRAGMENT");

            // A null or empty payload skips Gson entirely and leaves rewindData null.
            String jsonText = getArguments().getString("JSON_TEXT");
            if (jsonText != null && !jsonText.isEmpty()) {
                // Only JsonSyntaxException is caught; other exceptions raised while parsing escape
                // onCreate.
                try {
                    rewindData = new Gson().fromJson(jsonText, ObjectRewind.class);
                } catch (JsonSyntaxException e) {
                    // Malformed JSON leaves rewindData unset
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment framework attaches the returned root.
        View inflate = inflater.inflate(R.layout.recap_summary, container, false);
        // Every required child is checked in turn; the id of the first missing one is reported
        int i = R.id.create_take_note_view_11;
        // The guidelines, most images, the two LinearLayouts, tv_1 and the StrokeTextView
        // recap_summary_view_10 only have to exist; they are not stored.
        if ((Guideline) ViewFinder.findView(R.id.create_take_note_view_11, inflate) != null) {
            i = R.id.create_take_note_view_12;
            if ((Guideline) ViewFinder.findView(R.id.create_take_note_view_12, inflate) != null) {
                i = R.id.image;
                if ((ImageView) ViewFinder.findView(R.id.image, inflate) != null) {
                    i = R.id.recap_summary_view;
                    if ((ImageView) ViewFinder.findView(R.id.recap_summary_view, inflate) != null) {
                        i = R.id.primary_image;
                        ImageView imageView = (ImageView) ViewFinder.findView(R.id.primary_image, inflate);
                        if (imageView != null) {
                            i = R.id.recap_summary_view_2;
                            if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_2, inflate) != null) {
                                i = R.id.recap_summary_view_3;
                                if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_3, inflate) != null) {
                                    i = R.id.recap_summary_view_4;
                                    if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_4, inflate) != null) {
                                        i = R.id.recap_summary_view_5;
                                        if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_5, inflate) != null) {
                                            i = R.id.recap_summary_view_6;
                                            if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_6, inflate) != null) {
                                                i = R.id.iv_logo;
                                                if ((ImageView) ViewFinder.findView(R.id.iv_logo, inflate) != null) {
                                                    i = R.id.recap_summary_view_7;
                                                    if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_7, inflate) != null) {
                                                        i = R.id.secondary_image;
                                                        ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.secondary_image, inflate);
                                                        if (imageView2 != null) {
                                                            i = R.id.recap_summary_view_8;
                                                            if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_8, inflate) != null) {
                                                                i = R.id.recap_summary_view_9;
                                                                if ((ImageView) ViewFinder.findView(R.id.recap_summary_view_9, inflate) != null) {
                                                                    i = R.id.create_take_note_view_16;
                                                                    if ((LinearLayout) ViewFinder.findView(R.id.create_take_note_view_16, inflate) != null) {
                                                                        i = R.id.layout_font_stepper;
                                                                        if ((LinearLayout) ViewFinder.findView(R.id.layout_font_stepper, inflate) != null) {
                                                                            i = R.id.recap_summary_view_10;
                                                                            if ((StrokeTextView) ViewFinder.findView(R.id.recap_summary_view_10, inflate) != null) {
                                                                                i = R.id.recap_summary_view_11;
                                                                                // This RelativeLayout is kept in the binding, unlike
                                                                                // the required-only views around it.
                                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.recap_summary_view_11, inflate);
                                                                                if (relativeLayout != null) {
                                                                                    i = R.id.tv_1;
                                                                                    if ((TextView) ViewFinder.findView(R.id.tv_1, inflate) != null) {
                                                                                        i = R.id.stroke_text_view;
                                                                                        StrokeTextView strokeTextView = (StrokeTextView) ViewFinder.findView(R.id.stroke_text_view, inflate);
                                                                                        if (strokeTextView != null) {
                                                                                            i = R.id.recap_summary_view_12;
                                                                                            TextView textView = (TextView) ViewFinder.findView(R.id.recap_summary_view_12, inflate);
                                                                                            if (textView != null) {
                                                                                                i = R.id.recap_summary_view_13;
                                                                                                TextView textView2 = (TextView) ViewFinder.findView(R.id.recap_summary_view_13, inflate);
                                                                                                if (textView2 != null) {
                                                                                                    i = R.id.page_counter_text;
                                                                                                    TextView textView3 = (TextView) ViewFinder.findView(R.id.page_counter_text, inflate);
                                                                                                    if (textView3 != null) {
                                                                                                        i = R.id.recap_summary_view_14;
                                                                                                        TextView textView4 = (TextView) ViewFinder.findView(R.id.recap_summary_view_14, inflate);
                                                                                                        if (textView4 != null) {
                                                                                                            i = R.id.recap_summary_view_15;
                                                                                                            TextView textView5 = (TextView) ViewFinder.findView(R.id.recap_summary_view_15, inflate);
                                                                                                            if (textView5 != null) {
                                                                                                                i = R.id.recap_summary_view_16;
                                                                                                                TextView textView6 = (TextView) ViewFinder.findView(R.id.recap_summary_view_16, inflate);
                                                                                                                if (textView6 != null) {
                                                                                                                    // The cast throws ClassCastException if the layout
                                                                                                                    // root is any other type.
                                                                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                                                                    // Argument order must match RecapSummaryBinding: the
                                                                                                                    // root, the primary and secondary images, the
                                                                                                                    // RelativeLayout, the stroke_text_view
                                                                                                                    // StrokeTextView, then the six text views in lookup
                                                                                                                    // order.
                                                                                                                    binding = new RecapSummaryBinding(constraintLayout, imageView, imageView2, relativeLayout, strokeTextView, textView, textView2, textView3, textView4, textView5, textView6);
                                                                                                                    return constraintLayout;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first failed lookup; getResourceName turns the id in i into a readable
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sends the page index and the "/6" total to AppHelpers.appendAndShow together with
        // binding.g.
        AppHelpers.appendAndShow(new StringBuilder(), this.fragmentIndex, "/6", binding.g);

        // Net effect through the listener and action: code 0 calls
        // retryListener.onIndexChange(fragmentIndex), code 1 calls eventListener.onIndexChange(2)
        // and code 2 calls eventListener.onIndexChange(1).
        binding.d.setOnClickListener(new RecapSummaryClickListener(this, 0));

        binding.a.setOnClickListener(new RecapSummaryClickListener(this, 1));

        binding.b.setOnClickListener(new RecapSummaryClickListener(this, 2));

        // Runs only with a positive stored status bar height and an attached context.
        if (preferences.getStatusBarHeight() > 0 && getContext() != null) {
            // Truncated to int. Unlike the other two recap pages shown, the 16 dp value is added
            // once, so 32 px and a 48 px bar give a top margin of 80 px. The other three margins
            // become 0.
            int margin = (int) DialogHelper.dpToPx(16, getContext());
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.a.getLayoutParams();
            params.setMargins(0, margin + preferences.getStatusBarHeight(), 0, 0);
        }
        if (getContext() != null && rewindData != null) {
            // These zero defaults remain whenever the payload lacks the block a value comes from.
            int totalQuestions = 0;
            int totalCorrect = 0;
            int totalTests = 0;
            String skillKey = null;

            // Unpack Data safely
            if (rewindData.getData() != null && rewindData.getData().getCorrectRate() != null) {
                // Both totals come from the same correct-rate block, so they are either both set
                // or both left at 0.
                totalQuestions = rewindData.getData().getCorrectRate().getTotalQuestion();
                totalCorrect = rewindData.getData().getCorrectRate().getTotalCorrect();
            }
            if (rewindData.getData() != null) {
                // totalTests needs only the data object, so it can be set even when the
                // correct-rate block is absent.
                totalTests = rewindData.getData().getTotalTests();
            }
            // A missing correct-rate block leaves skillKey null, which is shown as "??" below.
            if (rewindData.getData() != null && rewindData.getData().getCorrectRate() != null) {
                skillKey = rewindData.getData().getCorrectRate().getSkillMaxCorrectRate();
            }

            // Set Texts
            binding.c.setBackground(GradientDrawableUtils.createRoundedRectDrawable(getContext(), "#FFFFFF","#CCEFED",3f,10f));
            // Written as the plain number, for example 50.
            binding.e.setText(String.valueOf(totalQuestions));

            // Integer percentage truncated toward zero: 37 of 50 gives 3700 / 50 = 74, and 2 of 3
            // gives 200 / 3 = 66. Zero questions yield 0 instead of a division by zero. The
            // product is an int, so it stays exact only while totalCorrect is at most 21474836.
            int accuracy = (totalQuestions == 0) ? 0 : (totalCorrect * 100 / totalQuestions);
            // Only the number is written, with no percent sign added here.
            binding.i.setText(String.valueOf(accuracy));

            binding.f.setText(String.valueOf(totalTests));

            // Highest Rank
            int highestRank = (rewindData.getData() != null && rewindData.getData().getEventJlpt() != null)
                    ? rewindData.getData().getEventJlpt().getHighestRank()
                    : 0;
            // The rank falls back to 0 when data or the event block is missing.
            binding.j.setText(String.valueOf(highestRank));

            // Stays "??" for a null key or for any value other than the four cases, which are
            // compared case-sensitively.
            String skillName = "??";
            if (skillKey != null) {
                // Uses the same key-to-label table as the skill page in a different order, so a
                // new skill key has to be added in both places to show the same label.
                switch (skillKey) {
                    case "listen":  skillName = getString(R.string.listening); break;
                    case "read":    skillName = getString(R.string.reading);   break;
                    case "word":    skillName = getString(R.string.word);      break;
                    case "grammar": skillName = getString(R.string.grammar);   break;
                }
            }
            binding.h.setText(skillName);
        }
    }
}
