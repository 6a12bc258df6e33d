/*
 * Shows a bottom sheet of reading display settings and keeps each control in step with the
 * PreferenceHelper held by AppSession. newInstance puts only TYPE into the arguments and sets the
 * dismiss and cancel commands as fields. onCreateView inflates the layout once and caches the
 * binding. onViewCreated hides rows by TYPE, styles the buttons, snapshots the current settings
 * for the secondary button and then calls bindSettings. The listeners bindSettings attaches write
 * each change to the preferences at once, and the stepper and seek bar share one int array as
 * their current font size.
 */
package com.belmevex.mytest.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.binding2.DialogDisplayBinding;
import app.callback2.Command;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.suke.widget.SwitchButton;
import views.ViewFinder;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class BsDisplayFragment extends BottomSheetDialogFragment {
    /**
     * Built once by onCreateView and reused on every later call. The listeners in this package
     * reach the views through it, so onCreateView must have succeeded before any of them runs.
     */
    public DialogDisplayBinding binding;

    /**
     * Run from onDismiss on every dismissal of the sheet; when null, nothing runs.
     */
    public Command dismissAction;
    /**
     * Run only from onSettingsSaved, before the sheet is dismissed.
     */
    public Command cancelAction;

    /**
     * Only TYPE goes into the arguments Bundle; the two commands are assigned directly to fields
     * of the new instance.
     */
    public static BsDisplayFragment newInstance(final int type, final Command dismissAction, final Command cancelAction) {
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        // Logs the size of the arguments Bundle, as computed by DialogHelper.getBundleSize, to
        // Crashlytics as a breadcrumb of the form BottomSheetDisplay_<n>_bytes.
        String sizeLog = "BottomSheetDisplay_" + DialogHelper.getBundleSize(bundle) + "_bytes";
        FirebaseCrashlytics.getInstance().log(sizeLog);
        BsDisplayFragment fragment = new BsDisplayFragment();
        fragment.dismissAction = dismissAction;
        fragment.cancelAction = cancelAction;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes; setStyle has to run
        // here, before the dialog is created.
        this.setStyle(0, R.style.DialogFragmentTheme);
    }

    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The show listener is built with this fragment and mode 0 and fires once the dialog is
        // shown.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
        return dialog;
    }

    @NonNull
    @Override
    public final View onCreateView(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState
    ) {
        // A later call, such as after the view was destroyed and is created again, reuses the
        // cached binding instead of inflating again.
        if (binding == null) {
            View root = inflater.inflate(R.layout.fragment_bs_display, container, false);
            // The layout root must itself be a CardView; the binding receives it both as its root
            // view and as its card view.
            CardView cardView = (CardView) root;
            int missingId;
            // Every required child view is looked up; the first missing one is reported by its resource name.
            lookup:
            {
                missingId = R.id.bs_display_view;
                // This view and layout_option1 are only checked for presence; neither is kept in
                // the binding.
                if ((CardView) ViewFinder.find(R.id.bs_display_view, root) == null) {
                    break lookup;
                }
                missingId = R.id.img_decrease;
                ImageView imgDecrease = (ImageView) ViewFinder.find(R.id.img_decrease, root);
                if (imgDecrease == null) {
                    break lookup;
                }
                missingId = R.id.img_increase;
                ImageView imgIncrease = (ImageView) ViewFinder.find(R.id.img_increase, root);
                if (imgIncrease == null) {
                    break lookup;
                }
                missingId = R.id.layout_font_stepper;
                LinearLayout layoutFontStepper = (LinearLayout) ViewFinder.find(R.id.layout_font_stepper, root);
                if (layoutFontStepper == null) {
                    break lookup;
                }
                missingId = R.id.layout_auto_next;
                RelativeLayout layoutAutoNext = (RelativeLayout) ViewFinder.find(R.id.layout_auto_next, root);
                if (layoutAutoNext == null) {
                    break lookup;
                }
                missingId = R.id.layout_font;
                LinearLayout layoutFont = (LinearLayout) ViewFinder.find(R.id.layout_font, root);
                if (layoutFont == null) {
                    break lookup;
                }
                missingId = R.id.layout_font_size;
                RelativeLayout layoutFontSize = (RelativeLayout) ViewFinder.find(R.id.layout_font_size, root);
                if (layoutFontSize == null) {
                    break lookup;
                }
                missingId = R.id.layout_highlight;
                RelativeLayout layoutHighlight = (RelativeLayout) ViewFinder.find(R.id.layout_highlight, root);
                if (layoutHighlight == null) {
                    break lookup;
                }
                missingId = R.id.layout_option1;
                if ((RelativeLayout) ViewFinder.find(R.id.layout_option1, root) == null) {
                    break lookup;
                }
                missingId = R.id.layout_take_note;
                RelativeLayout layoutTakeNote = (RelativeLayout) ViewFinder.find(R.id.layout_take_note, root);
                if (layoutTakeNote == null) {
                    break lookup;
                }
                missingId = R.id.switch_auto_next;
                SwitchButton switchAutoNext = (SwitchButton) ViewFinder.find(R.id.switch_auto_next, root);
                if (switchAutoNext == null) {
                    break lookup;
                }
                missingId = R.id.switch_highlight;
                SwitchButton switchHighlight = (SwitchButton) ViewFinder.find(R.id.switch_highlight, root);
                if (switchHighlight == null) {
                    break lookup;
                }
                missingId = R.id.switch_take_note;
                SwitchButton switchTakeNote = (SwitchButton) ViewFinder.find(R.id.switch_take_note, root);
                if (switchTakeNote == null) {
                    break lookup;
                }
                missingId = R.id.seek_bar_font_size;
                SeekBar seekBarFontSize = (SeekBar) ViewFinder.find(R.id.seek_bar_font_size, root);
                if (seekBarFontSize == null) {
                    break lookup;
                }
                missingId = R.id.spinner_practice;
                CustomSpinner spinnerPractice = (CustomSpinner) ViewFinder.find(R.id.spinner_practice, root);
                if (spinnerPractice == null) {
                    break lookup;
                }
                missingId = R.id.tv_screen_font_first;
                TextView tvScreenFontFirst = (TextView) ViewFinder.find(R.id.tv_screen_font_first, root);
                if (tvScreenFontFirst == null) {
                    break lookup;
                }
                missingId = R.id.tv_primary_button;
                TextView tvPrimaryButton = (TextView) ViewFinder.find(R.id.tv_primary_button, root);
                if (tvPrimaryButton == null) {
                    break lookup;
                }
                missingId = R.id.tv_screen_font_second;
                TextView tvScreenFontSecond = (TextView) ViewFinder.find(R.id.tv_screen_font_second, root);
                if (tvScreenFontSecond == null) {
                    break lookup;
                }
                missingId = R.id.tv_secondary_button;
                TextView tvSecondaryButton = (TextView) ViewFinder.find(R.id.tv_secondary_button, root);
                if (tvSecondaryButton == null) {
                    break lookup;
                }
                missingId = R.id.tv_font_size;
                TextView tvFontSize = (TextView) ViewFinder.find(R.id.tv_font_size, root);
                if (tvFontSize == null) {
                    break lookup;
                }
                missingId = R.id.bs_display_view_2;
                FrameLayout frameLayout = (FrameLayout) ViewFinder.find(R.id.bs_display_view_2, root);
                if (frameLayout == null) {
                    break lookup;
                }
                // The binding is assigned only after every lookup has succeeded, so a failed
                // lookup leaves it null and the next call inflates again.
                binding = new DialogDisplayBinding(cardView, cardView, imgDecrease, imgIncrease, layoutFontStepper,
                        layoutAutoNext, layoutFont, layoutFontSize, layoutHighlight, layoutTakeNote, switchAutoNext,
                        switchHighlight, switchTakeNote, seekBarFontSize, spinnerPractice, tvScreenFontFirst,
                        tvPrimaryButton, tvScreenFontSecond, tvSecondaryButton, tvFontSize, frameLayout);
                return binding.rootView;
            }
            // Reached only through a break, with missingId holding the ID of the first view that
            // was not found; its resource name goes into the exception message.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before being returned; adding it while still attached would throw
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) binding.rootView.getParent();
            if (parent != null) {
                parent.removeView(binding.rootView);
            }

            return binding.rootView;
        }
    }

    @Override
    public final void onDismiss(@NonNull final DialogInterface dialogInterface) {
        // The command runs before the base class handles the dismissal.
        if (dismissAction != null) {
            dismissAction.execute();
        }

        super.onDismiss(dialogInterface);
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // Without arguments, every row keeps the visibility set in the layout.
        if (arguments != null) {
            // A missing TYPE reads as 0 and falls to the last branch, which shows all five rows;
            // TYPE 2 shows only the font and font size rows.
            int type = arguments.getInt("TYPE", 0);
            // TYPE 1 hides every optional row, TYPE 2 keeps only two of them.
            if (type == 1) {
                binding.layoutAutoNext.setVisibility(View.GONE);
                binding.layoutFont.setVisibility(View.GONE);
                binding.layoutFontSize.setVisibility(View.GONE);
                binding.layoutTakeNote.setVisibility(View.GONE);
                binding.layoutHighlight.setVisibility(View.GONE);
            } else if (type == 2) {
                binding.layoutAutoNext.setVisibility(View.GONE);
                binding.layoutFont.setVisibility(View.VISIBLE);
                binding.layoutFontSize.setVisibility(View.VISIBLE);
                binding.layoutTakeNote.setVisibility(View.GONE);
                binding.layoutHighlight.setVisibility(View.GONE);
            } else {
                binding.layoutAutoNext.setVisibility(View.VISIBLE);
                binding.layoutFont.setVisibility(View.VISIBLE);
                binding.layoutFontSize.setVisibility(View.VISIBLE);
                binding.layoutTakeNote.setVisibility(View.VISIBLE);
                binding.layoutHighlight.setVisibility(View.VISIBLE);
            }
        }

        // Without a context nothing below runs, so no styling, snapshot or listeners are applied
        // and the controls keep their layout state.
        if (this.getContext() == null) {
            return;
        } else {
            // Both action buttons get a filled rectangle with radius 30, scaled by
            // DialogHelper.scaleDimension; the secondary button uses color_res_2 and the primary
            // button color_res_3.
            binding.tvSecondaryButton.setBackground(GradientDrawableUtils.createDrawable(
                    "RECTANGLE", ContextCompat.getColor(this.getContext(), R.color.color_res_2), null, null, DialogHelper.scaleDimension(
                            30.0F, this.getContext()
                    )));
            binding.tvPrimaryButton.setBackground(GradientDrawableUtils.createDrawable(
                    "RECTANGLE", ContextCompat.getColor(this.getContext(), R.color.color_res_3), null, null,
                    DialogHelper.scaleDimension(30.0F, this.getContext())
            ));

            binding.cardView.setBackground(GradientDrawableUtils.createCornerDrawable(
                    ContextCompat.getColor(this.requireContext(), R.color.color_practice_exam_split_component_tint),
                    new float[]{40.0F, 40.0F, 40.0F, 40.0F, 0.0F, 0.0F, 0.0F, 0.0F}));

            // The same PreferenceHelper object goes to every listener, so they all read and write
            // one store.
            PreferenceHelper settings = AppSession.getInstance(this.getContext()).preferences;
            binding.seekBarFontSize.setProgressDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.seek_bar));
            binding.seekBarFontSize.setThumbTintList(ColorStateList.valueOf(ContextCompat.getColor(this.getContext(), R.color.color_res_3)));
            binding.layoutFontStepper.setBackground(GradientDrawableUtils.createDrawable(
                    "RECTANGLE", ContextCompat.getColor(this.getContext(), R.color.color_res_2), null, null, DialogHelper.scaleDimension(
                            8.0F, this.getContext()
                    )));
            binding.tvPrimaryButton.setOnClickListener(new DialogClickListener(this, 0));
            // These values are read before bindSettings attaches its listeners, so they keep the
            // state the sheet opened with even after the user changes controls. The secondary
            // button receives them as a snapshot.
            boolean isAutoNext = settings.isAutoNextChecked();
            boolean isHighLight = settings.isHighLightChecked();
            boolean isShowLandscapePractice = settings.isShowLandscapePractice();
            SharedPreferences preferences = settings.sharedPreferences;
            // Take-note has no getter here and is read straight from SharedPreferences. It
            // defaults to true when the key is missing and is false when there are no preferences.
            boolean isShowTakeNote = preferences != null && preferences.getBoolean("isShowTakeNote", true);
            int fontCurrentScreenQuestion = settings.getFontCurrentScreenQuestion();
            int fontSize = settings.getFontSize();
            binding.tvSecondaryButton.setOnClickListener(
                    new SettingsSaveClickListener(this, settings, isAutoNext, isHighLight, isShowLandscapePractice,
                                                  fontCurrentScreenQuestion, fontSize, isShowTakeNote
                    ));
            bindSettings(settings);
        }
    }

    /**
     * Called by the secondary button after it has written back the settings the sheet opened
     * with: the views show them again, cancelAction runs and the sheet closes.
     */
    public final void onSettingsSaved(final PreferenceHelper settings) {
        // The view may already be gone when the save runs; without a binding, only the command and
        // the dismissal happen.
        if (binding != null) {
            bindSettings(settings);
        }
        if (cancelAction != null) {
            cancelAction.execute();
        }
        // Dismissing leads to onDismiss, so dismissAction also runs, after cancelAction.
        dismiss();
    }

    /**
     * Sets every control from settings and then attaches the listeners that write changes back. It
     * is called from onViewCreated and again from onSettingsSaved, and each call attaches new
     * listener objects.
     */
    public final void bindSettings(final PreferenceHelper settings) {
        // The checked states are set before this call attaches its listeners, so on the first call
        // no listener from this fragment receives them.
        binding.switchAutoNext.setChecked(settings.isAutoNextChecked());
        binding.switchHighlight.setChecked(settings.isHighLightChecked());
        SharedPreferences preferences = settings.sharedPreferences;
        binding.switchTakeNote.setChecked(
                preferences != null && preferences.getBoolean("isShowTakeNote", true));

        // One listener class serves all four controls, told apart by the index 0 to 3 passed with
        // it; the spinner uses index 3 further down.
        binding.switchAutoNext.setOnCheckedChangeListener(new SettingsSwitchListener(settings, 0));
        binding.switchHighlight.setOnCheckedChangeListener(new SettingsSwitchListener(settings, 1));
        binding.switchTakeNote.setOnCheckedChangeListener(new SettingsSwitchListener(settings, 2));

        bindScreenOptions(settings);
        binding.tvScreenFontFirst.setOnClickListener(new ScreenQuestionClickListener(this, settings, 0));
        binding.tvScreenFontSecond.setOnClickListener(new ScreenQuestionClickListener(this, settings, 1));

        // A one-element array lets the stepper and seek bar listeners share and change the same
        // current value. The stored size runs from 0 to 20 and is shown plus 10, so a stored 4
        // appears as "14".
        int[] fontSizeHolder = new int[]{settings.getFontSize()};
        binding.tvFontSize.setText(fontSizeHolder[0] + 10 + "");
        binding.seekBarFontSize.setProgress(fontSizeHolder[0]);
        binding.imgDecrease.setOnClickListener(new StepperClickListener(this, fontSizeHolder, settings, 0));
        binding.imgIncrease.setOnClickListener(new StepperClickListener(this, fontSizeHolder, settings, 1));
        // The maximum of 20 matches the upper bound used by StepperClickListener.
        binding.seekBarFontSize.setMax(20);
        // Attached after setProgress, so the initial progress above does not reach this new
        // listener.
        binding.seekBarFontSize.setOnSeekBarChangeListener(new ProgressSeekListener(this, fontSizeHolder, settings));

        // Index 0 is the first string and index 1 the second; index 1 is selected when landscape
        // practice is on.
        ArrayList<String> items = new ArrayList<>();
        items.add(this.getString(R.string.bs_display_text));
        items.add(this.getString(R.string.bs_display_text_2));
        binding.spinnerPractice.setItems(items);
        binding.spinnerPractice.setSelectedIndex(settings.isShowLandscapePractice() ? 1 : 0);
        binding.spinnerPractice.setOnSpinnerItemSelectedListener(new SettingsSwitchListener(settings, 3));
    }

    /**
     * One of the two options is styled as selected when the stored value is 0 or 1; any other
     * value leaves both unselected.
     */
    public final void bindScreenOptions(final PreferenceHelper settings) {
        if (getContext() == null) {
            return;
        } else {
            styleOptionView(binding.tvScreenFontFirst, settings.getFontCurrentScreenQuestion() == 0);
            styleOptionView(binding.tvScreenFontSecond, settings.getFontCurrentScreenQuestion() == 1);
        }
    }

    /**
     * The selected option gets the color_res_3 background and color_res text, the other gets the
     * color_res_2 background and color_res_4 text. Both use radius 10, scaled by
     * DialogHelper.scaleDimension.
     */
    public final void styleOptionView(TextView textView, boolean isSelected) {
        if (getContext() == null) {
            return;
        } else {
            Context context = this.getContext();
            int colorRes = isSelected ? R.color.color_res_3 : R.color.color_res_2;
            textView.setBackground(GradientDrawableUtils.createDrawable(
                    "RECTANGLE", ContextCompat.getColor(context, colorRes), null, null,
                    DialogHelper.scaleDimension(10.0F, context)));

            colorRes = isSelected ? R.color.color_res : R.color.color_res_4;
            textView.setTextColor(ContextCompat.getColor(this.getContext(), colorRes));
        }
    }
}
