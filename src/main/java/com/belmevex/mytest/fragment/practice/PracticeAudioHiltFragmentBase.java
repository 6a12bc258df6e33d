/*
 * Hilt base class for PracticeQuestionFragment2. On attach, it wraps the host context in a
 * FragmentContextWrapper tied to this fragment, then runs inject at most once. getContext and
 * onGetLayoutInflater hand out that wrapper, so inflated views and context lookups see this
 * fragment's Hilt component. ensureComponentManager must run before the wrapper is read; both
 * onAttach overloads and getContext call it.
 */
package com.belmevex.mytest.fragment.practice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

abstract class PracticeAudioHiltFragmentBase extends BaseEventFragment {
    /**
     * Created lazily by ensureComponentManager from the host context and then reused; it stays
     * non-null once built.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext returns the
     * wrapper even after the fragment's own context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Keeps inject to a single run, since both onAttach overloads call it.
     */
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            PracticeAudioEntryPoint entryPoint = (PracticeAudioEntryPoint) generatedComponent();
            // The cast throws ClassCastException if a class other than PracticeQuestionFragment2
            // extends this base.
            PracticeQuestionFragment2 fragment = (PracticeQuestionFragment2) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // While the fix is enabled, a fragment with no context reports null, as a plain Fragment
        // would.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater handed out is cloned onto a wrapper for this fragment, so views inflated
        // through it get the fragment's Hilt context.
        return inflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper activityWrapper = componentContext;
        // When a wrapper already exists, the new activity must be the one it was built from;
        // otherwise the check fails with the given message instead of keeping a wrapper bound to
        // the old activity.
        dagger.hilt.internal.Preconditions.checkState(
                activityWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(activityWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public PracticeAudioHiltFragmentBase() {}
}
