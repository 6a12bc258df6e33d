/*
 * Gives the event-list fragment its Hilt wiring. When attached, it builds a component-aware
 * context wrapper once and injects the fragment's members once through the entry point. getContext
 * then returns that wrapper rather than the host context, and the layout inflater is cloned into a
 * wrapper so that inflated views reach the same component. The Activity form of onAttach also
 * stops with an error if the fragment is attached again to an activity other than the one the
 * wrapper was built from.
 */
package com.belmevex.mytest.activity.online_test.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import preconditions.Checks;

abstract class HiltListEventFragment extends BaseEventFragment {
   public ViewComponentManager.FragmentContextWrapper componentManager2;
   /**
    * Read from the host context when the wrapper is made; while it is false, getContext gives null
    * once the host context is gone.
    */
   public boolean disableGetContextFix;
   public boolean injected13;

   @Override
   public final void inject() {
      // Both onAttach overloads call inject, so the flag keeps injection to a single run.
      if (!injected13) {
         injected13 = true;
         ((ListEventFragmentEntryPoint) generatedComponent()).inject((ListEventFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return componentManager2;
   }

   public final void initializeComponentContext() {
      // The wrapper is built only on the first call and reused afterwards.
      if (componentManager2 == null) {
         componentManager2 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      return result.cloneInContext((ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentManager = componentManager2;
      boolean sameActivity;
      // With no wrapper yet, the first attach always passes the check.
      if (componentManager != null && FragmentComponentManager.findActivity(componentManager) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Checks.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initializeComponentContext();
      this.inject();
   }

   public HiltListEventFragment() {
   }
}
