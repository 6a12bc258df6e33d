/*
 * Carries a float and an object so that one instance can serve either as a listener-set event or
 * as a runnable command, depending on what the caller stores in target. As an event it sends the
 * volume change to the listener; as a command it copies the amount to a payment bottom sheet's
 * clipboard.
 */
package androidx.media3.exoplayer.analytics;

import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.view.dialog.BottomSheetPaymentVn;

import app.callback2.Command;

public final class i_2 implements androidx.media3.common.util.ListenerSet.Event, Command, com.google.android.exoplayer2.util.ListenerSet.Event {

    public final int kind;
    public final float amount;
    public final Object target;

    public i_2(final float t, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.amount = t;
    }

    /**
     * Target must be a BottomSheetPaymentVn, or the cast throws, and getClass throws
     * NullPointerException if it is null. The (long) cast drops any fraction of the rounded
     * amount, so a rounded value of 12.7 would be copied as "12".
     */
    @Override
    public void execute() {
        final BottomSheetPaymentVn bottomSheetPaymentVn = (BottomSheetPaymentVn)this.target;
        bottomSheetPaymentVn.getClass();
        bottomSheetPaymentVn.copyToClipboard(String.valueOf((long)DialogHelper.roundCompact(this.amount)));
    }
    
    /**
     * Both branches cast to the same AnalyticsListener type and pass target as the event time, so
     * kind does not change the call. Target must be an EventTime in this role.
     */
    @Override
    public void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)o).onVolumeChanged((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.target, this.amount);
                return;
            }
            case 0: {
                ((AnalyticsListener)o).onVolumeChanged((AnalyticsListener.EventTime)this.target, this.amount);
                return;
            }
        }
    }
}
