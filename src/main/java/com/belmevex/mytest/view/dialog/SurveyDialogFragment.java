/*
 * Shows a survey in a bottom sheet dialog that ignores outside taps and the back key. onCreateView
 * inflates and checks the layout once and keeps the binding for later calls. onViewCreated reads
 * LEVEL and EVENT_ID from the arguments, styles the card, requests the questions with a
 * SurveyCallback in mode 0, and wires the button card. SurveyCallback later fills surveyData and
 * adapter, and on submit it reads submitting and onSuccess. repository must be injected before
 * onViewCreated runs.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SurveyDialogBinding;
import callbacks.CallbackDispatcher;
import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.SurveyAdapter;
import com.belmevex.mytest.data.test_evaluate.ObjectSurvey;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.other.AppSession;

import java.util.List;

import views.ViewFinder;

@dagger.hilt.android.AndroidEntryPoint
@SuppressLint({"NonConstantResourceId"})
public class SurveyDialogFragment extends HiltBsDownloadBase {
    // Injected by Hilt through SurveyDialogMembersInjector and used for the question request.
    public SwaggerRepository repository;
    // Run by SurveyCallback after a 201 or 409 submit response; if it is left null, a successful
    // submit does not close the dialog.
    public CallbackDispatcher onSuccess;
    // Kept across view recreation, so onCreateView reuses it instead of inflating again.
    public SurveyDialogBinding binding;
    // Null until the questions load; SurveyCallback sets it and then writes each answer into these
    // items.
    public List<ObjectSurvey.Datum> surveyData;
    public SurveyAdapter adapter;
    // Both default to 1 when the fragment has no arguments; when arguments exist, a missing LEVEL
    // or EVENT_ID key reads as 0, the Bundle.getInt default.
    public int level = 1, eventId = 1;
    // Cleared by SurveyCallback when a submit response arrives.
    public boolean submitting = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateDialog builds the dialog, so the sheet
        // theme applies to it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside taps are ignored, and DialogBackKeyListener swallows back-key releases, so the
        // user cannot close the dialog in either of those two ways.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 13));
        dialog.setOnKeyListener(new DialogBackKeyListener());
        return dialog;
    }
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created only once; later calls, for example after the view is destroyed
        // and recreated, return the same root.
        if (binding == null) {
            View view = inflater.inflate(R.layout.fragment_survey, container, false);
            // Every child below is required; the first missing one is reported after the checks
            int id = R.id.button_card;
            CardView buttonCard = (CardView) ViewFinder.findChildViewById(R.id.button_card, view);
            if (buttonCard != null) {
                // The root view must be a CardView, and it is passed twice to the binding.
                CardView rootCard = (CardView) view;
                id = R.id.create_take_note_view_11;
                // The guidelines, images and tv_start are only checked for presence and are not
                // stored in the binding.
                if ((Guideline) ViewFinder.findChildViewById(R.id.create_take_note_view_11, view) != null) {
                    id = R.id.create_take_note_view_12;
                    if ((Guideline) ViewFinder.findChildViewById(R.id.create_take_note_view_12, view) != null) {
                        id = R.id.create_take_note_view_13;
                        if ((Guideline) ViewFinder.findChildViewById(R.id.create_take_note_view_13, view) != null) {
                            id = R.id.image;
                            if ((ImageView) ViewFinder.findChildViewById(R.id.image, view) != null) {
                                id = R.id.iv_option2;
                                if ((ImageView) ViewFinder.findChildViewById(R.id.iv_option2, view) != null) {
                                    id = R.id.iv_option3;
                                    if ((ImageView) ViewFinder.findChildViewById(R.id.iv_option3, view) != null) {
                                        id = R.id.survey_dialog_view;
                                        if ((ImageView) ViewFinder.findChildViewById(R.id.survey_dialog_view, view) != null) {
                                            id = R.id.pb_loading;
                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.pb_loading, view);
                                            if (progressBar != null) {
                                                id = R.id.recycler_view_9;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(R.id.recycler_view_9, view);
                                                if (recyclerView != null) {
                                                    id = R.id.tv_start;
                                                    if ((TextView) ViewFinder.findChildViewById(R.id.tv_start, view) != null) {
                                                        binding = new SurveyDialogBinding(rootCard, buttonCard, rootCard, progressBar, recyclerView);
                                                        return binding.root;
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
            // This line is reached only when a lookup returned null. For example, if pb_loading is
            // missing, id still holds R.id.pb_loading and its resource name goes into the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A reused root may still be attached to its previous container, and a view that has a
            // parent cannot be added to a new one, so it is detached first.
            ViewGroup parent = (ViewGroup) binding.root.getParent();
            if (parent != null)
                parent.removeView(binding.root);
            return binding.root;
        }
    }
    @Override
    public final void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Without arguments, level and eventId keep their current values.
        if (getArguments() != null) {
            level = getArguments().getInt("LEVEL");
            eventId = getArguments().getInt("EVENT_ID");
        }
        // Without a context, nothing is loaded and the button gets no listener.
        if (getContext() == null)
            return;
        var preferenceHelper = AppSession.getInstance(getContext()).preferences;
        binding.backgroundCard.setBackground(GradientDrawableUtils.createCornerDrawable(
                ContextCompat.getColor(getContext(), R.color.green_1),
                new float[]{40, 40, 40, 40, 0, 0, 0, 0}));
        // Starts the question request; SurveyCallback mode 0 later swaps the progress bar for the
        // list, or dismisses the dialog when the result is empty.
        repository.getSurveyQuestion(level, preferenceHelper.getLanguageCodeVi(), "event-cat", preferenceHelper.getUserField(0), null, new SurveyCallback(this, 0));
        // MultiActionClickListener handles mode 2 in its default branch, which casts this fragment
        // to SurveyDialogFragment and the payload to PreferenceHelper.
        binding.buttonCard.setOnClickListener(new MultiActionClickListener(this, preferenceHelper, 2));
    }
}
