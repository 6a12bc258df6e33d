/*
 * Hilt wiring for the overview fragment, on top of the list-state base. Attaching builds a
 * component context wrapper a single time and runs member injection once through the overview
 * entry point. From then on, getContext hands out that wrapper instead of the host context, and
 * onGetLayoutInflater clones the inflater into a wrapper so views inflated here reach the
 * component too. When attached by activity, a check fails if the wrapper already belongs to a
 * different activity.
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

abstract class HiltOverviewOnlineTestFragment extends OnlineListStateFragment {
   public ViewComponentManager.FragmentContextWrapper componentManager3;
   /**
    * Set from the host context together with the wrapper; when it is false and the host context is
    * null, getContext returns null instead of the wrapper.
    */
   public boolean disableGetContextFix;
   public boolean injected14;

   @Override
   public final void inject() {
      // Guards against a second injection, since both onAttach overloads end by calling inject.
      if (!injected14) {
         injected14 = true;
         ((OverviewOnlineTestFragmentEntryPoint) generatedComponent()).inject((OverviewOnlineTestFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return componentManager3;
   }

   public final void initializeComponentContext() {
      // Made on first need; later calls keep the same wrapper and flag.
      if (componentManager3 == null) {
         componentManager3 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
      ViewComponentManager.FragmentContextWrapper componentManager = componentManager3;
      boolean sameActivity;
      // A wrapper not yet built means a first attach, which passes.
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

   public HiltOverviewOnlineTestFragment() {
   }
}
