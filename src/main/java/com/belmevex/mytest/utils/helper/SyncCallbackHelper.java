/*
 * Handles two kinds of callbacks chosen by mode. onSelect processes a server response whose "User"
 * object holds per-skill entries, and execute runs a confirm action tied to an AlertDialog. In
 * mode 0, onSelect groups the server's recommended skills by level and merges them with the
 * recommend_practice JSON stored through TypePracticeDao. It sorts and writes back each level,
 * sets the level's do_practice flag and posts a HomeSection event when the current level changed.
 * In every other mode it compares the per-type, per-level counters in PreferenceHelper with the
 * server's progress. It then POSTs the entries where local counts exceed the server's, or calls
 * the target ActionCallback directly when there is nothing to send.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.camera.core.impl.q0_2;

import callback.ActionCallback;
import app.callback2.EnabledListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;
import ad.impl.CallbackAdapter;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;
import com.belmevex.mytest.activity.practice.ProgressToIntFunction;
import com.belmevex.mytest.activity.user.DeleteDataAction;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.DataJSONObject.Item;
import com.belmevex.mytest.data.ItemProcessJSONObject;
import com.belmevex.mytest.data.ItemRecommendJSONObject;
import com.belmevex.mytest.data.ListItemRecommendObject;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.JsonMapUtils;
import com.belmevex.mytest.utils.other.PostRequestTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import event.HomeSection;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import ui.widget.DeferredAction;
import com.belmevex.mytest.utils.AppHelpers;

public final class SyncCallbackHelper implements SelectListener, ActionCallback{
    /**
     * target and context hold different types per mode and are cast only where a branch uses them,
     * so a mismatched pair fails at that cast, not at construction.
     */
    public final Object target;
    public final Object context;
    public final int mode;

    /**
     * Fixes mode 8, which onSelect routes to its default branch, the progress upload, with context
     * as the PreferenceHelper and target as the ActionCallback run when the upload has nothing to
     * send.
     */
    public SyncCallbackHelper(PreferenceHelper context, ActionCallback target) {
        mode = 8;
        this.context = context;
        this.target = target;
    }

    /**
     * Mode 0 expects an Activity as target and a PreferenceHelper as context. The execute modes
     * expect context to be an AlertDialog that is dismissed after the target runs.
     */
    public SyncCallbackHelper(int mode, Object target, Object context) {
        this.mode = mode;
        this.target = target;
        this.context = context;
    }

    @Override
    public void onSelect(String result) {
        switch (mode) {
            case 0: // Stores the recommended practice items of each level

                Activity activity = (Activity) target;
                // userObj stays null when the response is not JSON or lacks "User", and the method
                // then returns below without touching storage.
                JSONObject userObj = null;
                try {
                    JSONObject responseJson = new JSONObject(result);
                    userObj = responseJson.getJSONObject("User");
                } catch (JSONException e) {
                    // No "User" key found in response - userObj stays null
                }

                // Starts empty so that a failed asset read skips the Gson parse instead of parsing
                // nothing.
                String skillJson = "";
                try {
                    skillJson = DialogHelper.readAssetFile(activity, activity.getResources().getString(R.string.url_skill_list_json));
                } catch (IOException ignored) {
                }

                DataJSONObject skill = null;
                if (!skillJson.isEmpty()) {
                    try {
                        skill = new Gson().fromJson(skillJson, DataJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // Invalid JSON format
                    }
                }
                // Both are needed: skill supplies each item's question count and name, and userObj
                // supplies the recommendations.
                if (userObj == null || skill == null) {
                    return;
                }
                Map<String, Object> jsonMap = null;
                try {
                    jsonMap = JsonMapUtils.toMap(userObj);
                } catch (JSONException e) {
                    // JSON conversion failed
                }
                if (jsonMap == null || jsonMap.isEmpty()) {
                    return;
                }
                // Decodes the stored recommend_practice JSON further down.
                Type type = new TypeToken<List<com.belmevex.mytest.data.DataJSONObject.Item>>() {
                }.getType();
                ArrayList<ListItemRecommendObject> listItemRecommend = new ArrayList<>();
                // The response is nested two deep. Each outer value is serialized again with Gson
                // and parsed back into a map, and each inner value becomes an
                // ItemRecommendJSONObject. An unreadable entry is skipped rather than aborting the
                // whole response.
                for (Map.Entry<String, Object> entry : jsonMap.entrySet()) {
                    Map<String, Object> entryMap = null;
                    try {
                        entryMap = JsonMapUtils.toMap(new JSONObject(new Gson().toJson(entry.getValue())));
                    } catch (JSONException e) {
                        // JSON conversion failed
                    }
                    if (entryMap == null || entryMap.isEmpty()) {
                        continue;
                    }
                    for (Map.Entry<String, Object> entry1 : entryMap.entrySet()) {
                        ItemRecommendJSONObject item_recommend = null;
                        try {
                            item_recommend = new Gson().fromJson(new Gson().toJson(entry1.getValue()), ItemRecommendJSONObject.class);
                        } catch (JsonSyntaxException e) {
                            // JSON conversion failed
                        }
                        if (item_recommend == null || item_recommend.getKey() == null) {
                            continue;
                        }
                        String label = item_recommend.getKey();

                        // Items whose label maps to no positive typeId, or whose level is missing,
                        // zero or not numeric, are dropped by the test below.
                        int typeId = DialogHelper.labelToTypeId(label);

                        int level = 0;
                        try {
                            level = Integer.parseInt(item_recommend.getLevel());
                        } catch (NumberFormatException e) {
                            // Not a number, level stays 0
                        }
                        // Groups by level with a linear search, so groups keep the order in which
                        // their levels first appear. For example, levels 3, 5, 3 give two groups:
                        // level 3 with two items, then level 5 with one.
                        if (typeId > 0 && level > 0) {
                            boolean isExist = false;
                            for (ListItemRecommendObject listItem : listItemRecommend) {
                                if (listItem.getLevel() == level) {
                                    isExist = true;
                                    listItem.getItemList().add(item_recommend);
                                    break;
                                }
                            }
                            if (!isExist) {
                                ArrayList<ItemRecommendJSONObject> list = new ArrayList<>();
                                list.add(item_recommend);
                                listItemRecommend.add(new ListItemRecommendObject(level, list));
                            }
                        }
                    }
                }
                boolean isHome = false;
                for (ListItemRecommendObject listItemRecommendObject : listItemRecommend) {
                    int level = listItemRecommendObject.getLevel();
                    List<ItemRecommendJSONObject> _list = listItemRecommendObject.getItemList();
                    StringBuilder skillName = new StringBuilder();
                    ArrayList<Item> levelItems = new ArrayList<>();
                    for (ItemRecommendJSONObject itemRecommendJSONObject : _list) {
                        String label = itemRecommendJSONObject.getKey();
                        int typeId = DialogHelper.labelToTypeId(label);

                        int percent = itemRecommendJSONObject.getPercent();

                        Item item = DialogHelper.findItemById(skill, typeId, level);
                        // skillName works as a set of "(id)" tokens that skips a second item with
                        // the same id in one level. The parentheses stop "(1)" from matching
                        // inside "(13)".
                        if (item != null && !skillName.toString().contains("(" + item.getId() + ")")) {
                            int number_ques = item.getNumberQues();
                            // Multiplies before dividing so that integer division loses only the
                            // fraction. For example, 45 percent of 30 questions gives 1350 / 100 =
                            // 13.
                            int progress = percent * number_ques / 100;
                            // Maps typeId 1–6 to section 1, 7–9 to 2, 10–15 to 3, and 16 and above
                            // to 4. For example, typeId 8 gives section 2.
                            int section = typeId < 7 ? 1 : (typeId < 10 ? 2 : (typeId < 16 ? 3 : 4));

                            // The item's "progress" field gets the raw percent, "correct" gets the
                            // derived count, and "total" repeats number_ques.
                            levelItems.add(new Gson().fromJson("{\"id\": " + typeId + ",\"key\": \"" + itemRecommendJSONObject.getKey() + "\",\"level\": " + level + ",\"number_ques\": " + number_ques + ",\"progress\": " + percent + ",\"type\": " + (section) + ",\"correct\": " + progress + ",\"total\": " + number_ques + ",\"name\": \"" + item.getName() + "\"}", Item.class));
                            skillName.append("(").append(item.getId()).append(")");
                        }
                    }
                    List<Item> itemList = new ArrayList<Item>();
                    // When the level has no stored row, or an empty one, an empty
                    // recommend_practice row is saved first and itemList stays empty.
                    if (TypePracticeDao.hasItem(level, "recommend_practice") && !TypePracticeDao.loadDataJson(level, "recommend_practice").isEmpty()) {
                        itemList = new Gson().fromJson(TypePracticeDao.loadDataJson(level, "recommend_practice"), type);
                    } else {
                        TypePracticeDao.save2(new TypePracticeItem("recommend_practice", ""), level);
                    }

                    // Stored items whose id is among the new ones are dropped and the new ones are
                    // appended. Fresh recommendations thus replace older ones with the same id,
                    // and all other stored items are kept.
                    List<Item> newItemList = new ArrayList<Item>();
                    if (!itemList.isEmpty()) {
                        for (Item item : itemList) {

                            if (!skillName.toString().contains("(" + item.getId() + ")"))
                                newItemList.add(item);
                        }
                    }
                    newItemList.addAll(levelItems);
                    int size = newItemList.size();

                    if (size > 0) {
                        // Comparator.comparingInt is only available from API 24, so older devices
                        // sort with the q0_2(11) comparator instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Collections.sort(newItemList, Comparator.comparingInt(new ProgressToIntFunction()));
                        } else {
                            Collections.sort(newItemList, new q0_2(11));
                        }
                    }
                    // An empty result is stored as an empty string, not "[]", which matches the
                    // isEmpty test used when it is read back.
                    TypePracticeDao.update(level, "recommend_practice", size > 0 ? AppHelpers.toJson(newItemList) : "");
                    PreferenceHelper preferenceHelper = (PreferenceHelper) context;
                    // do_practice_<level> is written only when it is not already set, and not at
                    // all when there are no SharedPreferences.
                    if (!preferenceHelper.isDoPractice(level)) {
                        SharedPreferences sharedPreferences = preferenceHelper.sharedPreferences;
                        if (sharedPreferences != null) {
                            sharedPreferences.edit().putBoolean("do_practice_" + level, true).apply();
                        }
                    }
                    // A single HomeSection event is posted after the loop, however many levels
                    // match the current one.
                    if (level == preferenceHelper.getLevel()) {
                        isHome = true;
                    }
                }
                if (isHome) {
                    EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.RECOMMEND, 0, false));
                }
                break;

            default: // Uploads local practice progress that the server does not have yet

                JSONObject userJson = null;
                try {
                    JSONObject root = new JSONObject(result);
                    userJson = root.getJSONObject("User");
                } catch (JSONException e) {
                    // No "User" key found
                }

                // With userJson null the server list stays empty, so every local entry that has
                // activity is treated as missing and is submitted.
                PreferenceHelper p = (PreferenceHelper) context;
                ArrayList<ItemProcessJSONObject> listItemProcess = new ArrayList<>();

                if (userJson != null) {
                    Map<String, Object> jsonUserMap = null;
                    try {
                        jsonUserMap = JsonMapUtils.toMap(userJson);
                    } catch (JSONException e) {
                        // JSON conversion failed
                    }
                    // Status 0 means not yet recorded. The first readable response stores 1 when
                    // the server has user data and 2 when it has none, and later calls leave the
                    // stored value alone.
                    int status = p.sharedPreferences == null ? 0 : p.sharedPreferences.getInt("status_has_data_sync", 0);

                    if (status == 0) {
                        status = jsonUserMap == null || jsonUserMap.isEmpty() ? 2 : 1;
                        if (p.sharedPreferences != null) {
                            AppHelpers.putInt(p.sharedPreferences, "status_has_data_sync", status);
                        }

                    }
                    if (jsonUserMap != null && !jsonUserMap.isEmpty()) {
                        for (Map.Entry<String, Object> entry : jsonUserMap.entrySet()) {
                            Map<String, Object> entryMap = null;
                            try {
                                entryMap = JsonMapUtils.toMap(new JSONObject(new Gson().toJson(entry.getValue())));
                            } catch (JSONException e) {
                                // JSON conversion failed
                            }
                            if (entryMap == null || entryMap.isEmpty()) {
                                continue;
                            }
                            for (Map.Entry<String, Object> entry1 : entryMap.entrySet()) {
                                ItemProcessJSONObject item_process = null;
                                try {
                                    item_process = new Gson().fromJson(new Gson().toJson(entry1.getValue()), ItemProcessJSONObject.class);
                                } catch (JsonSyntaxException e) {
                                    // JSON conversion failed
                                }
                                // Entries without an id cannot be matched to a type, so they are
                                // left out of the comparison.
                                if (item_process != null && item_process.getId() != null) {
                                    listItemProcess.add(item_process);
                                }
                            }
                        }
                    }
                }

                QuestionDetailJSONObject questionDetailJSONObject = null;
                if (!p.getDetailQuestionJson().isEmpty()) {
                    try {
                        questionDetailJSONObject = new Gson().fromJson(p.getDetailQuestionJson(), QuestionDetailJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // Invalid JSON format
                    }
                }
                // Without a stored question detail JSON the method returns here, and it neither
                // uploads nor runs the target.
                if (questionDetailJSONObject == null || questionDetailJSONObject.getQuestions() == null) {
                    return;
                }
                ArrayList<ItemProcessJSONObject> listSubmit = new ArrayList<>();
                // Scans typeId 1 to 21 and levels 5 down to 1, and considers only pairs with at
                // least one answered or correct question.
                for (int i = 1; i < 22; i++) {
                    for (int j = 5; j >= 1; j--) {
                        if (p.getNumberCorrect(i, j) > 0 || p.getNumberDid(i, j) > 0) {
                            boolean isExist = false;
                            if (!listItemProcess.isEmpty()) {
                                for (ItemProcessJSONObject item_process : listItemProcess) {
                                    String label = item_process.getId();
                                    int typeId = DialogHelper.labelToTypeId(label);

                                    int level = 0;
                                    try {
                                        level = Integer.parseInt(item_process.getLevel());
                                    } catch (NumberFormatException e) {
                                    }
                                    // A pair the server already knows is resent only when the
                                    // local answered count exceeds the server's total. For
                                    // example, 12 local against 10 is sent, while 10 against 10 is
                                    // not.
                                    if (typeId == i && level == j) {
                                        isExist = true;
                                        if (p.getNumberDid(i, j) > item_process.getNumberTotal()) {
                                            listSubmit.add(new ItemProcessJSONObject(DialogHelper.getSkillName(i), DialogHelper.typeIdToLabel(i), String.valueOf(j), p.getNumberDid(i, j), p.getNumberCorrect(i, j), DialogHelper.getQuestionCount(questionDetailJSONObject.getQuestions(), DialogHelper.typeIdToLabel(i), j), p.getListNumberDid(i, j), p.getAnsweredIds(i, j, true), p.getAnsweredIds(i, j, false)));
                                        }
                                    }
                                }
                            }
                            // A pair the server has no entry for is always submitted.
                            if (!isExist) {
                                listSubmit.add(new ItemProcessJSONObject(DialogHelper.getSkillName(i), DialogHelper.typeIdToLabel(i), String.valueOf(j), p.getNumberDid(i, j), p.getNumberCorrect(i, j), DialogHelper.getQuestionCount(questionDetailJSONObject.getQuestions(), DialogHelper.typeIdToLabel(i), j), p.getListNumberDid(i, j), p.getAnsweredIds(i, j, true), p.getAnsweredIds(i, j, false)));
                            }
                        }
                    }
                }

                // With nothing newer locally, no request is made and the target runs at once.
                if (listSubmit.isEmpty()) {
                    ActionCallback actionCallback = (ActionCallback) target;
                    actionCallback.execute();
                    break;
                }

                // Builds label → level string → item. A later item with the same type and level
                // overwrites the earlier one. The shape is, for example, {"label": {"3": {...}}}.
                HashMap<String, HashMap<String, ItemProcessJSONObject>> processTypeMap = new HashMap<>();
                boolean hasData = false;
                for (int i = 1; i < 22; i++) {
                    HashMap<String, ItemProcessJSONObject> processLevelMap = new HashMap<>();
                    boolean hasLevel = false;
                    for (ItemProcessJSONObject itemProcessJSONObject : listSubmit) {
                        String label = itemProcessJSONObject.getId();
                        int typeId = DialogHelper.labelToTypeId(label);
                        if (typeId == i) {
                            processLevelMap.put(itemProcessJSONObject.getLevel(), itemProcessJSONObject);
                            hasLevel = true;
                        }
                    }
                    if (hasLevel) {
                        processTypeMap.put(DialogHelper.typeIdToLabel(i), processLevelMap);
                        hasData = true;
                    }
                }

                if (!hasData) {
                    ActionCallback actionCallback = (ActionCallback) target;
                    actionCallback.execute();
                    break;
                }

                Gson gson1 = new Gson();
                // Form-style body: id is user field 1 and process is the nested map as JSON,
                // appended as is.
                String postData = "id=" + p.getUserField(1) + "&process=" + gson1.toJson(processTypeMap);

                // User field 0 is the token. When it is blank the URL gets no query string.
                String tokenQuery = p.getUserField(0).trim();
                tokenQuery = tokenQuery.isEmpty() ? "" : "?access_token=" + tokenQuery;

                // The request runs on the shared thread pool, and its outcome goes to a
                // CallbackAdapter that wraps the target with code 29.
                new PostRequestTask(CommonUtils.concatTwo("https://sync.example/resapi/Users/synchronizedProcessUserPost", tokenQuery), null, new CallbackAdapter((ActionCallback) target, 29)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, postData);
                break;
        }
    }

    @Override
    public void execute() {
        // Every mode except 1 runs the target's action first and then dismisses the AlertDialog held in
        // context.
        switch (mode) {
            // Runs no action of its own. The target view and a DialogDismissAction over the dialog
            // go to AnimationHelper.animate with the factor 0.98F.
            case 1:

                DialogDismissAction dialogClickAction = new DialogDismissAction((AlertDialog) context, 1);
                AnimationHelper.animate((View) target, dialogClickAction, 0.98F);
                break;

            case 2:
                ExamNavigator examNavigator = (ExamNavigator) target;
                examNavigator.execute();
                ((AlertDialog)(context)).dismiss();
                break;

            case 3:
                DeleteDataAction deleteDataAction = (DeleteDataAction) target;
                deleteDataAction.execute();
                ((AlertDialog)(context)).dismiss();
                break;

            case 4:
                EnabledListener enabledListener = (EnabledListener) target;
                enabledListener.onEnabled(true);
                ((AlertDialog)(context)).dismiss();
                break;

            case 5:
                DeferredAction deferredAction = (DeferredAction) target;
                deferredAction.execute();
                ((AlertDialog)(context)).dismiss();
                break;

            case 6:

                MainActivityCallback mainActivityCallback = (MainActivityCallback) target;
                mainActivityCallback.execute();
                ((AlertDialog)(context)).dismiss();
                break;

            // Handles every mode not listed above, 0 and 8 included, by casting target to
            // MainActivityCallback2.
            default:
                MainActivityCallback2 mainActivityCallback2 = (MainActivityCallback2) target;
                mainActivityCallback2.execute();
                ((AlertDialog)(context)).dismiss();
                break;
        }
    }
}
