/*
 * Hilt setup for PracticeDownloadFragment, following the same attach sequence as the exam download
 * base. The first attach wraps the host context in a FragmentContextWrapper. Injection then runs
 * once through the PracticeDownloadFragmentInjector entry point obtained from
 * generatedComponent(). getContext and the cloned layout inflater hand out that wrapper. The state
 * lives in this class's own practice fields.
 */
package com.belmevex.mytest.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class PracticeDownloadFragmentBase extends MediaDownloadFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper practiceContext;
    public boolean practiceContextReady;
    public boolean practiceInjected;

    @Override
    public final void inject() {
        // Injection happens only once, even though both onAttach overloads call this and
        // androidx's onAttach(Context) may also call onAttach(Activity).
        if (!this.practiceInjected) {
            this.practiceInjected = true;
            ((PracticeDownloadFragmentInjector) this.generatedComponent()).injectPracticeDownloadFragment((PracticeDownloadFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // Once detached this returns null, unless practiceContextReady, set from a Hilt flag read
        // from the base context, keeps the existing wrapper in use.
        if (super.getContext() == null && !this.practiceContextReady) {
            return null;
        }
        this.initPracticeContext();
        return this.practiceContext;
    }

    public final void initPracticeContext() {
        if (this.practiceContext == null) {
            Context context = super.getContext();
            this.practiceContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.practiceContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initPracticeContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper practiceContext = this.practiceContext;
        // Attaching again to a different activity throws IllegalStateException, because the
        // existing wrapper still points at the first activity.
        dagger.hilt.internal.Preconditions.checkState(practiceContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(practiceContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initPracticeContext();
        this.inject();
    }

    public PracticeDownloadFragmentBase() {}
}
