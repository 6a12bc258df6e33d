/*
 * Handles debounced taps in one of two modes fixed by the constructor: built from a
 * SettingFragment it forwards the view to action, and built from a BaseEventFragment plus a kind
 * it dispatches on that kind. Kinds 0 to 7 treat the event fragment as UpgradeFragment, and every
 * other kind treats it as PracticeFragment; a mismatched fragment type throws ClassCastException
 * only at click time.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import butterknife.internal.DebouncingOnClickListener;

import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Debounced upgrade click that also goes through the shared fragment.action handler.
 * Built with a kind instead, it routes taps on the upgrade screen to UpgradeCallback kinds after a
 * press-scale animation; the last branch serves PracticeFragment instead.
 */
class UpgradeClickListener extends DebouncingOnClickListener {
  public final SettingFragment fragment;
  /**
   * -1 for the settings constructor; otherwise the value that selects a branch in onKindClick's
   * switch.
   */
  public final int kind;
  public final BaseEventFragment eventFragment;

  /**
   * Settings mode: with eventFragment null, doClick takes the fragment.action path.
   */
  public  UpgradeClickListener(SettingFragment fragment) {
    this.fragment = fragment;
    this.kind = -1;
    this.eventFragment = null;
  }

  /**
   * Event mode: fragment stays null, and the non-null eventFragment steers doClick to onKindClick
   * instead.
   */
  public UpgradeClickListener(BaseEventFragment eventFragment, int level) {
    this.fragment = null;
    this.kind = level;
    this.eventFragment = eventFragment;
  }

  @Override
  public final void doClick(View source) {
    if (eventFragment != null) {
      onKindClick(source);
      return;
    }
    fragment.action(source);
  }

    private void onKindClick(View view) {
        UpgradeFragment baseActivity;
        // Kinds 1 to 7 differ only in the UpgradeCallback code and the scale passed to
        // animateClick, for example kind 4 gives code 3 with 0.96 while kind 1 gives code 4 with
        // 0.98.
        switch (this.kind) {
            case 0:
                baseActivity = (UpgradeFragment) this.eventFragment;
                int i2 = baseActivity.offerAnimationState;
                // offerAnimationState 0 animates the icons in and 2 animates them out; both first
                // set the state to 1, so taps while it is 1 fall to the empty branch. Without a
                // context nothing changes.
                if (i2 == 0) {
                    if (baseActivity.getContext() != null) {
                        baseActivity.offerAnimationState = 1;
                        ArrayList iconList = baseActivity.getSupportIcons();
                        baseActivity.animateIconIn(0, iconList);
                        return;
                    }
                    return;
                } else if (i2 == 2 && baseActivity.getContext() != null) {
                    baseActivity.offerAnimationState = 1;
                    ArrayList iconList2 = baseActivity.getSupportIcons();
                    // The out animation starts from the other end, so the list from
                    // getSupportIcons is reversed in place before index 0 is passed.
                    Collections.reverse(iconList2);
                    baseActivity.animateIconOut(0, iconList2);
                    return;
                } else {
                    return;
                }
            case 1:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 4), 0.98f);
                return;
            case 2:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 12), 0.98f);
                return;
            case 3:
                baseActivity = (UpgradeFragment) this.eventFragment;
                baseActivity.getClass();
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 2), 0.98f);
                return;
            case 4:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 3), 0.96f);
                return;
            case 5:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 11), 0.98f);
                return;
            case 6:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 0), 0.98f);
                return;
            case 7:
                baseActivity = (UpgradeFragment) this.eventFragment;
                AnimationHelper.animateClick(view, new UpgradeCallback(baseActivity, 13), 0.98f);
                return;
            // Reached by any kind outside 0 to 7, including negative values.
            default:
                PracticeFragment practiceFragment = (PracticeFragment) this.eventFragment;
                practiceFragment.getClass();
                AnimationHelper.animateClick(view, new PracticeFragmentListener(practiceFragment, 15), 0.98f);
                return;
        }
    }
}
