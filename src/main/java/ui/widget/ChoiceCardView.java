/*
 * Builds one tappable choice tile in code: a vertical LinearLayout holding a CardView with a
 * background image and a tinted icon, followed by a centred label. The icon is looked up by
 * drawable name at runtime and its padding depends on the type. A click on the card reports that
 * type to the practice listener.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import app.dots.DotClickListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.utils.helper.DialogHelper;

public class ChoiceCardView
extends LinearLayout {
    public static final int TYPE_NONE;

    static {
        TYPE_NONE = 0;
    }

    public ChoiceCardView(Context context, int type, int width, String iconName, String label, PracticeFragmentListener practiceFragmentListener) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // margin is 4 scaled units. cardSize removes four margins from the width because the card
        // gets two margins on each side, so the card comes out square: width 400 with margin 12
        // gives a card 352 wide and 352 high.
        int margin = (int)DialogHelper.scaleDimension(4.0f, context);
        int cardSize = width - margin * 4;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardSize);
        CardView card = new CardView(context, null);
        layoutParams.setMargins(margin * 2, margin, margin * 2, 0);
        card.setLayoutParams(layoutParams);
        card.setBackgroundResource(R.drawable.btn_beginner);
        addView(card);
        ImageView imageView = new ImageView(context);
        ImageView imageView2 = new ImageView(context);
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams2);
        imageView2.setLayoutParams(layoutParams2);
        // Types 1, 2, 4, 5 and 6 get a quarter of cardSize as icon padding and all others a fifth:
        // for 352 that is 88 versus 70, so those types show a smaller icon.
        int padding = type == 1 || type == 2 || type == 4 || type == 5 || type == 6 ? cardSize / 4 : cardSize / 5;
        imageView.setPadding(padding, padding, padding, padding);
        // The icon is found by name at runtime; an OutOfMemoryError while loading it is caught, so
        // the card still appears without its icon.
        try {
            imageView.setImageResource(context.getResources().getIdentifier(iconName, "drawable", context.getPackageName()));
        }
        catch (OutOfMemoryError outOfMemoryError) {
            // the card is shown without its icon
        }
        imageView2.setImageResource(R.drawable.choice_card_view_ic);
        TypedValue typedValue = new TypedValue();
        // Resolves a theme attribute by its numeric id and uses the resource it points to as the
        // icon's background.
        getContext().getTheme().resolveAttribute(16843534, typedValue, true);
        imageView.setBackgroundResource(typedValue.resourceId);
        imageView.setColorFilter(Color.parseColor("#48BCAA"));
        // imageView2 is added first so it is drawn beneath the tinted icon; both share the same
        // full-size params.
        card.addView(imageView2, layoutParams2);
        card.addView(imageView, layoutParams2);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Integer arithmetic: margin 5 gives a top gap of 7.
        layoutParams3.setMargins(margin * 2, margin * 3 / 2, margin * 2, margin);
        textView.setLayoutParams(layoutParams3);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.avo));
        textView.setTextSize(DialogHelper.scaleByDensity(13.0f, context));
        textView.setTextColor(this.getResources().getColor(R.color.color_text_black_2));
        textView.setText(label);
        addView(textView);
        // The listener receives the card's type, with mode 3.
        card.setOnClickListener(new DotClickListener(practiceFragmentListener, type, 3));
    }
}
