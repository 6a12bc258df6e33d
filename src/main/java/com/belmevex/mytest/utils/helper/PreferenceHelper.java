/*
 * Keeps the app's settings and per-user state in one Android SharedPreferences store and wraps
 * each entry in a typed getter or setter. Most of these fall back to a fixed default, or skip the
 * write, when the store is absent. Many keys are built at call time from the signed-in user's id,
 * the study level, the packed roadmap target or the active remote event. That id comes from the
 * saved profile JSON, which is decoded again on every call. As a result, the same setter writes
 * different keys as those values change. Profiles, ad configs, remote events, histories and sale
 * lists are stored as JSON and decoded with Gson on every read. A parse error then gives null or
 * an empty list. setRoadmapProgress splits a packed progress value into a target and a point, and
 * calculateRoadmapTarget packs them back together with the level.
 */
package com.belmevex.mytest.utils.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultUtils;
import com.belmevex.mytest.data.AdmobRemote;
import com.belmevex.mytest.data.sync_v2.DataSyncPractice;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncPractice;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.belmevex.mytest.data.RemoteOnlineExamV2;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.dict.HistorySearchModel;
import com.belmevex.mytest.data.other.BankAccount;
import com.belmevex.mytest.data.other.RemoteOnlineExam;
import com.belmevex.mytest.data.route.DetailRouteJSONObject;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.database.TypePracticeDao;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public class PreferenceHelper {
    /**
     * Supplies string resources for the default language and country, the files directory for
     * practice answers and fonts, and the display metrics. It may be null; the methods that check
     * it then return fixed values.
     */
    public Context context;
    /**
     * Backing store for every key in this class. Most accessors return a default or skip the write
     * when it is null. getIntValue, setSavedTips and getSavedTips have no such check, so they
     * require it to be set.
     */
    public SharedPreferences sharedPreferences;

    /**
     * The level is appended to the key only when it is positive. Level 3 writes "id_new_user3",
     * while 0 or a negative level writes plain "id_new_user". getIdNewUser must be given the same
     * level to read the value back.
     */
    public void setIdNewUser(int id_new_user, int level){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("id_new_user" + (level > 0 ? level : ""), id_new_user).apply();
    }
    /**
     * Returns 0 when nothing is stored. isIntroScreenSeen reads this with level 1, which is the
     * "id_new_user1" key.
     */
    public int getIdNewUser(int level){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("id_new_user" + (level > 0 ? level : ""), 0);
    }
    /**
     * Signing out (0) first clears the device-manager sync flag while the old profile and sign-in
     * value are still in place, so that flag is written under the departing user's id. Only after
     * that are the profile JSON emptied, the sign-in recommendation set to -1 and the new value
     * stored. Any other value is simply stored.
     */
    public void setSignin(int signin){
        if(sharedPreferences == null) return;
        if(signin == 0){
            setSyncUserDeviceManager(false);
            saveJsonProfileUser("");
            setRecommendSignin(-1);
        }
        AppHelpers.putInt(sharedPreferences, "signin", signin);
    }
    /**
     * A value of another type under "signin" throws ClassCastException, which is read as signed
     * out (0). getUserField returns "" unless this is non-zero, so every user-keyed entry depends
     * on it.
     */
    public int getSignin(){
        if(sharedPreferences == null) return 0;
        try {
            return sharedPreferences.getInt("signin", 0);
        }catch (ClassCastException e){
            return 0;
        }
    }
    public void setFontSize(int font_size){
        if(sharedPreferences == null) return;
        AppHelpers.putInt(sharedPreferences, "font_size", font_size);
    }
    /**
     * The default size step is 7, both without a store and when nothing is stored.
     */
    public int getFontSize(){
        if(sharedPreferences == null) return 7;
        return sharedPreferences.getInt("font_size", 7);
    }
    /**
     * Gives the distance from the default step: a stored 9 gives 2, and the default 7 gives 0.
     */
    public int getFontSizeOffset(){
        return getFontSize() - 7;
    }
    public float getTextSize(){
        if(sharedPreferences == null) return 15;
        return sharedPreferences.getFloat("text_size", 15);
    }
    /**
     * Falls back to the language_default resource when nothing is stored. A non-string value under
     * the key yields "", which the language-code mappers below turn into "en".
     */
    public String getLanguageDevice(){
        if(sharedPreferences == null) return context.getString(R.string.language_default);
        try {
            return sharedPreferences.getString("language_device", context.getString(R.string.language_default));
        }catch (ClassCastException e){
            return "";
        }
    }
    public void setLanguageDevice(String language){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("language_device", language).apply();
    }

    /**
     * Maps the stored language tag to a short code. Vietnamese becomes "vn", the "in" tag becomes
     * "id", and any unlisted tag such as "ja", or "", gives "en".
     */
    public String getLocaleCode() {
        String localeCode = switch (getLanguageDevice()){
            case "zh-CN" -> "cn";
            case "zh-TW" -> "tw";
            case "en" -> "en";
            case "vi" -> "vn";
            case "ru" -> "ru";
            case "ko" -> "ko";
            case "my" -> "my";
            case "in" -> "id";
            case "es" -> "es";
            case "fr" -> "fr";
            case "pt" -> "pt";
            case "de" -> "de";
            default -> "en";
        };
        return localeCode;
    }

    /**
     * Same mapping as getLocaleCode, except that "vi" stays "vi" instead of becoming "vn".
     */
    public String getLanguageCodeVi() {
        String local_code = switch (getLanguageDevice()){
            case "zh-CN" -> "cn";
            case "zh-TW" -> "tw";
            case "en" -> "en";
            case "vi" -> "vi";
            case "ru" -> "ru";
            case "ko" -> "ko";
            case "my" -> "my";
            case "in" -> "id";
            case "es" -> "es";
            case "fr" -> "fr";
            case "pt" -> "pt";
            case "de" -> "de";
            default -> "en";
        };
        return local_code;
    }

    /**
     * Same mapping as getLocaleCode but with no "my" entry, so "my" falls through to the default
     * "en".
     */
    public String getLanguageCodeShort() {
        String local_code = switch (getLanguageDevice()){
            case "zh-CN" -> "cn";
            case "zh-TW" -> "tw";
            case "en" -> "en";
            case "vi" -> "vn";
            case "ru" -> "ru";
            case "ko" -> "ko";
            case "in" -> "id";
            case "es" -> "es";
            case "fr" -> "fr";
            case "pt" -> "pt";
            case "de" -> "de";
            default -> "en";
        };
        return local_code;
    }
    /**
     * Defaults to the country_code_default resource. isKorea and isTaiwan lowercase the value with
     * the root locale before comparing, so a stored "KR" counts as Korea.
     */
    public String getCountryCode(){
        if(sharedPreferences == null) return context.getString(R.string.country_code_default);
        return sharedPreferences.getString("countryCode", context.getString(R.string.country_code_default));
    }
    public boolean isKorea(){
        return getCountryCode().toLowerCase(Locale.ROOT).equals("kr");
    }
    public boolean isTaiwan(){
        return getCountryCode().toLowerCase(Locale.ROOT).equals("tw");
    }
    /**
     * Loads the user's route JSON, stored under "route_detail_<userId>" for the packed roadmap
     * target. Returns the first unfinished step as ((idRoute, idDay), (day, idProcess)), or null
     * when nothing matches or the JSON is empty or malformed.
     */
    public Pair<Pair<Integer, Integer>, Pair<Integer, Integer>> getRouteDetailPosition(boolean isEvaluate){
        String nameRouteDetail = "route_detail_" + getUserField(1);
        String json = TypePracticeDao.loadDataJson(getTargetRoadmapLevel(), nameRouteDetail);
        if(json.isEmpty()) return null;
        DetailRouteJSONObject routeDetail = null;
        try {
            routeDetail = new Gson().fromJson(json, DetailRouteJSONObject.class);
        }catch (JsonSyntaxException e){

        }
        if(routeDetail != null){
            if(routeDetail.getRoute() != null && routeDetail.getRoute().getRouteDetail() != null){
                List<DetailRouteJSONObject.RouteItem> allRoute = routeDetail.getRoute().getRouteDetail().getRoute();
                if(allRoute != null && !allRoute.isEmpty()){
                    // Routes, days and processes are scanned in stored order, and any with status
                    // true are skipped. The first match ends the whole search.
                    for(DetailRouteJSONObject.RouteItem route : allRoute){
                        if(!route.getStatus()){
                            int idRoute = route.getIdRoute();
                            // An unfinished route with no days stops the search with null instead
                            // of moving on to the next route.
                            if(route.getDetail() != null && !route.getDetail().isEmpty()){
                                for(DetailRouteJSONObject.Detail detail : route.getDetail()){
                                    if(!detail.getStatus()){
                                        int idDay = detail.getIdDay();
                                        int day = detail.getDay();
                                        // Likewise, an unfinished day with no processes ends the
                                        // whole search with null.
                                        if(detail.getProcess() != null && !detail.getProcess().isEmpty()){
                                            for(DetailRouteJSONObject.Process process : detail.getProcess()){
                                                if(!process.getStatus()){
                                                    // In evaluate mode only a process of type "evaluate"
                                                    // matches. Other unfinished processes are passed
                                                    // over, so the scan continues into later days and
                                                    // routes.
                                                    if(isEvaluate){
                                                        if(process.getType().equals("evaluate")) return new Pair<>(new Pair<>(idRoute, idDay), new Pair<>(day, process.getIdProcess()));
                                                    }else{
                                                        return new Pair<>(new Pair<>(idRoute, idDay), new Pair<>(day, process.getIdProcess()));
                                                    }
                                                }
                                            }
                                        }else{
                                            return null;
                                        }
                                    }
                                }
                            }else{
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public void putStringPair(String key, String val) {
        if(sharedPreferences == null) return;
        AppHelpers.putString(key, sharedPreferences, val);
    }

    public void saveStringPreference(String key, String value) {
        if(sharedPreferences == null) return;
        AppHelpers.putString(key, sharedPreferences, value);
    }

    /**
     * Purchase times are kept per SKU, separately for the account and the store. For example, SKU
     * "a" with isUser true uses "purchase_time_v1_a_user". getPurchaseTime builds the same key.
     */
    public void setPurchaseTime(long time, boolean isUser, String skuId) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putLong("purchase_time_v1_" + skuId + (isUser ? "_user" : "_store"), time).apply();
    }
    /**
     * Returns 0 when no time was recorded; canShowPremiumOffer treats 0 as no purchase.
     */
    public long getPurchaseTime(String skuId, boolean isUser) {
        long purchase_date = 0L;
        if(sharedPreferences == null) return purchase_date;
        String key_sku_local = "purchase_time_v1_" + skuId;
        purchase_date = sharedPreferences.getLong(key_sku_local + (isUser ? "_user" : "_store"), purchase_date);
        return purchase_date;
    }
    public String getCurrency(){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("currency", "");
    }
    public void setIntroScreenSeen(String activityName) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("intro_screen_"+activityName, true).apply();
    }
    /**
     * Reports seen when there is no store or when the new-user id saved for level 1 equals 1, so
     * the intro is skipped in those cases. Otherwise it stays unseen until setIntroScreenSeen
     * marks that activity name.
     */
    public Boolean isIntroScreenSeen(String activityName) {
        if(sharedPreferences == null || getIdNewUser(1) == 1) return true;
        return sharedPreferences.getBoolean("intro_screen_"+activityName, false);
    }
    public String getDetailQuestionJson(){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("detail_question_json", "");
    }
    public void setIsPremiumStore(Boolean isPremium){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isPremium_store", isPremium).apply();
    }
    public boolean isPremiumStore(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("isPremium_store", false);
    }
    public Integer getHeightScreen(){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("height_screen", 0);
    }
    public Integer getWidthScreen(){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("width_screen", 0);
    }
    /**
     * Stored timestamp that getActiveExamType, hasValidPremium and canShowPremiumOffer use as the
     * current time; 0 when absent.
     */
    public long getTimeStamp(){
        if(sharedPreferences == null) return 0L;
        return sharedPreferences.getLong("time_stamp", 0);
    }
    public String getDataNotiExam(){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("data_noti_exam", "");
    }
    /**
     * getPackagePremium measures its one-day auto-offer window from this timestamp.
     */
    public long getTimeStampNotify(){
        if(sharedPreferences == null) return 0L;
        return sharedPreferences.getLong("time_stamp_notify", 0);
    }
    public void setLessonComplete(int level, String lesson_complete){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("lesson_complete_" + level, lesson_complete).apply();
    }
    public String getLessonComplete(int level){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("lesson_complete_" + level, "");
    }
    /**
     * The ids are joined with only an underscore between them, so alphabet "2" and own alphabet
     * "5" read "currentLessonAlphabet2_5".
     */
    public int getCurrentLessonAlphabet(String alphabet_id, String my_alphabet_id){
        if(sharedPreferences == null) return 0;
        int pos = sharedPreferences.getInt("currentLessonAlphabet" + alphabet_id + "_" + my_alphabet_id, 0);
        return pos;
    }
    /**
     * Builds the name "answer_practice_<level>" from the current level and, given a context,
     * creates that directory under the app's files directory. Returns the relative name, not a
     * full path; a failed mkdirs is not reported.
     */
    public String getAnswerPracticeDir(Context context){
        String dir = "answer_practice_" + getLevel();
        if(context == null) return dir;
        File file = new File(context.getFilesDir(), dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return dir;
    }
    /**
     * A non-int value under "level" reads as 0 instead of throwing. This level feeds many keys
     * below and the packed roadmap target.
     */
    public int getLevel(){
        if(sharedPreferences == null) return 0;
        try {
            return sharedPreferences.getInt("level", 0);
        }catch (ClassCastException e){
            return 0;
        }
    }

    public void setLevel(int level){
        if(sharedPreferences == null) return;
        AppHelpers.putInt(sharedPreferences, "level", level);
    }
    public Integer getAdsShowTop1(){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("ads_show_top_1", 0);
    }
    /**
     * Stored per take-note id; -1 means no filter has been chosen yet.
     */
    public void setFilterTakeNoteTime(int filter, String take_note_id){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("filterTakeNoteTime_v1_" + take_note_id, filter).apply();
    }
    public int getFilterTakeNoteTime(String take_note_id){
        if(sharedPreferences == null) return -1;
        return sharedPreferences.getInt("filterTakeNoteTime_v1_" + take_note_id, -1);
    }
    public void setAutoNextChecked(Boolean checked){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("autoNext_checked", checked).apply();
    }
    /**
     * An unset key reads as enabled, but no store reads as false. isHighLightChecked behaves the
     * same way.
     */
    public boolean isAutoNextChecked(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("autoNext_checked", true);
    }
    public boolean isHighLightChecked(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("highLight_checked", true);
    }
    /**
     * The key pairs part and level, so part 2 at level 4 uses "number_correct_2_4". The number-did
     * setter and getter follow the same pattern.
     */
    public void setNumberCorrect(int number_correct, int part, int level){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("number_correct_" + part + "_" + level, number_correct).apply();
    }
    public Integer getNumberCorrect(int part, int level){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("number_correct_" + part + "_" + level, 0);
    }
    public void setNumberDid(int number_did, int part, int level){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("number_did_" + part + "_" + level, number_did).apply();
    }
    public Integer getNumberDid(int part, int level){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("number_did_" + part + "_" + level, 0);
    }
    /**
     * No store reports true, while an unset key reports false.
     */
    public boolean isDoPractice(int level){
        if(sharedPreferences == null) return true;
        return sharedPreferences.getBoolean("do_practice_" + level, false);
    }
    /**
     * The take-note flag is written into the key as "true" or "false". Level 1, part 2 with
     * take-note therefore uses "list_did_correct_1_2_true", a different entry from the plain
     * practice list.
     */
    public void setAnsweredIds(int level, int part, String listDidCorrect, boolean isTakeNote){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("list_did_correct_" + level + "_" + part + "_"+ isTakeNote, listDidCorrect).apply();
    }
    public String getAnsweredIds(int level, int part, boolean isTakeNote){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("list_did_correct_" + level + "_" + part + "_" + isTakeNote, "");
    }
    /**
     * Keyed by the packed roadmap target and the user id, so the data follows the level and
     * roadmap selection in effect at the time of the call.
     */
    public void setDataCompleteRoute(String data){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_complete_route_" + getTargetRoadmapLevel() + "_"+ getUserField(1), data).apply();
    }
    /**
     * Plan type text, kept separately for the account ("type_premium_2_user") and the store
     * ("type_premium_2_store"). canShowPremiumOffer searches it for plan words.
     */
    public String getTypePremium(boolean isUser){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("type_premium_2" + (isUser ? "_user" : "_store"), "");
    }
    public String getStringPreference(String key){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString(key, "");
    }
    /**
     * Requires sharedPreferences to be set; a missing key reads as 0.
     */
    public int getIntValue(String key){
        return sharedPreferences.getInt(key, 0);
    }
    /**
     * The value comes first and the key second, as the payment screens call it.
     */
    public void putInt(int value, String key){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt(key, value).apply();
    }
    /**
     * Removes one key, so the next read returns that getter's own default.
     */
    public void removeCache(String key){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().remove(key).apply();
    }
    public void setTypePremium(String type_premium, boolean isUser){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("type_premium_2" + (isUser ? "_user" : "_store"), type_premium).apply();
    }
    public void saveDownloadExamV2(String values) {
        if(sharedPreferences == null) return;
        AppHelpers.putString("download_exam_v2", sharedPreferences, values);
    }
    public String getDownloadExamV2() {
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("download_exam_v2", "");
    }
    public int getRateAppV2(){
        if(sharedPreferences == null) return 1;
        return sharedPreferences.getInt("rate_app_v2", 1);
    }
    public void setRateAppV2(int rate_app_v2){
        if(sharedPreferences == null) return;
        AppHelpers.putInt(sharedPreferences, "rate_app_v2", rate_app_v2);
    }
    public boolean isRating(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("is_rating", false);
    }
    public boolean isRatingBanner(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("is_rating_banner", false);
    }
    public void setRatingBanner(boolean value){
        if(sharedPreferences == null) return;
        AppHelpers.putBoolean(sharedPreferences, "is_rating_banner", value);
    }
    /**
     * ResultUtils.appendLabel builds the key from this helper and the given prefix, so the key
     * depends on whatever that call appends.
     */
    public void setClickSkipEventCertificate(Boolean isClick){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean(ResultUtils.appendLabel(this, new StringBuilder("clickSkipEventCertificate_")), isClick).apply();
    }
    public void setRestApiDialogEventCertificate(Boolean isShow){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean(ResultUtils.appendLabel(this, new StringBuilder("restApiDialogEventCertificate_")), isShow).apply();
    }
    public boolean isDarkMode(){
        return sharedPreferences != null ? sharedPreferences.getBoolean("dark_mode", false) : false;
    }

    /**
     * Packs the current level with the target and point stored for this user and level. Returns 0
     * when no target has been stored.
     */
    public int getTargetRoadmapLevel() {
        int target = calculateRoadmapTarget(getLevel());
        return target;
    }
    /**
     * Splits a packed progress value and stores the parts for the current user and level. Below 10
     * it resets to target 90 with no point. Below 10000 the last three digits become the target,
     * so 2060 gives target 60. Larger values drop the millions, take the thousands as the point
     * and the last three digits as the target: 3090060 gives point 90 and target 60.
     */
    public void setRoadmapProgress(int progress_point) {
        if(progress_point < 10){
            setTargetRoadmap(90);
            setPointTargetRoadMap(0);
        }
        else if(progress_point < 10000){
            setTargetRoadmap(progress_point % 1000);
            setPointTargetRoadMap(0);
        }
        else{
            int progress_remain = progress_point % 1000000;
            int p = progress_remain / 1000;
            setTargetRoadmap(progress_remain - (p * 1000));
            setPointTargetRoadMap(p);
        }
    }
    /**
     * The target and point keys both include the user id and level. They must be written under the
     * same user and level that will later read them.
     */
    public void setTargetRoadmap(int target) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("target_roadmap_" + getUserField(1) + "_" + getLevel(), target).apply();
    }
    public void setPointTargetRoadMap(int r) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("pointTargetRoadMap_" + getUserField(1) + "_" + getLevel(), r).apply();
    }
    public int getPointTargetRoadMap() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("pointTargetRoadMap_" + getUserField(1) + "_" + getLevel(), 0);
    }
    // Packs level, point target and target roadmap into one id
    public int calculateRoadmapTarget(int r) {
        // The target and point are always read for the current getLevel(), whatever r is; r only
        // supplies the leading digits. A missing target gives 0.
        int target = sharedPreferences == null ? 0 : sharedPreferences.getInt("target_roadmap_" + getUserField(1) + "_" + getLevel(), 0);
        if(target == 0) return 0;
        int r_double = getPointTargetRoadMap();
        // With no point, a target of 30, 60 or 120 is appended as three digits, so r 3 gives 3030,
        // 3060 or 3120. Target 90 returns r alone, and any other target gives 0. A string too
        // large for an int fails to parse and also gives 0.
        if(r_double == 0){
            switch (target){
                case 30:
                    try{return Integer.parseInt(r + "030");}
                    catch (NumberFormatException e){return 0;}
                case 60:
                    try{return Integer.parseInt(r + "060");}
                    catch (NumberFormatException e){return 0;}
                case 90:
                    return r;
                case 120:
                    try{return Integer.parseInt(r + "120");}
                    catch (NumberFormatException e){return 0;}
                default:
                    return 0;
            }
        } else if (r_double == 90) {
            return (target != 90 ? (r * 1000) + target : r);
        }
        // Otherwise all three are packed as r*1000000 + point*1000 + target, so r 3, point 60 and
        // target 30 give 3060030. The int sum overflows once r reaches 2148.
        int temp = (r * 1000000);
        return temp + (r_double*1000) + target;
    }
    /**
     * Keyed by the numeric user id, which is 0 when signed out.
     */
    public void setStatusTaskReCap(int install_time){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("statusTaskReCap_" + getUserIdNumber(), install_time).apply();
    }
    /**
     * Keyed by the user id string. When signed out this becomes plain "device_origin_", shared by
     * every signed-out session.
     */
    public void setDeviceOrigin(String device_origin) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("device_origin_" + getUserField(1), device_origin).apply();
    }
    public String getDeviceOrigin() {
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("device_origin_" + getUserField(1), "");
    }
    public boolean isSyncDataUser(String user_id){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("sync_data_user" + user_id, false);
    }
    public void setSyncDataUser(Boolean isSync, String user_id){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_data_user" + user_id, isSync).apply();
    }
    /**
     * Turning sync off also resets "status_has_data_sync" to 0. The flag itself is stored per user
     * id.
     */
    public void setSyncUserDeviceManager(Boolean isSync){
        if(sharedPreferences == null) return;
        if(!isSync){
            if(sharedPreferences != null){
                AppHelpers.putInt(sharedPreferences, "status_has_data_sync", 0);
            }
        }
        sharedPreferences.edit().putBoolean("sync_user_device_manager_" + getUserField(1), isSync).apply();
    }
    /**
     * The key joins the packed target, an optional "_evaluate" and the user id. Target 3060 with
     * evaluate for user 42 gives "sync_route_later_3060_evaluate_42".
     */
    public boolean isSyncRouteLater(boolean is_evaluate){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("sync_route_later_" + getTargetRoadmapLevel() + (is_evaluate ? "_evaluate" : "") + "_"+ getUserField(1), false);
    }
    public void setSyncRouteLater(Boolean isSync, boolean is_evaluate){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_route_later_" + getTargetRoadmapLevel() + (is_evaluate ? "_evaluate" : "") + "_"+ getUserField(1), isSync).apply();
    }
    public void resetSyncPremiumGoogle(){
        if(sharedPreferences == null) return;
        AppHelpers.putBoolean(sharedPreferences, "sync_premium_google", false);
    }
    public void saveJsonProfileUser(String data_user) {
        if(sharedPreferences == null) return;
        AppHelpers.putString("json_profile_user", sharedPreferences, data_user);
    }
    public void setSyncNameRecommendPractice(boolean isSync) {
        if(sharedPreferences == null) return;
        AppHelpers.putBoolean(sharedPreferences, "sync_name_recommend_practice", isSync);
    }
    public void setRecommendSignin(int isRecommend) {
        if(sharedPreferences == null) return;
        AppHelpers.putInt(sharedPreferences, "recommend_signin", isRecommend);
    }
    /**
     * Decodes the saved profile JSON on every call and returns null when it is empty or malformed.
     * After setSignin(0) empties that JSON, this returns null.
     */
    public UserProfileMigii getUserProfile() {
        String json = sharedPreferences == null ? "" : sharedPreferences.getString("json_profile_user", "");
        UserProfileMigii userProfileMigii = null;
        if(!json.isEmpty()){
            try {
                userProfileMigii = new Gson().fromJson(json, UserProfileMigii.class);
            }catch (JsonSyntaxException e){

            }
        }
        return userProfileMigii;
    }

    public void setShowViewBeginner(Boolean isShow){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("showViewBeginner", isShow).apply();
    }
    public boolean isShowViewBeginner(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("showViewBeginner", false);
    }

    /**
     * Keyed like setDataCompleteRoute, by the packed target and the user id.
     */
    public void setStartRouteMap(Boolean isStart){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("start_route_map_" + getTargetRoadmapLevel() + "_" + getUserField(1), isStart).apply();
    }
    public boolean isStartRouteMap(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("start_route_map_" + getTargetRoadmapLevel() + "_" + getUserField(1), false);
    }

    /**
     * Unlike the route-map flag, this key uses the plain level, not the packed target.
     */
    public void setStartRouteEntrance(Boolean isStart){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("start_route_entrance_" + getLevel() + "_" + getUserField(1), isStart).apply();
    }
    /**
     * Nothing is stored without a user id. The matching getter then reports true, so an anonymous
     * user counts as already tracked.
     */
    public void setTrackingUserMigii(String track_id) {
        if(sharedPreferences == null) return;
        String user_id = getUserField(1);
        if(user_id.isEmpty()) return;
        sharedPreferences.edit().putBoolean("trackingUserMigii_" + user_id + "_" + track_id, true).apply();
    }
    /**
     * Returns true when there is no user id. Otherwise it is true only after the setter ran for
     * this user and track id.
     */
    public boolean isTrackingUserMigii(String track_id) {
        if(sharedPreferences == null) return false;
        String user_id = getUserField(1);
        if(user_id.isEmpty()) return true;
        return sharedPreferences.getBoolean("trackingUserMigii_" + user_id + "_" + track_id, false);
    }

    public void setShowDialogRejectPayment(Boolean isShow, String order_id) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isShowDialogRejectPayment_" + order_id, isShow).apply();
    }

    /**
     * The limit is appended with no separator, so limit "10" writes "numberQuesPracticeWrong10".
     */
    public void setNumberQuesPracticeWrong(int number, String limit){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("numberQuesPracticeWrong" + limit, number).apply();
    }

    public void setCountAction(int count, String category){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("countAction_" + category, count).apply();
    }
    public int getCountAction(String category){
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("countAction_" + category, 0);
    }

    public int getFontCurrentScreenQuestion() {
        return sharedPreferences == null ? 0 : sharedPreferences.getInt("fontCurrentScreenQuestion", 0);
    }
    /**
     * Returns the unit id for the requested ad source from the selected remote config. An unlisted
     * source, a missing config or missing ad networks give "".
     */
    public String getAdsUnitId(AdmobRemote.SOURCE_ADS sourceAds){
        String ads_unit_id = "";
        AdmobRemote admobRemote = getAdmobRemote();
        if(admobRemote == null || admobRemote.getAdNetworks() == null){
            return ads_unit_id;
        }
        if(sourceAds == AdmobRemote.SOURCE_ADS.ADMOB_FULL){
            ads_unit_id = admobRemote.getAdNetworks().getInterstitialAll();
        } else if (sourceAds == AdmobRemote.SOURCE_ADS.ADMOB_BANNER) {
            ads_unit_id = admobRemote.getAdNetworks().getBannerAll();
        } else if (sourceAds == AdmobRemote.SOURCE_ADS.APPLOVIN_FULL) {
            ads_unit_id = admobRemote.getAdNetworks().getInterstitialApplovin();
        } else if (sourceAds == AdmobRemote.SOURCE_ADS.APPLOVIN_BANNER) {
            ads_unit_id = admobRemote.getAdNetworks().getBannerApplovin();
        } else if (sourceAds == AdmobRemote.SOURCE_ADS.PANGLE_FULL) {
            ads_unit_id = admobRemote.getAdNetworks().getInterstitialPangle();
        } else if (sourceAds == AdmobRemote.SOURCE_ADS.PANGLE_BANNER) {
            ads_unit_id = admobRemote.getAdNetworks().getBannerPangle();
        }
        return ads_unit_id;
    }
    /**
     * Test mode is on only when the stored string, trimmed, is exactly "true".
     */
    public boolean isTestAdmobRemote(){
        if(sharedPreferences == null) return false;
        return sharedPreferences.getString("test_admob_remote_android", "").trim().equals("true");
    }
    /**
     * Decodes the remote ad list on every call. Returns the first entry that has ad networks and a
     * trimmed type of "android_testing" in test mode, or "android_default" otherwise. Missing,
     * malformed or empty JSON, or no such entry, gives null.
     */
    public AdmobRemote getAdmobRemote() {
        String json = getStringPreference("admob_remote_android");
        boolean isTestAdmobRemote = isTestAdmobRemote();
        if(json == null || json.isEmpty()) return null;
        Type type = new TypeToken<ArrayList<AdmobRemote>>() {}.getType();
        ArrayList<AdmobRemote> admobRemotes = null;
        try {
            admobRemotes = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){

        }
        if(admobRemotes == null || admobRemotes.isEmpty()) return null;
        for(AdmobRemote admobRemote : admobRemotes){
            if(admobRemote.getAdNetworks() == null) continue;
            if(isTestAdmobRemote){
                if(admobRemote.getType() != null && admobRemote.getType().trim().equals("android_testing")) return admobRemote;
            }else{
                if(admobRemote.getType() != null && admobRemote.getType().trim().equals("android_default")) return admobRemote;
            }
        }
        return null;
    }

    public String getAndroidId() {
        return sharedPreferences == null ? "" : sharedPreferences.getString("android_id", "");
    }
    public Integer getStatusBarHeight() {
        return sharedPreferences == null ? 0 : sharedPreferences.getInt("status_bar_height", 0);
    }
    public Integer getActionBarHeight() {
        return sharedPreferences == null ? 0 : sharedPreferences.getInt("action_bar_height_v2", 0);
    }
    /**
     * The system navigation bar height in pixels, read from the framework dimension each time; 0
     * without a context or when the resource is missing.
     */
    public Integer getNavigationBarHeight() {
        if (context == null) return 0;
        int identifier = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }
    public void setMustShowAds(Boolean b) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("mustShowAds", b).apply();
    }

    public int getOptionShowFlashcard() {
        return sharedPreferences == null ? 0 : sharedPreferences.getInt("optionShowFlashcard", 0);
    }

    /**
     * The numeric user id and the event key are joined with no separator, so user 42 with key "-1"
     * uses "numberShowFloatIconConfig42-1". A new event key starts a new counter at 0, and the
     * dialog counter below works the same way.
     */
    public void setNumberShowFloatIconConfig(int show) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("numberShowFloatIconConfig" + getUserIdNumber() + getExamKey(), show).apply();
    }

    public int getNumberShowFloatIconConfig() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("numberShowFloatIconConfig" + getUserIdNumber() + getExamKey(), 0);
    }

    public void setNumberShowDialogEventConfig(int show) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("numberShowDialogEventConfig" + getUserIdNumber() + getExamKey(), show).apply();
    }

    public int getNumberShowDialogEventConfig() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("numberShowDialogEventConfig" + getUserIdNumber() + getExamKey(), 0);
    }

    /**
     * True until setInitNumberAdviseDone runs for this user and event key; no store gives false.
     */
    public boolean isInitNumberAdvise() {
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("InitNumberAdvise" + getUserIdNumber() + getExamKey(), true);
    }

    public void setInitNumberAdviseDone() {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("InitNumberAdvise" + getUserIdNumber() + getExamKey(), false).apply();
    }

    /**
     * The boolean adds "_answer" and the part follows "_-", so part "5" with the flag set writes
     * "webview_practice_v1_answer_-5". getWebviewPracticeValue builds the same key from its
     * isAnswer flag.
     */
    public void setWebviewPractice(int is_webview, String part, boolean isGrammarQuestion) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putInt("webview_practice_v1" + (isGrammarQuestion ? "_answer" : "") + "_-" + part, is_webview).apply();
    }
    public int getWebviewPracticeValue(String part, boolean isAnswer) {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getInt("webview_practice_v1" + (isAnswer ? "_answer" : "") + "_-" + part, 0);
    }

    /**
     * Identifies the active remote event. An online exam is identified by its id, and the timed
     * events by their end time. Two of the events count only for device language "in" or "vi".
     * Anything else, including no event data, gives "-1".
     */
    public String getExamKey(){
        RemoteOnlineExam remoteOnlineExam = getRemoteOnlineExam();
        if(remoteOnlineExam != null && remoteOnlineExam.getData() != null){
            if(remoteOnlineExam.getData().getTypeRemoteExam() != null){
                if (Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "EXAM_ONLINE")) {
                    return String.valueOf(remoteOnlineExam.getData().getId_exam_online());
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "FORTUNE")) {
                    return String.valueOf(remoteOnlineExam.getData().getEndTime());
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "TET_AM_2025")) {
                    return String.valueOf(remoteOnlineExam.getData().getEndTime());
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "RAMADAN_2025") && getLanguageDevice().toLowerCase(Locale.ROOT).equals("in")) {
                    return String.valueOf(remoteOnlineExam.getData().getEndTime());
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "REGISTER_JLPT_2025") && getLanguageDevice().toLowerCase(Locale.ROOT).equals("vi")){
                    return String.valueOf(remoteOnlineExam.getData().getEndTime());
                }
            }
        }
        return "-1";
    }

    /**
     * Returns the event type when it applies. An online exam matches when its id equals idOnline.
     * A timed event matches when the stored timestamp lies in [start, end) and end > start: with
     * start 100 and end 200, stamp 150 matches but 200 does not. Otherwise the result is "".
     */
    public String getActiveExamType(int idOnline){
        RemoteOnlineExam remoteOnlineExam = getRemoteOnlineExam();
        if(remoteOnlineExam != null && remoteOnlineExam.getData() != null){
            if(remoteOnlineExam.getData().getTypeRemoteExam() != null){
                if (Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "EXAM_ONLINE")) {
                    return remoteOnlineExam.getData().getId_exam_online() == idOnline ? "EXAM_ONLINE" : "";
                } else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "FORTUNE")) {
                    long start_time = remoteOnlineExam.getData().getStartTime();
                    long end_time = remoteOnlineExam.getData().getEndTime();
                    return getTimeStamp() >= start_time && end_time > getTimeStamp() && end_time > start_time ? "FORTUNE" : "";
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "TET_AM_2025")) {
                    long start_time = remoteOnlineExam.getData().getStartTime();
                    long end_time = remoteOnlineExam.getData().getEndTime();
                    return getTimeStamp() >= start_time && end_time > getTimeStamp() && end_time > start_time ? "TET_AM_2025" : "";
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "RAMADAN_2025") && getLanguageDevice().toLowerCase(Locale.ROOT).equals("in")) {
                    long start_time = remoteOnlineExam.getData().getStartTime();
                    long end_time = remoteOnlineExam.getData().getEndTime();
                    return getTimeStamp() >= start_time && end_time > getTimeStamp() && end_time > start_time ? "RAMADAN_2025" : "";
                }else if(Objects.equals(remoteOnlineExam.getData().getTypeRemoteExam(), "REGISTER_JLPT_2025") && getLanguageDevice().toLowerCase(Locale.ROOT).equals("vi")){
                    long start_time = remoteOnlineExam.getData().getStartTime();
                    long end_time = remoteOnlineExam.getData().getEndTime();
                    return getTimeStamp() >= start_time && end_time > getTimeStamp() && end_time > start_time ? "REGISTER_JLPT_2025" : "";
                }
            }
        }
        return "";
    }

    /**
     * Picks a text key from the language and the popup flag, then reads it from the popup map or
     * the icon map. Chinese keys differ between the two maps ("cn_popup_advise" versus
     * "zhcn_advise"), and unlisted languages use the Japanese keys. A missing map or entry gives
     * "".
     */
    public String getAdvise(String language, boolean isPopup){
        RemoteOnlineExam remoteOnlineExam = getRemoteOnlineExam();
        String advise = null;
        if(remoteOnlineExam != null){
            String key = switch (language){
                case "en" -> isPopup ? "en_popup_advise" : "en_advise";
                case "es" -> isPopup ? "es_popup_advise" : "es_advise";
                case "fr" -> isPopup ? "fr_popup_advise" : "fr_advise";
                case "in" -> isPopup ? "id_popup_advise" : "id_advise";
                case "ko" -> isPopup ? "kr_popup_advise" : "kr_advise";
                case "ru" -> isPopup ? "ru_popup_advise" : "ru_advise";
                case "vi" -> isPopup ? "vi_popup_advise" : "vi_advise";
                case "zh-CN" -> isPopup ? "cn_popup_advise" : "zhcn_advise";
                case "zh-TW" -> isPopup ? "tw_popup_advise" : "zhtw_advise";
                default -> isPopup ? "jp_popup_advise" : "jp_advise";
            };
            if(isPopup){
                if(remoteOnlineExam.getPopups_advise() != null){
                    advise = remoteOnlineExam.getPopups_advise().get(key);
                }
            }else{
                if(remoteOnlineExam.getIcon_advise() != null){
                    advise = remoteOnlineExam.getIcon_advise().get(key);
                }
            }
        }
        return advise == null ? "" : advise;
    }
    public boolean isAdsInHouseActive(){
        AdsInHouseJSONObject.AdsObject adsObject = getAdsInHouse();
        // Active only when both the end time and the server time are present and non-zero, and the
        // difference from DialogHelper.getTimeDifference, truncated to int, is positive.
        if(adsObject != null && adsObject.getEndAndroid() != null && adsObject.getEndAndroid() != 0 && adsObject.getTimeServer() != null && adsObject.getTimeServer() != 0){
            return (int) DialogHelper.getTimeDifference(adsObject.getEndAndroid(), adsObject.getTimeServer()) > 0;
        }
        return false;
    }
    /**
     * Decoded fresh on each call; empty or malformed JSON gives null.
     */
    public AdsInHouseJSONObject.AdsObject getAdsInHouse(){
        AdsInHouseJSONObject.AdsObject adsObject = null;
        if(sharedPreferences == null) return null;
        String json = sharedPreferences.getString("ads_in_house", "");
        if(json == null || json.isEmpty()) return null;
        try {
            adsObject = new Gson().fromJson(json, AdsInHouseJSONObject.AdsObject.class);
        }catch (JsonSyntaxException e){
            return adsObject;
        }
        return adsObject;
    }
    /**
     * Only totals 4, 5 and 6 select a list. Any other count, a missing ad object or a missing
     * store gives null.
     */
    public List getAdsTopList(int item_total){
        List listItem = null;
        if(sharedPreferences == null) return null;
        AdsInHouseJSONObject.AdsObject adsObject = getAdsInHouse();
        if(adsObject != null){
            if(item_total == 4){
                listItem = adsObject.getTop_4_android();
            }else if(item_total == 5){
                listItem = adsObject.getTop_5_android();
            } else if (item_total == 6) {
                listItem = adsObject.getTop_6_android();
            }
        }
        return listItem;
    }
    public int getMyCountOpenApp() {
        return sharedPreferences == null ? 0 : sharedPreferences.getInt("my_count_open_app", 0);
    }
    /**
     * The stored JSON holds per-language sections. "vi" picks the Vietnamese section and "in" the
     * Indonesian one; any other language, or a missing section, falls back to the shared one.
     * Empty or malformed JSON gives null.
     */
    public RemoteOnlineExam getRemoteOnlineExam(){
        String json = sharedPreferences == null ? "" : sharedPreferences.getString("remote_image_online_exam_v4", "");
        RemoteOnlineExamV2.RootResponse remoteExams = null;
        if(!json.isEmpty()){
            try {
                remoteExams = new Gson().fromJson(json, RemoteOnlineExamV2.RootResponse.class);
            }catch (JsonSyntaxException e){

            }
        }
        if(remoteExams != null){
            String lang = getLanguageDevice();
            if(lang.equals("vi") && remoteExams.getVi() != null){
                return remoteExams.getVi();
            }else if(lang.equals("in") && remoteExams.getId() != null){
                return remoteExams.getId();
            }else if(remoteExams.getAll() != null){
                return remoteExams.getAll();
            }
        }
        return null;
    }
    /**
     * Histories are stored as Gson JSON keyed by level and part id, and getHistoryPracticeV2 reads
     * them back with the same pair.
     */
    public void setHisPracticeV2(String level, String part_id, ArrayList<JsonResultPostSyncPractice.User> histories){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("hisPracticeV2_"+ level + "_" + part_id, new Gson().toJson(histories)).apply();
    }

    public void setHisExamV2(String year, String exam_id, ArrayList<JsonResultPostSyncTest.User> histories){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("hisExamV2_"+ year + "_" + exam_id, new Gson().toJson(histories)).apply();
    }

    /**
     * Missing or malformed JSON yields a new empty list rather than null. The exam history reader
     * below does the same.
     */
    public ArrayList<JsonResultPostSyncPractice.User> getHistoryPracticeV2(String level, String part_id){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("hisPracticeV2_"+ level + "_" + part_id, "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<JsonResultPostSyncPractice.User>>() {}.getType();
        ArrayList<JsonResultPostSyncPractice.User> histories = null;
        try {
            histories = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return histories;
    }
    public ArrayList<JsonResultPostSyncTest.User> getHistoryExamV2(String year, String exam_id){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("hisExamV2_"+ year + "_" + exam_id, "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<JsonResultPostSyncTest.User>>() {}.getType();
        ArrayList<JsonResultPostSyncTest.User> histories = null;
        try {
            histories = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return histories;
    }
    public void setListNumberDid(int level, int part, String list_number_did){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("list_number_did_" + level + "_" + part, list_number_did).apply();
    }
    public String getListNumberDid(int level, int part){
        return sharedPreferences == null ? "" : sharedPreferences.getString("list_number_did_" + level + "_" + part, "");
    }
    /**
     * Entries queued for later sync are stored as JSON under the caller's key;
     * getListDataSyncPracticeLater reads them with the same key.
     */
    public void setListDataSyncPracticeLater(String key, ArrayList<DataSyncPractice> listDataSyncPracticeLater){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("listDataSyncPracticeLater_" + key, new Gson().toJson(listDataSyncPracticeLater)).apply();
    }

    public ArrayList<DataSyncPractice> getListDataSyncPracticeLater(String key){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("listDataSyncPracticeLater_" + key, "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<DataSyncPractice>>() {}.getType();
        ArrayList<DataSyncPractice> holder = null;
        try {
            holder = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return holder;
    }

    public long getTimeShowNoti(int lesson_id) {
        return sharedPreferences == null ? 0L : sharedPreferences.getLong("time_show_noti_" + lesson_id, 0L);
    }
    /**
     * Stores the given time plus seven days (604800000 ms, computed as an int before being added
     * to the long). getTimeShowNoti therefore returns when the next notice is due.
     */
    public void setTimeShowNoti(int lesson_id, long time) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time_show_noti_" + lesson_id, time + (7 * 24 * 60 * 60 * 1000)).apply();
    }
    /**
     * An unset key reads as true, but no store reads as false.
     */
    public Boolean isHiraAlphabet() {
        return sharedPreferences == null ? false : sharedPreferences.getBoolean("hira_alphabet", true);
    }

    /**
     * The checked ids for each level and part are decoded from JSON; missing or malformed data
     * gives an empty list.
     */
    public ArrayList<Integer> getListGrammarCheck(int level, int part){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("listGrammarCheck_" + level + "_" + part, "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<Integer>>() {}.getType();
        ArrayList<Integer> grammarChecks = null;
        try {
            grammarChecks = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return grammarChecks;
    }
    public ArrayList<LevelTheoryTest> getLevelTheoryTest(){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("levelTheoryTest", "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<LevelTheoryTest>>() {}.getType();
        ArrayList<LevelTheoryTest> levelTheoryTestJSONObjectList = null;
        try {
            levelTheoryTestJSONObjectList = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return levelTheoryTestJSONObjectList;
    }
    public void setLevelTheoryTest(ArrayList<LevelTheoryTest> levelTheoryTestJSONObjectList){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("levelTheoryTest", new Gson().toJson(levelTheoryTestJSONObjectList)).apply();
    }
    public void setLastTimeShowAdsInter(long time) {
        if(sharedPreferences == null) return;
        AppHelpers.putLong(sharedPreferences, "lastTimeShowAdsInter", time);
    }

    public ArrayList<HistorySearchModel> getListHistoryDict(){
        String json = "";
        if(sharedPreferences != null){
            json = sharedPreferences.getString("list_history_dict", "");
        }
        if(json.isEmpty()) return new ArrayList<>();
        Type type = new TypeToken<ArrayList<HistorySearchModel>>() {}.getType();
        ArrayList<HistorySearchModel> histories = null;
        try {
            histories = new Gson().fromJson(json, type);
        }catch (JsonSyntaxException e){
            return new ArrayList<>();
        }
        return histories;
    }

    public int getTurnTranslateUsingCamera() {
        if(sharedPreferences == null) return 3;
        return sharedPreferences.getInt("turnTranslateUsingCamera", 3);
    }
    public BankAccount getBankAccount() {
        BankAccount bankAccount = null;
        String data = sharedPreferences == null ? "" : sharedPreferences.getString("bank_info_japan", "");
        if(!data.isEmpty()) {
            try {
                bankAccount = new Gson().fromJson(data, BankAccount.class);
            }catch (JsonSyntaxException e){

            }
        }
        return bankAccount;
    }
    public String getRawString(String key){
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString(key, "");
    }
    /**
     * Builds the premium package for sale percent pre_sale from the sale list stored as JSON. The
     * first match returns at once; a missing list or no matching entry gives null.
     */
    public PackagePremiumObject getPackagePremium(int pre_sale, String sku_local){
        Type type = new TypeToken<List<SalePercentObject>>() {}.getType();
        List<SalePercentObject> listSale = null;
        try {
            listSale = new Gson().fromJson(getRawString("mytest_jlpt_pre_1year_sale%d"), type);
        }catch (JsonSyntaxException e){

        }
        if(listSale != null){
            for (SalePercentObject sale : listSale){
                // Above 50 the package is always built from the 50 percent entry. An in-house
                // offer may be attached from the entry whose percent is pre_sale rounded down to
                // tens, so 73 looks for 70.
                if(pre_sale > 50){
                    if(sale.getPercent() == 50){
                        String price = sale.getPrice();
                        long price_origin = sale.getPriceOrigin();
                        String sku_id = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale"+"%d", sale.getPercent());
                        long now_time = System.currentTimeMillis();
                        long time_show = getTimeStampNotify();
                        long sub = now_time - time_show;
                        // The auto offer applies only within one day (24 × 3600000 ms) after the
                        // stored notify timestamp. A notify time in the future gives a negative
                        // difference and no auto offer.
                        boolean is_auto = sub > 0 && sub < 24 * 3600000L;
                        PackagePremiumObject.SkuAdsInHouse skuInHouse = null;
                        for (SalePercentObject sale2 : listSale){
                            if(sale2.getPercent() == pre_sale / 10 * 10){
                                if(sale2.getSku_id() == null) continue;
                                // In auto mode only the entry with the auto SKU is used and other
                                // matches are skipped. Outside auto mode that SKU is skipped and
                                // the first other match is used.
                                if(is_auto){
                                    if(sale2.getSku_id().equals("mytest_jlpt_pre_1year_sale70_auto")){
                                        long price_origin_tmp = sale2.getPriceOrigin();
                                        // The in-house offer is kept only when its original price
                                        // is lower than that of the 50 percent entry; either way,
                                        // the search stops at this entry.
                                        if(price_origin > price_origin_tmp){
                                            skuInHouse = new PackagePremiumObject.SkuAdsInHouse("mytest_jlpt_pre_1year_sale70_auto", price_origin_tmp, pre_sale);
                                        }
                                        break;
                                    }else{
                                        continue;
                                    }
                                }else{
                                    if(sale2.getSku_id().equals("mytest_jlpt_pre_1year_sale70_auto")) continue;
                                    long price_origin_tmp = sale2.getPriceOrigin();
                                    if(price_origin > price_origin_tmp){
                                        // Outside auto mode the in-house SKU uses pre_sale itself,
                                        // not the rounded percent, so 73 gives the suffix 73.
                                        String sku_sale = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale"+"%d", pre_sale);
                                        skuInHouse = new PackagePremiumObject.SkuAdsInHouse(sku_sale, price_origin_tmp, pre_sale);
                                    }
                                    break;
                                }

                            }
                        }

                        // The reported percent is 50 when an in-house offer is attached, and
                        // pre_sale otherwise.
                        return new PackagePremiumObject(
                                sku_id, sku_local, price, skuInHouse != null ? 50 : pre_sale, price_origin, getCurrency(), skuInHouse
                        );
                    }
                }else{
                    // At or below 50 the first entry with pre_sale rounded down to tens is used.
                    // For example, 45 uses the 40 entry and its SKU, while the package keeps 45 as
                    // its percent.
                    if(sale.getPercent() == pre_sale / 10 * 10){
                        String price = sale.getPrice();
                        long price_origin = sale.getPriceOrigin();
                        String sku_id = String.format(Locale.ENGLISH, "mytest_jlpt_pre_1year_sale"+"%d", sale.getPercent());
                        return new PackagePremiumObject(
                                sku_id, sku_local, price, pre_sale, price_origin, getCurrency(), null
                        );
                    }
                }
            }
        }
        return null;
    }
    public boolean isShowOnboard() {
        return sharedPreferences == null ? true : sharedPreferences.getBoolean("show_onboard", true);
    }
    public void resetShowDialogSubmitPractice() {
        if(sharedPreferences == null) return;
        AppHelpers.putBoolean(sharedPreferences, "show_dialog_submit_practice", false);
    }
    public boolean isShowDialogSubmitPractice() {
        return sharedPreferences == null ? false : sharedPreferences.getBoolean("show_dialog_submit_practice", true);
    }

    public void setNotifyPremium(Boolean isNotify){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("notify_premium", isNotify).apply();
    }

    /**
     * A signed-in user also counts a valid profile premium; a signed-out user counts only the
     * store flag.
     */
    public boolean hasPremium() {
        return isLoggedIn() ? (isPremiumStore() || hasValidPremium()) : isPremiumStore();
    }

    /**
     * Requires a signed-in user whose profile has a premium with a purchase date and has the
     * premium flag set. The expiry is then compared with the stored timestamp, or with the device
     * clock when that is 0. A NumberFormatException while reading the expiry counts as not
     * premium.
     */
    public boolean hasValidPremium() {
        UserProfileMigii profileMigii = null;
        if(!isLoggedIn() || (profileMigii = getUserProfile()) == null || profileMigii.getPremium() == null || profileMigii.getPremium().getPurchase_date() == null ||
                !profileMigii.isIs_premium()){
            return false;
        }
        try {
            return profileMigii.getPremium().getTimeExpired() > (getTimeStamp() != 0 ? getTimeStamp() : System.currentTimeMillis());
        }catch (NumberFormatException e){
            return false;
        }
    }

    // True while not premium, or when a subscription ends within 60 days
    public boolean canShowPremiumOffer() {
        // Users without premium can always be shown the offer. The plan type is read from the
        // account or the store entry, depending on hasValidPremium, and matched by substring in
        // the order below. Lifetime plans never see the offer, and unmatched types always do.
        if(sharedPreferences == null || !hasPremium()) return true;
        String typePremium = getTypePremium(hasValidPremium());
        long timeStamp = getTimeStamp();
        if(typePremium.contains("premiumforever") || typePremium.contains("lifetime")) return false;
        // The plans run 360, 180 and 90 days from the recorded purchase. The offer shows when a
        // purchase is recorded, the stored timestamp is before expiry, and expiry is less than 60
        // days away. On a one-year plan bought on day 0, day 320 qualifies, but days 200 and 370
        // do not.
        if(typePremium.contains("1year")){
            long purchaseTime = getPurchaseTime("mytest_jlpt_pre_1year", hasValidPremium());
            long expiredTime = 31104000000L + purchaseTime;
            return purchaseTime > 0L && expiredTime > timeStamp && timeStamp + 5184000000L > expiredTime;
        }
        if(typePremium.contains("6month")){
            long purchaseTime = getPurchaseTime("mytest_jlpt_pre_6months", hasValidPremium());
            long expiredTime = 15552000000L + purchaseTime;
            return purchaseTime > 0L && expiredTime > timeStamp && timeStamp + 5184000000L > expiredTime;
        }
        if(typePremium.contains("3month")){
            long purchaseTime = getPurchaseTime("mytest_jlpt_pre_3months", hasValidPremium());
            long expiredTime = 7776000000L + purchaseTime;
            return purchaseTime > 0L && expiredTime > timeStamp && timeStamp + 5184000000L > expiredTime;
        }
        return true;
    }

    /**
     * Parses the user id; signed out or non-numeric ids give 0, so all such sessions share the
     * keys built from 0.
     */
    public int getUserIdNumber() {
        try {
            return Integer.parseInt(getUserField(1));
        }catch (NumberFormatException e){
            return 0;
        }
    }

    /**
     * Both the id and the access token must be non-empty, and both come from the decoded profile.
     */
    public boolean isLoggedIn() {
        String user_id = getUserField(1);
        String access_token = getUserField(0);
        return !(user_id.isEmpty() || access_token.isEmpty());
    }

    /**
     * Returns "" unless the user is signed in, the profile decodes and the type is 0 to 6. The
     * types are 0 token, 1 id, 2 name, 3 email, 4 avatar, 5 phone and 6 the notify-email value as
     * text. Each call decodes the profile again, including every time a user-keyed method builds
     * its key.
     */
    public String getUserField(int type){
        if(getSignin() != 0){
            try {
                UserProfileMigii profileMigii = getUserProfile();
                if(profileMigii != null){
                    if (type == 0){
                        return profileMigii.getAccessToken() != null ? profileMigii.getAccessToken() : "";
                    }else if (type == 1){
                        return profileMigii.getId() != null ? profileMigii.getId().toString() : "";
                    }else if (type == 2){
                        return profileMigii.getName() != null ? profileMigii.getName() : "";
                    }else if (type == 3){
                        return profileMigii.getEmail() != null ? profileMigii.getEmail() : "";
                    }else if (type == 4){
                        return profileMigii.getAvatar() != null ? profileMigii.getAvatar() : "";
                    }else if (type == 5){
                        return profileMigii.getPhone() != null ? profileMigii.getPhone() : "";
                    }else if (type == 6){
                        return profileMigii.getNotify_email() + "";
                    }
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Needs sharedPreferences to be set, as does getSavedTips.
     */
    public void setSavedTips(String data) {
        AppHelpers.putString("saved_tips", sharedPreferences, data);
    }
    public String getSavedTips() {
        return sharedPreferences.getString("saved_tips", "");
    }

    public boolean isHighLightTips(String key, String value) {
        if(sharedPreferences == null) return false;
        return sharedPreferences.getBoolean("highLightTips_" + key + "_" + value, true);
    }

    public Boolean isOpenReminderStudy() {
        return sharedPreferences == null ? false : sharedPreferences.getBoolean("open_reminder_study", false);
    }

    public String getTimeReminderStudy() {
        return sharedPreferences == null ? "" : sharedPreferences.getString("time_reminder_study", "00:00");
    }

    /**
     * Without a context it returns a font resource URL, and with the Japanese flag it returns the
     * rounded font. Otherwise, screen option 1 selects a font file in the app's files directory as
     * a file URL, and any other value selects the rounded font.
     */
    public String getFontPath(boolean pref_jp) {
        if(context == null) return "file:///android_res/font/svn_avo.TTF";
        if(pref_jp) return "mplus_rounded1c_regular.ttf";
        int positionFont = getFontCurrentScreenQuestion();
        return positionFont == 1 ? "file:////" + context.getFilesDir() + "/my_fonts/ms_mincho.ttf" : "mplus_rounded1c_regular.ttf";
    }

    /**
     * Android requires that a set returned by getStringSet not be modified in place; copy it
     * before changing it and store the copy.
     */
    public Set<String> getPlayedAudios() {
        return sharedPreferences == null ? new HashSet<>() : sharedPreferences.getStringSet("played_audios", new HashSet<>());
    }

    public boolean isNotificationSaleOn(){
        return sharedPreferences == null ? true : sharedPreferences.getBoolean("notification_sale", true);
    }

    /**
     * Keyed by the numeric user id, so signed-out sessions share the entry for 0.
     */
    public boolean isShowLandscapePractice(){
        return sharedPreferences == null ? false : sharedPreferences.getBoolean("isShowLandscapePractice_" + getUserIdNumber(), false);
    }

    public void setShowLandscapePractice(boolean isShow){
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isShowLandscapePractice_" + getUserIdNumber(), isShow).apply();
    }

    // Settings the screens read and write under their own keys.

    private String str(String key, String def) {
        // These private readers return the given default when there is no store.
        return sharedPreferences == null ? def : sharedPreferences.getString(key, def);
    }
    private boolean bool(String key, boolean def) {
        return sharedPreferences == null ? def : sharedPreferences.getBoolean(key, def);
    }
    private int num(String key, int def) {
        return sharedPreferences == null ? def : sharedPreferences.getInt(key, def);
    }
    /**
     * Picks the typed writer from the value's runtime class: Boolean, Integer and Long keep their
     * types, and anything else is stored via toString(). A null value goes to putString with null,
     * which removes the key, so setPaymentCancelled(null, id) clears that entry.
     */
    private void put(String key, Object value) {
        if(sharedPreferences == null) return;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if(value instanceof Integer) editor.putInt(key, (Integer) value);
        else if(value instanceof Long) editor.putLong(key, (Long) value);
        else editor.putString(key, value == null ? null : value.toString());
        editor.apply();
    }

    public String getSurveyVersionKey() { return str("survey_version", "1"); }

    // Premium
    public boolean isInHousePrice() { return bool("in_house_price", false); }
    public boolean isAptVersion() { return bool("apt_version", false); }
    public boolean useSixMonthPlan() { return bool("six_month_plan", false); }
    /**
     * The key embeds the user id as given. A null flag removes the entry through put.
     */
    public void setPaymentCancelled(Boolean cancelled, String userId) { put("payment_cancelled_" + userId, cancelled); }
    public void setHideRemoveAds(Boolean hide) { put("hide_remove_ads", hide); }

    // Ads
    public boolean isAdsInHouseOutdated() { return bool("ads_in_house_outdated", true); }
    /**
     * The getter above defaults to true, so in-house ads count as outdated until this stores
     * false.
     */
    public void setAdsInHouseOutdated(boolean outdated) { put("ads_in_house_outdated", outdated); }
    public boolean isDictBannerHidden() { return bool("hide_dict_banner", false); }

    // Sizes
    public int getHorizontalPadding() {
        // Converts 16 density-independent pixels to pixels with truncation, so density 2.75 gives
        // 44; 0 without a context.
        return context == null ? 0 : (int) (16 * context.getResources().getDisplayMetrics().density);
    }

    // Onboarding, rating, tutorials, confirmations
    public int getRecommendSignin() { return num("recommend_signin", 0); }
    /**
     * Each key is stored as "shown_<key>" and reads false until written.
     */
    public boolean isShown(String key) { return bool("shown_" + key, false); }
    public void saveAgreement() { put("route_agreement", true); }
    /**
     * Stores false under the key that shouldConfirmSubmit reads with default true, so afterwards
     * the submit confirmation is no longer requested.
     */
    public void saveConfirmation() { put("confirm_submit", false); }
    public boolean shouldConfirmSubmit() { return bool("confirm_submit", true); }
    public void saveFlag(Boolean flag) { put("game_flag", flag); }
    public boolean shouldRequestPermission() { return bool("request_permission", true); }
    public boolean shouldLogNotificationPermission() { return bool("log_notify_permission", true); }
    public void setExamFinished(boolean finished) { put("exam_finished", finished); }
    public void setNeedRefresh(boolean refresh) { put("need_refresh", refresh); }
    /**
     * Reads the stored count and writes it back plus one; the first call stores 1.
     */
    public void onHistorySaved() { put("history_count", num("history_count", 0) + 1); }
    public Integer getLearningType() { return num("learning_type", 0); }
    public boolean isKindCompleted(String key, String topic) { return bool("kind_completed_" + key + "_" + topic, false); }
    /**
     * Recommendations default to on, tracked separately for each level.
     */
    public boolean isRecommendEnabled(int level) { return bool("recommend_" + level, true); }

    // Route
    public int getRoadmapType() { return num("roadmap_type", 0); }
    public int getRouteCount() { return num("route_count", 0); }
    public int getRouteDayCount() { return num("route_day_count", 0); }
    public void setRouteChanged(boolean changed) { put("route_changed", changed); }
    public void setEntranceCorrect(int correct) { put("entrance_correct", correct); }

    // Device, sale and display values
    public int getDeviceLimit() { return num("device_limit", 0); }
    public long getLocalSaleTime() { return sharedPreferences == null ? 0L : sharedPreferences.getLong("local_sale_time", 0L); }
    public long getSaleStartTime() { return sharedPreferences == null ? 0L : sharedPreferences.getLong("sale_start_time", 0L); }
    public boolean isRawFormat() { return bool("raw_format", false); }
    public void setNoteLiked(String noteId) { put("note_liked_" + noteId, true); }

    // Practice limits and event rewards
    public int getPracticeLimit(int itemId) { return num("practice_limit_" + itemId, 0); }
    /**
     * The limit comes first and the item id second, matching the key that getPracticeLimit reads.
     */
    public void setPracticeLimit(int limit, int itemId) { put("practice_limit_" + itemId, limit); }
    public long getRewardEndTime(int userId) { return sharedPreferences == null ? 0L : sharedPreferences.getLong("reward_end_time_" + userId, 0L); }
    /**
     * A long end time is stored through put's Long branch, so getRewardEndTime can read it with
     * getLong.
     */
    public void setRewardEndTime(int userId, long end) { put("reward_end_time_" + userId, end); }
}
