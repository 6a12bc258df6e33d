/*
 * Shows the screen shown before an online JLPT test starts. When its view is created, it reads the
 * test id, level and type from its arguments. It then shows a loading placeholder and requests the
 * test from the activity-scoped JLPTTestViewModel, observing the result for the view's lifetime.
 * Clicks reach onClick through the binding's listeners: the placeholder reload button retries
 * loadTest, and the other button tells the host to begin the test. The host must implement
 * OnFragmentInteractionListener, or attaching fails.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.JLPTTestViewModel;

import java.util.Locale;

import com.belmevex.mytest.fragment.BaseFragment;
import callback.LiveDataObserver;
import interaction.OnFragmentInteractionListener;
import listener.AudioProgressListener;
import com.belmevex.mytest.utils.other.AnimationHelper;

public class JLPTPrepareOnlineFragment extends BaseFragment {

    public static final int UNSET_VALUE = 0;
    @BindView(R.id.place_holder)
    public RelativeLayout layoutContent, placeHolder;
    @BindView(R.id.place_holder_tv)
    public TextView tvPoint, tvTime, btn_start, placeHolderTextView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.place_holder_btn)
    public Button placeHolderReloadButton;
    @BindString(R.string.loadingError)
    public String score_pass, time_number, jlpt_prepare_failed, loadingError;
    public String testId = "";
    public int level, type;
    public OnFragmentInteractionListener interactionListener;
    public JLPTTestViewModel viewModel;
    private Unbinder unbinder;

    /**
     * Without an activity there is no ViewModel scope, so the placeholder shows the error text and
     * the reload button instead of loading.
     */
    public final void loadTest() {
        if (getActivity() == null) {
            showPlaceHolder(true);
            placeHolderTextView.setText(loadingError);
            placeHolderReloadButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            layoutContent.setVisibility(View.GONE);
            return;
        }
        showPlaceHolder(true);
        placeHolderTextView.setText(R.string.loading);
        placeHolderReloadButton.setVisibility(View.GONE);
        layoutContent.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(getActivity()).get(JLPTTestViewModel.class);
        }
        // Each call adds an observer tied to the current view lifecycle, and LiveData removes it
        // when that view is destroyed.
        viewModel.getObjectJLPT(testId, getActivity(), level, timeListener).observe(getViewLifecycleOwner(), new LiveDataObserver(this, 4));

    }

    public final void showPlaceHolder(boolean showPlaceHolder) {
        placeHolder.setVisibility(showPlaceHolder ? View.VISIBLE : View.GONE);
        layoutContent.setVisibility(showPlaceHolder ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        } else
            throw new RuntimeException(context.toString() +
                    " must implement OnFragmentInteractionListener");
    }

    @OnClick
    public void onClick(View view) {
        // The click action runs from animateBounce's callback, not at once; any view other than
        // the reload button is treated as the start button.
        AnimationHelper.animateBounce(view, () -> {
            if (view.getId() == R.id.place_holder_btn) {

                loadTest();
            } else {
                interactionListener.onBeginTest();
            }
        }, 0.96F);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps testId, level, type and viewModel across activity recreation,
        // while the view and its bindings are rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jlptprepare_online_test, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view , @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Missing LEVEL or TYPE falls back to 0; a bundle without ID makes testId null, and with
        // no bundle testId keeps its earlier value, which starts empty.
        Bundle args = getArguments();
        if (args != null) {
            testId = args.getString("ID");
            level = args.getInt("LEVEL", 0);
            type = args.getInt("TYPE", 0);
        }
        loadTest();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This fragment's binding only removes the two click listeners on unbind; the view fields
        // keep their old views until the next bind replaces them.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Each value is appended to the current placeholder text: if it reads Loading, calls with 30
     * and then 45 give Loading:30 and then Loading:30:45.
     */
    public final AudioProgressListener timeListener = new AudioProgressListener() {
        @Override
        public void onProgress(int duration) {

            if (placeHolderTextView != null)
                placeHolderTextView.setText(String.format(Locale.ENGLISH,"%s:%d", placeHolderTextView.getText(), duration));
        }
    };
}
