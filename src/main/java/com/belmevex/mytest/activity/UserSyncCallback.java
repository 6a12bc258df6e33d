/*
 * Merges a user's server-synced study data with the copies stored on the device when a sync reply
 * arrives as a JSON string. onSelect handles four data sets in turn: theory-test lessons per
 * level, saved vocabulary words, saved grammar ids and saved question ids. Theory progress is
 * merged per level and stored through appHelper. For each of the three saved lists, it unites
 * server and local entries and drops entries named in the matching local removal file. If anything
 * changed, it passes the result to a DialogHelper.runTask task and posts it to the sync endpoint
 * on the AsyncTask thread pool. execute separately opens the premium tab.
 */
package com.belmevex.mytest.activity;

import android.os.AsyncTask;

import app.callback2.Command;
import app.callback2.SelectListener;

import com.belmevex.mytest.data.sync.UserSyncJSONObject;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.data.word_review.QuestionSavedObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;

public final class UserSyncCallback implements SelectListener, Command {
    /**
     * Server-side user id, sent as the id form field in every upload and passed to showPremiumTab.
     */
    public final int userId;
    public final MainActivity activity;

    public UserSyncCallback(MainActivity mainActivity, int userId) {
        this.activity = mainActivity;
        this.userId = userId;
    }

