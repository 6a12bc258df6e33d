/*
 * Base fragment that wires Hilt in by hand. It wraps the fragment's context in a
 * FragmentContextWrapper created by FragmentComponentManager, returns that wrapper from getContext
 * and clones the layout inflater onto a wrapper as well. Both onAttach overloads first build the
 * wrapper and then inject, so the component is reachable during injection. The Activity overload
 * also refuses a reattach to a different activity.
 */
package com.belmevex.mytest.fragment.home.new_exam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Checks;

abstract class HiltFragmentBase extends BaseEventFragment {
    public ViewComponentManager.FragmentContextWrapper hiltContext;
    /**
     * Set from FragmentGetContextFix when the wrapper is built, and while true getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean contextAttached;
    /**
     * Both onAttach overloads call inject, and this flag limits the cast to a single run per
     * instance.
     */
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            ((ExamHomeEntryPoint) generatedComponent()).getClass();
        }
    }

    // resolve context
    @Override
    public final Context getContext() {
        // Returns null only when the base context is null and the flag is false, otherwise the
        // cached wrapper.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    public final void initHiltContext() {
        // The wrapper is built once from the context present at that moment and reused afterwards.
        if (hiltContext == null) {
            hiltContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the default inflater in a new context wrapper rather than reusing the
        // cached one.
        return defaultInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = hiltContext;
        // Throws when an existing wrapper's FragmentComponentManager.b result is not this activity, that is, when the
        // fragment is attached again to a different activity.
        Checks.checkState(
          wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
        initHiltContext();
        inject();
    }

    public HiltFragmentBase() {}
}
