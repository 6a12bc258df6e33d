/*
 * Hilt setup for ExamDownloadFragment. On attach it wraps the host context in a
 * FragmentContextWrapper once, then injects the fragment's members once through the
 * ExamDownloadFragmentInjector entry point taken from generatedComponent(). getContext and the
 * layout inflater both hand out this wrapper, so lookups and inflated views see the Hilt context.
 * The wrapper and flags are kept in this class's own fields, apart from any the superclass keeps.
 */
package com.belmevex.mytest.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

abstract class ExamDownloadFragmentBase extends MediaDownloadFragment {
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper examContext;
    public boolean examContextReady;
    public boolean examInjected;

    @Override
    public final void inject() {
        // The flag makes injection happen once. Both onAttach overloads call this method, and
        // androidx's onAttach(Context) itself calls onAttach(Activity) when there is a host
        // activity.
        if (!this.examInjected) {
            this.examInjected = true;
            ((ExamDownloadFragmentInjector) this.generatedComponent()).injectExamDownloadFragment((ExamDownloadFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // After detaching, the base context is null and null is returned. The exception is when
        // examContextReady, set from a Hilt flag read from the base context, keeps the existing
        // wrapper available.
        if (super.getContext() == null && !this.examContextReady) {
            return null;
        }
        this.initExamContext();
        return this.examContext;
    }

    public final void initExamContext() {
        if (this.examContext == null) {
            Context context = super.getContext();
            this.examContext = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(context, this);
            this.examContextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initExamContext();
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
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper examContext = this.examContext;
        // Re-attaching to a different activity fails here with an IllegalStateException, because
        // the wrapper built for the first activity would otherwise be reused.
        dagger.hilt.internal.Preconditions.checkState(examContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(examContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initExamContext();
        this.inject();
    }

    public ExamDownloadFragmentBase() {}
}
