/*
 * Hilt wiring for the all-charts fragment, on top of the list-state base. On attach it creates one
 * component context wrapper and injects members through the generated component once. getContext
 * returns that wrapper in place of the host context, and the layout inflater is cloned into a
 * fresh wrapper so that inflated views resolve against the same component. Here the Context form
 * of onAttach is final, and the Activity form refuses a reattachment to a different activity.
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

abstract class HiltShowAllChartsFragment extends OnlineListStateFragment {
   public ViewComponentManager.FragmentContextWrapper componentManager4;
   /**
    * When false, a null host context makes getContext return null; when true, the wrapper is
    * returned anyway.
    */
   public boolean disableGetContextFix;
   public boolean injected15;

   @Override
   public final void inject() {
      // Injection runs once per instance even though each onAttach overload calls it.
      if (!this.injected15) {
         this.injected15 = true;
         ((ShowAllChartsFragmentComponent) this.generatedComponent()).inject((ShowAllChartsFragment) this);
      }
   }

   @Override
   public final Context getContext() {
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentManager4;
   }

   public final void initializeComponentContext() {
      // Creation happens only once; nothing shown here resets the wrapper afterwards.
      if (this.componentManager4 == null) {
         this.componentManager4 = (ViewComponentManager.FragmentContextWrapper) dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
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
      ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager4;
      boolean sameActivity;
      // Without an existing wrapper the check passes; otherwise the wrapper's activity must be the
      // one now attaching.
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

   public HiltShowAllChartsFragment() {
   }
}