    @Override
    public final void onSelect(String str) {
        MainActivity mainActivity = this.activity;
        // Cleared before any early return, so a null, empty or unparsable reply still ends the
        // running state.
        mainActivity.syncRunning = false;

        if (str == null || str.isEmpty()) {
            return;
        }

        Gson gson = new Gson();
        UserSyncJSONObject userSyncJSONObject = null;
        try {
            userSyncJSONObject = gson.fromJson(str, UserSyncJSONObject.class);
        } catch (JsonSyntaxException e) {
        }
        // Malformed JSON, or a reply without a user object, ends the call with no local or remote
        // change.
        if (userSyncJSONObject == null || userSyncJSONObject.getUser() == null) {
            return;
        }

        UserSyncJSONObject.User user = userSyncJSONObject.getUser();
        //sync file Theory theory
        ArrayList<LevelTheoryTest> listTemp = mainActivity.appHelper.getLevelTheoryTest();
        ArrayList<LevelTheoryTest> levelTest;
        if (userSyncJSONObject.getUser() != null && userSyncJSONObject.getUser().getTheoryTest() != null) {
            levelTest = userSyncJSONObject.getUser().getTheoryTest();
        } else {
            levelTest = new ArrayList<>();
        }
        ArrayList<LevelTheoryTest> finalLevelTest = new ArrayList<>();
        // Exactly six entries, levels 0 to 5, are rebuilt. For each level only the first local
        // entry and the first server entry with that level are merged. HashSets drop duplicates
        // and lose order: local kanji [a, b] and server kanji [b, c] give a, b and c in any order.
        // A level missing from both sides still gets an entry with empty lists.
        for (int level = 0; level <= 5; level++) {
            Set<String> listKanjiLesson = new HashSet<>();
            Set<String> listVocabLesson = new HashSet<>();
            Set<String> listGrammarLesson = new HashSet<>();
            if (listTemp != null) {
                for (LevelTheoryTest item : listTemp) {
                    if (item.getLevel() == level) {
                        if (item.getKanji_theory_lessons() != null) {
                            listKanjiLesson.addAll(item.getKanji_theory_lessons());
                        }
                        if (item.getVocab_theory_lessons() != null) {
                            listVocabLesson.addAll(item.getVocab_theory_lessons());
                        }
                        if (item.getGrammar_theory_lessons() != null) {
                            listGrammarLesson.addAll(item.getGrammar_theory_lessons());
                        }
                        break;
                    }
                }
            }
            if (levelTest != null) {
                for (LevelTheoryTest item : levelTest) {
                    if (item.getLevel() == level) {
                        if (item.getKanji_theory_lessons() != null) {
                            listKanjiLesson.addAll(item.getKanji_theory_lessons());
                        }
                        if (item.getVocab_theory_lessons() != null) {
                            listVocabLesson.addAll(item.getVocab_theory_lessons());
                        }
                        if (item.getGrammar_theory_lessons() != null) {
                            listGrammarLesson.addAll(item.getGrammar_theory_lessons());
                        }
                        break;
                    }
                }
            }
            finalLevelTest.add(new LevelTheoryTest(level, new ArrayList<>(listKanjiLesson), new ArrayList<>(listVocabLesson), new ArrayList<>(listGrammarLesson)));
        }
        //save updated theory
        mainActivity.appHelper.setLevelTheoryTest(finalLevelTest);

        //sync file my_vocab
        List<String> vocabListSynced = new ArrayList<>();
        // Set when the server vocabulary cannot be parsed. vocabListSynced then stays empty, and
        // neither the runTask call nor the upload below happens, so a list built without the
        // server words is never written.
        boolean vocabServerUnreadable = false;
        if (user.getVocabData() != null && !user.getVocabData().isEmpty()) {
            // The server keeps the vocabulary array with each double quote written as "()", the
            // same encoding applied on upload below, and this step restores the quotes before
            // parsing.
            String json = user.getVocabData().replace("()", "\"");
            Type type = new com.belmevex.mytest.activity.MainActivity$12(mainActivity).getType();
            try {
                vocabListSynced = gson.fromJson(json, type);
            } catch (JsonSyntaxException e) {
                vocabServerUnreadable = true;
            }
        }
        List<String> vocabListLocal;
        String strVocabList = DialogHelper.readFileText(mainActivity, "my_vocab.json");
        Type type_arr = new com.belmevex.mytest.activity.MainActivity$13(mainActivity).getType();
        if (strVocabList.isEmpty()) {
            vocabListLocal = new ArrayList<>();
        } else {
            try {
                vocabListLocal = gson.fromJson(strVocabList, type_arr);
            } catch (JsonSyntaxException e) {
                vocabListLocal = new ArrayList<>();
            }
        }
        boolean isSaveVocab = false;
        // Local words absent from the server list are inserted one by one at index 0, so they end
        // up reversed at the head. Local [x, w, y] against server [y, z] gives [w, x, y, z].
        for (String itemLocal : vocabListLocal) {
            if (!vocabListSynced.contains(itemLocal)) {
                isSaveVocab = true;
                vocabListSynced.add(0, itemLocal);
            }
        }

        //check word remove from vocab
        String strVocabRemoveList = DialogHelper.readFileText(mainActivity, "my_vocab_remove.json");
        Type type_arr_removed = new com.belmevex.mytest.activity.MainActivity$14(mainActivity).getType();
        List<String> listVocabRemoved = null;
        if (!strVocabRemoveList.isEmpty()) {
            try {
                listVocabRemoved = gson.fromJson(strVocabRemoveList, type_arr_removed);
            } catch (JsonSyntaxException e) {
            }
        }
        // Each removed word deletes only its first occurrence. The break right after remove stops
        // the for-each before it iterates over the modified list.
        if (listVocabRemoved != null && !listVocabRemoved.isEmpty()) {
            for (String item : listVocabRemoved) {
                if (vocabListSynced.contains(item)) {
                    int index = 0;
                    for (String temp : vocabListSynced) {
                        if (temp.equals(item)) {
                            vocabListSynced.remove(index);
                            isSaveVocab = true;
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        // A merged list longer than the local one means the server brought words the device lacks,
        // so this also triggers a save.
        if (!isSaveVocab && vocabListSynced.size() > vocabListLocal.size()) {
            isSaveVocab = true;
        }
        if (vocabServerUnreadable) {
            isSaveVocab = false;
        }
        if (isSaveVocab) {
            DialogHelper.runTask(mainActivity, new ProductDetailsCallback(mainActivity, vocabListSynced, 0));
        }
        //save updated vocab
        if (isSaveVocab) {
            Gson gsonSync = new Gson();
            String json2 = vocabListSynced.isEmpty() ? "" : gsonSync.toJson(vocabListSynced);
            // An empty list is sent as an empty string rather than []. Quotes become "()" so the
            // array fits inside a JSON string value: the list with the single word a is sent as
            // {"vocabData":"[()a()]"}.
            json2 = "{\"vocabData\":\"" + json2.replace("\"", "()") + "\"}";
            String url = "https://sync.example/resapi/Users/userSynchronizedUpdate";
            String param;
            try {
                // Form-encoded body. UTF-8 is a charset every Java platform must support, so the
                // unencoded fallback is not expected to run.
                param = "id=" + this.userId + "&content=" + URLEncoder.encode(json2, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                param = "id=" + this.userId + "&content=" + json2;
            }
            // SyncStatusCallback codes 0, 1 and 2 tell the vocabulary, grammar and question
            // uploads apart.
            PostRequestTask postRequestTask_saveSync = new PostRequestTask(url, new SyncStatusCallback(mainActivity, gsonSync, 0));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            // Each upload runs on the shared AsyncTask thread pool, so up to three posts may be in
            // flight at once, and they may finish in any order.
            postRequestTask_saveSync.executeOnExecutor(executor, param);
        }

        //sync file my_grammar_v2
        ArrayList<Integer> savedGrammarIds;
        ArrayList<Integer> savedGrammarIdsSynced = user.getSavedGrammarId();
        // A missing server list counts as empty, so every non-null local id becomes a change.
        if (savedGrammarIdsSynced == null) {
            savedGrammarIdsSynced = new ArrayList<>();
        }
        List<Integer> savedGrammarIdsLocal;
        String strFileGrammar = DialogHelper.readFileText(mainActivity, "my_grammar_v2.json");
        Type type_arr_grammar = new com.belmevex.mytest.activity.MainActivity$15(mainActivity).getType();
        if (strFileGrammar.isEmpty()) {
            savedGrammarIdsLocal = new ArrayList<>();
        } else {
            try {
                savedGrammarIdsLocal = gson.fromJson(strFileGrammar, type_arr_grammar);
            } catch (JsonSyntaxException e) {
                savedGrammarIdsLocal = new ArrayList<>();
            }
        }
        boolean isSaveGrammar = false;
        // Unlike vocabulary, local-only grammar ids are appended at the end. Null ids are skipped.
        for (Integer idLocal : savedGrammarIdsLocal) {
            if (idLocal != null) {
                if (!savedGrammarIdsSynced.contains(idLocal)) {
                    isSaveGrammar = true;
                    savedGrammarIdsSynced.add(idLocal);
                }
            }
        }
        // sync from old grammar id list
        if (mainActivity.appHelper.sharedPreferences == null || mainActivity.appHelper.sharedPreferences.getBoolean("syncIdGrammar_10_092024", true)) {
            if (user.getListGrammarOld() != null && !user.getListGrammarOld().isEmpty()) {
                for (Integer oldId : user.getListGrammarOld()) {
                    if (oldId != null && !savedGrammarIdsSynced.contains(oldId)) {
                        isSaveGrammar = true;
                        savedGrammarIdsSynced.add(oldId);
                    }
                }
            }
        }

        //check word remove from grammar
        String strGrammarIdsRemoveList = DialogHelper.readFileText(mainActivity, "my_grammar_v2_remove.json");
        Type type_arr_grammar_removed = new com.belmevex.mytest.activity.MainActivity$16(mainActivity).getType();
        List<Integer> listGrammarIdsRemoved = null;
        if (!strGrammarIdsRemoveList.isEmpty()) {
            try {
                listGrammarIdsRemoved = gson.fromJson(strGrammarIdsRemoveList, type_arr_grammar_removed);
            } catch (JsonSyntaxException e) {
            }
        }
        if (listGrammarIdsRemoved != null && !listGrammarIdsRemoved.isEmpty()) {
            for (Integer item : listGrammarIdsRemoved) {
                if (item == null) {
                    continue;
                }
                boolean isExists = false;
                int index = 0;
                // index is an int, so remove(index) deletes by position, whereas passing the
                // Integer item would pick remove(Object). Each removal entry takes out only the
                // first matching id.
                for (Integer temp : savedGrammarIdsSynced) {
                    if (temp != null && temp.equals(item)) {
                        isExists = true;
                        break;
                    }
                    index++;
                }
                if (isExists) {
                    savedGrammarIdsSynced.remove(index);
                    isSaveGrammar = true;
                }
            }
        }
        // savedGrammarIds is a separate copy handed to runTask, while the original list is
        // serialised for the upload.
        savedGrammarIds = new ArrayList<>(savedGrammarIdsSynced);
        if (!isSaveGrammar && savedGrammarIdsSynced.size() > savedGrammarIdsLocal.size()) {
            isSaveGrammar = true;
        }
        if (isSaveGrammar) {
            DialogHelper.runTask(mainActivity, new ActivityCallbackHandler(mainActivity, savedGrammarIds));
        }
        //save updated grammar id list
        if (isSaveGrammar) {
            Gson gsonSync = new Gson();
            String json2 = savedGrammarIdsSynced.isEmpty() ? "" : gsonSync.toJson(savedGrammarIdsSynced);
            // Integer ids contain no quotes, so no encoding is applied: [3, 7] is sent as
            // {"savedGrammarId":"[3,7]"}, and an empty list as an empty value.
            json2 = "{\"savedGrammarId\":\"" + json2 + "\"}";
            String url = "https://sync.example/resapi/Users/userSynchronizedUpdate";
            String param = "id=" + userId + "&content=" + json2;
            PostRequestTask postRequestTask_saveSync = new PostRequestTask(url, new SyncStatusCallback(mainActivity, gsonSync, 1));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            postRequestTask_saveSync.executeOnExecutor(executor, param);
        }

        //sync file my_questionId
        List<Integer> savedQuestionIdsSynced;
        // Set when the server question ids cannot be parsed. Unlike vocabulary, the runTask call
        // still happens, and only the upload is skipped.
        boolean questionServerUnreadable = false;
        String strDataSynced = user.getQuestionIdData();
        if (strDataSynced == null || strDataSynced.isEmpty()) {
            savedQuestionIdsSynced = new ArrayList<>();
        } else {
            type_arr = new com.belmevex.mytest.activity.MainActivity$17(mainActivity).getType();
            try {
                savedQuestionIdsSynced = gson.fromJson(strDataSynced, type_arr);
            } catch (JsonSyntaxException e) {
                savedQuestionIdsSynced = new ArrayList<>();
                questionServerUnreadable = true;
            }
        }
        List<Integer> savedQuestionIdsLocal;
        String strFileQuestionIds = DialogHelper.readFileText(mainActivity, "my_questionId.json");
        type_arr = new MainActivity$18(mainActivity).getType();
        if (strFileQuestionIds.isEmpty()) {
            savedQuestionIdsLocal = new ArrayList<>();
        } else {
            try {
                savedQuestionIdsLocal = gson.fromJson(strFileQuestionIds, type_arr);
            } catch (JsonSyntaxException e) {
                savedQuestionIdsLocal = new ArrayList<>();
            }
        }
        boolean isSaveQuestions = false;
        // The int loop variable unboxes each local id. As with vocabulary, local-only ids are
        // inserted at the head.
        for (int idLocal : savedQuestionIdsLocal) {
            if (!savedQuestionIdsSynced.contains(idLocal)) {
                isSaveQuestions = true;
                savedQuestionIdsSynced.add(0, idLocal);
            }
        }

        //check question removed list
        String strQuestionIdsRemoveList = DialogHelper.readFileText(mainActivity, "my_questionId_remove.json");
        Type type_arr_intQuestionIdRemoved = new com.belmevex.mytest.activity.MainActivity$19(mainActivity).getType();
        List<Integer> listQuestionIdsRemoved;
        if (strQuestionIdsRemoveList.isEmpty()) {
            listQuestionIdsRemoved = new ArrayList<>();
        } else {
            try {
                listQuestionIdsRemoved = gson.fromJson(strQuestionIdsRemoveList, type_arr_intQuestionIdRemoved);
            } catch (JsonSyntaxException e) {
                listQuestionIdsRemoved = new ArrayList<>();
            }
        }

        //sync and check old question data list
        String strQuestionDataSynced = user.getQuestionData();
        if (strQuestionDataSynced != null && !strQuestionDataSynced.isEmpty()) {
            strQuestionDataSynced = strQuestionDataSynced.replace("()", "\"");
            strQuestionDataSynced = strQuestionDataSynced.replace("~", "\\");
            Type type_arr_object_question = new MainActivity$20(mainActivity).getType();
            List<UserSyncJSONObject.Question> oldQuestionListSynced = null;
            try {
                oldQuestionListSynced = new Gson().fromJson(strQuestionDataSynced, type_arr_object_question);
            } catch (JsonSyntaxException e) {
            }
            if (oldQuestionListSynced != null && !oldQuestionListSynced.isEmpty()) {
                for (UserSyncJSONObject.Question item : oldQuestionListSynced) {
                    if (!savedQuestionIdsSynced.contains(item.getId())) {
                        isSaveQuestions = true;
                        savedQuestionIdsSynced.add(item.getId());
                    }
                }
            }
        }

        //sync n1 - n5 question data list
        for (int n = 1; n <= 5; n++) {
            String strQuestionDataLocal = DialogHelper.readFileText(mainActivity, String.format(Locale.ENGLISH, "my_question_N%d.json", n));
            if (strQuestionDataLocal.isEmpty()) {
                continue;
            }
            Type type_arr_object_question = new MainActivity$21(mainActivity).getType();
            List<QuestionSavedObject> objQuestionListLocal = null;
            try {
                objQuestionListLocal = new Gson().fromJson(strQuestionDataLocal, type_arr_object_question);
            } catch (JsonSyntaxException e) {
            }
            if (objQuestionListLocal != null && !objQuestionListLocal.isEmpty()) {
                for (QuestionSavedObject item : objQuestionListLocal) {
                    if (!savedQuestionIdsSynced.contains(item.getId())) {
                        isSaveQuestions = true;
                        savedQuestionIdsSynced.add(item.getId());
                    }
                }
                // deleteFolder runs on the old file here, before the merged ids reach runTask or
                // the upload.
                DialogHelper.deleteFolder(mainActivity, String.format(Locale.ENGLISH, "my_question_N%d.json", n));

                String strQuestionDataRemoveLocal = DialogHelper.readFileText(mainActivity, String.format(Locale.ENGLISH, "my_question_N%d_remove.json", n));
                if (!strQuestionDataRemoveLocal.isEmpty()) {
                    Type type_arr_object_question_remove = new MainActivity$22(mainActivity).getType();
                    List<QuestionSavedObject> objQuestionRemoveListLocal = null;
                    try {
                        objQuestionRemoveListLocal = new Gson().fromJson(strQuestionDataRemoveLocal, type_arr_object_question_remove);
                    } catch (JsonSyntaxException e) {
                    }
                    if (objQuestionRemoveListLocal != null && !objQuestionRemoveListLocal.isEmpty()) {
                        for (QuestionSavedObject item : objQuestionRemoveListLocal) {
                            if (!listQuestionIdsRemoved.contains(item.getId())) {
                                listQuestionIdsRemoved.add(item.getId());
                            }
                        }
                        DialogHelper.deleteFolder(mainActivity, String.format(Locale.ENGLISH, "my_question_N%d_remove.json", n));
                    }
                }
            }
        }

        //check questionIds remove on list and save to data
        if (!listQuestionIdsRemoved.isEmpty()) {
            // Same positional removal as for grammar: each listed id removes only its first
            // matching entry.
            for (int idRemove : listQuestionIdsRemoved) {
                boolean isExists = false;
                int index = 0;
                for (int id : savedQuestionIdsSynced) {
                    if (id == idRemove) {
                        isExists = true;
                        break;
                    }
                    index++;
                }
                if (isExists) {
                    isSaveQuestions = true;
                    savedQuestionIdsSynced.remove(index);
                }
            }
        }
        // An alias of the same list, not a copy, so runTask and the upload receive the same
        // object.
        List<Integer> finalSaveQuestionIds = savedQuestionIdsSynced;
        if (!isSaveQuestions && savedQuestionIdsSynced.size() > savedQuestionIdsLocal.size()) {
            isSaveQuestions = true;
        }
        if (isSaveQuestions) {
            DialogHelper.runTask(mainActivity, new ProductDetailsCallback(mainActivity, savedQuestionIdsSynced, 1));
        }
        //save updated data to sync
        if (isSaveQuestions && !questionServerUnreadable) {
            Gson gsonSync = new Gson();
            String json2 = finalSaveQuestionIds.isEmpty() ? "" : gsonSync.toJson(finalSaveQuestionIds);
            json2 = "{\"questionIdData\":\"" + json2 + "\"}";
            String url = "https://sync.example/resapi/Users/userSynchronizedUpdate";
            String param = "id=" + this.userId + "&content=" + json2;
            PostRequestTask postRequestTask_saveSync = new PostRequestTask(url, new SyncStatusCallback(mainActivity, gsonSync, 2));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            postRequestTask_saveSync.executeOnExecutor(executor, param);
        }
    }

    @Override
    public final void execute() {
        int i = MainActivity.UNSET_TAB;
        activity.showPremiumTab(this.userId, false);
    }
}
