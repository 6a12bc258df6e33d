/*
 * Hilt base for the route intro fragment: it caches a Hilt context wrapper, serves it from
 * getContext and through the layout inflater, and injects the fragment's fields once, whichever
 * attach callback reaches inject first.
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

abstract class RouteHiltBaseFragmentThree extends BaseEventFragment {
    public ViewComponentManager.FragmentContextWrapper componentManager13;
    public boolean hiltContextFlag;
    public boolean injected52 = false;

    /**
     * Called from getContext and both attach paths; only the first call with a null wrapper builds
     * it, and that call records whether Hilt's getContext fix is disabled.
     */
    public final void initHiltContext() {
        if (this.componentManager13 == null) {
            Context ctx = super.getContext();
            this.componentManager13 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(ctx, this);
            this.hiltContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Context getContext() {
        // With the fix enabled, a fragment without a base context reports null instead of the
        // cached wrapper.
        if (!this.hiltContextFlag && super.getContext() == null) {
            return null;
        } else {
            this.initHiltContext();
            return this.componentManager13;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initHiltContext();
        this.inject();
    }

    @Override
    public final void inject() {
        // The flag is set before the component call, so a second attach on the same instance does
        // not inject again.
        if (!this.injected52) {
            this.injected52 = true;
            ((RouteIntroComponent) this.generatedComponent()).inject((RouteIntroFragment) this);
        }

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        return localInflater.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if this instance, already wrapped for one activity, is
        // attached to another.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager13 == null || FragmentComponentManager.findActivity(this.componentManager13) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initHiltContext();
        this.inject();
    }
}
