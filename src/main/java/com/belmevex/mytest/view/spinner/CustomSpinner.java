package com.belmevex.mytest.view.spinner;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Text view that shows the selected entry and opens a drop-down list of the other entries when
 * tapped. The adapters hide the selected entry (hiddenIndex), so a row position at or after it
 * stands for the entry one further on.
 */
public class CustomSpinner extends AppCompatTextView {
    public int selectedIndex;
    public boolean hideArrow;
    public Drawable arrowDrawable;
    public SpinnerBaseAdapter adapter;
    public SelectionListener selectionListener;
    public final ListView listView;
    public final PopupWindow popupWindow;
    public final SpanFormatter formatter = new SimpleSpinnerFormatter();

    public CustomSpinner(Context context) {
        this(context, null);
    }

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setClickable(true);
        listView = new ListView(context);
        listView.setId(getId());
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row list leaves out the selected entry, so later rows shift by one.
                if (position >= selectedIndex && position < adapter.getCount()) position++;
                selectedIndex = position;
                adapter.hiddenIndex = position;
                setTextInternal(adapter.getRawItem(position));
                dismissDropDown();
                if (selectionListener != null) selectionListener.onSelected(position);
            }
        });
        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
        arrowDrawable = ContextCompat.getDrawable(context, android.R.drawable.arrow_down_float);
        if (arrowDrawable != null) {
            RotateDrawable rotatingArrow = new RotateDrawable();
            rotatingArrow.setDrawable(arrowDrawable.mutate());
            rotatingArrow.setFromDegrees(0f);
            rotatingArrow.setToDegrees(180f);
            arrowDrawable = rotatingArrow;
            setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
        }
    }

    public void setItems(List items) {
        attachDataSource(items);
    }

    public void attachDataSource(List items) {
        adapter = new ItemListAdapter(items, getCurrentTextColor(), android.R.color.white, formatter, Alignment.START);
        selectedIndex = 0;
        adapter.hiddenIndex = 0;
        listView.setAdapter(adapter);
        if (!items.isEmpty()) setTextInternal(adapter.getRawItem(0));
    }

    public void setSelectedIndex(int position) {
        if (adapter == null) return;
        if (position < 0 || position > adapter.getCount())
            throw new IllegalArgumentException("Position must be lower than adapter count!");
        adapter.hiddenIndex = position;
        selectedIndex = position;
        setTextInternal(adapter.getRawItem(position));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSpinnerItemSelectedListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    public void setTextInternal(Object item) {
        setText(formatter.format(item));
    }

    /**
     * Turns the arrow up while the list is open and back down when it closes.
     */
    public void animateArrow(boolean shouldRotateUp) {
        if (arrowDrawable == null) return;
        int start = shouldRotateUp ? 0 : 10000;
        int end = shouldRotateUp ? 10000 : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.start();
    }

    public void showDropDown() {
        if (adapter == null || adapter.getCount() <= 0) return;
        if (!hideArrow) animateArrow(true);
        popupWindow.setWidth(getWidth());
        popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(this);
    }

    public void dismissDropDown() {
        // SpinnerDismissListener turns the arrow back down.
        popupWindow.dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            if (!popupWindow.isShowing()) showDropDown();
            else dismissDropDown();
        }
        return super.onTouchEvent(event);
    }
}
