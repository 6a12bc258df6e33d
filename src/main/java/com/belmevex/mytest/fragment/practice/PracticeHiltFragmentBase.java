/*
 * Hilt base class for PracticeQuestionFragment, with the same attach and context handling as the
 * audio variant. Attaching builds a FragmentContextWrapper for this fragment and injects once.
 * From then on, getContext and the layout inflater hand out that wrapper. ensureComponentManager
 * has to run before the wrapper is read; both onAttach overloads and getContext call it first.
 */
package com.belmevex.mytest.fragment.practice;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

abstract class PracticeHiltFragmentBase extends BaseEventFragment {
    /**
     * Built once by ensureComponentManager from the host context and reused after that.
     */
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built; when it is true, getContext keeps
     * returning the wrapper after the fragment's own context is gone.
     */
    public boolean contextFixDisabled;
    /**
     * Set on the first inject call so that the second onAttach overload does not repeat it.
     */
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            PracticeEntryPoint entryPoint = (PracticeEntryPoint) generatedComponent();
            // The cast throws ClassCastException if anything but PracticeQuestionFragment extends
            // this base.
            PracticeQuestionFragment fragment = (PracticeQuestionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment that has no context reports null instead of a stale
        // wrapper.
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
        // Each inflater is cloned onto a wrapper for this fragment, so views it inflates see the
        // fragment's Hilt context.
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
        // A re-attach is allowed only to the same activity the existing wrapper came from; a
        // different one fails the check with the given message.
        dagger.hilt.internal.Preconditions.checkState(
                activityWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(activityWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    public PracticeHiltFragmentBase() {}
}
