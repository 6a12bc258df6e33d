// Stand-in for AndroidTagView (co.lujun:androidtagview, served by no registry here): one tag of a
// TagContainerLayout, a rounded text chip.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {
    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad * 2);
        background.setColor(0x33FFFFFF);
        background.setStroke(1, 0x88AAAAAA);
        setBackground(background);
    }

    /** Colours as {background, border, text, selected background}; missing ones stay. */
    public void setColors(int[] colors) {
        GradientDrawable background = (GradientDrawable) getBackground();
        if (colors.length > 0) background.setColor(colors[0]);
        if (colors.length > 1) background.setStroke(1, colors[1]);
        if (colors.length > 2) setTextColor(colors[2]);
    }

    public String getTagText() {
        return getText().toString();
    }

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }
}
