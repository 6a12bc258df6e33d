/*
 * Bottom row of option buttons, built by inflating bottom_modifier_row into this RelativeLayout
 * and checking each required child before the binding is created. Each button gets a
 * ToggleClickListener whose id becomes the index passed to the CreateTakeNoteCallback's
 * onIndexChange. viewKey2, with id 0, first plays an exit animation and sets the row GONE. The
 * view starts INVISIBLE, and with a null context only the binding is built.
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

import databinding.BottomModifierRowBinding;

import views.ViewFinder;

@SuppressLint("ViewConstructor")
public class RowView extends RelativeLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * ToggleClickListener tests it for null before loading the exit animation; when it is null,
     * the close is reported at once without hiding the row.
     */
    public final Context context;
    /**
     * Target of every onIndexChange call; when it is null, clicks do nothing beyond the exit
     * animation for id 0.
     */
    public final CreateTakeNoteCallback listener;
    public final BottomModifierRowBinding binding;

    public RowView(Context context, CreateTakeNoteCallback listener) {

        super(context);

        this.listener = listener;
        this.context = context;

        // Inflated without attaching, so the layout root is returned and added here; that root
        // becomes rowModifier below.
        View view = LayoutInflater.from(context).inflate(R.layout.bottom_modifier_row, this, false);
        this.addView(view);

        // missingId always holds the id being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.view_icon;
        // Each lookup runs only after the previous child was found, in the fixed order below.
        ImageView imageView_icon = (ImageView) ViewFinder.findChildViewById(R.id.view_icon, view);
        if (imageView_icon != null) {
            missingId = R.id.view_icon2;
            ImageView imageView_icon2 = (ImageView) ViewFinder.findChildViewById(R.id.view_icon2, view);
            if (imageView_icon2 != null) {
                missingId = R.id.view_switch1;
                ImageView imageView_switch1 = (ImageView) ViewFinder.findChildViewById(R.id.view_switch1, view);
                if (imageView_switch1 != null) {
                    missingId = R.id.view_switch2;
                    ImageView imageView_switch2 = (ImageView) ViewFinder.findChildViewById(R.id.view_switch2, view);
                    if (imageView_switch2 != null) {
                        missingId = R.id.view_switch3;
                        ImageView imageView_switch3 = (ImageView) ViewFinder.findChildViewById(R.id.view_switch3, view);
                        if (imageView_switch3 != null) {
                            // The inflated root itself is the rowModifier, so the layout's root
                            // must be a RelativeLayout or this cast throws ClassCastException.
                            RelativeLayout relativeLayout_row_modifier = (RelativeLayout) view;
                            missingId = R.id.view_key2;
                            // This TextView is bound as viewKey2, the close control wired to id 0
                            // below.
                            TextView textView_text = (TextView) ViewFinder.findChildViewById(R.id.view_key2, view);
                            if (textView_text != null) {
                                missingId = R.id.view_value2;
                                // view_value2 must exist, but it is not stored in the binding.
                                if (ViewFinder.findChildViewById(R.id.view_value2, view) != null) {
                                    binding = new BottomModifierRowBinding(imageView_icon, imageView_icon2, imageView_switch1, imageView_switch2, imageView_switch3, relativeLayout_row_modifier, textView_text);
                                    // Starts INVISIBLE; this class never makes it visible, and
                                    // closing sets it GONE.
                                    setVisibility(View.INVISIBLE);

                                    // Without a context no backgrounds or click listeners are
                                    // attached, so no click can close the row or report an index.
                                    if (this.context != null) {
                                        // All five image buttons get the same white
                                        // createRectColorDrawable background, with 8.0F as the
                                        // last argument.
                                        binding.viewIcon2.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                        binding.viewSwitch1.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                        binding.viewSwitch2.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                        binding.viewSwitch3.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                        binding.viewIcon.setBackground(GradientDrawableUtils.createRectColorDrawable(this.context, "#FFFFFF", 8.0F));
                                        // Row background: of the eight radii, the first four are
                                        // 30 and the rest 0, as in CounterView's footer.
                                        binding.rowModifier.setBackground(GradientDrawableUtils.createCornerColorDrawable("#DDF3EF", new float[]{
                                                30.0F, 30.0F, 30.0F, 30.0F, 0.0F, 0.0F, 0.0F, 0.0F
                                        }));

                                        // Id 0 closes the row: exit animation, then GONE, then
                                        // onIndexChange(0) through CompleteAction.
                                        binding.viewKey2.setOnClickListener(new ToggleClickListener(this, 0));

                                        // Ids 1 to 5 report their own id at once: viewIcon2 sends
                                        // 1, viewSwitch3 2, viewIcon 3, viewSwitch1 4 and
                                        // viewSwitch2 5.
                                        binding.viewIcon2.setOnClickListener(new ToggleClickListener(this, 1));
                                        binding.viewSwitch3.setOnClickListener(new ToggleClickListener(this, 2));
                                        binding.viewIcon.setOnClickListener(new ToggleClickListener(this, 3));
                                        binding.viewSwitch1.setOnClickListener(new ToggleClickListener(this, 4));
                                        binding.viewSwitch2.setOnClickListener(new ToggleClickListener(this, 5));
                                    }

                                    // Success path; only a failed lookup reaches the throw.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // The message holds the full resource name of missingId, taken from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Returns viewSwitch3, the button that reports index 2.
     */
    public View getViewLine() {
        return this.binding.viewSwitch3;
    }
}
