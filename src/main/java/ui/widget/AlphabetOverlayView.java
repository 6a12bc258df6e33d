/*
 * A RelativeLayout for the alphabet questions screen that keeps the shared PreferenceHelper from
 * the app session; its attach and detach overrides only call through to the parent.
 */
package ui.widget;

import android.widget.RelativeLayout;

import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;

public class AlphabetOverlayView extends RelativeLayout {
    public final PreferenceHelper helper;

    public AlphabetOverlayView(QuestionsAlphabetActivity context) {
        super(context);
        // Requires a QuestionsAlphabetActivity rather than any Context; the helper reference is
        // read once here and kept.
        helper = AppSession.getInstance(context).preferences;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
