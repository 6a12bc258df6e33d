/*
 * Builds the item list for a practice-type screen. load parses the items from the Intent and
 * per-level question detail from preferences, then fills each item's correct, done and question
 * counts from stored progress. It posts the sums and a completion percentage, appends a Practice
 * Wrong item, and publishes the list. It then calls syncWrongAnswers, which either clears the
 * wrong-answer count when no user token is stored or requests it from MigiiRepository. Calls must
 * go load first: the sync steps read the session, practiceType and items that load sets.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Intent;

import com.belmevex.mytest.utils.TextHelpers;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.mvvm.view.activity.practice_question.TaggedCallback;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PracticeTypeViewModel extends ViewModel {
    /**
     * List parsed from the Intent. load changes its items in place and appends to it, and
     * updateWrongCount changes it again later.
     */
    public List<DataJSONObject.Item> items;
    public final MutableLiveData<List<DataJSONObject.Item>> itemsLiveData = new MutableLiveData<>();
    public final MutableLiveData correctLiveData = new MutableLiveData();
    public final MutableLiveData didLiveData = new MutableLiveData();
    public final MutableLiveData percentLiveData = new MutableLiveData();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Sum of the per-item question totals from the last load that had question detail. It is the
     * denominator for the percentage.
     */
    public int totalQuestions = 0;
    public int practiceType;
    public PreferenceHelper session;
    public QuestionDetailJSONObject questionDetail;

    /**
     * A null Intent leaves only the session set: nothing is parsed, posted or synced.
     */
    public final void load(PreferenceHelper preferences, Intent intent) {
        this.session = preferences;
        if (intent != null) {
            // Defaults to 0 when the extra is missing. syncWrongAnswers later maps this value to a
            // skill key.
            practiceType = intent.getIntExtra("TYPE", 0);
            String stringExtra = intent.getStringExtra("DATA");
            Type type = new TypeToken<List<DataJSONObject.Item>>() {
            }.getType();
            try {
                // Malformed JSON leaves items null. A missing DATA extra also gives null, because
                // Gson returns null for null input. Either way, the rest of load posts nothing.
                // For List targets Gson builds an ArrayList, which lets the add below work.
                this.items = (List) new Gson().fromJson(stringExtra, type);
            } catch (JsonSyntaxException e) {
                this.items = null;
            }
            // An empty stored string or malformed JSON leaves questionDetail null, which skips the
            // statistics but still publishes the items.
            if (!this.session.getDetailQuestionJson().isEmpty()) {
                try {
                    this.questionDetail = new Gson().fromJson(this.session.getDetailQuestionJson(), QuestionDetailJSONObject.class);
                } catch (JsonSyntaxException e) {
                    this.questionDetail = null;
                }
            } else {
                this.questionDetail = null;
            }
            // Items that were parsed but have no question detail still get the Practice Wrong item
            // and the sync. Their counts keep whatever the JSON held.
            if (this.items != null) {
                if (this.questionDetail != null && this.questionDetail.getQuestions() != null) {
                    int total = 0;
                    int doneTotal = 0;
                    this.totalQuestions = 0;
                    for (DataJSONObject.Item item : this.items) {
                        int correctCount = this.session.getNumberCorrect(item.getId(), this.session.getLevel());
                        item.setTotalCorrect(correctCount);
                        total += correctCount;
                        int doneCount = this.session.getNumberDid(item.getId(), this.session.getLevel());
                        item.setTotalDid(doneCount);
                        doneTotal += doneCount;
                        int questionTotal = doneCount;
                        // The lesson counts as complete when the stored string contains the item
                        // id in parentheses, such as "(12)". Only incomplete lessons ask
                        // DialogHelper for the real question count. For complete ones,
                        // questionTotal stays equal to doneCount.
                        if (!this.session.getLessonComplete(this.session.getLevel()).contains("(" + item.getId() + ")")) {
                            questionTotal = DialogHelper.getQuestionCount(this.questionDetail.getQuestions(), item.getKey(), this.session.getLevel());
                        }
                        // The larger value is used so an item never shows fewer questions than
                        // were done. Example: 7 done and 5 counted gives 7.
                        int totalQues = Math.max(doneCount, questionTotal);
                        item.setTotalQues(totalQues);
                        // This accumulates over the items of this load call; it is set to 0
                        // before the loop.
                        this.totalQuestions += totalQues;
                    }
                    this.correctLiveData.postValue(total);
                    this.didLiveData.postValue(doneTotal);
                    int percent = 0;
                    if (this.totalQuestions != 0) {
                        // Integer division. Example: 30 done out of 120 gives 25. The zero check
                        // avoids dividing by zero when no item has questions.
                        percent = (doneTotal * 100) / this.totalQuestions;
                    }
                    this.percentLiveData.postValue(percent);
                }
                // Appended after the statistics, so this item adds nothing to the sums and
                // percentage above.
                DataJSONObject.Item wrongItem = new DataJSONObject.Item("Practice Wrong", 1, this.session.getLevel());
                this.items.add(wrongItem);
                this.itemsLiveData.postValue(this.items);
                syncWrongAnswers();
            }
        }
    }

    /**
     * Must run after load, because it reads session and practiceType.
     */
    public final void syncWrongAnswers() {
        String key = DialogHelper.getSkillKey(practiceType);
        String token = session.getUserField(0);
        // With no stored token, the item's wrong count is shown as 0 and the stored count for this
        // skill key is reset to 0, without any request.
        if (token.isEmpty()) {
            updateWrongCount(null);
            session.setNumberQuesPracticeWrong(0, key);
            return;
        }
        // The level is sent as a String. The callback, tagged 3, gets this view model and the
        // skill key to handle the reply.
        new MigiiRepository().getQuantityIncorrect(
                String.valueOf(session.getLevel()), key, token,
                new TaggedCallback(3, this, key));
    }

    /**
     * A null total shows as 0. Only an item with getTypeItem equal to 1 at the position
     * TextHelpers.itemAt(1, items) selects is changed. setValue means this must run on the main
     * thread.
     */
    public final void updateWrongCount(Integer total) {
        if (items != null && !items.isEmpty() &&
                ((DataJSONObject.Item) TextHelpers.itemAt(1, items)).getTypeItem() == 1) {
            ((DataJSONObject.Item) TextHelpers.itemAt(1, items)).setTotalWrong(total == null ? 0 : total);
            itemsLiveData.setValue(items);
        }
    }
}
