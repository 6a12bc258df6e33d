package callback;

import android.view.View;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.model.my_model.online_test_model.HistoryOnlineTest;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;

import java.util.List;

import app.callback2.DataListener;

/**
 * The JLPT exam of the fragment's historyEvent arrived: the certificate shows with the user's
 * name, the part scores (two parts for N4 and N5, three otherwise), the total and whether it
 * reaches the pass score.
 */
public final class SuccessListener implements DataListener<ObjectJLPT> {
    public final ViewResultJLPTFragment fragment;
    public final int caseId;

    public SuccessListener(ViewResultJLPTFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onData(ObjectJLPT exam) {
        HistoryOnlineTest.Event event = fragment.historyEvent;
        if (!fragment.isAdded() || event == null) {
            return;
        }
        fragment.pb_loading.setVisibility(View.GONE);
        fragment.layout_error.setVisibility(View.GONE);
        fragment.card_certificate.setVisibility(View.VISIBLE);
        fragment.btnShare.setVisibility(View.VISIBLE);
        fragment.tvName.setText(fragment.prefs.getUserField(2));
        List<Integer> parts = event.getResultScoreParts();
        if (parts != null && !parts.isEmpty()) {
            fragment.tvScoreW.setText(String.valueOf(parts.get(0)));
            if (parts.size() > 2) {
                fragment.tvScoreR.setText(String.valueOf(parts.get(1)));
            }
            fragment.tvScoreL.setText(String.valueOf(parts.get(parts.size() - 1)));
        }
        int total = event.getResultScoreTotal() != null ? event.getResultScoreTotal() : fragment.myScore;
        fragment.tvScoreTotal.setText(String.valueOf(total));
        boolean passed = event.getPassScore() != null && total >= event.getPassScore();
        fragment.tvPassed.setText(fragment.getString(passed ? R.string.passed : R.string.not_passed));
    }
}
