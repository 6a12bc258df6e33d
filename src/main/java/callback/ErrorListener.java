package callback;

import android.view.View;

import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;

import app.callback2.Command;

/**
 * The JLPT exam request of a ViewResultJLPTFragment failed: the spinner goes and the load error shows.
 */
public class ErrorListener implements Command {
    public final ViewResultJLPTFragment fragment;
    public final int caseId;

    public ErrorListener(ViewResultJLPTFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void execute() {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.pb_loading.setVisibility(View.GONE);
        fragment.showLoadError();
    }
}
