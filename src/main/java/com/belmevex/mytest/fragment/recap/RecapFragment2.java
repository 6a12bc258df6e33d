/*
 * Renders one numbered recap page from a JSON list of up to five strings and forwards taps to two
 * RecapPageCallback listeners. newInstance stores the page index and JSON in the arguments and
 * sets the listeners on fields. onCreate parses the JSON into texts, and onCreateView checks the
 * layout and builds the binding. onViewCreated picks the page icon and accent colour by index,
 * fills or hides each text view, and attaches a RecapFragmentClickListener to three views. Those
 * listeners run RecapFragmentAction, which reads the listener fields and index back from this
 * fragment.
 */
package com.belmevex.mytest.fragment.recap;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.mvvm.view.activity.event.RecapPageCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.other.StrokeTextView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Locale;

import app.binding2.RecapFragment2Binding;
import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

public class RecapFragment2 extends BaseEventFragment {
    public RecapFragment2Binding binding;
    public int index;
    /**
     * Holds the parsed page strings in slot order: title, subtitle, tag, detail, extra. Stays null
     * when the JSON is missing, empty, malformed or the literal null.
     */
    public ArrayList<String> texts;
    /**
     * Both listeners are set only by newInstance and are not stored in the arguments. A fragment
     * rebuilt through the no-argument constructor therefore has null listeners, and
     * RecapFragmentAction checks for that before calling them.
     */
    public RecapPageCallback firstListener;
    public RecapPageCallback secondListener;

    /**
     * The framework needs this constructor to recreate the fragment; index and texts then come
     * back from the arguments in onCreate.
     */
    public RecapFragment2() {
    }

