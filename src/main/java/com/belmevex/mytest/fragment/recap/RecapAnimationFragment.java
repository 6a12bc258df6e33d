/*
 * Shows a Lottie animation screen. onCreateView inflates the layout and checks that every required
 * view exists, keeping seven of them in a RecapAnimationBinding. onViewCreated then attaches a
 * RecapAnimatorListener to the animation and a RecapStatusClickListener to each of two text views.
 * While the animation runs, the listener hides the header image, title and action text; when it
 * ends, it swaps the animation for the result layout and plays an appear animation on it. Both
 * listeners reach the views through the public binding field, so they depend on onCreateView
 * having set it first.
 */
package com.belmevex.mytest.fragment.recap;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.view.other.StrokeTextView;

import app.binding2.RecapAnimationBinding;
import views.ViewFinder;

/**
 * The listeners keep a reference to this fragment rather than to the views, and read whatever
 * binding holds at the moment each callback runs.
 */
public class RecapAnimationFragment extends BaseEventFragment {
    /**
     * Set only when every lookup in onCreateView succeeds, and null before that, so any listener
     * that touches it must run after view creation.
     */
    public RecapAnimationBinding binding;
    public NetworkStatusObject status;
    public boolean isAnimPending = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recap_animation, container, false);
        // Looks up every required view; the id of the first missing one is reported
        int id = R.id.create_take_note_view_11;
        // The Guidelines and the recap_animation_view_7 and _8 image views are only checked for
        // presence and are not kept. A view found with a different class throws ClassCastException
        // at its cast instead of reaching the NullPointerException at the end.
        if ((Guideline) ViewFinder.find(R.id.create_take_note_view_11, view) != null) {
            id = R.id.recap_animation_view;
            if ((Guideline) ViewFinder.find(R.id.recap_animation_view, view) != null) {
                id = R.id.recap_animation_view_2;
                if ((Guideline) ViewFinder.find(R.id.recap_animation_view_2, view) != null) {
                    id = R.id.create_take_note_view_12;
                    if ((Guideline) ViewFinder.find(R.id.create_take_note_view_12, view) != null) {
                        id = R.id.create_take_note_view_13;
                        if ((Guideline) ViewFinder.find(R.id.create_take_note_view_13, view) != null) {
                            id = R.id.create_take_note_view_14;
                            if ((Guideline) ViewFinder.find(R.id.create_take_note_view_14, view) != null) {
                                id = R.id.create_take_note_view_15;
                                if ((Guideline) ViewFinder.find(R.id.create_take_note_view_15, view) != null) {
                                    id = R.id.recap_animation_view_3;
                                    if ((Guideline) ViewFinder.find(R.id.recap_animation_view_3, view) != null) {
                                        id = R.id.recap_animation_view_4;
                                        if ((Guideline) ViewFinder.find(R.id.recap_animation_view_4, view) != null) {
                                            id = R.id.recap_animation_view_5;
                                            if ((Guideline) ViewFinder.find(R.id.recap_animation_view_5, view) != null) {
                                                id = R.id.recap_animation_view_6;
                                                if ((Guideline) ViewFinder.find(R.id.recap_animation_view_6, view) != null) {
                                                    id = R.id.image;
                                                    // This is the first view kept for the binding. From
                                                    // here on, each found view is held in a local so it
                                                    // can be passed to the binding constructor.
                                                    ImageView headerImage = (ImageView) ViewFinder.find(R.id.image, view);
                                                    if (headerImage != null) {
                                                        id = R.id.recap_animation_view_7;
                                                        if ((ImageView) ViewFinder.find(R.id.recap_animation_view_7, view) != null) {
                                                            id = R.id.recap_animation_view_8;
                                                            if ((ImageView) ViewFinder.find(R.id.recap_animation_view_8, view) != null) {
                                                                id = R.id.recap_animation_view_9;
                                                                LottieAnimationView lottieView =
                                                                        (LottieAnimationView) ViewFinder.find(R.id.recap_animation_view_9, view);
                                                                if (lottieView != null) {
                                                                    id = R.id.recap_animation_view_10;
                                                                    ConstraintLayout resultLayout =
                                                                            (ConstraintLayout) ViewFinder.find(R.id.recap_animation_view_10, view);
                                                                    if (resultLayout != null) {
                                                                        id = R.id.tv_1;
                                                                        StrokeTextView titleText =
                                                                                (StrokeTextView) ViewFinder.find(R.id.tv_1, view);
                                                                        if (titleText != null) {
                                                                            id = R.id.recap_animation_view_11;
                                                                            StrokeTextView closeButton =
                                                                                    (StrokeTextView) ViewFinder.find(R.id.recap_animation_view_11, view);
                                                                            if (closeButton != null) {
                                                                                id = R.id.recap_animation_view_12;
                                                                                TextView actionText =
                                                                                        (TextView) ViewFinder.find(R.id.recap_animation_view_12, view);
                                                                                if (actionText != null) {
                                                                                    // The inflated root itself must be a
                                                                                    // ConstraintLayout, or this cast throws.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                                    // The binding holds the root and the six views the
                                                                                    // animator and click listeners use.
                                                                                    binding = new RecapAnimationBinding(root,
                                                                                            headerImage, lottieView, resultLayout,
                                                                                            titleText, closeButton, actionText);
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
        // Reached only when a lookup returned null. At that point id holds the last value
        // assigned, which is the lookup that failed, so the message ends with that view's full
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context no listeners are attached, so the animation callbacks never hide or
        // show views and neither text view reacts to taps.
        if (getContext() == null) return;

        // The listener hides and reveals views around the animation through this same binding.
        binding.lottieView.addAnimatorListener(new RecapAnimatorListener(this));

        // Index 0 runs RecapActionRunnable with 2 after AnimationHelper's press animation.
        binding.actionText.setOnClickListener(new RecapStatusClickListener(this, 0));
        // Index 1 finishes the host activity at once, with no press animation.
        binding.closeButton.setOnClickListener(new RecapStatusClickListener(this, 1));
    }
}
