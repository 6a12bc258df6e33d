package com.belmevex.mytest.view.tutorial_view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.belmevex.mytest.R;

/**
 * Full-screen tutorial overlay: darkens the screen, cuts a hole over the target view, shows a
 * content layout next to it and removes itself when dismissed. Built with TutorialBuilder; show()
 * attaches it to the activity's window through TutorialShowRunnable.
 */
public class TutorialView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    /** Id of the text view that the content layouts carry (the default layout's text). */
    public static final int TEXT_VIEW_ID = R.id.tutorial_text_binder_text_view;

    public final Activity activity;
    public ViewGroup parent;
    public TutorialOverlayView overlay;
    public TutorialTarget target = new TutorialTarget();
    public View anchorView;
    public TutorialShape shape = TutorialShape.CIRCLE;
    public int revealX;
    public int revealY;
    public int revealDuration = 400;
    public boolean dismissible = true;
    public boolean clickThrough;
    public boolean animated = true;
    public int backgroundColor = 0xCC000000;
    public int maxPulseRadius = 20;
    public int pulseStep = 1;
    public int layoutRes;
    public TutorialPositionListener action;
    public TutorialDismissListener dismissListener;
    public SharedPreferences prefs;
    public int textStyle = android.R.style.TextAppearance_Medium;
    public int textSize = -1;
    public int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;
    public int textGravity = Gravity.CENTER;
    public boolean applyStatusBarMargin;
    public String text;
    public String buttonText;
    public TutorialArrowPosition arrowPosition;
    public boolean removeButton;

    public TutorialView(Context context) {
        super(context);
        this.activity = (Activity) context;
        this.prefs = context.getSharedPreferences("PrefShowCaseView", Context.MODE_PRIVATE);
        this.parent = (ViewGroup) activity.getWindow().getDecorView();
    }

    /**
     * Measures the target on screen and attaches the tutorial once the activity can show it.
     */
    public void show() {
        if (activity == null || activity.isFinishing()) return;
        target.shape = shape;
        if (anchorView != null) {
            int[] location = new int[2];
            anchorView.getLocationInWindow(location);
            Rect visible = new Rect();
            target.width = anchorView.getWidth();
            target.height = anchorView.getHeight();
            target.centerX = location[0] + target.width / 2;
            target.centerY = location[1] + target.height / 2;
            target.visible = anchorView.getGlobalVisibleRect(visible);
        }
        parent.post(new TutorialShowRunnable(this));
    }

    /**
     * Inflates the content layout over the overlay and lets the listener place it beside the
     * target; the text and button label, when set, go to the layout's text view.
     */
    public void setContent(int layout, TutorialPositionListener listener) {
        View view = activity.getLayoutInflater().inflate(layout, this, false);
        addView(view);
        View textView = view.findViewById(TEXT_VIEW_ID);
        if (listener != null) {
            listener.layoutText(view, target.centerX, target.centerY, target.width / 2, target.height / 2);
        }
        if (text != null && textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }

    /**
     * Fades the tutorial out and removes it; the listener then hears onDismiss when dismissing is
     * true, otherwise onClose.
     */
    public void dismiss(boolean dismissing) {
        animate().alpha(0f).setDuration(revealDuration)
                .setListener(new TutorialDismissAnimatorListener(this, dismissing)).start();
    }

    /**
     * Collects the tutorial's settings. The callers of the different screens name the same
     * setting differently, so each setting has every name they use; build() takes whichever is set.
     */
    public static class TutorialBuilder {
        public final Activity activity;
        // the view to highlight
        public View targetView;
        public View target;
        public View anchorView;
        // the shape of the hole
        public TutorialShape shape;
        public TutorialShape targetShape;
        public TutorialShape anchorShape;
        // the content layout
        public int layoutRes;
        public int layoutId;
        public int layoutResId;
        public int contentLayoutRes;
        public int contentRes;
        // places the content beside the target
        public TutorialPositionListener stepListener;
        public TutorialPositionListener stepCallback;
        public TutorialPositionListener positionListener;
        public TutorialPositionListener layoutListener;
        public TutorialPositionListener actionCallback;
        // hears the dismissal
        public TutorialDismissListener stopListener;
        public TutorialDismissListener guideListener;
        public TutorialDismissListener dismissListener;
        public TutorialDismissListener onDismissListener;
        public TutorialDismissListener listener;
        public TutorialDismissListener callback;
        // the text shown
        public String text;
        public String message;
        public String title;
        public String body;
        public String upText;
        public String buttonText;
        // a tap anywhere closes the tutorial
        public boolean cancelable;
        public boolean dismissOnTouch;
        public boolean clickThrough;
        public boolean animate;
        public boolean recalculate;
        public boolean isRemoveButton;
        public TutorialArrowPosition arrowPosition;

        public TutorialBuilder(Activity activity) {
            this.activity = activity;
        }

        public TutorialView build() {
            TutorialView view = new TutorialView(activity);
            view.anchorView = first(targetView, target, anchorView);
            TutorialShape chosenShape = first(shape, targetShape, anchorShape);
            if (chosenShape != null) view.shape = chosenShape;
            view.layoutRes = layoutRes != 0 ? layoutRes : layoutId != 0 ? layoutId
                    : layoutResId != 0 ? layoutResId : contentLayoutRes != 0 ? contentLayoutRes : contentRes;
            view.action = first(stepListener, stepCallback, positionListener, layoutListener, actionCallback);
            view.dismissListener = first(stopListener, guideListener, dismissListener, onDismissListener, listener, callback);
            view.text = first(text, message, title, body, upText);
            view.buttonText = buttonText;
            // A tap closes the tutorial unless touches are meant to reach the target.
            view.dismissible = cancelable || dismissOnTouch || !clickThrough;
            view.clickThrough = clickThrough;
            view.removeButton = isRemoveButton;
            view.arrowPosition = arrowPosition;
            return view;
        }

        @SafeVarargs
        private static <T> T first(T... values) {
            for (T value : values) {
                if (value != null) return value;
            }
            return null;
        }
    }
}
