/*
 * Builds an intro screen from the arguments TYPE, DAY, TOP and NAME_NEXT. onCreateView inflates
 * the layout and fills binding, throwing if any required child is missing. onViewCreated then
 * picks one of three message templates, fills its placeholders, sets the practice-type label and
 * the start button's margins, and gives the start button a RouteItemScaleClickListener carrying
 * TYPE. Nothing is filled in when there are no arguments or the fragment is not attached.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.text.HtmlCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.HomeRouteCallback;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.binding2.RouteIntroBinding;
import dagger.hilt.android.AndroidEntryPoint;
import views.ViewFinder;

@AndroidEntryPoint
public class RouteIntroFragment extends RouteHiltBaseFragmentThree {

    public RouteIntroBinding binding;

    public RouteIntroFragment() {
        injected = false;
    }
    public SwaggerRepository repository;

    public HomeRouteCallback onFinishAction;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.route_intro_fragment, viewGroup, false);
        // i tracks the id being checked, so the exception at the end names the first missing view;
        // with rb_vocab absent, it reports the resource name of R.id.rb_vocab.
        int i = R.id.btn_start;
        CardView cardView = (CardView) ViewFinder.findChildViewById(R.id.btn_start, viewInflate);
        if (cardView != null) {
            i = R.id.iv_test_type;
            // iv_test_type, layout_btn, layout_type_selection and tv_are are only checked for
            // presence and are not passed to the binding.
            if ((ImageView) ViewFinder.findChildViewById(R.id.iv_test_type, viewInflate) != null) {
                i = R.id.layout_btn;
                if ((CardView) ViewFinder.findChildViewById(R.id.layout_btn, viewInflate) != null) {
                    i = R.id.layout_type_selection;
                    if ((LinearLayout) ViewFinder.findChildViewById(R.id.layout_type_selection, viewInflate) != null) {
                        i = R.id.loading;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(R.id.loading, viewInflate);
                        if (progressBar != null) {
                            i = R.id.rb_vocab;
                            RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(R.id.rb_vocab, viewInflate);
                            if (radioButton != null) {
                                i = R.id.rb_vocab_grammar;
                                RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(R.id.rb_vocab_grammar, viewInflate);
                                if (radioButton2 != null) {
                                    i = R.id.tv_already;
                                    TextView textView = (TextView) ViewFinder.findChildViewById(R.id.tv_already, viewInflate);
                                    if (textView != null) {
                                        i = R.id.tv_are;
                                        if ((TextView) ViewFinder.findChildViewById(R.id.tv_are, viewInflate) != null) {
                                            i = R.id.tv_introduction;
                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(R.id.tv_introduction, viewInflate);
                                            if (textView3 != null) {
                                                // Only the root, btn_start, loading, both radio
                                                // buttons, tv_already and tv_introduction reach the
                                                // binding.
                                                this.binding = new RouteIntroBinding((RelativeLayout) viewInflate, cardView, progressBar, radioButton, radioButton2, textView, textView3);
                                                return viewInflate;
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
        // Reached only when some lookup returns null; getResourceName turns i into the full
        // resource name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (getArguments() != null) {
            // Missing keys fall back to type 0, day 0 and empty strings.
            int type = getArguments().getInt("TYPE", 0);
            int day = getArguments().getInt("DAY", 0);
            String top = getArguments().getString("TOP", "");
            String nameNext = getArguments().getString("NAME_NEXT", "");

            // getString and DialogHelper need a context, so an unattached fragment leaves the
            // views untouched.
            if (isAdded() && getContext() != null) {

                // Side margin of the start button, from 32 scaled by DialogHelper; the top margin
                // and the extra space at the bottom are half of it.
                int marginH = (int) DialogHelper.scaleDimension(32, getContext());
                // Type 0 uses route_intro_1, with [[]] replaced by TOP and {{}} by DAY. Other
                // types use route_intro_2 when DAY is positive, filling {{}} with DAY and (())
                // with NAME_NEXT; otherwise they use route_intro_3 with only (()) filled. For type
                // 1, DAY 3 and NAME_NEXT X, the text is route_intro_2 with 3 and X in place.
                if (type == 0) {
                    nameNext = getString(R.string.route_intro_1).replace("[[]]", top)
                            .replace("{{}}", "" + day);
                } else {
                    if (day > 0) {
                        nameNext = getString(R.string.route_intro_2).replace("{{}}", "" + day)
                                .replace("(())", nameNext);
                    } else {
                        nameNext = getString(R.string.route_intro_3).replace("(())", nameNext);
                    }
                }

                // The filled template is parsed as HTML in compact mode, so markup from the string
                // resources or the arguments is rendered.
                binding.tvMessage.setText(HtmlCompat.fromHtml(nameNext, HtmlCompat.FROM_HTML_MODE_COMPACT));
                binding.tvPracticeType.setText(getString(
                        type == 0 ? R.string.practice_vocabulary : R.string.practice_vocabulary_and_grammar));

                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams) binding.btnStart.getLayoutParams();
                // With marginH 64 and a navigation bar height of 48, the button gets 64 on both
                // sides, 32 above and 80 below, which keeps it clear of the bar.
                layoutParams.setMargins(marginH, marginH / 2, marginH, preferences.getNavigationBarHeight().intValue() + marginH / 2);
                // The vocabulary-and-grammar option starts checked, whatever TYPE is.
                binding.rbVocabGrammar.setChecked(true);
                binding.rbVocab.setChecked(false);
                binding.btnStart.setOnClickListener(new RouteItemScaleClickListener(this, type));
            }
        }
    }
}
