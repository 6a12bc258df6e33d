/*
 * Handles the network steps that prepare an online exam before it starts, with one class whose int
 * mode picks the step. execute runs before a request and puts the screen in its loading state. A
 * mode 1 or mode 3 instance receives the event list, shows the first event's time, label and
 * score, and stores its id in the activity's pendingLevel. It then requests that event's detail
 * with a new instance in mode 5 or mode 4. Mode 4 stores the JLPT questions and the default branch
 * stores the test object; on success both show the content view, and every failure path calls
 * showError.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.R;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.data.my_model.online_test_model.EventOnline;
import com.belmevex.mytest.data.my_model.online_test_model.TestOnlineJSONObject;

import java.util.Locale;

import app.callback2.Command;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class PrepareOnlineTestCallback implements Command, ResponseCallback {
    /**
     * Chooses the branch in onResponse; execute behaves the same for every value.
     */
    public final int mode;
    public final PrepareOnlineTestActivity activity;

    public PrepareOnlineTestCallback(PrepareOnlineTestActivity prepareOnlineTestActivity, int mode) {
        this.mode = mode;
        this.activity = prepareOnlineTestActivity;
    }

    @Override
    public void execute() {
        // Both branches hide the first two views and show the third, so the mode has no effect
        // here.
        switch (this.mode) {
            case 0:
                PrepareOnlineTestActivity prepareOnlineTestActivity = this.activity;
                prepareOnlineTestActivity.setViewVisibility(false, false, true);
                return;
            default:
                PrepareOnlineTestActivity prepareOnlineTestActivity2 = this.activity;
                prepareOnlineTestActivity2.setViewVisibility(false, false, true);
                return;
        }
    }

    @Override
    public void onResponse(Response response) {
        Response response2 = response;
        // Mode 1 is the test flow and mode 3 the JLPT flow; mode 4 and every other value handle
        // the detail response that each of those requests.
        switch (this.mode) {
            case 1:
                if (response2 == null) {
                    this.activity.showError();
                    return;
                }
                EventOnline eventOnline = (EventOnline) response2.body();
                PrepareOnlineTestActivity prepareOnlineTestActivity = this.activity;
                prepareOnlineTestActivity.getClass();
                // Only an HTTP 200 with a parsed body goes on; any other code shows the error view
                // even when a body exists.
                if (eventOnline == null || response.code() != 200) {
                    this.activity.showError();
                    return;
                } else if (eventOnline.getEvent() == null || eventOnline.getEvent().isEmpty()) {
                    this.activity.showError();
                    return;
                } else {
                    // Only the first event is used; any further events in the list are ignored.
                    EventOnline.Event event = eventOnline.getEvent().get(0);
                    PrepareOnlineTestActivity prepareOnlineTestActivity2 = this.activity;
                    // pendingLevel keeps the event id, which the start button later sends to the
                    // exam as "id_test".
                    prepareOnlineTestActivity2.pendingLevel = event.getId().intValue();
                    // The time is divided by 60 here, so 1800 shows as 30, and a missing time
                    // shows -1; the JLPT branch below shows the value undivided.
                    this.activity.binding.tvTime.setText(String.format(Locale.ENGLISH, prepareOnlineTestActivity2.getString(R.string.time_number_2_2), new Object[]{Integer.valueOf(event.getTime() != null ? event.getTime().intValue() / 60 : -1)}));
                    // Removing "%d " drops the number placeholder so the label reads without a
                    // count; tvScore below falls back to 0 when the event has no score.
                    this.activity.binding.tvLabel.setText(this.activity.getString(R.string.number_question_4).replace("%d ", ""));
                    this.activity.binding.tvScore.setText(String.valueOf(event.getScore() != null ? event.getScore().intValue() : 0));
                    // Chains the detail request, and its result comes back to a new instance in
                    // mode 5, which lands in the default branch below.
                    this.activity.swaggerRepository.getTestOnlineDetail(this.activity.appHelper.getUserField(0), event.getId().intValue(), this.activity.callback, new PrepareOnlineTestCallback(this.activity, 5));
                    return;
                }
            case 3:
                if (response2 == null) {
                    this.activity.showError();
                    return;
                }
                EventOnline eventOnline2 = (EventOnline) response2.body();
                PrepareOnlineTestActivity prepareOnlineTestActivity3 = this.activity;
                prepareOnlineTestActivity3.getClass();
                if (eventOnline2 == null || response.code() != 200) {
                    this.activity.showError();
                    return;
                } else if (eventOnline2.getEvent() == null || eventOnline2.getEvent().isEmpty() || eventOnline2.getEvent().get(0) == null) {
                    this.activity.showError();
                    return;
                } else {
                    EventOnline.Event event2 = eventOnline2.getEvent().get(0);
                    PrepareOnlineTestActivity prepareOnlineTestActivity4 = this.activity;
                    prepareOnlineTestActivity4.pendingLevel = event2.getId().intValue();
                    // No division here: a time of 1800 shows as 1800.
                    this.activity.binding.tvTime.setText(String.format(Locale.ENGLISH, prepareOnlineTestActivity4.getString(R.string.time_number_2_2), new Object[]{Integer.valueOf(event2.getTime() != null ? event2.getTime().intValue() : -1)}));
                    this.activity.binding.tvLabel.setText(this.activity.getString(R.string.number_question_4).replace("%d ", ""));
                    this.activity.binding.tvScore.setText(String.valueOf(event2.getScore() != null ? event2.getScore().intValue() : 0));
                    // A missing id sends -1, and the JLPT detail result returns to a mode 4
                    // instance.
                    this.activity.swaggerRepository.getJlptOnlineDetail(this.activity.appHelper.getUserField(0), event2.getId() != null ? event2.getId().intValue() : -1, this.activity.callback, new PrepareOnlineTestCallback(this.activity, 4));
                    return;
                }
            case 4:
                PrepareOnlineTestActivity prepareOnlineTestActivity5 = this.activity;
                prepareOnlineTestActivity5.getClass();
                if (response.body() == null || response.code() != 200) {
                    this.activity.showError();
                    return;
                } else {
                    // Only the question part of the JLPT object is kept; setViewVisibility(true,
                    // false, false) then undoes the loading state that execute set.
                    this.activity.questions = ((ObjectJLPT) response.body()).getQuestions();
                    this.activity.setViewVisibility(true, false, false);
                    return;
                }
            default:
                PrepareOnlineTestActivity prepareOnlineTestActivity6 = this.activity;
                prepareOnlineTestActivity6.getClass();
                if (response.body() == null || response.code() != 200) {
                    this.activity.showError();
                    return;
                } else {
                    // Reached for mode 5 and any other mode not handled above; the whole test
                    // object is kept so that the start button can flatten it later.
                    this.activity.testObject = (TestOnlineJSONObject) response.body();
                    this.activity.setViewVisibility(true, false, false);
                    return;
                }
        }
    }
}
