/*
 * Click handler for the three buttons of a recap skill page. Each press hands
 * AnimationHelper.animateClick the view, a new RecapSkillAction and 0.98f. The button code is
 * remapped on the way: 0 becomes action 2 (retry with the page index), 1 stays action 1 (page 2),
 * and 2 or any other code becomes action 0 (page 1).
 */
package com.belmevex.mytest.fragment.recap;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class RecapSkillClickListener implements View.OnClickListener {
    public final int index;
    public final RecapSkillFragment fragment;

    public RecapSkillClickListener(RecapSkillFragment recapSkillFragment, int fragmentIndex) {
        this.index = fragmentIndex;
        this.fragment = recapSkillFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                RecapSkillFragment recapSkillFragment = this.fragment;
                AnimationHelper.animateClick(view, new RecapSkillAction(recapSkillFragment, 2), 0.98f);
                break;

            case 1:
                RecapSkillFragment recapSkillFragment2 = this.fragment;
                AnimationHelper.animateClick(view, new RecapSkillAction(recapSkillFragment2, 1), 0.98f);
                break;

            default:
                RecapSkillFragment recapSkillFragment1 = this.fragment;
                AnimationHelper.animateClick(view, new RecapSkillAction(recapSkillFragment1, 0), 0.98f);
                break;
        }
    }
}
