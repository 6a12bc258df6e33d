/*
 * Base class for the profile fragment that brings in Hilt dependency injection. Whichever onAttach
 * runs first creates a FragmentContextWrapper around the host context and injects the fragment's
 * dependencies once. getContext and the layout inflater then hand out that wrapper instead of the
 * raw context. The wrapper must exist before inject runs, which is why each onAttach calls
 * initContextWrapper first.
 */
package com.belmevex.mytest.fragment.account_settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.belmevex.mytest.fragment.BaseEventFragment;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Checks;

abstract class BaseHiltFragment extends BaseEventFragment {
  /**
   * Created on first need and then reused for getContext and for injection.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean disableGetContextFix;

  /**
   * Both onAttach overloads can run for one attach, so this flag keeps injection to a single run
   * per instance.
   */
  public boolean injected40;

  public BaseHiltFragment() {
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // When a wrapper already exists, the fragment must be reattaching to the same activity. A
    // different activity fails the check with the given message.
    Checks.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple time"
            + "s with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless the Hilt flag read at wrapper creation disables that
    // behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // The flag is read once, together with the wrapper, from the context the fragment was
      // attached with.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void inject() {
    // The generated component is cast to FragmentInjector, and this is cast to
    // EditUserProfileFragment as the injection target.
    if (!injected40) {
      injected40 = true;
      ((FragmentInjector) generatedComponent()).inject((EditUserProfileFragment) this);
    }
  }
}
