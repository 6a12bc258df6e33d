// Stand-in for AndroidSwipeLayout (com.daimajia.swipelayout:library, served by no registry here),
// with only the members the app calls. The last child is the surface and the first the bottom
// view; a horizontal drag (or open()/close()) slides the surface to show the bottom view at the
// drag edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum DragEdge { Left, Top, Right, Bottom }

    public enum ShowMode { LayDown, PullOut }

    public enum Status { Middle, Open, Close }

    private DragEdge dragEdge = DragEdge.Right;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    /** R8 name of the swipe listener list, which the decompiled code adds to directly. */
    public final List<SwipeListener> e = swipeListeners;
    private final int touchSlop;
    private float downX;
    private float startOffset;
    private boolean dragging;
    private float offset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
        close();
    }

    public DragEdge getDragEdge() {
        return dragEdge;
    }

    public void setShowMode(ShowMode mode) {
        this.showMode = mode;
        applyOffset();
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private float openDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getWidth();
    }

    private float sign() {
        return dragEdge == DragEdge.Right ? -1f : 1f;
    }

    public Status getOpenStatus() {
        float d = openDistance();
        if (offset == 0) return Status.Close;
        return Math.abs(offset) >= d ? Status.Open : Status.Middle;
    }

    public void open() {
        for (SwipeListener l : swipeListeners) l.onStartOpen(this);
        offset = sign() * openDistance();
        applyOffset();
        for (SwipeListener l : swipeListeners) l.onOpen(this);
    }

    public void close() {
        for (SwipeListener l : swipeListeners) l.onStartClose(this);
        offset = 0;
        applyOffset();
        for (SwipeListener l : swipeListeners) l.onClose(this);
    }

    public void toggle() {
        if (getOpenStatus() == Status.Open) close();
        else open();
    }

    private void applyOffset() {
        View surface = getSurfaceView();
        if (surface != null) surface.setTranslationX(offset);
        View bottom = getBottomView();
        if (bottom != null) {
            float d = openDistance();
            if (dragEdge == DragEdge.Right) {
                bottom.setX(getWidth() - d + (showMode == ShowMode.PullOut ? d + offset : 0));
            } else {
                bottom.setX(showMode == ShowMode.PullOut ? offset - d : 0);
            }
        }
        for (SwipeListener l : swipeListeners) l.onUpdate(this, (int) offset, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnabled || getBottomView() == null) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startOffset = offset;
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float d = openDistance();
                float next = startOffset + ev.getX() - downX;
                offset = sign() < 0 ? Math.max(-d, Math.min(0, next)) : Math.min(d, Math.max(0, next));
                applyOffset();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (SwipeListener l : swipeListeners) l.onHandRelease(this, 0, 0);
                if (dragging && Math.abs(offset) > openDistance() / 2) open();
                else if (dragging) close();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * R8 name of SwipeListener as the decompiled listeners implement it, trimmed by R8:
     * a = onStartOpen, b = onOpen, c = onStartClose, onClose() = onClose.
     */
    public interface k_2 extends SwipeListener {
        void a();

        void b();

        void c();

        void onClose();

        @Override
        default void onStartOpen(SwipeLayout layout) {
            a();
        }

        @Override
        default void onOpen(SwipeLayout layout) {
            b();
        }

        @Override
        default void onStartClose(SwipeLayout layout) {
            c();
        }

        @Override
        default void onClose(SwipeLayout layout) {
            onClose();
        }

        @Override
        default void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
        }

        @Override
        default void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
        }
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }
}
