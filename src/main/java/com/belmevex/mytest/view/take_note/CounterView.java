/*
 * Bottom footer with two counters, built by inflating bottom_modifier_footer into this
 * RelativeLayout and checking that every required child exists. The counts live in firstCount and
 * secondCount, which CounterTask changes and shows: firstCount in viewValue1 and secondCount in
 * viewKey1. Each button gets a ClickDispatcher whose id picks the CounterTask, and viewKey2 hides
 * the footer and reports both counts through the CreateTakeNoteCallback. The view starts INVISIBLE
 * and is set GONE after its exit animation.
 */
package com.belmevex.mytest.view.take_note;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import databinding.BottomModifierFooterBinding;

import views.ViewFinder;
import com.belmevex.mytest.utils.AppHelpers;

@SuppressLint("ViewConstructor")
public class CounterView extends RelativeLayout {
    /**
     * Starting value of both counts, shown in their labels as soon as the view is built with a
     * context.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Kept so ClickDispatcher can test it for null before loading the exit animation; the
     * constructor also uses it to decide whether to style and wire the children.
     */
    public final Context context;
    /**
     * Receives onPairInt(firstCount, secondCount) when the footer is closed; when null, the report
     * is dropped.
     */
    public final CreateTakeNoteCallback listener;
    public final BottomModifierFooterBinding binding;
    /**
     * Plain string holder exposed through the getter and setter below.
     */
    public String idTableCurrent;

    /**
     * Changed only through CounterTask, which stops decrements at 0.
     */
    public int firstCount = DEFAULT_VALUE,
            secondCount = DEFAULT_VALUE;

    public CounterView(Context context, CreateTakeNoteCallback listener) {
        super(context);

        this.listener = listener;
        this.context = context;

        // attachToRoot is false, so the inflated layout's own root is returned and added on the
        // next line; that root is later cast to RelativeLayout for footerModifier.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_modifier_footer, this, false);
        this.addView(view);

        // missingId always holds the id being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.view_add_first;
        // ViewFinder.findChildViewById gets the id and the inflated root; each result is checked
        // for null before the next lookup starts.
        ImageView imageView_add_first = (ImageView) ViewFinder.findChildViewById(R.id.view_add_first, view);
        if (imageView_add_first != null) {
            missingId = R.id.view_add_second;
            ImageView imageView_add_second = (ImageView) ViewFinder.findChildViewById(R.id.view_add_second, view);
            if (imageView_add_second != null) {
                missingId = R.id.view_decrease_first;
                ImageView imageView_decrease_first = (ImageView) ViewFinder.findChildViewById(R.id.view_decrease_first, view);
                if (imageView_decrease_first != null) {
                    missingId = R.id.view_decrease_second;
                    ImageView imageView_decrease_second = (ImageView) ViewFinder.findChildViewById(R.id.view_decrease_second, view);
                    if (imageView_decrease_second != null) {
                        // The inflated root itself becomes footerModifier, so the layout's root
                        // must be a RelativeLayout or this cast throws ClassCastException.
                        RelativeLayout relativeLayout_footer_modifier = (RelativeLayout) view;
                        missingId = R.id.view_key1;
                        TextView textView_key1 = (TextView) ViewFinder.findChildViewById(R.id.view_key1, view);
                        if (textView_key1 != null) {
                            missingId = R.id.view_key2;
                            TextView textView_key2 = (TextView) ViewFinder.findChildViewById(R.id.view_key2, view);
                            if (textView_key2 != null) {
                                missingId = R.id.view_value1;
                                TextView textView_value1 = (TextView) ViewFinder.findChildViewById(R.id.view_value1, view);
                                if (textView_value1 != null) {
                                    missingId = R.id.view_value2;
                                    // view_value2 must exist, but only its presence is checked; it
                                    // is not kept in the binding.
                                    if (ViewFinder.findChildViewById(R.id.view_value2, view) != null) {
                                        // The binding is assigned only on this path; every other
                                        // path ends in the throw, which keeps the final field
                                        // definitely assigned.
                                        binding = new BottomModifierFooterBinding(imageView_add_first, imageView_add_second, imageView_decrease_first, imageView_decrease_second, relativeLayout_footer_modifier, textView_key1, textView_key2, textView_value1);
                                        // Starts INVISIBLE; this class never shows it, and closing
                                        // later sets it GONE.
                                        setVisibility(View.INVISIBLE);

                                        // With a null context the binding exists, but no
                                        // backgrounds, starting labels or click listeners are set.
                                        if(this.context != null){
                                            // White backgrounds from createRectColorDrawable, with
                                            // 8.0F as the last argument, go behind the two count
                                            // labels.
                                            binding.viewKey1.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                            binding.viewValue1.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                            // Footer background: of the eight radii, the first
                                            // four are 30 and the last four 0, the same split
                                            // SpinnerBaseAdapter uses for its first row.
                                            binding.footerModifier.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", new float[]{
                                                    30.0F, 30.0F, 30.0F, 30.0F, 0.0F, 0.0F, 0.0F, 0.0F
                                            }));
                                            // viewKey2 closes the footer: ClickDispatcher id 0
                                            // plays exit_down, sets the view GONE and then reports
                                            // both counts.
                                            binding.viewKey2.setOnClickListener(new ClickDispatcher(this, 0));

                                            // Shows the starting counts before any click;
                                            // firstCount goes to viewValue1 and secondCount to
                                            // viewKey1, where CounterTask writes them later.
                                            AppHelpers.appendAndShow(new StringBuilder(), firstCount, "", binding.viewValue1);
                                            AppHelpers.appendAndShow(new StringBuilder(), secondCount, "", binding.viewKey1);

                                            // Wiring by ClickDispatcher id: viewAddFirst raises
                                            // secondCount, viewAddSecond raises firstCount,
                                            // viewDecreaseFirst lowers secondCount and
                                            // viewDecreaseSecond lowers firstCount.
                                            binding.viewAddFirst.setOnClickListener(new ClickDispatcher(this, 1));
                                            binding.viewAddSecond.setOnClickListener(new ClickDispatcher(this, 2));
                                            binding.viewDecreaseFirst.setOnClickListener(new ClickDispatcher(this, 3));
                                            binding.viewDecreaseSecond.setOnClickListener(new ClickDispatcher(this, 4));
                                        }

                                        // Success leaves here and skips the throw below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the full resource name
        // from getResourceName, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public String getIdTableCurrent() {
        return idTableCurrent;
    }

    public void setIdTableCurrent(String idTableCurrent) {
        this.idTableCurrent = idTableCurrent;
    }
}
