package actions;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.utils.other.ShareImageTask;

import app.callback2.Command;

/**
 * Runs after the click animation of a ViewResultJLPTFragment button: reload hides the error and
 * loads the result again; share offers the certificate as an image.
 */
public final class ClickAction implements Command {
    public final int caseId;
    public final ViewResultJLPTFragment fragment;
    public final View view;

    public ClickAction(int caseId, ViewResultJLPTFragment fragment, View view) {
        this.caseId = caseId;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void execute() {
        if (!fragment.isAdded()) {
            return;
        }
        if (view.getId() == R.id.btn_reload) {
            fragment.layout_error.setVisibility(View.GONE);
            fragment.pb_loading.setVisibility(View.VISIBLE);
            fragment.loadResult();
        } else if (view.getId() == R.id.btn_share) {
            new ShareImageTask((Activity) fragment.requireActivity())
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, fragment.rlCertificate);
        }
    }
}
