package com.belmevex.mytest.fragment;

import com.suke.widget.SwitchButton;

/**
 * Routes a switch change on BsNotificationFragment to one of its three listeners, forwarding z
 * unchanged.
 */
public final class SwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final int type;
    public final BsNotificationFragment fragment;

    public SwitchListener(BsNotificationFragment bsNotificationFragment, int i2) {
        this.type = i2;
        this.fragment = bsNotificationFragment;
    }

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean z) {
        // Type 0 goes to secondListener and 1 to firstListener, so types do not follow the field
        // names; any other type goes to thirdListener.
        switch (this.type) {
            case 0:
                this.fragment.secondListener.onEnabled(z);
                return;
            case 1:
                this.fragment.firstListener.onEnabled(z);
                return;
            default:
                this.fragment.thirdListener.onEnabled(z);
                return;
        }
    }
}
