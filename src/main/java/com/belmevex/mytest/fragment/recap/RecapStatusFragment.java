/*
 * Shows a status page with loading, error and success states. onCreate reads the page index from
 * the arguments, and onCreateView checks the layout and builds the binding. onViewCreated moves
 * the title below the status bar, splits a two-line string resource into title and subtitle, and
 * attaches RecapClickListener to the two buttons and the action text. handleStatus turns a
 * NetworkStatusObject into one of three view states through showState, which shows or hides the
 * buttons, the progress bar and the error layout.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.other.StrokeTextView;

import app.binding2.RecapStatusBinding;
import views.ViewFinder;

public class RecapStatusFragment extends BaseEventFragment {
    public RecapStatusBinding binding;
    public int index;

    public RecapStatusFragment() {
    }

    /**
     * These public callbacks are not assigned anywhere in this class.
     */
    public RecapPageCallback firstListener;
    public RecapPageCallback secondListener;
    public RecapPageCallback thirdListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // index stays 0 when there are no arguments.
            index = getArguments().getInt("INDEX_FRAGMENT");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recap_status, container, false);
        // Looks up every required view; the id of the first missing one is reported
        int id = R.id.action_text;
        TextView actionText = (TextView) ViewFinder.find(R.id.action_text, view);
        if (actionText != null) {
            id = R.id.create_take_note_view_11;
            // This Guideline and the prepare_test_evaluate_view_7 TextView are only checked for
            // presence; neither is kept in the binding.
            if ((Guideline) ViewFinder.find(R.id.create_take_note_view_11, view) != null) {
                id = R.id.error_layout;
                LinearLayout errorLayout = (LinearLayout) ViewFinder.find(R.id.error_layout, view);
                if (errorLayout != null) {
                    id = R.id.pb_loading;
                    ProgressBar progressBar = (ProgressBar) ViewFinder.find(R.id.pb_loading, view);
                    if (progressBar != null) {
                        id = R.id.tv_1;
                        TextView titleText = (TextView) ViewFinder.find(R.id.tv_1, view);
                        if (titleText != null) {
                            id = R.id.tv_2;
                            TextView subtitleText = (TextView) ViewFinder.find(R.id.tv_2, view);
                            if (subtitleText != null) {
                                id = R.id.stroke_text_view;
                                StrokeTextView firstButton = (StrokeTextView) ViewFinder.find(R.id.stroke_text_view, view);
                                if (firstButton != null) {
                                    id = R.id.prepare_test_evaluate_view_7;
                                    if ((TextView) ViewFinder.find(R.id.prepare_test_evaluate_view_7, view) != null) {
                                        id = R.id.second_button;
                                        StrokeTextView secondButton = (StrokeTextView) ViewFinder.find(R.id.second_button, view);
                                        if (secondButton != null) {
                                            // The inflated root must be a ConstraintLayout, or
                                            // this cast throws.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new RecapStatusBinding(root, actionText, errorLayout, progressBar,
                                                    titleText, subtitleText, firstButton, secondButton);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the lookup that failed, because each id is assigned just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applies only with a known status bar height and a context. With a margin of 48 and a
        // status bar of 72, the title gets 144 on each side and a top margin of 72 + 72 = 144.
        // margin * 3 / 2 uses integer division, so an odd product truncates, e.g. a margin of 33
        // gives 49.
        if (preferences.getStatusBarHeight() > 0 && getContext() != null) {
            int margin = (int) DialogHelper.scaleDimension(16f, getContext());
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.titleText.getLayoutParams();
            layoutParams.setMargins(margin * 3, margin * 3 / 2 + preferences.getStatusBarHeight(), margin * 3, 0);
        }

        // String.split drops trailing empty strings, so a text with a newline after its second
        // line still gives two parts, while one that ends right after its first line gives one.
        String[] texts = getString(R.string.quarterly_cheers_to_you_trumpets).split("\n");
        // Anything other than exactly two lines blanks both views instead of showing a partial
        // split.
        if (texts.length == 2) {
            binding.titleText.setText(texts[0]);
            binding.subtitleText.setText(texts[1]);
        } else {
            binding.titleText.setText("");
            binding.subtitleText.setText("");
        }

        binding.firstButton.setOnClickListener(new RecapClickListener(this, 0));
        binding.secondButton.setOnClickListener(new RecapClickListener(this, 1));
        binding.actionText.setOnClickListener(new RecapClickListener(this, 2));
    }

    /**
     * Maps LOADING, ERROR and SUCCESS to showState; any other status leaves the views as they are.
     * ERROR also shows the status code in a toast when a context exists, e.g. "Error 500".
     */
    public final void handleStatus(NetworkStatusObject status) {
        switch (status.getStatus()) {
            case LOADING:
                showState(true, false, false);
                break;
            case ERROR:
                if (getContext() != null) {
                    Toast.makeText(getContext(), "Error " + status.getStatusCode(), Toast.LENGTH_SHORT).show();
                }
                showState(false, true, false);
                break;
            case SUCCESS:
                showState(false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * The flags are checked in the order loading, error, success, so only the first true one
     * applies, and all false changes nothing. Loading and error both hide the two buttons and only
     * success shows them. Nothing happens while the fragment is not added.
     */
    public final void showState(boolean isLoading, boolean isError, boolean isSuccess) {
        if (!isAdded()) return;
        if (isLoading) {
            binding.secondButton.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.errorLayout.setVisibility(View.GONE);
        } else if (isError) {
            binding.secondButton.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.VISIBLE);
        } else if (isSuccess) {
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
            binding.errorLayout.setVisibility(View.GONE);
        }
    }
}
