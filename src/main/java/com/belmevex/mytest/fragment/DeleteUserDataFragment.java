/*
 * Lists categories of user data that can be deleted and forwards a tap to a DeleteDataDialogTask.
 * The "TYPE" argument picks the list: 0 shows only theory notes, any other value shows all,
 * studied courses, own questions and synced data. Taps go through FragmentActionListener.onSelect,
 * which reads type and userCallback from this fragment, so userCallback must be set before a row
 * is tapped.
 */
package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DualRecyclerBinding;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.DeleteDataDialogTask;
import com.belmevex.mytest.adapter.user.ObjectListAdapter;
import com.belmevex.mytest.data.other.ObjectDeleteData;

import java.util.ArrayList;

public class DeleteUserDataFragment extends BaseEventFragment {

    public DualRecyclerBinding binding;
    /**
     * Stays 0 unless onViewCreated finds a "TYPE" argument.
     */
    public int type = 0;
    public DeleteDataDialogTask userCallback;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding outlives the view: on later calls the same RecyclerView is detached from its
        // old parent and returned again, keeping its adapter and state.
        if (binding == null) {
            View rootView = inflater.inflate(R.layout.recycler_layout, container, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            } else {
                RecyclerView recyclerView = (RecyclerView) rootView;
                // The layout root is a single RecyclerView, so both binding slots point to the
                // same view; configuring secondRecyclerView below configures the view returned
                // here.
                binding = new DualRecyclerBinding(recyclerView, recyclerView);
            }
        } else {
            ViewGroup parentView = (ViewGroup) binding.firstRecyclerView.getParent();
            if (parentView != null) {
                parentView.removeView(binding.firstRecyclerView);
            }
        }
        return binding.firstRecyclerView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("TYPE", 0);
        }

        ArrayList<ObjectDeleteData> objectDeletes = new ArrayList<>();
        if (type == 0) {
            // The second value of each entry is the key that onSelect compares against.
            objectDeletes.add(new ObjectDeleteData(getString(R.string.notes_theory), "usersTheory"));
        } else {
            objectDeletes.add(new ObjectDeleteData(getString(R.string.all), "all"));
            objectDeletes.add(new ObjectDeleteData(getString(R.string.studied_courses), "routesUser"));
            objectDeletes.add(new ObjectDeleteData(getString(R.string.learn_my_question), "usersQuestion"));
            objectDeletes.add(new ObjectDeleteData(getString(R.string.sync_data), "userSynchronized"));
        }

        ObjectListAdapter adapter = new ObjectListAdapter();
        adapter.context = getContext();
        adapter.items = objectDeletes;
        // Type 4 only matters for execute; here the listener is used through onSelect, which
        // routes back to this fragment.
        adapter.deleteListener = new FragmentActionListener(this, 4);

        binding.secondRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondRecyclerView.setHasFixedSize(true);
        binding.secondRecyclerView.setAdapter(adapter);
    }
}
