package com.belmevex.mytest.fragment.beginner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import androidx.annotation.UiThread;

/**
 * Fills recycler_view from the inflated layout.
 */
public class IntroduceBeginnerFragment_ViewBinding implements Unbinder {
    @UiThread
    public IntroduceBeginnerFragment_ViewBinding(final IntroduceBeginnerFragment target, View source) {
        // Fails if the layout lacks recycler_view or it is not a RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    /**
     * Nothing to release: the views went straight into the target and no listener view is kept.
     */
    @Override
    public void unbind() {
    }
}
