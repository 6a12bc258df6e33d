/*
 * Hilt base for ExamQuestionFragment: it routes the fragment's context and layout inflater through
 * a component context wrapper and injects once on attach. initComponentManager11 builds the
 * wrapper lazily. Both onAttach overloads call it before inject, and the injected50 flag makes
 * repeated attach calls run inject's body only once.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

import preconditions.Checks;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract class HiltExamFragmentA extends BaseEventFragment {
  /**
   * Null until initComponentManager11 first runs, then reused by getContext and the attach checks.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager11;

  /**
   * While false, getContext returns null when the fragment has no framework context; it is read
   * once, when the wrapper is created.
   */
  public boolean disableGetContextFix50;

  public boolean injected50;

  public HiltExamFragmentA() {
    super();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix50) {
      return null;
    }
    initComponentManager11();
    return componentManager11;
  }

  public final void initComponentManager11() {
    if (componentManager11 == null) {
      componentManager11 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix50 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager11();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment re-attached to a different activity fails this check, because the existing
    // wrapper still points at the first activity.
    Checks.checkState(componentManager11 == null || FragmentComponentManager.findActivity(componentManager11) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager11();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected50) {
      injected50 = true;
      // The component has nothing to inject here; it is only fetched and checked.
      ExamHiltScope component = (ExamHiltScope) generatedComponent();
      // This cast throws ClassCastException if any class other than ExamQuestionFragment extends
      // this base.
      ExamQuestionFragment fragment = (ExamQuestionFragment) this;
      component.getClass();
    }
  }
}
