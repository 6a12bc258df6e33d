/*
 * Hilt base for fragments. It creates the fragment component lazily behind a lock and wraps the
 * host context and the layout inflater in Hilt's FragmentContextWrapper. View models go through
 * Hilt's default factory, with creation extras from which a SavedStateHandle can be built. On
 * attach the wrapper is made once and inject() runs once. Here injection only confirms that the
 * component is an EntryPointMarker and the fragment a BaseEventFragment.
 */
package com.belmevex.mytest.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

abstract class ManagedComponentFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Guards against injecting twice. inject() is reached from both onAttach overloads, and
     * androidx's onAttach(Context) calls onAttach(Activity) when a host activity exists, so a
     * single attach can call it twice.
     */
    public boolean injected = false;
    public boolean contextReady;
    public dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager;
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentHolder;
    /**
     * Monitor used only by generatedComponent() so that componentHolder is created once.
     */
    public final Object lock;
    public ManagedComponentFragment() {
        this.lock = new Object();
        // Stands in for Fragment 1.5 (fragment 1.3.6 is the newest whose resources link with
        // aapt 1): Hilt's view-model factory makes each SavedStateHandle from these.
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies the saved-state registry owner, the view-model store owner and, when present,
        // the arguments as defaults; SavedStateHandle creation reads these. Without the two owner
        // keys, a view model that asks for a SavedStateHandle cannot be created.
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        if (getArguments() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
        }
        return extras;
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = (dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            EntryPointMarker injector = (EntryPointMarker) this.generatedComponent();
            // Both casts throw ClassCastException when the component or the fragment has a
            // different type.
            BaseEventFragment fragment = (BaseEventFragment) this;
            // Only checks that the generated component is present
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates the holder only once, even when it
        // is called from several threads.
        if (this.componentHolder == null) {
            synchronized (this.lock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null once the fragment is detached. The exception is when contextReady, taken
        // from a Hilt flag read from the base context, keeps handing out the existing wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        this.initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows about and falls back to the fragment's
        // usual factory for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentManager();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext((dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
        // A second attach to a different activity fails with IllegalStateException, because the
        // wrapper built for the first activity would otherwise be reused.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentManager();
        this.inject();
    }
}
