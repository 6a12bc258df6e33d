/*
 * Wires Hilt injection by hand into a bottom-sheet dialog fragment, injecting it as BsLogin
 * through BsLoginInjector. Either onAttach overload first wraps the host context in a
 * FragmentContextWrapper, then injects once through a lazily built FragmentComponentManager, with
 * the injected flag blocking a second injection. getContext and onGetLayoutInflater then hand out
 * wrapped contexts, so lookups and inflated views resolve against this fragment's component.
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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /** Whether getContext() may be answered before the fragment is attached. */
    public boolean hasEarlyContext;

    /** The ContextWrapper for this class. */
    public ViewComponentManager.FragmentContextWrapper componentContext;

    /** The lock for the component. */
    public final Object componentLock = new Object();

    /** The component manager, created lazily. */
    public volatile FragmentComponentManager componentManager;

    /** Whether Hilt/Dagger has been injected yet. */
    public boolean injected = false;

    public HiltBottomSheetBase() {
        super();
    }

    @Override
    public final Object generatedComponent() {
        // Check if the component exists already.
        if (componentManager == null) {
            // Double-checked locking: the volatile read lets later calls skip the lock, and the
            // second check inside it keeps two first callers from building two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    /**
     * Builds the wrapper only once, around whatever super.getContext() returns at that moment.
     * Both onAttach overloads call it after super.onAttach, so that host context is present.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context base = super.getContext();
            componentContext = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(base, this);
            // When this is true, getContext keeps returning the wrapper even while
            // super.getContext() is null.
            hasEarlyContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // Inject only on the first attach.
        if (!injected) {
            injected = true;
            ((BsLoginInjector) generatedComponent()).inject(((BsLogin) this));
        }
    }

    @Override
    public final Context getContext() {
        // hasEarlyContext starts false and is set only in initComponentContext, so before the
        // first attach this returns null.
        if (super.getContext() == null && !hasEarlyContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)  {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater around a wrapper of itself gives views inflated for this fragment
        // the wrapped context instead of the plain one.
        return inflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = componentContext;
        // A repeated attach must come from the activity the cached wrapper already belongs to;
        // otherwise checkState throws, because that wrapper and the injected objects still refer
        // to the earlier activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "+ "Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((BsLoginInjector) generatedComponent()).inject(((BsLogin) this));
        }
    }
}
