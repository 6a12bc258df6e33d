/*
 * Hilt plumbing under the route detail fragment: it wraps the fragment's context in a Hilt context
 * wrapper, hands that wrapper to getContext and to the layout inflater, and injects the fragment's
 * fields once, on whichever attach callback comes first.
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

abstract class RouteDetailHiltBase extends BaseEventFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager14;
    public boolean hiltContextFlag;
    /**
     * Set before the injection call so later attach callbacks on the same instance skip injecting
     * again.
     */
    public boolean injected53 = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initHiltContext();
        this.inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the same fragment instance was attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager14 == null || FragmentComponentManager.findActivity(this.componentManager14) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltContext();
        this.inject();
    }

    @Override
    public final void inject() {
        if (!this.injected53) {
            this.injected53 = true;
            ((RouteDetailFragmentInjector) this.generatedComponent()).injectRouteDetailFragment((RouteDetailFragment) this);
        }

    }

    /**
     * Builds the wrapper lazily from the base context and caches it, so every later getContext
     * returns the same object; it also stores whether Hilt's getContext fix is disabled.
     */
    public final void initHiltContext() {
        if (this.componentManager14 == null) {
            Context ctx = super.getContext();
            this.componentManager14 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(ctx, this);
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With the fix on, a detached fragment (no base context) reports null instead of the
        // cached wrapper; with it off, the wrapper is returned and created if needed.
        if (!this.hiltContextFlag && super.getContext() == null) {
            return null;
        } else {
            this.initHiltContext();
            return this.componentManager14;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt wrapper as their context.
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
