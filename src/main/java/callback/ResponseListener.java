package callback;

import com.belmevex.mytest.activity.online_test.fragment.jlpt.ViewResultJLPTFragment;
import com.belmevex.mytest.model.my_model.online_test_model.HistoryOnlineTest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import app.callback2.DataListener;

/**
 * Receives the user's history of the event shown by a ViewResultJLPTFragment. The entry whose total
 * score is the one the sheet was opened with (else the first) becomes the fragment's historyEvent;
 * its level is shown and its JLPT exam is fetched next. No usable entry shows the load error.
 */
public final class ResponseListener implements DataListener<String> {
    public final ViewResultJLPTFragment fragment;
    public final int caseId;

    public ResponseListener(ViewResultJLPTFragment fragment, int caseId) {
        this.fragment = fragment;
        this.caseId = caseId;
    }

    @Override
    public void onData(String json) {
        if (!fragment.isAdded()) {
            return;
        }
        HistoryOnlineTest history = null;
        try {
            history = new Gson().fromJson(json, HistoryOnlineTest.class);
        } catch (JsonSyntaxException ignored) {
        }
        List<HistoryOnlineTest.Event> events = history != null ? history.getEvent() : null;
        if (events == null || events.isEmpty()) {
            new FailureListener(fragment, caseId).execute();
            return;
        }
        HistoryOnlineTest.Event chosen = events.get(0);
        for (HistoryOnlineTest.Event event : events) {
            if (event.getResultScoreTotal() != null && event.getResultScoreTotal() == fragment.myScore) {
                chosen = event;
                break;
            }
        }
        fragment.historyEvent = chosen;
        fragment.level = chosen.getLevel() != null ? chosen.getLevel() : 5;
        fragment.showLevel();
        fragment.fetchJlptId();
    }
}
