/*
 * Gives a bottom sheet dialog fragment Hilt member injection. generatedComponent lazily builds one
 * FragmentComponentManager, and both onAttach overloads wrap the host context and then inject.
 * getContext and onGetLayoutInflater hand out context wrappers bound to this fragment. The
 * injected flag and the single shared contextWrapper keep wrapping and injection to one time per
 * instance, even when both onAttach variants run.
 */
package com.belmevex.mytest.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract class BaseHiltBottomSheetFragment extends BottomSheetDialogFragment implements
    dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built by initContextWrapper from the base context and reused by getContext. onAttach(Activity)
   * compares its activity with this wrapper's to catch a re-attach to a different host.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * volatile so the unlocked first null check in generatedComponent sees a fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public BaseHiltBottomSheetFragment() {
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: only the first caller holding componentLock constructs the manager,
    // and later callers skip the lock entirely.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and returning null then keeps the wrapper from
    // being built around a missing context. This check is skipped only when the fix flag read in
    // initContextWrapper is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      // The flag is set before injecting so the other onAttach overload, which may also run, does
      // not inject a second time. The casts require the runtime object to be a
      // BottomSheetPaymentVn.
      injected = true;
      ((BottomSheetPaymentInjector) generatedComponent()).inject((BottomSheetPaymentVn) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapper means views inflated for this fragment see a context
    // bound to the fragment rather than the bare activity.
    return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // Fails when a wrapper already exists for a different activity, which is what a retained
    // fragment re-attached to a new host would produce.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((BottomSheetPaymentInjector) generatedComponent()).inject((BottomSheetPaymentVn) this);
    }
  }
}
