package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.activity.qr_exam.QrExamCallbacks;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding2.LevelSelectBinding;
import views.ViewFinder;

import java.util.ArrayList;
import com.belmevex.mytest.utils.TextNumberHelpers;

/**
 * Bottom sheet showing two or three option rows, chosen by the "LEVEL" argument. The binding
 * outlives view recreation.
 */
@SuppressLint("NonConstantResourceId")
public class LevelSelectDialog extends BottomSheetDialogFragment {

    public LevelSelectBinding binding;
    public QrExamCallbacks hostActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created, which is why it is set here in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, 2132017161);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(this, 5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only once. Later calls reuse the same binding.
        if (binding == null) {
            View view = inflater.inflate(2131558509, container, false);
            CardView root = (CardView) view;
            // Id of the view being looked up, reported if it is missing.
            int missingId = 2131362730;
            // The lookups run in order and stop at the first missing view. missingId then holds
            // that view's id for the error message.
            ImageView ivOption1 = (ImageView) ViewFinder.find(2131362730, view);
            if (ivOption1 != null) {
                missingId = 2131362731;
                ImageView ivOption2 = (ImageView) ViewFinder.find(2131362731, view);
                if (ivOption2 != null) {
                    missingId = 2131362732;
                    ImageView ivOption3 = (ImageView) ViewFinder.find(2131362732, view);
                    if (ivOption3 != null) {
                        missingId = 2131363678;
                        RelativeLayout layoutOption1 = (RelativeLayout) ViewFinder.find(2131363678, view);
                        if (layoutOption1 != null) {
                            missingId = 2131363679;
                            RelativeLayout layoutOption2 = (RelativeLayout) ViewFinder.find(2131363679, view);
                            if (layoutOption2 != null) {
                                missingId = 2131363680;
                                RelativeLayout layoutOption3 = (RelativeLayout) ViewFinder.find(2131363680, view);
                                if (layoutOption3 != null) {
                                    missingId = 2131364095;
                                    TextView tvOption1 = (TextView) ViewFinder.find(2131364095, view);
                                    if (tvOption1 != null) {
                                        missingId = 2131364097;
                                        TextView tvOption2 = (TextView) ViewFinder.find(2131364097, view);
                                        if (tvOption2 != null) {
                                            missingId = 2131364103;
                                            TextView tvOption3 = (TextView) ViewFinder.find(2131364103, view);
                                            if (tvOption3 != null) {
                                                // The same CardView is passed as both of the first
                                                // two arguments.
                                                binding = new LevelSelectBinding(root, root, ivOption1, ivOption2, ivOption3,
                                                        layoutOption1, layoutOption2, layoutOption3, tvOption1, tvOption2, tvOption3);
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
            // This line is reached only when a lookup returned null. getResourceName itself throws
            // if the id is unknown.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A reused root may still sit in the old container. A view can have only one parent,
            // so adding it again without this detach would throw.
            ViewGroup parent = (ViewGroup) binding.root.getParent();
            if (parent != null) {
                parent.removeView(binding.root);
            }
        }
        return binding.root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // With no arguments, level is -1 and all setup below is skipped. A bundle without "LEVEL"
        // gives 0 from getInt, which is not -1, so it gets the two-row layout.
        int level = args != null ? args.getInt("LEVEL") : -1;

        // After this check, the requireContext calls below cannot throw.
        if (getContext() != null && level != -1) {
            binding.cardContainer.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(requireContext(), 2131100659), new float[]{40, 40, 40, 40, 0, 0, 0, 0}));
            // Each entry pairs a 1-based option number with its row's icon and label. Rows are
            // filled by list position; the number is not read here.
            ArrayList<kotlin.Pair<Integer, kotlin.Pair<Drawable, String>>> data = new ArrayList<>();
            Drawable dr_100k = ContextCompat.getDrawable(requireContext(), 2131231848);
            String string_100k_questions = getString(2131952648);
            Drawable dr_lightning =  ContextCompat.getDrawable(requireContext(), 2131231805);
            String string_k = getString(2131952384);
            String string_g = getString(2131953417);
            Drawable dr_writing = ContextCompat.getDrawable(requireContext(), 2131232110);
            String string_essay_questions = getString(2131954102);
            // Three option rows above level 2, two otherwise.
            if (level > 2) {
                data.add(new kotlin.Pair<>(1, new kotlin.Pair<>(dr_100k, string_100k_questions)));
                data.add(new kotlin.Pair<>(2, new kotlin.Pair<>(dr_lightning, TextNumberHelpers.join(string_k, ", ", string_g))));
                data.add(new kotlin.Pair<>(3, new kotlin.Pair<>(dr_writing, string_essay_questions)));
            } else {
                data.add(new kotlin.Pair<>(1, new kotlin.Pair<>(dr_100k, string_100k_questions)));
                // In the two-row case the essay label absorbs the other two strings, joined as
                // "essay, k, g".
                data.add(new kotlin.Pair<>(2, new kotlin.Pair<>(dr_writing, string_essay_questions + ", " + string_k + ", " + string_g)));
            }

            // The size is always 2 or 3, matching the branch above. An unused third row is hidden
            // rather than left empty.
            if (data.size() == 2) {
                binding.layoutOption1.setVisibility(View.VISIBLE);
                binding.layoutOption2.setVisibility(View.VISIBLE);
                binding.layoutOption3.setVisibility(View.GONE);

                binding.ivOption1.setImageDrawable(data.get(0).getSecond().getFirst());
                binding.tvOption1.setText(data.get(0).getSecond().getSecond());
                binding.ivOption2.setImageDrawable(data.get(1).getSecond().getFirst());
                binding.tvOption2.setText(data.get(1).getSecond().getSecond());
            } else {
                binding.layoutOption1.setVisibility(View.VISIBLE);
                binding.layoutOption2.setVisibility(View.VISIBLE);
                binding.layoutOption3.setVisibility(View.VISIBLE);

                binding.ivOption1.setImageDrawable(data.get(0).getSecond().getFirst());
                binding.tvOption1.setText(data.get(0).getSecond().getSecond());
                binding.ivOption2.setImageDrawable(data.get(1).getSecond().getFirst());
                binding.tvOption2.setText(data.get(1).getSecond().getSecond());
                binding.ivOption3.setImageDrawable(data.get(2).getSecond().getFirst());
                binding.tvOption3.setText(data.get(2).getSecond().getSecond());
            }

            // The third listener is set even when its row is GONE. A gone view gets no touches, so
            // index 2 is only used when three entries exist.
            binding.layoutOption1.setOnClickListener(new ChoiceItemClickListener(this, data, 0));
            binding.layoutOption2.setOnClickListener(new ChoiceItemClickListener(this, data, 1));
            binding.layoutOption3.setOnClickListener(new ChoiceItemClickListener(this, data, 2));
        }
    }
}
