/*
 * Adds Hilt context wrapping to BaseEventFragment: getContext and the layout inflater expose a
 * FragmentContextWrapper built on first need, and both onAttach overloads build it before calling
 * inject. inject runs its body only once per instance, casting the component from
 * generatedComponent to TheoryEntryPoint.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belmevex.mytest.fragment.BaseEventFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import preconditions.Checks;

abstract class BaseHiltFragment extends BaseEventFragment {
  public boolean injected = false;
  public boolean contextInjected;
  public ViewComponentManager.FragmentContextWrapper componentContext;

  @Override
  public final void inject() {
    // The flag is set before anything else, so repeated attaches, including both onAttach
    // overloads firing, do not inject twice.
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      TheoryEntryPoint entryPoint = (TheoryEntryPoint) generatedComponent();
      NewTheoryFragment fragment = (NewTheoryFragment) this;
    }
  }

  @Override
  public final Context getContext() {
    // With no base context and the flag false, null is returned rather than a wrapper built around
    // null.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureContext();
    return componentContext;
  }

  public final void ensureContext() {
    if (componentContext == null) {
      componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When true, getContext keeps returning the cached wrapper once the base context is gone.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Checks that a wrapper built earlier belongs to this same activity, since the wrapper is
    // never rebuilt once set.
    Checks.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
