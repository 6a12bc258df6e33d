/*
 * Collects several unrelated callbacks, each of which casts owner to a specific activity and data
 * to the type it expects. onResult caches a grammar analysis and pushes it into the visible
 * question fragment. onEnabled finishes a test download by marking the matching list item as
 * downloaded. onIndexChange maps a result type to a practice item from a bundled JSON asset and
 * opens practice or a premium dialog. execute starts a test or shows a premium dialog. onData and
 * onResponse store sync results, or queue them for a later sync when the server reply is empty.
 * Only execute and onData consult kind.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.EnabledListener;
import app.callback2.IndexChangeListener;
import com.belmevex.mytest.R;
import event.HomeSection;
import event.RewardRouteItem;

import com.belmevex.mytest.adapter.new_exam.ListTestAdapter;
import com.belmevex.mytest.data.AnalysisResultObject;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.GrammarAnalyzerItem;
import com.belmevex.mytest.data.TypePracticeItem;
import com.belmevex.mytest.model.my_model.online_test_model.Questions;
import com.belmevex.mytest.data.new_exam.JSONExamObject;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.GrammarAnalystThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

public final class TestResultCallback implements EnabledListener, GrammarAnalystThread.GrammarResultListener, Command, DataListener, ResponseCallback, IndexChangeListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public TestResultCallback(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void onResult(int handledType, int itemNo, String resultJson) {
        JLPTTestActivity activity = (JLPTTestActivity) this.owner;
        if (resultJson != null && !resultJson.trim().isEmpty()) {
            // The cache key joins the item number and data: itemNo 7 with data "abc" gives
            // "7_abc".
            String str = itemNo + "_" + (String) this.data;
            FlowManager.getModelAdapter(GrammarAnalyzerItem.class).save(new GrammarAnalyzerItem(str, resultJson.trim()));
            // Last digit is the page index, the hundreds hold the question index.
            int pageIndex = handledType % 10;
            // handledType packs two indices: 305 gives pageIndex 5 and questionIndex 3, and the
            // tens digit is not used by either.
            int questionIndex = handledType / 100;
            // The bounds check keeps a page index past the pager's fragment count from reaching
            // getFragment, so the result is then only cached.
            if (pageIndex < activity.pagerAdapter.fragments.size()) {
                Fragment fragment = activity.pagerAdapter.getFragment(pageIndex);
                if (fragment instanceof JLPTTestOneFragment) {
                    ((JLPTTestOneFragment) fragment).updateGrammarData(questionIndex, resultJson.trim());
                }
            }
        }
    }

    @Override
    public void onEnabled(boolean saved) {
        int i = 0;
        // Here data is the Question that was downloaded.
        ListTestActivity listTestActivity = (ListTestActivity) this.owner;
        // Loading state is cleared before saved is checked, so it resets on success and on failure.
        listTestActivity.loading = false;
        listTestActivity.card_loading.setVisibility(View.GONE);
        if (saved) {
            ListTestAdapter listTestAdapter = listTestActivity.examAdapter;
            if (listTestAdapter != null) {
                // The item is matched by id, and only the first match is updated and redrawn
                // before returning.
                int intValue = ((JSONExamObject.Question) this.data).getId();
                while (i < listTestAdapter.items.size()) {
                    if (((JSONExamObject.Question) listTestAdapter.items.get(i)).getId().intValue() == intValue) {
                        ((JSONExamObject.Question) listTestAdapter.items.get(i)).setStatusDownloadExam(1);
                        listTestAdapter.notifyItemChanged(i);
                        return;
                    }
                    i++;
                }
                // When the adapter is null, a successful save changes nothing on screen beyond
                // hiding the loader.
                return;
            }
            return;
        }
        // A failed save is handed to ExamActionRunnable on the UI thread instead of updating the
        // list.
        listTestActivity.runOnUiThread(new ExamActionRunnable(listTestActivity, 2));
    }

    @Override
    public void onIndexChange(int index) {
        ResultTestActivity resultTestActivity = (ResultTestActivity) this.owner;
        String typeText = ((AnalysisResultObject.ResultObject) ((List) this.data).get(index)).getType();
        String jsonString = "";
        try {
            // A read failure leaves jsonString empty, which skips parsing and makes the method
            // return without action.
            jsonString = DialogHelper.readAssetFile(resultTestActivity, resultTestActivity.getResources().getString(R.string.json_string));
        } catch (IOException unused) {
        }
        DataJSONObject dataObject = null;
        if (!jsonString.isEmpty()) {
            try {
                // Malformed JSON leaves dataObject null, so nothing is opened.
                dataObject = new Gson().fromJson(jsonString, DataJSONObject.class);
            } catch (JsonSyntaxException unused2) {
            }
        }
        DataJSONObject.Item foundItem = null;
        if (dataObject != null) {
            int level = resultTestActivity.level;
            if (!(typeText == null || typeText.isEmpty())) {
                // Any level other than 1 to 4, including 0 or 5, uses the N5 data.
                DataJSONObject.JLPT jlptData = (level == 1 ? dataObject.getN1() : level == 2 ? dataObject.getN2() : level == 3 ? dataObject.getN3() : level == 4 ? dataObject.getN4() : dataObject.getN5());
                if (jlptData != null) {
                    // Keys are compared after lowercasing, trimming and removing spaces, so "Kanji
                    // Reading" matches "kanjireading".
                    String targetKey = typeText.toLowerCase().trim().replace(" ", "");
                    // The first list holding a matching key wins; later lists are not searched.
                    List<DataJSONObject.Item> vocabulary = jlptData.getVocabulary();
                    if (vocabulary != null && !vocabulary.isEmpty()) {
                        Iterator<DataJSONObject.Item> it = vocabulary.iterator();
                        while (it.hasNext()) {
                            DataJSONObject.Item item = it.next();
                            if (item.getKey().toLowerCase().trim().replace(" ", "").equals(targetKey)) {
                                foundItem = item;
                                break;
                            }
                        }
                    }
                    // The lists are searched in order vocabulary, grammar, read, listen, and each
                    // later list is skipped once an earlier one matches.
                    List<DataJSONObject.Item> grammar = jlptData.getGrammar();
                    if (foundItem == null && grammar != null && !grammar.isEmpty()) {
                        Iterator<DataJSONObject.Item> it2 = grammar.iterator();
                        while (it2.hasNext()) {
                            DataJSONObject.Item item2 = it2.next();
                            if (item2.getKey().toLowerCase().trim().replace(" ", "").equals(targetKey)) {
                                foundItem = item2;
                                break;
                            }
                        }
                    }
                    List<DataJSONObject.Item> read = jlptData.getRead();
                    if (foundItem == null && read != null && !read.isEmpty()) {
                        Iterator<DataJSONObject.Item> it3 = read.iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            DataJSONObject.Item item3 = it3.next();
                            if (item3.getKey().toLowerCase().trim().replace(" ", "").equals(targetKey)) {
                                foundItem = item3;
                                break;
                            }
                        }
                    }
                    List<DataJSONObject.Item> listen = jlptData.getListen();
                    if (foundItem == null && listen != null && !listen.isEmpty()) {
                        Iterator<DataJSONObject.Item> it4 = listen.iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            DataJSONObject.Item item4 = it4.next();
                            if (item4.getKey().toLowerCase().trim().replace(" ", "").equals(targetKey)) {
                                foundItem = item4;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // When no list has a matching key, the click does nothing.
        if (foundItem == null) {
            return;
        }
        // Practice opens when the item is not restricted or the user has premium; otherwise the
        // premium dialog is shown for the same type.
        if (!DialogHelper.isRestricted(foundItem.getId(), resultTestActivity.getApplicationContext()) || resultTestActivity.appHelper.hasPremium()) {
            // The practice tab index is derived from typeText through three helper conversions:
            // label to type id, type id to skill name, and skill name to tab index.
            int typePractice = DialogHelper.tabNameToIndex(DialogHelper.getSkillName(DialogHelper.labelToTypeId(typeText)));
            Intent intent = new Intent(resultTestActivity, PrepareActivity.class);
            intent.putExtra("DATA", new Gson().toJson(foundItem));
            intent.putExtra("TYPE", typePractice);
            intent.putExtra("IS_FROM_TEST", true);
            resultTestActivity.startActivity(intent);
            return;
        }
        DialogHelper.showPremiumDialog(resultTestActivity, "result_practice_click_kind", resultTestActivity.level, new ResultTestActionListener(resultTestActivity, 4), null, null, DialogHelper.toPremiumDialogType(typeText));
    }

    @Override
    public void execute() {
        // kind 2 shows the list's premium dialog with data as its argument, and every other kind
        // parses data into Questions and starts the test.
        switch (this.kind) {
            default:
                PrepareTestActivity prepareTestActivity = (PrepareTestActivity) this.owner;
                String str = (String) this.data;
                Questions questions = null;
                try {
                    // On a parse failure questions stays null and is still passed to startTest.
                    questions = new Gson().fromJson(str, Questions.class);
                } catch (JsonSyntaxException unused) {
                }
                prepareTestActivity.startTest(questions, true);
                return;
            case 2:
                ((ListTestActivity) this.owner).showPremiumDialog((String) this.data, null);
                return;
        }
    }

    @Override
    public void onData(Object result) {
        Object submittedData = this.data;
        HomeSection.SectionType sectionType = HomeSection.SectionType.SUBMIT_JLPT;
        Object resultActivity = this.owner;
        JsonResultPostSyncTest jsonResultPostSyncTest = (JsonResultPostSyncTest) result;
        // kind 4 casts owner to ResultSkillTestActivity, and any other kind to ResultTestActivity,
        // but both branches apply the same sync logic.
        switch (this.kind) {
            default:
                ResultTestActivity resultTestActivity = (ResultTestActivity) resultActivity;
                String syncKey = resultTestActivity.appHelper.getUserField(1);
                // A null reply or one without a user is treated as a failed sync, so the submitted
                // data is appended to the later-sync list under the user key.
                if (jsonResultPostSyncTest == null || jsonResultPostSyncTest.getUser() == null) {
                    ArrayList pendingList = resultTestActivity.appHelper.getListDataSyncPracticeLater(syncKey);
                    pendingList.add((DataSyncPractice) submittedData);
                    resultTestActivity.appHelper.setListDataSyncPracticeLater(syncKey, pendingList);
                    return;
                }
                // On success the returned user is marked synced, added to the per-level history,
                // and the home screen is told to refresh through EventBus.
                ArrayList syncedList = resultTestActivity.appHelper.getHistoryExamV2(syncKey, "" + resultTestActivity.level);
                jsonResultPostSyncTest.getUser().setSynced(true);
                syncedList.add(jsonResultPostSyncTest.getUser());
                resultTestActivity.appHelper.setHisExamV2(syncKey, resultTestActivity.level + "", syncedList);
                EventBus.getDefault().post(new HomeSection(sectionType));
                return;
            case 4:
                ResultSkillTestActivity resultSkillTestActivity = (ResultSkillTestActivity) resultActivity;
                String syncKey2 = resultSkillTestActivity.appHelper.getUserField(1);
                if (jsonResultPostSyncTest == null || jsonResultPostSyncTest.getUser() == null) {
                    ArrayList pendingList2 = resultSkillTestActivity.appHelper.getListDataSyncPracticeLater(syncKey2);
                    pendingList2.add((DataSyncPractice) submittedData);
                    resultSkillTestActivity.appHelper.setListDataSyncPracticeLater(syncKey2, pendingList2);
                    return;
                }
                // Same success handling for skill tests, with the level taken from the skill
                // result activity.
                ArrayList syncedList2 = resultSkillTestActivity.appHelper.getHistoryExamV2(syncKey2, "" + resultSkillTestActivity.level);
                jsonResultPostSyncTest.getUser().setSynced(true);
                syncedList2.add(jsonResultPostSyncTest.getUser());
                resultSkillTestActivity.appHelper.setHisExamV2(syncKey2, resultSkillTestActivity.level + "", syncedList2);
                EventBus.getDefault().post(new HomeSection(sectionType));
                return;
        }
    }

    @Override
    public void onResponse(Response response) {
        ResultTestActivity resultTestActivity = (ResultTestActivity) this.owner;
        // A null response or null body becomes an empty string, which leads to the cache-for-later
        // path.
        String str = (response == null || response.body() == null) ? "" : (String) response.body();
        DetailRouteJSONObject detailRouteJSONObject = null;
        if (!str.isEmpty()) {
            try {
                detailRouteJSONObject = new Gson().fromJson(str, DetailRouteJSONObject.class);
            } catch (JsonSyntaxException unused) {
            }
        }
        if (detailRouteJSONObject == null || detailRouteJSONObject.getRoute() == null) {
            // When the reply is empty or has no route, the request map is saved to
            // fileCachePostRoute.json and a flag is set so the route is posted again later.
            DialogHelper.writeTextFile(resultTestActivity, "fileCachePostRoute.json", new Gson().toJson((HashMap) this.data));
            resultTestActivity.appHelper.setSyncRouteLater(Boolean.TRUE, true);
            return;
        }
        // On success the raw response body is stored per level under a key that starts with
        // "route_detail_", and a ROUTE_PRACTICE event is then posted.
        TypePracticeDao.save2(new TypePracticeItem(ResultUtils.appendLabel(resultTestActivity.appHelper, new StringBuilder("route_detail_")), str), resultTestActivity.level);
        EventBus.getDefault().post(new RewardRouteItem(RewardRouteItem.RouteType.ROUTE_PRACTICE));
    }
}
