/*
 * Base for a Hilt fragment that serves a component context wrapper in place of the plain host
 * context and injects the fragment after attach. Either onAttach overload builds the wrapper
 * lazily and then calls injectIfNecessary, whose injected flag limits injection to a single call
 * per instance. getContext and the layout inflater both return wrapped contexts. The Activity
 * overload also checks that a repeated attach targets the same activity the kept wrapper came
 * from.
 */
package com.belmevex.mytest.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import preconditions.Checks;

abstract class HiltPracticeFragmentBase extends BaseEventFragment {

  /**
   * Created from the first non-null host context and never reset here, so later attaches reuse it.
   */
  public ViewComponentManager.FragmentContextWrapper componentContext;
  /**
   * Captured when the wrapper is built; if true, getContext still returns the wrapper once the
   * host context is gone.
   */
  public boolean disableGetContextFix;
  public boolean injected;

  // Lazily initializes the component context wrapper
  public final void initializeComponentContext() {
    // Only the first call builds anything, so every caller gets the same wrapper instance.
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  //region Context
  // Hands out the component context wrapper instead of the plain host context.
  @Override
  public final Context getContext() {
    // When there is no host context and the fix is enabled, null is returned instead of a kept
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // The superclass call may dispatch to the Activity overload, and the null check and the
    // injected flag absorb the second pass.
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater afresh, so views inflated here resolve the fragment-bound
    // context.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }
  //endregion

  //region Lifecycle
  // Lifecycle callbacks ensure the correct context is set.
  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = componentContext;
    // A null wrapper means a first attach and passes; otherwise the wrapper's activity must be
    // this same activity, or an IllegalState-style check fails.
    Checks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }
  //endregion

  public final void injectIfNecessary() {
    if (!injected) {
      // Set ahead of the inject call, which caps injection at one request per instance.
      injected = true;
      ((PracticeFragmentComponent) generatedComponent()).inject((PracticeFragment) this);
    }
  }

  public HiltPracticeFragmentBase() {}
}
