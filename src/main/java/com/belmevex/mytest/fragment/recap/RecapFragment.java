/*
 * Screen where the user types an answer and sends it, with the index it was created with, to an
 * AnswerBackCallback. onCreate reads the index from the arguments, onCreateView inflates
 * recap_fragment and fills the binding, and onViewCreated wires the views to RecapButtonListener,
 * which after a click animation runs RecapActionTask to send the answer or finish the activity.
 * The binding, listener and index fields are public so those helpers can read them; nothing in
 * this class assigns listener, and a send while it is null is dropped.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import databinding.RecapFragmentBinding;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.other.StrokeTextView;
import listener.AnswerBackCallback;
import views.ViewFinder;

public class RecapFragment extends BaseEventFragment {
    public RecapFragmentBinding binding;
    public AnswerBackCallback listener;
    public int index;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so a bundle without INDEX_FRAGMENT gives
            // index 0; with no arguments at all the field keeps its default of 0.
            int value = getArguments().getInt("INDEX_FRAGMENT");
            this.index = value;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recap_fragment, container, false);
        // missingId always holds the id of the view about to be looked up, so when a lookup
        // returns null the exception below names that view; for example, if img_status is absent,
        // the message ends with its resource name.
        int missingId = R.id.answer_text;
        EditText answer_text = (EditText) ViewFinder.findView(R.id.answer_text, rootView);
        if (answer_text != null) {
            missingId = R.id.center_guideline;
            Guideline center_guideline = (Guideline) ViewFinder.findView(R.id.center_guideline, rootView);
            if (center_guideline != null) {
                missingId = R.id.end_center;
                Guideline end_center = (Guideline) ViewFinder.findView(R.id.end_center, rootView);
                if (end_center != null) {
                    missingId = R.id.img_status;
                    ImageView img_status = (ImageView) ViewFinder.findView(R.id.img_status, rootView);
                    if (img_status != null) {
                        missingId = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.linearLayout, rootView);
                        if (linearLayout != null) {
                            missingId = R.id.save_btn;
                            StrokeTextView save_btn = (StrokeTextView) ViewFinder.findView(R.id.save_btn, rootView);
                            if (save_btn != null) {
                                // The root of recap_fragment must be a ConstraintLayout, or this
                                // cast throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                this.binding = new RecapFragmentBinding(constraintLayout, answer_text, img_status, linearLayout, save_btn);
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String name = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.saveBtn.setOnClickListener(new RecapButtonListener(this, 0));
        this.binding.imgStatus.setOnClickListener(new RecapButtonListener(this, 1));

        // Moves the status button below the status bar: the top margin is the status bar height
        // plus 16 scaled by scaleDimension, so a height of 72 and a scaled value of 48 give 120.
        if (preferences.getStatusBarHeight() > 0 && getContext() != null) {
            int scaledHeight = (int) DialogHelper.scaleDimension(16.0f, getContext());
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.imgStatus.getLayoutParams();
            params.setMargins(0, preferences.getStatusBarHeight() + scaledHeight, 0, 0);
        }

        // Without a context, the backgrounds and the tap-outside listener below are not set.
        if (getContext() == null) return;
        this.binding.linearLayout.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(getContext(), R.color.c_container), new float[]{60.0f, 60.0f, 60.0f, 60.0f, 0f, 0f, 0f, 0f}));
        this.binding.answerText.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(getContext(), R.color.shimmer_color), null, null, DialogHelper.scaleDimension(10.0f, getContext())));

        // A tap on empty space of the root only hides the keyboard (RecapButtonListener type 2).
        this.binding.rootView.setOnClickListener(new RecapButtonListener(this, 2));
    }
}
