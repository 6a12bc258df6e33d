/*
 * Shows the document list and the completed and in-progress totals. onCreate binds views, picks
 * the view model's language code and attaches a DocumentAdapter. It also wires view-model
 * observers, adapter callbacks and toolbar buttons to small listener classes that call back into
 * this activity. With no network the list is filled at once from offline storage. Between onStart
 * and onStop the activity listens on EventBus for DocumentProcessEvent, which the reader posts
 * when it saves progress; it patches the matching document, refreshes the adapter and recounts the
 * totals.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import views.ViewFinder;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.document.DocumentAdapter;
import com.belmevex.mytest.mvvm.model.Document;
import com.belmevex.mytest.mvvm.model.DocumentProcessEvent;
import com.belmevex.mytest.mvvm.viewmodel.DocumentViewModel;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.AndroidEntryPoint;

import databinding.ActivityDocumentBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.belmevex.mytest.utils.AppHelpers;

@AndroidEntryPoint
public class DocumentActivity extends DocumentActivityBase {

    /**
     * Assigned only after every required view is found, so any code reading it needs onCreate to
     * have finished.
     */
    public ActivityDocumentBinding binding;
    public static final int DEFAULT_REQUEST = 0;

    public DocumentViewModel viewModel;
    public DocumentAdapter adapter;
    /**
     * Shared by the adapter, the event handler and updateCounts. In this file it is only set on
     * the offline path; while it is null, process events and restart recounts do nothing.
     */
    public List<Document> documents;
    public int selectedPosition = 0;
    public String title = "";
    public int documentCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bind the layout's views; the first missing one ends in an exception below
        View view = getLayoutInflater().inflate(R.layout.activity_document, null, false);
        // Holds the id being searched for, so the exception after the labelled block names the
        // first view that was not found.
        int missingId;
        // Any break leaves the block and falls through to the throw; only a complete set of views
        // reaches the return.
        bindViews:
        {
            missingId = R.id.app_bar;
            if ((AppBarLayout) ViewFinder.findChildView(R.id.app_bar, view) == null) {
                break bindViews;
            }
            missingId = R.id.btn_back;
            ImageView buttonBack = (ImageView) ViewFinder.findChildView(R.id.btn_back, view);
            if (buttonBack == null) {
                break bindViews;
            }
            missingId = R.id.action_secondary;
            ImageView buttonSearch = (ImageView) ViewFinder.findChildView(R.id.action_secondary, view);
            if (buttonSearch == null) {
                break bindViews;
            }
            missingId = R.id.button_sort;
            TextView buttonSort = (TextView) ViewFinder.findChildView(R.id.button_sort, view);
            if (buttonSort == null) {
                break bindViews;
            }
            missingId = R.id.image_action;
            ImageView buttonAdd = (ImageView) ViewFinder.findChildView(R.id.image_action, view);
            if (buttonAdd == null) {
                break bindViews;
            }
            // The inflated root itself must be a RelativeLayout for this cast to succeed.
            RelativeLayout root = (RelativeLayout) view;
            missingId = R.id.progress_bar_3;
            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildView(R.id.progress_bar_3, view);
            if (progressBar == null) {
                break bindViews;
            }
            missingId = R.id.recycler_view_5;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildView(R.id.recycler_view_5, view);
            if (recyclerView == null) {
                break bindViews;
            }
            missingId = R.id.toolBar;
            if ((Toolbar) ViewFinder.findChildView(R.id.toolBar, view) == null) {
                break bindViews;
            }
            missingId = R.id.text_completed_count;
            TextView textCompletedCount = (TextView) ViewFinder.findChildView(R.id.text_completed_count, view);
            if (textCompletedCount == null) {
                break bindViews;
            }
            missingId = R.id.text_processing_count;
            TextView textProcessingCount = (TextView) ViewFinder.findChildView(R.id.text_processing_count, view);
            if (textProcessingCount == null) {
                break bindViews;
            }
            missingId = R.id.tv_title;
            TextView textTitle = (TextView) ViewFinder.findChildView(R.id.tv_title, view);
            if (textTitle == null) {
                break bindViews;
            }
            binding = new ActivityDocumentBinding(root, buttonBack, buttonSearch, buttonSort, buttonAdd,
                    progressBar, recyclerView, textCompletedCount, textProcessingCount, textTitle);

            setContentView(root);

            viewModel = new ViewModelProvider(this).get(DocumentViewModel.class);
            PreferenceHelper preferenceHelper = viewModel.preferences;
            // Maps the stored locale code to the code the view model uses: "in" becomes "id", and
            // "zh-TW" and "zh-CN" both become "cn". Any other code, such as "en", passes through
            // unchanged.
            if (preferenceHelper.getLocaleCode().equals("in")) {
                viewModel.userLanguage = "id";
            } else {
                List<String> chineseLocales = Arrays.asList("zh-TW", "zh-CN");
                if (chineseLocales.contains(preferenceHelper.getLocaleCode())) {
                    viewModel.userLanguage = "cn";
                } else {
                    viewModel.userLanguage = preferenceHelper.getLocaleCode();
                }
            }

            logFirebaseEvent(null, "document_scr_view");

            title = getString(R.string.document_title);
            binding.textTitle.setText(R.string.text_title);

            // set up adapter
            adapter = new DocumentAdapter();
            adapter.items = new ArrayList<>();
            binding.recyclerView.setAdapter(adapter);
            // set up recycler view
            AppHelpers.setLinearLayoutManager(1, binding.recyclerView);

            // Observer 0 watches the saved documents and observer 1 watches the status map;
            // loading is requested between the two registrations.
            viewModel.savedDocuments.observe(this, new DocumentObserver(this, 0));

            viewModel.loadDocuments(null, appHelper.getLearningType(), null, null);

            viewModel.statusMap.observe(this, new DocumentObserver(this, 1));

            // Offline, the list is filled at once from stored documents and the progress bar is
            // hidden. Online, neither happens here.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                documents = viewModel.getOfflineDocuments();
                adapter.items = documents;
                adapter.notifyDataSetChanged();
                binding.progressBar.setVisibility(View.GONE);
            }

            // Each adapter callback gets its own listener: 0 toggles saving, 1 downloads, 2 opens
            // the reader.
            adapter.saveListener = new DocumentActionListener(this, 0);
            adapter.actionListener = new DocumentActionListener(this, 1);
            adapter.detailListener = new DocumentActionListener(this, 2);

            binding.buttonBack.setOnClickListener(new DocumentMenuClickListener(this, 1));
            binding.buttonSort.setOnClickListener(new DocumentMenuClickListener(this, 0));
            binding.buttonAdd.setOnClickListener(new DocumentMenuClickListener(this, 2));
            binding.buttonSearch.setOnClickListener(new DocumentMenuClickListener(this, 3));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice. onStop unregisters, so events only arrive while the activity is
        // started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocumentProcessEvent(DocumentProcessEvent event) {
        if (documents != null) {
            for (Document document : documents) {
                if (document.getId() == event.getDocumentId()) {
                    document.setProcess(event.getProcess());
                    break;
                }
            }

            adapter.items = documents;
            adapter.notifyDataSetChanged();
            updateCounts(documents);
        }
    }

    /**
     * A process above 0 counts as in progress, and a process above 95 also counts as completed;
     * null values are skipped. For example, processes 0, 50, 100 and null give 2 in progress and 1
     * completed. A null or empty list shows 0 for both.
     */
    public final void updateCounts(List<Document> documents) {
        if (documents != null && !documents.isEmpty()) {
            int completed = 0;
            int inProgress = 0;
            for (Document document : documents) {
                if (document.getProcess() != null) {
                    if (document.getProcess() > 0) {
                        inProgress += 1;
                    }
                    if (document.getProcess() > 95) {
                        completed += 1;
                    }
                }
            }

            // Each text reads as its label, a colon and the count.
            binding.textCompletedCount.setText(String.format("%s: %d", getString(R.string.course_completed), completed));
            binding.textProcessingCount.setText(String.format("%s: %d", getString(R.string.course_in_progress), inProgress));

        } else {
            binding.textCompletedCount.setText(getString(R.string.course_completed) + ": 0");
            binding.textProcessingCount.setText(getString(R.string.course_in_progress) + ": 0");
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.d("TAG", "alexdoe002281 onResume: ");
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        Log.d("TAG", "alexdoe002281 onRestart: ");
        // Recounts from the current list when the user returns, since totals may have changed
        // while the screen was stopped.
        if (documents != null && !documents.isEmpty()) {
            updateCounts(documents);
        }
    }
}
