/*
 * Hilt base for RoutePracticeFragment that wraps the host context and injects the fragment's
 * members once. Each onAttach overload calls ensureComponentManager to build the wrapper and then
 * inject. getContext and onGetLayoutInflater give out wrapped contexts, so views and lookups
 * resolve against this fragment's component.
 */
package com.belmevex.mytest.fragment.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import preconditions.Checks;

abstract class RouteFragmentHiltBase extends BaseEventFragment {
    /**
     * Created on first use and kept afterwards, so it stays tied to the first host context.
     */
    public ViewComponentManager.FragmentContextWrapper componentManager20;
    /**
     * Set when the get-context fix is disabled, letting getContext return the wrapper even without
     * a host context.
     */
    public boolean flagEnabled;

    public boolean injected59;

    @Override
    public final Context getContext() {
        // Only this case returns null: no host context while the flag is false.
        if (super.getContext() == null && !flagEnabled) {
            return null;
        }
        ensureComponentManager();
        return componentManager20;
    }

    public final void ensureComponentManager() {
        if (componentManager20 == null) {
            componentManager20 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            flagEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = componentManager20;
        // Fails the state check if a wrapper already exists for another activity, so a retained
        // instance cannot move to a new activity.
        Checks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final void inject() {
        // Injection runs once, although both onAttach overloads call it. The cast needs this
        // object to be the RoutePracticeFragment itself.
        if (!injected59) {
            injected59 = true;
            ((RouteFragmentComponent) generatedComponent()).injectFragment((RoutePracticeFragment) this);
        }
    }

    public RouteFragmentHiltBase() {}
}
