/*
 * Handles a click on one option of ChoiceBottomSheet. choiceIndex decides three things: the
 * option's group, which sibling options are reset, and the value written to the shared counter.
 * Indexes 0 and 1 belong to group one (values -1 and 0), indexes 2 to 6 to group two (values -1 to
 * 3), and 7 and 8 to group three (values -1 and 0). Any index other than 0 to 7 falls to the
 * default branch and acts like 8.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int choiceIndex;
    public final ChoiceBottomSheet sheet;
    public final AtomicInteger selection;

    public ChoiceClickListener(ChoiceBottomSheet sheet, AtomicInteger selection, int choiceIndex) {
        this.choiceIndex = choiceIndex;
        this.sheet = sheet;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        // Each case passes every other option of the same group, so only one option per group
        // stays highlighted. For example, index 4 highlights the tapped view, resets the other
        // four group-two options and stores 1. The clicked view must be a TextView.
        switch (this.choiceIndex) {
            case 0:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupOneZero}, (TextView) view);
                this.selection.set(-1);
                break;
            case 1:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupOneNegOne}, (TextView) view);
                this.selection.set(0);
                break;
            case 2:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupTwoZero,
                        this.sheet.binding.groupTwoOne, this.sheet.binding.groupTwoTwo,
                        this.sheet.binding.groupTwoThree}, (TextView) view);
                this.selection.set(-1);
                break;
            case 3:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupTwoNegOne,
                        this.sheet.binding.groupTwoOne, this.sheet.binding.groupTwoTwo,
                        this.sheet.binding.groupTwoThree}, (TextView) view);
                this.selection.set(0);
                break;
            case 4:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupTwoNegOne,
                        this.sheet.binding.groupTwoZero, this.sheet.binding.groupTwoTwo,
                        this.sheet.binding.groupTwoThree}, (TextView) view);
                this.selection.set(1);
                break;
            case 5:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupTwoNegOne,
                        this.sheet.binding.groupTwoZero, this.sheet.binding.groupTwoOne,
                        this.sheet.binding.groupTwoThree}, (TextView) view);
                this.selection.set(2);
                break;
            case 6:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupTwoNegOne,
                        this.sheet.binding.groupTwoZero, this.sheet.binding.groupTwoOne,
                        this.sheet.binding.groupTwoTwo}, (TextView) view);
                this.selection.set(3);
                break;
            case 7:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupThreeZero}, (TextView) view);
                this.selection.set(-1);
                break;
            default:
                this.sheet.highlightChoice(new TextView[]{this.sheet.binding.groupThreeNegOne}, (TextView) view);
                this.selection.set(0);
        }
    }
}
