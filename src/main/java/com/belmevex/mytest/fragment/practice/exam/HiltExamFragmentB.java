/*
 * Hilt base for ExamQuestionSplitFragment: the framework context and layout inflater are wrapped
 * in a component context, and injection runs once on attach. initComponentManager12 creates the
 * wrapper lazily. Both onAttach overloads call it and then inject, whose injected51 flag turns
 * every call after the first into a no-op.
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

abstract class HiltExamFragmentB extends BaseEventFragment {
  /**
   * Stays null until initComponentManager12 first runs; after that the same wrapper serves
   * getContext and the activity check.
   */
  public ViewComponentManager.FragmentContextWrapper componentManager12;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built; while false, a fragment without a
   * framework context gets null from getContext.
   */
  public boolean disableGetContextFix51;

  public boolean injected51;

  public HiltExamFragmentB() {
    super();
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix51) {
      return null;
    }
    initComponentManager12();
    return componentManager12;
  }

  public final void initComponentManager12() {
    if (componentManager12 == null) {
      componentManager12 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix51 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentManager12();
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
    // Rejects a second attach to a different activity: the stored wrapper resolves to the activity
    // of the first attach.
    Checks.checkState(componentManager12 == null || FragmentComponentManager.findActivity(componentManager12) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentManager12();
    inject();
  }

  @Override
  public final void inject() {
    if (!injected51) {
      injected51 = true;
      // The component has nothing to inject here; it is only fetched and checked.
      ExamHiltBinding component = (ExamHiltBinding) generatedComponent();
      // Throws ClassCastException unless the concrete class is ExamQuestionSplitFragment.
      ExamQuestionSplitFragment fragment = (ExamQuestionSplitFragment) this;
      component.getClass();
    }
  }
}
