package com.belmevex.mytest.activity.user;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.model.JlptDB;
import com.belmevex.mytest.fragment.DeleteUserDataFragment;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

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
        setContentView(R.layout.activity_delete_data);
        binding = new Binding(findViewById(R.id.layout_delete_data), findViewById(R.id.progress_view));

        DeleteUserDataFragment fragment = (DeleteUserDataFragment) getSupportFragmentManager().findFragmentByTag("DeleteUserDataFragment");
        if (fragment == null) {
            fragment = new DeleteUserDataFragment();
            Bundle args = new Bundle();
            // TYPE 0 lists the theory notes only; other types list all categories.
            args.putInt("TYPE", getIntent().getIntExtra("TYPE", 1));
            fragment.setArguments(args);
            fragment.userCallback = new DeleteDataDialogTask(this, 1);
            getSupportFragmentManager().beginTransaction().add(R.id.container_delete_data, fragment, "DeleteUserDataFragment").commit();
        } else {
            fragment.userCallback = new DeleteDataDialogTask(this, 1);
        }
    }

    /**
     * Ends a deletion: deletes on this device what the flags name, then restarts at the splash
     * screen (ActivityRunnable 2) so every screen loads the state left after it. learned: the
     * lesson and practice results; history: the answer history and the JLPT tests' saved state,
     * points and results (the JlptDB table); progress: the study-route and theory progress. The
     * app's preference keys are matched by their prefixes.
     */
    public void deleteLocalData(String code, boolean deleteLearned, boolean deleteHistory, boolean deleteProgress) {
        List<String> prefixes = new ArrayList<>();
        if (deleteLearned)
            Collections.addAll(prefixes, "lesson_complete_", "do_practice_", "did_number_test_", "number_did_",
                    "number_correct_", "list_did_correct_", "list_number_did_");
        if (deleteHistory)
            Collections.addAll(prefixes, "history_type_", "history_update", "sync_name_", "word_not_sync_");
        if (deleteProgress)
            Collections.addAll(prefixes, "start_route_map_", "start_route_entrance_", "data_practice_route_",
                    "data_evaluate_route_", "data_test_route_", "data_complete_route_", "sync_route_later_",
                    "current_theory");
        SharedPreferences preferences = getSharedPreferences("eup.mobi.mytest", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        for (String key : preferences.getAll().keySet()) {
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    editor.remove(key);
                    break;
                }
            }
        }
        // Written before the restart, so the splash screen reads the state without them.
        editor.commit();
        if (deleteHistory) {
            SQLite.delete().from(JlptDB.class).execute();
        }
        new ActivityRunnable(this, 2).run();
    }
}
