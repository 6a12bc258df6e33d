package com.belmevex.mytest.fragment.home.new_exam;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.belmevex.mytest.fragment.BaseEventFragment;

import dagger.hilt.android.flags.a_2;
import dagger.hilt.android.internal.managers.h_2;
import dagger.hilt.android.internal.managers.m_2;

import injection.Checks;

abstract class HiltFragmentBase extends BaseEventFragment {
    public m_2.a_2 hiltContext;
    public boolean contextAttached;
    public boolean injected;

    @Override
    public final void inject() {
        // The flag makes injection run once, though both onAttach overloads call this.
        if (!injected) {
            injected = true;
            ((ExamHomeEntryPoint) generatedComponent()).getClass();
        }
    }

    // resolve context
    @Override
    public final Context getContext() {
        // Returns null only when super has no context and contextAttached is false. Otherwise the
        // wrapper is created if needed and returned.
        if (super.getContext() == null && !contextAttached) {
            return null;
        }
        initHiltContext();
        return hiltContext;
    }

    public final void initHiltContext() {
        // Built once and kept, so later calls reuse the wrapper made from the first base context.
        if (hiltContext == null) {
            hiltContext = new m_2.a_2(super.getContext(), this);
            contextAttached = a_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initHiltContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(new m_2.a_2(defaultInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2.a_2 wrapper = hiltContext;
        // Throws when an existing wrapper's h_2.b result is not this activity, that is, when the
        // fragment is attached again to a different activity.
        Checks.checkState(
          wrapper == null || h_2.b(wrapper) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments"
              + " should not be retained.");
        initHiltContext();
        inject();
    }

    public HiltFragmentBase() {}
}
