package callback;

import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;

/**
 * The history request of a ViewResultJLPTFragment failed: as ErrorListener, the spinner goes and the
 * load error shows.
 */
public final class FailureListener extends ErrorListener {

    public FailureListener(ViewResultJLPTFragment fragment, int caseId) {
        super(fragment, caseId);
    }
}
