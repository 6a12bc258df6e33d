package com.belmevex.mytest.activity.user;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belmevex.mytest.fragment.DeleteUserDataFragment;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Lets the user delete learned lessons, history, downloads or progress. The list is
 * DeleteUserDataFragment; its choice goes through DeleteDataDialogTask's confirm dialog to
 * DeleteDataAction, which deletes on the server first when signed in.
 */
@AndroidEntryPoint
public class DeleteDataActivity extends DeleteDataBaseActivity {

    /** Views DeleteDataAction and DeleteDataCallback use: progressView shows a running deletion. */
    public static final class Binding {
        public final FrameLayout root;
        public final ProgressBar progressView;

        Binding(FrameLayout root, ProgressBar progressView) {
            this.root = root;
            this.progressView = progressView;
        }
    }

    public Binding binding;

    public DeleteDataActivity() {
        injected = false;
        addOnContextAvailableListener(new DeleteDataBackCallback(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        ProgressBar progressView = new ProgressBar(this);
        progressView.setVisibility(View.GONE);
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        binding = new Binding(root, progressView);
        setContentView(root);

        DeleteUserDataFragment fragment = new DeleteUserDataFragment();
        Bundle args = new Bundle();
        // TYPE 0 lists the theory notes only; other types list all categories.
        args.putInt("TYPE", getIntent().getIntExtra("TYPE", 1));
        fragment.setArguments(args);
        fragment.userCallback = new DeleteDataDialogTask(this, 1);
        getSupportFragmentManager().beginTransaction().add(root.getId(), fragment, "DeleteUserDataFragment").commit();
        // The progress view stays above the list.
        progressView.bringToFront();
    }

    /**
     * Ends a deletion: the data the flags name is held by the server and synced on start, so the
     * app restarts at the splash screen (ActivityRunnable 2) to load the state left after it.
     */
    public void deleteLocalData(String code, boolean deleteLearned, boolean deleteHistory, boolean deleteProgress) {
        new ActivityRunnable(this, 2).run();
    }
}
