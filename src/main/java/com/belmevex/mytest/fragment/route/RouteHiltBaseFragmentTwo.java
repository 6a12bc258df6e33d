/*
 * Hilt base for the route confirm dialog, built like the options dialog base: it caches a Hilt
 * context wrapper, serves it through getContext and the layout inflater, wraps the default
 * ViewModel factory, and injects the dialog once from a lazily created fragment component.
 */
package com.belmevex.mytest.fragment.route;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

abstract class RouteHiltBaseFragmentTwo extends androidx.appcompat.app.AppCompatDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    public ViewComponentManager.FragmentContextWrapper componentManager;
    public boolean hiltContextFlag;
    public volatile FragmentComponentManager componentHolder;
    public final Object componentLock = new Object();
    /**
     * Guards injection; set true before the component call so the second attach callback, or a
     * later reattach, does nothing.
     */
    public boolean injected = false;

    /**
     * Builds the Hilt context wrapper from the base context on first call and caches it; the
     * injection itself happens in the attach callbacks.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context ctx = super.getContext();
            this.componentManager = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(ctx, this);
            hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when Hilt's getContext fix is enabled and the dialog has no base
        // context, as after detach.
        if (!hiltContextFlag && super.getContext() == null) {
            return null;
        } else {
            this.injectIfNeeded();
            return this.componentManager;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // On an activity host, androidx's onAttach(Context) also invokes onAttach(Activity) below,
        // so injection is attempted twice and the flag lets only the first attempt through.
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((RouteConfirmDialogComponent) this.generatedComponent()).injectConfirmDialog((RouteConfirmDialogFragment) this);
        }

    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, made sound by componentHolder being volatile;
        // after the first call no lock is taken.
        if (this.componentHolder == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentHolder.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for this dialog get the Hilt wrapper as their context, so Hilt views
        // inside it can reach the fragment component.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        if (!this.injected) {
            this.injected = true;
            ((RouteConfirmDialogComponent) this.generatedComponent()).injectConfirmDialog((RouteConfirmDialogFragment) this);
        }

    }
}
