/*
 * Reacts to progress on the RecapTaskFragment's scratch card. Past 50 percent over the target, it
 * makes the target button clickable; past 30 percent of the area, it posts ToastAndTimerRunnable
 * to the UI thread once.
 */
package com.belmevex.mytest.fragment.recap;

import com.belmevex.mytest.view.other.ScratchCardView;

class RecapRevealListener implements ScratchCardView.OnRevealListener {
    public final ScratchLayoutListener layoutListener;
    public final boolean[] triggered;

    @Override
    public final void onTargetProgress(float percent) {
        // The isClickable check makes this one-shot: later progress events see a clickable button
        // and leave its listener in place.
        if (percent > 50.0f && !this.layoutListener.fragment.binding.targetButton.isClickable()) {
            this.layoutListener.fragment.binding.targetButton.setClickable(true);
            this.layoutListener.fragment.binding.targetButton.setOnClickListener(new RecapStatusClickListener(this, 2));
        }
    }

    @Override
    public final void onAreaProgress(float percent) {
        if (percent > 30.0f) {
            // triggered is the one-element flag created by ScratchLayoutListener; setting it
            // before posting means later events above 30 never post again.
            boolean[] flags = this.triggered;
            if (!flags[0] && this.layoutListener.fragment.getActivity() != null && this.layoutListener.fragment.isAdded()) {
                flags[0] = true;
                this.layoutListener.fragment.getActivity().runOnUiThread(new ToastAndTimerRunnable(this));
            }
        }
    }

    public RecapRevealListener(ScratchLayoutListener scratchLayoutListener, boolean[] triggered) {
        this.layoutListener = scratchLayoutListener;
        this.triggered = triggered;
    }
}
