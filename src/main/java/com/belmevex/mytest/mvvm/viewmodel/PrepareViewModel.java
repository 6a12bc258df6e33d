/*
 * Prepares a practice session for one item. It turns intent extras into an item and a question
 * limit, requests questions, and publishes status, count, time, intro and enable values through
 * LiveData. readIntent and later loadQuestions choose the source by item type: type 1 asks
 * MigiiRepository for wrong questions, and type 0 sends buildParams to repository3. parsePractice
 * takes raw practice JSON and, when it lacks questions, falls back to a downloaded exam file for
 * premium users. Both paths of parsePractice end in applyPractice, which stores practice and posts
 * the resulting values.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.MutableLiveData;

import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.data.enums.EnumNetwork;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.rest_api.migii.MigiiRepository;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import viewmodel.BaseViewModel;

@HiltViewModel
public class PrepareViewModel extends BaseViewModel {

    /**
     * Holds the parsed item; readIntent sets it with setValue, so readIntent must run on the main
     * thread, and parsePractice reads the item id from here.
     */
    public final MutableLiveData<DataJSONObject.Item> itemLiveData = new MutableLiveData<>();
    /**
     * Receives NetworkStatus SUCCESS or ERROR from the methods below.
     */
    public final MutableLiveData statusLiveData = new MutableLiveData<>();
    public final MutableLiveData loadingLiveData = new MutableLiveData<>();
    /**
     * Receives minutes and seconds for a timed set, or an empty string.
     */
    public final MutableLiveData timeLiveData = new MutableLiveData<>();
    public final MutableLiveData introLiveData = new MutableLiveData<>();
    /**
     * True only for the Indonesian locale when the loaded set holds fewer questions than the
     * requested limit.
     */
    public final MutableLiveData enableLiveData = new MutableLiveData<>();
    /**
     * Receives the set size times three, capped at 50, or 15 when an Indonesian-locale load fails.
     */
    public final MutableLiveData countLiveData = new MutableLiveData<>();
    /** The HTTP code of the last practice request; 406 and 429 open the premium dialog. */
    public final MutableLiveData responseCode = new MutableLiveData<>();

    public int rewardedCount;
    public DataJSONObject.Item item;
    public PracticeJSONObject practice;
    public int type;
    public boolean isFromTest;
    public boolean isFromRoute;
    public boolean isPracticeFromRoute;
    /**
     * Set only by loadQuestions on the type-0 path, and cleared by applyPractice when the set has
     * no time.
     */
    public boolean isTimed = false;
    /**
     * Stays -1 when the item has id 0; it forms the number_ques_ preference key.
     */
    public int itemId = -1;

    public final SwaggerRepository repository3;
    public final PrepareCallback2 callback;

    public PrepareViewModel(Application app, SwaggerRepository repository) {
        super(app);
        this.callback = new PrepareCallback2(this);
        this.repository3 = repository;
    }

    // Public getters
    public final int getQuestionCount() {
        if (practice != null && practice.getQuestions() != null) {
            return (practice.getQuestions().getQuestions().size());
        }
        // Falls back to 15 questions for the Indonesian locale and 10 elsewhere when no practice
        // is loaded.
        return DialogHelper.isIndonesianLocale(context) ? 15 : 10;
    }

    /**
     * Request parameters for the practice endpoint: limit and kind come from the caller, version
     * is always 2, device, locale and level come from the preference helper, and the country code
     * is lowercased.
     */
    public final HashMap buildParams(int limit, String key) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("device_id", repository.getAndroidId());
        params.put("platforms", "android");
        params.put("kind", key);
        params.put("lang", repository.getLocaleCode());
        params.put("level", repository.getLevel());
        params.put("limit", limit);
        params.put("version", 2);
        params.put("country", repository.getCountryCode().toLowerCase());

        return params;
    }

    /**
     * json must be non-null. An empty string skips parsing, and malformed JSON is swallowed; both
     * lead to the offline path.
     */
    public final void parsePractice(int limit, String json) {

        PracticeJSONObject parsedPractice = null;

        if (!json.isEmpty()) {
            try {
                parsedPractice =
                        (new Gson())
                                .fromJson(json, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {
            }
        }

        // ✅ API OK
        if (parsedPractice != null
                && parsedPractice.getQuestions() != null
                && parsedPractice.getQuestions().getQuestions() != null) {

            // A set with a questions list, even an empty one, goes straight to applyPractice,
            // which then posts ERROR if the list is empty.
            applyPractice(parsedPractice, limit);
            return;
        }

        // ---------- OFFLINE ----------
        int itemId =
                (itemLiveData.getValue() != null)
                        ? itemLiveData.getValue().getId()
                        : -1;

        // Without an item id or a context there is no offline file to look for, so this ends with
        // ERROR.
        if (itemId == -1 || context == null) {

            if (DialogHelper.isIndonesianLocale(context)) {
                countLiveData.postValue(15);
            }

            statusLiveData.postValue(
                    EnumNetwork.NetworkStatus.ERROR
            );

            return;
        }

        PreferenceHelper pref = repository;

        // Offline use needs premium and a marker in the downloaded-exams string; level 3 and item
        // 12 give "(N3-12)". The brackets keep item 1 from matching item 12.
        if (!pref.hasPremium()
                || !pref.getDownloadExamV2()
                .contains(
                        "(N"
                                + pref.getLevel()
                                + "-"
                                + itemId
                                + ")"
                )) {

            if (DialogHelper.isIndonesianLocale(context)) {
                countLiveData.postValue(15);
            }

            statusLiveData.postValue(
                    EnumNetwork.NetworkStatus.ERROR
            );

            return;
        }

        // The downloaded exam is read from a file named after the same pair, for example
        // Mytest_N3_12.json.
        String jsonFile =
                DialogHelper.readFileText(
                        context,
                        "Mytest_N"
                                + pref.getLevel()
                                + "_"
                                + itemId
                                + ".json"
                );

        PracticeJSONObject offline = null;

        if (!jsonFile.isEmpty()) {

            try {
                offline = new Gson().fromJson(
                                jsonFile,
                                PracticeJSONObject.class
                        );
            } catch (JsonSyntaxException ignored) {
            }
        }

        if (offline != null
                && offline.getQuestions() != null
                && offline.getQuestions()
                .getQuestions() != null
                && !offline.getQuestions()
                .getQuestions()
                .isEmpty()) {

            List<PracticeJSONObject.Question> list =
                    offline.getQuestions()
                            .getQuestions();

            int total = list.size();

            List<PracticeJSONObject.Question> result =
                    new ArrayList<>();

            // With more questions than the limit, untried ones are taken first and the rest are
            // filled at random; otherwise the whole list is used.
            if (total > limit) {

                String oldQuestions = "";
                int currentItemId =
                        itemLiveData.getValue() != null
                                ? itemLiveData.getValue().getId()
                                : 0;

                int selected = 0;

                // lấy câu chưa từng làm
                for (PracticeJSONObject.Question q : list) {

                    // Takes questions in file order whose "(id)" is absent from the done list for
                    // this item and level, stopping at limit. oldQuestions records the chosen ids
                    // in the same bracketed form, and the done list is fetched again for every
                    // question.
                    if (!repository
                            .getListNumberDid(
                                    currentItemId,
                                    repository.getLevel()
                            )
                            .contains(
                                    "("
                                            + q.getId()
                                            + ")"
                            )) {

                        result.add(q);

                        oldQuestions += "("
                                + q.getId()
                                + ")";

                        selected++;

                        if (selected == limit) {
                            break;
                        }
                    }
                }

                // fallback random
                while (result.size() < limit) {

                    // Fills the remaining slots with random questions whose id is not yet in
                    // oldQuestions. It stops only after limit distinct ids are chosen, which total
                    // > limit ensures when the file's ids are distinct.
                    PracticeJSONObject.Question q =
                            list.get(
                                    new Random()
                                            .nextInt(total)
                            );

                    if (!oldQuestions.contains(
                            "("
                                    + q.getId()
                                    + ")"
                    )) {

                        result.add(q);

                        oldQuestions +=
                                "("
                                        + q.getId()
                                        + ")";
                    }
                }

                // Shuffling mixes the untried questions with the random fill so they do not all
                // open the set.
                Collections.shuffle(result);

            } else {
                result.addAll(list);
                Collections.shuffle(result);
            }

            if (!result.isEmpty()) {
                PracticeJSONObject.Questions questions =
                        new PracticeJSONObject.Questions(
                                0,
                                result
                        );

                applyPractice(
                        new PracticeJSONObject(
                                questions
                        ),
                        limit
                );

                return;
            }
        }

        // ---------- FAIL ----------
        if (DialogHelper.isIndonesianLocale(context)) {
            countLiveData.postValue(15);
        }

        statusLiveData.postValue(
                EnumNetwork.NetworkStatus.ERROR
        );
    }

    public final void readIntent(Intent intent) {
        if (intent == null) return;

        isFromTest = intent.getBooleanExtra("IS_FROM_TEST", false);
        isFromRoute = intent.getBooleanExtra("IS_PRACTICE_FROM_ROUTE", false);
        type = intent.getIntExtra("TYPE", 0);

        String json = intent.getStringExtra("DATA");

        try {
            // A missing DATA extra or malformed JSON leaves item null, which posts ERROR and stops
            // before any request.
            item = (new Gson()).fromJson(json, DataJSONObject.Item.class);
        } catch (JsonSyntaxException e) {
            item = null;
        }

        if (item != null) {
            itemLiveData.setValue(item);
        } else {
            statusLiveData.postValue(EnumNetwork.NetworkStatus.ERROR);
            return;
        }

        // An id of 0 is stored as -1, so the limit key becomes number_ques_-1.
        itemId =
                item.getId() != 0 ? item.getId() : -1;
        // Limit is the positive value saved under number_ques_<itemId>, otherwise 10: a saved 20
        // gives 20, while a saved 0, a missing key or a null store gives 10.
        int limit =
                ((repository.sharedPreferences == null
                        ? 0
                        : repository.sharedPreferences
                        .getInt("number_ques_" + itemId, 0)) > 0) ?
                        (repository.sharedPreferences == null
                                ? 0
                                : repository.sharedPreferences
                                .getInt("number_ques_" + itemId, 0)) :
                        10;

        // ---------- LOAD INITIAL DATA ----------
        if (this.item.getTypeItem() == 1) {
            // Type 1 items request wrong questions for the skill that matches type, with user
            // field 0 as the id; this first load builds its callback with kind 0, and
            // loadQuestions builds it with kind 1.
            String skill = DialogHelper.getSkillKey(type);
            String id = repository.getUserField(0);

            MigiiRepository migiiRepo = new MigiiRepository();

            migiiRepo.getWrongQuestions(
                    skill,
                    id,
                    repository.getLevel(),
                    limit,
                    callback,
                    new MigiiQuestionsCallback(this, migiiRepo, 0));
        } else if (this.item.getTypeItem() == 0) {
            // A missing key is sent as an empty kind.
            String kind = this.item.getKey() != null ? this
                    .item
                    .getKey()
                    : "";

            HashMap<String, Object> params = buildParams(limit, kind);

            String id = repository.getUserField(0);

            // The first load always asks for an untimed set; loadQuestions is the path that passes
            // isTimed.
            repository3.getQuestionPractice(
                    false,
                    params,
                    id,
                    callback,
                    new PrepareResponseCallback(this, limit, 0));
        } else {
            statusLiveData.postValue(EnumNetwork.NetworkStatus.ERROR);
        }
    }

    /**
     * Reloads with a caller-chosen limit. Nothing happens before readIntent has set the item, and
     * items of any other type are ignored without a status change.
     */
    public final void loadQuestions(int limit, boolean isTimed) {

        if (itemLiveData.getValue() == null) return;

        if (itemLiveData.getValue().getTypeItem() == 1) {
            String skill =
                    DialogHelper.getSkillKey(type);
            String id =
                    repository.getUserField(0);

            MigiiRepository migiiRepo =
                    new MigiiRepository();

            migiiRepo.getWrongQuestions(
                    skill,
                    id,
                    repository.getLevel(),
                    limit,
                    callback,
                    new MigiiQuestionsCallback(this, migiiRepo, 1));
        } else if (itemLiveData.getValue().getTypeItem() == 0) {
            // isTimed is stored before the request so that applyPractice, which reads it, sees the
            // flag chosen here.
            this.isTimed = isTimed;

            String kind = itemLiveData.getValue() != null ? itemLiveData.getValue()
                    .getKey() : "";

            HashMap<String, Object> params = buildParams(limit, kind);

            String id = repository.getUserField(0);

            repository3.getQuestionPractice(
                    isTimed,
                    params,
                    id,
                    callback,
                    new PrepareResponseCallback(this, limit, 1));
        }
    }

    /**
     * Stores the set and publishes its outcome; it reads practice through getQuestionCount, so the
     * assignment must come first.
     */
    public final void applyPractice(
            PracticeJSONObject parsedPractice,
            int limit) {
        practice = parsedPractice;

        // Check if questions are available
        if (parsedPractice.getQuestions() != null &&
                parsedPractice.getQuestions().getQuestions() != null &&
                !parsedPractice.getQuestions().getQuestions().isEmpty()) {

            // Update count with questions count
            int questionCount = getQuestionCount();
            // Count is three times the question count, capped at 50: 10 questions give 30, and 20
            // give 50 instead of 60.
            countLiveData.postValue(Math.min(questionCount * 3, 50));

            statusLiveData.postValue(EnumNetwork.NetworkStatus.SUCCESS);

            // Update time if available
            int time = parsedPractice.getQuestions().getTime();
            // Time is shown only when the set has one and a timed run was asked for; otherwise the
            // run becomes untimed. 150 seconds give 2 and 30, shown as "2m 30s".
            if (time != 0 && isTimed) {
                int min = time / 60;
                int sec = time % 60;
                timeLiveData.postValue(min + "m " + sec + "s");
            } else {
                isTimed = false;
                timeLiveData.postValue("");
            }

            // The intro signal fires only until the prepare intro is marked seen; the flag is
            // saved before introLiveData is posted with null.
            if (!repository.isIntroScreenSeen("prepare")) {
                repository.setIntroScreenSeen("prepare");
                introLiveData.postValue(null);
            }
        } else {
            statusLiveData.postValue(EnumNetwork.NetworkStatus.ERROR);
        }
        // enable is true only for an Indonesian-locale set that is non-empty yet shorter than
        // limit, such as 12 questions for a limit of 15.
        if (DialogHelper.isIndonesianLocale(context)) {
            if (practice != null &&
                    practice.getQuestions() != null &&
                    practice.getQuestions().getQuestions() != null &&
                    !practice.getQuestions().getQuestions().isEmpty() &&
                    practice.getQuestions().getQuestions().size() < limit) {
                enableLiveData.postValue(true);
            } else {
                enableLiveData.postValue(false);
            }
        } else {
            enableLiveData.postValue(false);
        }
    }
}