    public static RecapFragment2 newInstance(int index, String json, RecapPageCallback firstListener,
                                             RecapPageCallback secondListener) {
        RecapFragment2 fragment = new RecapFragment2();
        fragment.firstListener = firstListener;
        fragment.secondListener = secondListener;
        // onCreate reads back the same two keys, INDEX_FRAGMENT and JSON_TEXT.
        Bundle args = new Bundle();
        args.putInt("INDEX_FRAGMENT", index);
        args.putString("JSON_TEXT", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to 0 when the key is absent, which later hides the page icon and skips the
            // accent colours.
            index = getArguments().getInt("INDEX_FRAGMENT");
            String json = getArguments().getString("JSON_TEXT");
            if (json != null && !json.isEmpty()) {
                // The TypeToken carries the generic ArrayList<String> type to Gson, which a plain
                // class literal would lose to erasure.
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // For example, ["Quiz","Done"] yields a two-item list. Malformed JSON is swallowed
                // and texts stays null, so onViewCreated skips the whole text and colour block.
                try {
                    texts = new Gson().fromJson(json, type);
                } catch (JsonSyntaxException ignore) {

                }
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recap_fragment2, container, false);
        // Looks up every required view; the id of the first missing one is reported
        int id = R.id.create_take_note_view_11;
        // This Guideline and the recap_event_view LinearLayout are only checked for presence and
        // are not kept in the binding.
        if ((Guideline) ViewFinder.find(R.id.create_take_note_view_11, view) != null) {
            id = R.id.page_icon;
            ImageView pageIcon = (ImageView) ViewFinder.find(R.id.page_icon, view);
            if (pageIcon != null) {
                id = R.id.primary_image;
                ImageView primaryImage = (ImageView) ViewFinder.find(R.id.primary_image, view);
                if (primaryImage != null) {
                    id = R.id.secondary_image;
                    ImageView secondaryImage = (ImageView) ViewFinder.find(R.id.secondary_image, view);
                    if (secondaryImage != null) {
                        id = R.id.recap_event_view;
                        if ((LinearLayout) ViewFinder.find(R.id.recap_event_view, view) != null) {
                            id = R.id.tv_1;
                            TextView titleText = (TextView) ViewFinder.find(R.id.tv_1, view);
                            if (titleText != null) {
                                id = R.id.tv_2;
                                TextView subtitleText = (TextView) ViewFinder.find(R.id.tv_2, view);
                                if (subtitleText != null) {
                                    id = R.id.stroke_text_view;
                                    StrokeTextView actionButton = (StrokeTextView) ViewFinder.find(R.id.stroke_text_view, view);
                                    if (actionButton != null) {
                                        id = R.id.tv_3;
                                        TextView tagText = (TextView) ViewFinder.find(R.id.tv_3, view);
                                        if (tagText != null) {
                                            id = R.id.tv_4;
                                            TextView detailText = (TextView) ViewFinder.find(R.id.tv_4, view);
                                            if (detailText != null) {
                                                id = R.id.tv_5;
                                                TextView extraText = (TextView) ViewFinder.find(R.id.tv_5, view);
                                                if (extraText != null) {
                                                    id = R.id.page_counter_text;
                                                    TextView pageCounterText = (TextView) ViewFinder.find(R.id.page_counter_text, view);
                                                    if (pageCounterText != null) {
                                                        // The inflated root must be a ConstraintLayout, or
                                                        // this cast throws.
                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                        binding = new RecapFragment2Binding(root, pageIcon, primaryImage,
                                                                secondaryImage, titleText, subtitleText, actionButton,
                                                                tagText, detailText, extraText, pageCounterText);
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
        // id names the lookup that failed, because each id is assigned just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Pages 1 to 3 each get their own navigation icon; any other index, including the default
        // 0, hides the icon.
        if (index == 1) {
            binding.pageIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav1));
        } else if (index == 2) {
            binding.pageIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav2));
        } else if (index == 3) {
            binding.pageIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_nav3));
        } else {
            binding.pageIcon.setVisibility(View.GONE);
        }

        // The counter is written for every page, whether or not texts parsed.
        AppHelpers.appendAndShow(new StringBuilder(), index, "/6", binding.pageCounterText);

        // The action button reaches secondListener with this page's index, the primary image
        // reaches firstListener with 2, and the secondary image reaches firstListener with 1, all
        // through RecapFragmentAction.
        binding.actionButton.setOnClickListener(new RecapFragmentClickListener(this, 0));
        binding.primaryImage.setOnClickListener(new RecapFragmentClickListener(this, 1));
        binding.secondaryImage.setOnClickListener(new RecapFragmentClickListener(this, 2));

        // Everything below needs at least one parsed string. With texts null or empty, the text
        // views keep their layout content and no colour is applied.
        if (getContext() != null && texts != null && !texts.isEmpty()) {
            // The margin is 16 scaled by DialogHelper for this context.
            int margin = (int) DialogHelper.scaleDimension(16f, getContext());

            // Applies only when a status bar height is known. The primary image's top margin
            // becomes two margins plus that height, e.g. a margin of 48 and a status bar of 72
            // give 168; its other margins are set to 0.
            if (preferences.getStatusBarHeight() > 0) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.primaryImage.getLayoutParams();
                layoutParams.setMargins(0, margin * 2 + preferences.getStatusBarHeight(), 0, 0);
            }

            // Slot 0 is always used as the title once texts is non-empty.
            binding.titleText.setText(texts.get(0));

            // Slots 1 to 4 are optional: a missing or empty entry hides its view with GONE instead
            // of leaving it blank.
            if (texts.size() > 1 && !texts.get(1).isEmpty()) {
                binding.subtitleText.setText(texts.get(1));
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }

            if (texts.size() > 2 && !texts.get(2).isEmpty()) {
                // Lower-cased with Locale.ROOT so the result does not depend on the device
                // language, e.g. "Quiz" becomes "quiz".
                binding.tagText.setText(texts.get(2).toLowerCase(Locale.ROOT));
            } else {
                binding.tagText.setVisibility(View.GONE);
            }

            if (texts.size() > 3 && !texts.get(3).isEmpty()) {
                binding.detailText.setText(texts.get(3));
            } else {
                binding.detailText.setVisibility(View.GONE);
            }

            if (texts.size() > 4 && !texts.get(4).isEmpty()) {
                binding.extraText.setText(texts.get(4));
            } else {
                binding.extraText.setVisibility(View.GONE);
            }

            // Pages 1 to 3 tint the subtitle and give the tag a rounded background of the same
            // colour; other indices keep the layout's colours. This also runs on views hidden just
            // above.
            if (index == 1) {
                binding.subtitleText.setTextColor(Color.parseColor("#00B2A5"));
                binding.tagText.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#00B2A5", 8f));
            } else if (index == 2) {
                binding.subtitleText.setTextColor(Color.parseColor("#2DA4E0"));
                binding.tagText.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#2DA4E0", 8f));
            } else if (index == 3) {
                binding.subtitleText.setTextColor(Color.parseColor("#E75555"));
                binding.tagText.setBackground(GradientDrawableUtils.createRectColorDrawable(getContext(), "#E75555", 8f));
            }
        }
    }
}
