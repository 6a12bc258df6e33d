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
import com.belmevex.mytest.data.other.NetworkStatusObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.view.other.StrokeTextView;

import app.binding2.RecapAnimationBinding;
import views.ViewFinder;

/**
 * Plays a Lottie animation, then shows a result layout with a close button and an action text.
 */
public class RecapAnimationFragment extends BaseEventFragment {
    public RecapAnimationBinding binding;
    public NetworkStatusObject status;
    public boolean isAnimPending = true;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558705, container, false);
        // Looks up every required view; the id of the first missing one is reported
        int id = 2131362536;
        // The eleven guidelines and the two image views after headerImage are only checked for
        // presence; the binding keeps six child views.
        if ((Guideline) ViewFinder.find(2131362536, view) != null) {
            id = 2131362537;
            if ((Guideline) ViewFinder.find(2131362537, view) != null) {
                id = 2131362538;
                if ((Guideline) ViewFinder.find(2131362538, view) != null) {
                    id = 2131362539;
                    if ((Guideline) ViewFinder.find(2131362539, view) != null) {
                        id = 2131362540;
                        if ((Guideline) ViewFinder.find(2131362540, view) != null) {
                            id = 2131362541;
                            if ((Guideline) ViewFinder.find(2131362541, view) != null) {
                                id = 2131362542;
                                if ((Guideline) ViewFinder.find(2131362542, view) != null) {
                                    id = 2131362543;
                                    if ((Guideline) ViewFinder.find(2131362543, view) != null) {
                                        id = 2131362544;
                                        if ((Guideline) ViewFinder.find(2131362544, view) != null) {
                                            id = 2131362545;
                                            if ((Guideline) ViewFinder.find(2131362545, view) != null) {
                                                id = 2131362546;
                                                if ((Guideline) ViewFinder.find(2131362546, view) != null) {
                                                    id = 2131362730;
                                                    // Kept in the binding because RecapAnimatorListener
                                                    // hides it when the animation starts.
                                                    ImageView headerImage = (ImageView) ViewFinder.find(2131362730, view);
                                                    if (headerImage != null) {
                                                        id = 2131362801;
                                                        if ((ImageView) ViewFinder.find(2131362801, view) != null) {
                                                            id = 2131362844;
                                                            if ((ImageView) ViewFinder.find(2131362844, view) != null) {
                                                                id = 2131363169;
                                                                LottieAnimationView lottieView =
                                                                        (LottieAnimationView) ViewFinder.find(2131363169, view);
                                                                if (lottieView != null) {
                                                                    id = 2131363691;
                                                                    ConstraintLayout resultLayout =
                                                                            (ConstraintLayout) ViewFinder.find(2131363691, view);
                                                                    if (resultLayout != null) {
                                                                        id = 2131364095;
                                                                        // This id is bound as a StrokeTextView here, so this
                                                                        // layout must use that type for it.
                                                                        StrokeTextView titleText =
                                                                                (StrokeTextView) ViewFinder.find(2131364095, view);
                                                                        if (titleText != null) {
                                                                            id = 2131364159;
                                                                            StrokeTextView closeButton =
                                                                                    (StrokeTextView) ViewFinder.find(2131364159, view);
                                                                            if (closeButton != null) {
                                                                                id = 2131364496;
                                                                                TextView actionText =
                                                                                        (TextView) ViewFinder.find(2131364496, view);
                                                                                if (actionText != null) {
                                                                                    // The cast expects the inflated root to be a
                                                                                    // ConstraintLayout.
                                                                                    ConstraintLayout root = (ConstraintLayout) view;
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
        // Reached only when a lookup returned null; id names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without a context nothing is wired up: no animator listener and no click handlers.
        if (getContext() == null) return;

        // This listener drives the change from the animation to the result layout.
        binding.lottieView.addAnimatorListener(new RecapAnimatorListener(this));

        // Tag 0 animates the press before running action 2; tag 1 finishes the activity at once,
        // with no animation.
        binding.actionText.setOnClickListener(new RecapStatusClickListener(this, 0));
        binding.closeButton.setOnClickListener(new RecapStatusClickListener(this, 1));
    }
}
