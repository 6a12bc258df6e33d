/*
 * Plays a short press animation at scale 0.98 on the tapped view and then hands the click to a
 * HomeActionHandler. The type decides how fragment and data are cast: 0 expects a PracticeFragment
 * with an item, and any other value expects an UpgradeFragment with a String.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class PressClickListener implements View.OnClickListener {
    public final int type;
    public final BaseEventFragment fragment;
    public final Object data;

    public PressClickListener(BaseEventFragment fragment, Object data, int type) {
        this.type = type;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // A fragment or data object that does not match the chosen type throws
                // ClassCastException at click time.
                PracticeFragment practiceFragment = (PracticeFragment) fragment;
                AnimationHelper.animateClick(view, new HomeActionHandler(0, practiceFragment, (DataJSONObject.Item) data), 0.98f);
                break;
            default:
                UpgradeFragment upgradeFragment = (UpgradeFragment) fragment;
                AnimationHelper.animateClick(view, new HomeActionHandler(7, upgradeFragment, (String) data), 0.98f);
                break;
        }
    }
}
