/*
 * Builds one recap page from the fragment arguments: onCreate reads the page index and parses a
 * JSON payload into rewindData with Gson. onCreateView inflates recap_event, checks that each
 * required child exists and keeps the found views in a RecapEventBinding. onViewCreated relies on
 * that binding, so it only works after onCreateView has returned normally. It passes the page
 * index with a fixed "/6" to the counter helper, attaches three click listeners, pushes a view
 * below the status bar and, only when the payload parsed, writes the participation count and
 * highest rank. eventListener and retryListener are public, and this class neither assigns nor
 * reads them.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.binding2.RecapEventBinding;
import views.ViewFinder;

public class RecapEventFragment extends BaseEventFragment {

    /**
     * Null until onCreateView succeeds; onViewCreated dereferences it without a check, so it must
     * not run on a fragment whose view failed to build.
     */
    public RecapEventBinding binding;

    /**
     * Comes from the INDEX_FRAGMENT argument and stays 0 when there are no arguments or the key is
     * absent, because Bundle.getInt defaults to 0.
     */
    public int fragmentIndex;
    /**
     * Stays null when JSON_TEXT is missing, empty or malformed; onViewCreated then skips the whole
     * data block and leaves the texts as the layout defines them.
     */
    public ObjectRewind rewindData = null;

    /**
     * Public callbacks with no default value; nothing in this class sets them.
     */
    public RecapPageCallback eventListener;
    public RecapPageCallback retryListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentIndex = getArguments().getInt("INDEX_FRAGMENT");

            // A null or empty string skips Gson entirely, so rewindData remains null without any
            // exception.
            String jsonText = getArguments().getString("JSON_TEXT");
            if (jsonText != null && !jsonText.isEmpty()) {
                // Only JsonSyntaxException is caught; any other runtime exception from Gson
                // propagates out of onCreate.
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
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // root itself.
        View view = inflater.inflate(R.layout.recap_event, container, false);
        // i holds the id currently being looked up, and each successful lookup moves it to the
        // next id. When a lookup returns null, the throw below can then name exactly that view.
        int i = R.id.create_take_note_view_11;
        // The guideline and the LinearLayout are only checked for presence and are not stored in
        // the binding.
        if ((Guideline) ViewFinder.findView(R.id.create_take_note_view_11, view) != null) {
            i = R.id.primary_image;
            ImageView imageView = (ImageView) ViewFinder.findView(R.id.primary_image, view);
            if (imageView != null) {
                i = R.id.secondary_image;
                ImageView imageView2 = (ImageView) ViewFinder.findView(R.id.secondary_image, view);
                if (imageView2 != null) {
                    i = R.id.recap_event_view;
                    if ((LinearLayout) ViewFinder.findView(R.id.recap_event_view, view) != null) {
                        i = R.id.tv_1;
                        TextView textView = (TextView) ViewFinder.findView(R.id.tv_1, view);
                        if (textView != null) {
                            i = R.id.tv_2;
                            TextView textView2 = (TextView) ViewFinder.findView(R.id.tv_2, view);
                            if (textView2 != null) {
                                i = R.id.stroke_text_view;
                                StrokeTextView strokeTextView = (StrokeTextView) ViewFinder.findView(R.id.stroke_text_view, view);
                                if (strokeTextView != null) {
                                    i = R.id.tv_3;
                                    TextView textView3 = (TextView) ViewFinder.findView(R.id.tv_3, view);
                                    if (textView3 != null) {
                                        i = R.id.tv_4;
                                        TextView textView4 = (TextView) ViewFinder.findView(R.id.tv_4, view);
                                        if (textView4 != null) {
                                            i = R.id.tv_5;
                                            TextView textView5 = (TextView) ViewFinder.findView(R.id.tv_5, view);
                                            if (textView5 != null) {
                                                i = R.id.tv_6;
                                                TextView textView6 = (TextView) ViewFinder.findView(R.id.tv_6, view);
                                                if (textView6 != null) {
                                                    i = R.id.page_counter_text;
                                                    TextView textView7 = (TextView) ViewFinder.findView(R.id.page_counter_text, view);
                                                    if (textView7 != null) {
                                                        // A layout whose root is not a ConstraintLayout
                                                        // fails here with ClassCastException rather than
                                                        // with the NullPointerException below.
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                        // Argument order must match the RecapEventBinding
                                                        // constructor: the root, the two images, then the
                                                        // text views in lookup order with the StrokeTextView
                                                        // between tv_2 and tv_3.
                                                        binding = new RecapEventBinding(constraintLayout, imageView, imageView2, textView, textView2, strokeTextView, textView3, textView4, textView5, textView6, textView7);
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
        // Reached only when some lookup returned null. getResourceName turns the id left in i into
        // its resource name, so a missing tv_4 is reported by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the page index and the fixed "/6" total to AppHelpers.appendAndShow together with
        // binding.j; for fragmentIndex 3 the pieces are 3 and "/6".
        AppHelpers.appendAndShow(new StringBuilder(), fragmentIndex, "/6", binding.j);

        // The three listeners differ only in the code 0, 1 or 2 passed along with this fragment.
        binding.e.setOnClickListener(new RecapFragmentClickListener2(this, 0));

        binding.a.setOnClickListener(new RecapFragmentClickListener2(this, 1));

        binding.b.setOnClickListener(new RecapFragmentClickListener2(this, 2));

        // The margin changes only when a positive status bar height has been stored and the
        // fragment still has a context; otherwise the layout's own margin stays.
        if (preferences.getStatusBarHeight() > 0 && getContext() != null) {
            // The float from dpToPx is truncated to int. The top margin becomes twice this value
            // plus the bar height, so 32 px and a 48 px bar give 112 px. setMargins also resets
            // left, right and bottom to 0.
            int margin = (int) DialogHelper.dpToPx(16, getContext());
            ((ConstraintLayout.LayoutParams) binding.a.getLayoutParams()).setMargins(0, margin * 2 + preferences.getStatusBarHeight(), 0, 0);
        }

        // Load data
        if (getContext() != null && rewindData != null) {
            // A. Participation
            binding.c.setText(getString(R.string.participating_test));
            // Falls back to 0 when the payload has no data or no event block, so the page shows 0
            // instead of failing; the count is passed with an empty suffix.
            int participationCount = (rewindData.getData() != null && rewindData.getData().getEventJlpt() != null) ? rewindData.getData().getEventJlpt().getParticipationCount() : 0;
            AppHelpers.setTextWithSuffix(participationCount, "", binding.d);
            // B. Highest Rank
            binding.f.setText(getString(R.string.highest_score));
            // The background drawable is built for each call from the fixed colour #ECA312 and 8f.
            binding.f.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#ECA312", 8f));
            binding.g.setText(getString(R.string.jlpt));

            // Uses the same null fallback as the participation count, so a missing block yields
            // rank 0.
            int highestRank = (rewindData.getData() != null && rewindData.getData().getEventJlpt() != null) ? rewindData.getData().getEventJlpt().getHighestRank() : 0;
            // String.replace swaps every "[[]]" in the localized text for the rank, so rank 12
            // turns "[[]]" into "12". A translation without the placeholder is shown unchanged.
            binding.h.setText(getString(R.string.discription_highest_score).replace("[[]]", String.valueOf(highestRank)));

            // C. Top Participants
            binding.i.setText(getString(R.string.top_high_score));
        }
    }
}
