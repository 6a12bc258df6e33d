/*
 * Offers two or three question-type options in a bottom sheet, for the level given in the LEVEL
 * argument. onCreateView inflates dialog_level_select once, checks every required child view and
 * keeps them in a LevelSelectBinding that later view creations reuse. onViewCreated then styles
 * the card and builds a list of (row, (icon, label)) entries. It shows one option row per entry
 * and gives each row a ChoiceItemClickListener over that list.
 */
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

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.qr_exam.QrExamCallbacks;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding2.LevelSelectBinding;
import views.ViewFinder;

import java.util.ArrayList;
import com.belmevex.mytest.utils.TextHelpers;

@SuppressLint("NonConstantResourceId")
public class LevelSelectDialog extends BottomSheetDialogFragment {

    /**
     * Built on the first onCreateView and kept afterwards, so the same views come back when the
     * dialog's view is created again.
     */
    public LevelSelectBinding binding;
    public QrExamCallbacks hostActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before onCreateDialog builds the dialog that uses it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener is set here, before the fragment shows the dialog, so it fires on the
        // first show.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            View view = inflater.inflate(R.layout.dialog_level_select, container, false);
            CardView root = (CardView) view;
            // Id of the view being looked up, reported if it is missing.
            int missingId = R.id.image;
            // Each lookup first records its id in missingId, and a null result falls out of the
            // nested ifs with that id still set. For example, a missing tv_2 leaves missingId at
            // R.id.tv_2 for the exception below.
            ImageView ivOption1 = (ImageView) ViewFinder.find(R.id.image, view);
            if (ivOption1 != null) {
                missingId = R.id.iv_option2;
                ImageView ivOption2 = (ImageView) ViewFinder.find(R.id.iv_option2, view);
                if (ivOption2 != null) {
                    missingId = R.id.iv_option3;
                    ImageView ivOption3 = (ImageView) ViewFinder.find(R.id.iv_option3, view);
                    if (ivOption3 != null) {
                        missingId = R.id.layout_option1;
                        RelativeLayout layoutOption1 = (RelativeLayout) ViewFinder.find(R.id.layout_option1, view);
                        if (layoutOption1 != null) {
                            missingId = R.id.layout_option2;
                            RelativeLayout layoutOption2 = (RelativeLayout) ViewFinder.find(R.id.layout_option2, view);
                            if (layoutOption2 != null) {
                                missingId = R.id.layout_option3;
                                RelativeLayout layoutOption3 = (RelativeLayout) ViewFinder.find(R.id.layout_option3, view);
                                if (layoutOption3 != null) {
                                    missingId = R.id.tv_1;
                                    TextView tvOption1 = (TextView) ViewFinder.find(R.id.tv_1, view);
                                    if (tvOption1 != null) {
                                        missingId = R.id.tv_2;
                                        TextView tvOption2 = (TextView) ViewFinder.find(R.id.tv_2, view);
                                        if (tvOption2 != null) {
                                            missingId = R.id.tv_3;
                                            TextView tvOption3 = (TextView) ViewFinder.find(R.id.tv_3, view);
                                            if (tvOption3 != null) {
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
            // Reached only when a lookup returned null; the resource name makes the failing id
            // readable in the crash message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // On reuse, the cached root may still sit in the previous container, and Android
            // refuses to add a view that already has a parent, so it is detached first.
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
        // Missing arguments give -1, which skips all setup below. Arguments without LEVEL give
        // Bundle.getInt's default of 0, which takes the two-row path.
        int level = args != null ? args.getInt("LEVEL") : -1;

        // getContext() is checked here because requireContext() below would throw when detached.
        if (getContext() != null && level != -1) {
            binding.cardContainer.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(requireContext(), R.color.color_practice_exam_split_component_tint), new float[]{40, 40, 40, 40, 0, 0, 0, 0}));
            // Rows read only the inner (icon, label) pair, while the whole list is handed to every
            // ChoiceItemClickListener.
            ArrayList<kotlin.Pair<Integer, kotlin.Pair<Drawable, String>>> data = new ArrayList<>();
            Drawable dr_100k = ContextCompat.getDrawable(requireContext(), R.drawable.dr_100k);
            String string_100k_questions = getString(R.string.type_reading);
            Drawable dr_lightning =  ContextCompat.getDrawable(requireContext(), R.drawable.dr_lightning);
            String string_k = getString(R.string.type_grammar);
            String string_g = getString(R.string.type_listen);
            Drawable dr_writing = ContextCompat.getDrawable(requireContext(), R.drawable.dr_writing);
            String string_essay_questions = getString(R.string.type_vocab);
            // Three option rows above level 2, two otherwise.
            if (level > 2) {
                // For level 3, the rows are: type_reading with dr_100k, then type_grammar and
                // type_listen joined by TextHelpers.join with dr_lightning, then type_vocab with
                // dr_writing.
                data.add(new kotlin.Pair<>(1, new kotlin.Pair<>(dr_100k, string_100k_questions)));
                data.add(new kotlin.Pair<>(2, new kotlin.Pair<>(dr_lightning, TextHelpers.join(string_k, string_g, ", "))));
                data.add(new kotlin.Pair<>(3, new kotlin.Pair<>(dr_writing, string_essay_questions)));
            } else {
                // For level 2 or lower, including 0, the rows are type_reading, then one
                // dr_writing row with vocab, grammar and listen labels concatenated with ", ".
                data.add(new kotlin.Pair<>(1, new kotlin.Pair<>(dr_100k, string_100k_questions)));
                data.add(new kotlin.Pair<>(2, new kotlin.Pair<>(dr_writing, string_essay_questions + ", " + string_k + ", " + string_g)));
            }

            // The list always has exactly two or three entries, so the else branch can safely read
            // data.get(2).
            if (data.size() == 2) {
                binding.layoutOption1.setVisibility(View.VISIBLE);
                binding.layoutOption2.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the unused third row takes up no space.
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

            // Every row gets a listener with its position in data. When data has two entries the
            // third row is GONE and takes no clicks, so index 2 is used only when it exists.
            binding.layoutOption1.setOnClickListener(new ChoiceItemClickListener(this, data, 0));
            binding.layoutOption2.setOnClickListener(new ChoiceItemClickListener(this, data, 1));
            binding.layoutOption3.setOnClickListener(new ChoiceItemClickListener(this, data, 2));
        }
    }
}
