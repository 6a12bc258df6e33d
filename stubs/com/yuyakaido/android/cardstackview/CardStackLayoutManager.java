// Stand-in for CardStackView's CardStackLayoutManager (com.yuyakaido.android:card-stack-view, not
// served by any registry here): a small working card stack. It lays out the top visibleCount cards,
// the top one last (in front), the others shrunk and shifted by the setting's intervals. Dragging the top
// card (the RecyclerView's scroll) moves and tilts it; released past the swipe threshold share of
// the view's size in an allowed direction it is swiped away (listener onCardSwiped, then
// onCardDisappeared, then onCardAppeared), else it goes back.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yuyakaido.android.cardstackview.internal.CardStackSetting;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final Context context;
    private final CardStackListener listener;
    public final CardStackSetting setting = new CardStackSetting();
    private int topPosition = 0;
    private float dragX = 0f;
    private float dragY = 0f;

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setVisibleCount(int visibleCount) {
        setting.visibleCount = visibleCount;
    }

    /** The share of the width (or height) a card must be dragged to go. */
    public void setSwipeThreshold(float swipeThreshold) {
        if (swipeThreshold < 0.0f || 1.0f < swipeThreshold) {
            throw new IllegalArgumentException("SwipeThreshold must be 0.0f to 1.0f.");
        }
        setting.swipeThreshold = swipeThreshold;
    }

    /** In dp. */
    public void setTranslationInterval(float translationInterval) {
        setting.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        setting.scaleInterval = scaleInterval;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (topPosition > count) {
            topPosition = count;
        }
        int last = Math.min(count, topPosition + Math.max(1, setting.visibleCount)) - 1;
        float step = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, setting.translationInterval,
                context.getResources().getDisplayMetrics());
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int position = last; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + width, getPaddingTop() + height);
            int depth = position - topPosition;
            if (depth == 0) {
                view.setTranslationX(dragX);
                view.setTranslationY(dragY);
                view.setRotation(width == 0 ? 0f : setting.maxDegree * dragX / width);
                view.setScaleX(1f);
                view.setScaleY(1f);
            } else {
                float scale = (float) Math.pow(setting.scaleInterval, depth);
                view.setRotation(0f);
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationX(offsetX() * step * depth);
                view.setTranslationY(offsetY() * step * depth);
            }
        }
    }

    private int offsetX() {
        switch (setting.stackFrom) {
            case Left: case TopAndLeft: case BottomAndLeft: return -1;
            case Right: case TopAndRight: case BottomAndRight: return 1;
            default: return 0;
        }
    }

    private int offsetY() {
        switch (setting.stackFrom) {
            case Top: case TopAndLeft: case TopAndRight: return -1;
            case Bottom: case BottomAndLeft: case BottomAndRight: return 1;
            default: return 0;
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return setting.canScrollHorizontal && topPosition < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        return setting.canScrollVertical && topPosition < getItemCount();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        moveTop();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        moveTop();
        return dy;
    }

    private void moveTop() {
        View top = topView();
        if (top != null) {
            top.setTranslationX(dragX);
            top.setTranslationY(dragY);
            int width = getWidth();
            top.setRotation(width == 0 ? 0f : setting.maxDegree * dragX / width);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0f && dragY == 0f)) {
            return;
        }
        Direction direction = Math.abs(dragX) >= Math.abs(dragY)
                ? (dragX < 0 ? Direction.Left : Direction.Right)
                : (dragY < 0 ? Direction.Top : Direction.Bottom);
        float size = (direction == Direction.Left || direction == Direction.Right) ? getWidth() : getHeight();
        float moved = Math.max(Math.abs(dragX), Math.abs(dragY));
        if (size > 0 && moved >= size * setting.swipeThreshold && setting.directions.contains(direction)) {
            swipeTop(direction);
        } else {
            dragX = 0f;
            dragY = 0f;
            requestLayout();
        }
    }

    /** Swipes the top card away; a null direction takes the first allowed one. */
    void swipeTop(Direction direction) {
        int count = getItemCount();
        if (topPosition >= count) {
            return;
        }
        if (direction == null) {
            direction = setting.directions.isEmpty() ? Direction.Right : setting.directions.get(setting.directions.size() > 1 ? 1 : 0);
        }
        int gone = topPosition;
        topPosition++;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
        if (listener != null) {
            listener.onCardSwiped(direction);
            listener.onCardDisappeared(gone);
            if (topPosition < getItemCount()) {
                listener.onCardAppeared(topPosition);
            }
        }
    }

    void rewind() {
        if (topPosition > 0) {
            topPosition--;
            dragX = 0f;
            dragY = 0f;
            requestLayout();
            if (listener != null) {
                listener.onCardRewound();
                listener.onCardAppeared(topPosition);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        topPosition = position;
        dragX = 0f;
        dragY = 0f;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position == topPosition + 1) {
            swipeTop(null);
        } else if (position == topPosition - 1) {
            rewind();
        } else {
            scrollToPosition(position);
        }
    }

    private View topView() {
        // the top card is added last, so it is the last child
        int n = getChildCount();
        return n == 0 ? null : getChildAt(n - 1);
    }
}
