/*
 * Connects DictSentenceFragment to Hilt. It wraps the fragment's context in a Hilt context
 * wrapper, gives out layout inflaters cloned onto that wrapper, and injects the fragment's members
 * once per instance. Both onAttach overloads create the wrapper before injecting. The Activity
 * overload also checks that a repeated attach uses the same activity.
 */
package com.belmevex.mytest.fragment.dict;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Checks;

abstract class DictSentenceFragmentBase extends BaseEventFragment {
    /**
     * Created lazily from the base context the first time it is needed, then reused for as long as
     * the instance lives.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager5;

    /**
     * Holds the result of isFragmentGetContextFixDisabled; when it is true, getContext still
     * returns the wrapper after the base context has become null.
     */
    public boolean contextFixEnabled;

    public boolean injected41;

    @Override
    public final void inject() {
        // The flag guards against the repeated onAttach calls, so injection into this instance
        // happens only once.
        if (!injected41) {
            injected41 = true;
            ((DictSentenceFragmentInjector) generatedComponent()).inject((DictSentenceFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false; otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initComponentManager5();
        return componentManager5;
    }

    public final void initComponentManager5() {
        if (componentManager5 == null) {
            componentManager5 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read in the same step that creates the wrapper, so it is evaluated once
            // per instance.
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager5();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the wrapped context gives inflated views the fragment's Hilt context
        // instead of the plain activity context.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager2 = componentManager5;
        // When a wrapper already exists, it must belong to the activity now attaching; otherwise
        // the check fails with the message below.
        Checks.checkState(componentManager2 == null
                        || FragmentComponentManager.findActivity(componentManager2) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager5();
        inject();
    }

    public DictSentenceFragmentBase() {}
}
