/*
 * Keeps the app's settings, account state, purchase prices, ad settings and study progress in one
 * private SharedPreferences file, each value exposed as a getter/setter pair on a fixed key or on
 * a key built from the arguments. Every method that touches the preferences directly first handles
 * the null left by a missing Context, returning a default or doing nothing. Several keys are
 * scoped by getLevel or getIdUser, so those two values decide which entries the route and lesson
 * methods reach. The signed-in profile is stored as JSON and parsed with Gson on demand, and
 * setSignin(0) clears the linked account entries.
 */
package com.belmevex.mytest.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.data.user.UserProfileOld;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Calendar;

/**
 * Holds no cache of its own: each getter reads the preferences at call time, so a value written
 * through another helper for the same file name is seen by the next read. Writes use apply(),
 * which updates the in-memory values at once and saves to disk in the background, so a read right
 * after a set already sees the new value.
 */
public class PreferenceHelper {
    /**
     * Stays null when the constructor got a null Context; that is the state every direct read and
     * write guards against, by returning a default or doing nothing.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Only read for string-resource defaults in getLanguageDevice and getCountryCode. It is
     * assigned in the same branch as sharedPreferences, so it is non-null whenever the preferences
     * are.
     */
    private Context context;

    /**
     * The name selects which preferences file is opened; helpers built with different names keep
     * separate key spaces, so the same key such as "level" can hold a different value in each.
     */
    public PreferenceHelper(Context context, String name) {
        // Returning early leaves both fields null, which turns every setter into a no-op and every
        // getter into a default-returning call instead of throwing.
        if (context == null) return;
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.context = context;
    }

    /**
     * Level 0 doubles as the unset value. The level is also folded into the keys of the
     * route-test, route-complete and theory-lesson entries, so changing it switches which stored
     * entries those methods address.
     */
    public int getLevel() {
        if (sharedPreferences == null) {
            return 0;
        } else {
            try {
                // SharedPreferences throws ClassCastException when the key holds a value of
                // another type, for example a string stored under "level"; that case is treated
                // like a missing value and yields 0.
                return sharedPreferences.getInt("level", 0);
            } catch (ClassCastException ex) {
                return 0;
            }
        }
    }

    /**
     * Takes effect for the level-scoped keys on their very next call, because those keys are
     * rebuilt from getLevel each time.
     */
    public void setLevel(int level) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("level", level).apply();
    }

    public String getLanguageDevice() {
        if (sharedPreferences == null) {
            return "";
        } else {
            try {
                // When nothing is stored, the default comes from the R.string.language resource
                // for the current configuration; the unavailable-preferences and wrong-type cases
                // return "" instead of that resource.
                return sharedPreferences.getString("language_device", context.getString(R.string.language));
            } catch (ClassCastException ex) {
                return "";
            }
        }
    }

    /**
     * The JSON list of online-exam reminders (NotiOnlineExamData) the online test screen saves
     * under "data_noti_exam"; "" when none is saved.
     */
    public String getNotiDataOnline() {
        if (sharedPreferences == null) return "";
        return sharedPreferences.getString("data_noti_exam", "");
    }

    public void setLanguageDevice(String language) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("language_device", language).apply();
    }

    /**
     * 0 means signed out; any other value counts as signed in for getIdUser, getEmailUser,
     * getPhoneUser and getAccessToken, which all return their empty value while this is 0.
     */
    public int getSignin() {
        if (sharedPreferences == null) {
            return 0;
        } else {
            try {
                return sharedPreferences.getInt("signin", 0);
            } catch (ClassCastException ex) {
                return 0;
            }
        }
    }

    /**
     * Signing out with 0 also wipes the cached user id, the stored profile JSON and the
     * recommend-signin entry, so later reads of account data fall back to empty values. Any
     * non-zero value leaves those entries untouched.
     */
    public void setSignin(int signin) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("signin", signin).apply();
        if (signin == 0) {
            setIdUser(0);
            setProfile("");
            // Sign-out writes -1 rather than the getter's default of 0, so callers can tell a
            // signed-out device from one where this entry was never written.
            setRecommendSignin(-1);
        }
    }

    public String getProfile() {
        if (sharedPreferences == null) {
            return "";
        } else {
            try {
                return sharedPreferences.getString("profileUser", "");
            } catch (ClassCastException ex) {
                return "";
            }
        }
    }

    /**
     * Expects the JSON form of UserProfileOld; getIdUser, getEmailUser, getPhoneUser and
     * getAccessToken parse it with Gson on each call, and malformed JSON makes them return 0 or
     * "".
     */
    public void setProfile(String profile) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("profileUser", profile).apply();
    }

    /**
     * Resolves the signed-in user's id from the cached "id_user" entry, falling back to parsing
     * the stored profile, and caches what it finds. Example: signed in, "id_user" is 0 and the
     * profile's user id is 57, so it returns 57 and writes 57 to "id_user", letting the next call
     * return from the cache without parsing.
     */
    public int getIdUser() {
        if (sharedPreferences == null)
            return 0;
        int id = sharedPreferences.getInt("id_user", 0);
        // The sign-in check comes after the read but overrides it: a non-zero id still stored in
        // "id_user" is not returned while signed out. Key builders that append getIdUser therefore
        // all use the suffix 0 for signed-out users.
        if (getSignin() == 0) return 0;

        if (id != 0) return id;
        else {
            try {
                // An empty profile string makes Gson return null, which the null checks below turn
                // into a result of 0.
                UserProfileOld userProfile = new Gson().fromJson(getProfile(), UserProfileOld.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getId() != null) {
                    id = userProfile.getUser().getId();
                    // Caching here means this getter can write to the preferences; methods that
                    // build keys from getIdUser may therefore trigger a write the first time they
                    // run after sign-in.
                    setIdUser(id);
                    return id;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // Reached when the profile is missing, unparsable or lacks a user id; nothing is
            // cached, so the parse is repeated on every call until an id appears.
            return 0;
        }
    }

    public void setIdUser(int id) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("id_user", id).apply();
    }

    /**
     * A flag separate from isPremiumAccount and isPremiumConfig; this class does not combine the
     * three, so callers decide how they relate. Its value also picks the key used by
     * didFeedbackPremium and setFeedbackPremium.
     */
    public boolean isPremium() {
        if (sharedPreferences == null) {
            return false;
        } else return sharedPreferences.getBoolean("isPremium", false);
    }

    public void setPremium(Boolean isPremium) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isPremium", isPremium).apply();
    }

    public boolean isPremiumAccount() {
        if (sharedPreferences == null) {
            return false;
        } else return sharedPreferences.getBoolean("isPremiumAccount", false);
    }

    /**
     * Turning the account flag on also clears the premium-config flag, so the two are not both
     * true after this call; turning it off leaves the config flag as it was.
     */
    public void setPremiumAccount(Boolean isPremium) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isPremiumAccount", isPremium).apply();
        if (isPremium)
            setPremiumConfig(false);
    }

    public boolean isPremiumConfig() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("isPremiumConfig", false);
    }

    public void setPremiumConfig(Boolean isPremium) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("isPremiumConfig", isPremium).apply();
    }

    public String getListTypePremium() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("type_premium_2", "");
    }

    public void setListTypePremium(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("type_premium_2", value).apply();
    }

    /**
     * The 6-month, 3-month and yearly packages each use three pairs: a display price string with a
     * hard-coded default such as "₫469,000", an origin amount stored as a long defaulting to 0,
     * and a sale string defaulting to "". The defaults apply both when the key is unset and when
     * the preferences are unavailable.
     */
    public String getPre6Money() {
        if(sharedPreferences == null) return "₫469,000";
        return sharedPreferences.getString("mytest_jlpt_pre_6months_auto", "₫469,000");
    }

    public void setPre6Money(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_6months_auto", value).apply();
    }

    public long getPre6MoneyOrigin() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getLong("mytest_jlpt_pre_6months_auto_origin", 0);
    }

    public void setPre6MoneyOrigin(long value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putLong("mytest_jlpt_pre_6months_auto_origin", value).apply();
    }

    public String getPre6MoneySale() {
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("mytest_jlpt_pre_6months_auto_sale%d", "");
    }

    public void setPre6MoneySale(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_6months_auto_sale%d", value).apply();
    }

    public String getPre3Money() {
        if(sharedPreferences == null) return "₫329,000";
        return sharedPreferences.getString("mytest_jlpt_pre_3months_auto", "₫329,000");
    }

    public void setPre3Money(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_3months_auto", value).apply();
    }

    public long getPre3MoneyOrigin() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getLong("mytest_jlpt_pre_3months_auto_origin", 0);
    }

    public void setPre3MoneyOrigin(long value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putLong("mytest_jlpt_pre_3months_auto_origin", value).apply();
    }

    public String getPre3MoneySale() {
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("mytest_jlpt_pre_3months_auto_sale%d", "");
    }

    public void setPre3MoneySale(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_3months_auto_sale%d", value).apply();
    }

    public String getPreYearMoney() {
        if(sharedPreferences == null) return "₫819,000";
        return sharedPreferences.getString("mytest_jlpt_pre_1year_auto", "₫819,000");
    }

    public void setPreYearMoney(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_1year_auto", value).apply();
    }

    public long getPreYearMoneyOrigin() {
        if(sharedPreferences == null) return 0;
        return sharedPreferences.getLong("mytest_jlpt_pre_1year_auto_origin", 0);
    }

    public void setPreYearMoneyOrigin(long value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putLong("mytest_jlpt_pre_1year_auto_origin", value).apply();
    }

    public String getPreYearMoneySale() {
        if(sharedPreferences == null) return "";
        return sharedPreferences.getString("mytest_jlpt_pre_1year_auto_sale%d", "");
    }

    public void setPreYearMoneySale(String value) {
        if(sharedPreferences == null) return;
        sharedPreferences.edit().putString("mytest_jlpt_pre_1year_auto_sale%d", value).apply();
    }

    public String getCurrency() {
        if (sharedPreferences == null) return "₫";
        else return sharedPreferences.getString("currency", "₫");
    }

    public void setCurrency(String currency) {
        if (sharedPreferences == null) return;
        // Only the exact code "VND" is rewritten, to the "₫" symbol the price defaults use; any
        // other string, such as "USD", is stored unchanged. The comparison is case-sensitive, so
        // "vnd" is stored as it is.
        if (currency.equals("VND")) currency = "₫";
        sharedPreferences.edit().putString("currency", currency).apply();
    }

    /**
     * Defaults to 1.0f when unset; setInterstitial enforces no range on the value it writes.
     */
    public float getInterstitial() {
        if (sharedPreferences == null) return 1.0f;
        else return sharedPreferences.getFloat("interstitial", 1.0f);
    }

    public void setInterstitial(float inter) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putFloat("interstitial", inter).apply();
    }

    /**
     * Stored under the plain key "time", which getLastTimeClickAds reads back; setTimer uses the
     * distinct key "timer", so the two do not collide.
     */
    public void setLastTimeClickAds(long lastTimeClickAds) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time", lastTimeClickAds).apply();
    }

    public long getLastTimeShowAdsInter() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getLong("lastTimeShowAdsInter", 0);
    }

    public void setLastTimeShowAdsInter(long time) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("lastTimeShowAdsInter", time).apply();
    }

    public long getLastTimeClickAds() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getLong("time", 0);
    }

    /**
     * The default 1000 * 60 * 60 evaluates to 3,600,000, an hour when read as milliseconds, and
     * stays within int range. The getter is spelled getAdpress and the setter setAdPress, both on
     * key "adpress".
     */
    public int getAdpress() {
        if (sharedPreferences == null) return 1000 * 60 * 60;
        else return sharedPreferences.getInt("adpress", 1000 * 60 * 60);
    }

    public void setAdPress(int adpress) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("adpress", adpress).apply();
    }

    /**
     * The default 1000 * 60 * 5 evaluates to 300,000, five minutes when read as milliseconds.
     */
    public int getIntervalAdsInter() {
        if (sharedPreferences == null) return 1000 * 60 * 5;
        else return sharedPreferences.getInt("intervalAdsInter", 1000 * 60 * 5);
    }

    public void setIntervalAdsInter(int interval) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("intervalAdsInter", interval).apply();
    }

    /**
     * The same fallback ID is returned when the preferences are unavailable and when nothing has
     * been stored, so the returned value does not tell those cases apart; getIdInter below behaves
     * the same way.
     */
    public String getIdBanner() {
        if (sharedPreferences == null) return "ca-app-pub-0000000000000000/0000000000";
        else
            return sharedPreferences.getString("idBanner", "ca-app-pub-0000000000000000/0000000000");
    }

    public void setIdBanner(String idBanner) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("idBanner", idBanner).apply();
    }

    public String getIdInter() {
        if (sharedPreferences == null) return "ca-app-pub-0000000000000000/1111111111";
        else
            return sharedPreferences.getString("idInterstitial", "ca-app-pub-0000000000000000/1111111111");
    }

    public void setIdInter(String idInter) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("idInterstitial", idInter).apply();
    }

    /**
     * Unlike getInterstitial, this read is guarded against a wrong-typed "banner" entry, which
     * also yields 1.0f.
     */
    public float getBanner() {
        if (sharedPreferences == null) return 1.0f;
        try {
            return sharedPreferences.getFloat("banner", 1.0f);
        } catch (ClassCastException e) {
            return 1.0f;
        }
    }

    public void setBanner(float banner) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putFloat("banner", banner).apply();
    }

    /**
     * The default 150 applies until setHeightBanner stores a value; the unit is whatever the
     * caller stored.
     */
    public int getHeightBanner() {
        if (sharedPreferences == null) return 150;
        else return sharedPreferences.getInt("height_banner", 150);
    }

    public void setHeightBanner(int heightBanner) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("height_banner", heightBanner).apply();
    }

    public int getHeightWebview() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("height_webview", 0);
    }

    public void setHeightWebview(int heightWebview) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("height_webview", heightWebview).apply();
    }

    /**
     * isAnswer chooses between the keys "webview_practice_answer" and plain "webview_practice", so
     * question and answer views keep separate heights.
     */
    public int getHeightWebviewPractice(boolean isAnswer) {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("webview_practice" + (isAnswer ? "_answer" : ""), 0);
    }

    public void setHeightWebviewPractice(int heightWebview, boolean isAnswer) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("webview_practice" + (isAnswer ? "_answer" : ""), heightWebview).apply();
    }

    public String getDownloadExam() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("download_exam", "");
    }

    public void setDownloadExam(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("download_exam", value).apply();
    }

    public String getDataSaleOff() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("data_sale_off", "");
    }

    public void setDataSaleOff(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_sale_off", value).apply();
    }

    public String getSalePremium() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("sale_premium", "");
    }

    public void setSalePremium(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("sale_premium", value).apply();
    }

    public String getTimeSaleEnd() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("time_sale_end", "");
    }

    public void setTimeSaleEnd(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("time_sale_end", value).apply();
    }

    /**
     * Like getLanguageDevice, the missing-key default comes from a string resource,
     * R.string.country_code, while unavailable preferences give "".
     */
    public String getCountryCode() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("countryCode", context.getString(R.string.country_code));
    }

    public void setCountryCode(String countryCode) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("countryCode", countryCode).apply();
    }

    public String getOfflineStatus() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("offline_status", "");
    }

    public void setOfflineStatus(String offlineStatus) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("offline_status", offlineStatus).apply();
    }

    public void setCheckAutoNext(Boolean isChecked) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("autoNext_checked", isChecked).apply();
    }

    /**
     * The defaults differ by case: true when the key was never written, but false when the
     * preferences are unavailable. getCheckHighLight follows the same pattern.
     */
    public boolean getCheckAutoNext() {
        if (sharedPreferences == null) {
            return false;
        } else return sharedPreferences.getBoolean("autoNext_checked", true);
    }

    public void setCheckHighLight(Boolean isChecked) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("highLight_checked", isChecked).apply();
    }

    public boolean getCheckHighLight() {
        if (sharedPreferences == null) {
            return false;
        } else return sharedPreferences.getBoolean("highLight_checked", true);
    }

    public boolean isShowFurigana() {
        if (sharedPreferences == null) {
            return true;
        } else return sharedPreferences.getBoolean("showFurigana", true);
    }

    public void setShowFurigana(Boolean isShowFurigana) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("showFurigana", isShowFurigana).apply();
    }

    public void setNavBar(boolean nav) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("nav_bar", nav).apply();
    }

    public boolean hasNavBar() {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("nav_bar", true);
    }

    /**
     * A wrong-typed entry is swallowed by the empty catch, leaving index at its initial 5, the
     * same as the missing-key default.
     */
    public int getShowRate() {
        int index = 5;
        if (sharedPreferences == null) return index;
        try {
            index = sharedPreferences.getInt("ratingApp", 5);
        } catch (ClassCastException e) {
        }
        return index;
    }

    public void setShowRate(int index) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("ratingApp", index).apply();
    }

    public String getReminder() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("reminder_study", "");
    }

    public void setReminder(String reminder) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("reminder_study", reminder).apply();
    }

    /**
     * An unset reminder time reads as "00:00", but unavailable preferences give "", so callers
     * that parse a time must handle the empty string.
     */
    public String getTimeReminder() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("time_reminder_study", "00:00");
    }

    public void setTimeReminder(String time) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("time_reminder_study", time).apply();
    }

    public Boolean isNotifyReminder() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("open_reminder_study", false);
    }

    public void setNotifyReminder(Boolean notify) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("open_reminder_study", notify).apply();
    }

    public void setSaling(boolean saling) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("is_sale", saling).apply();
    }

    /**
     * Defaults to true both with unavailable preferences and with no stored value.
     */
    public boolean isSaling() {
        if (sharedPreferences == null) {
            return true;
        } else return sharedPreferences.getBoolean("is_sale", true);
    }

    public void setTimer(long timer) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("timer", timer).apply();
    }

    public long getTimer() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getLong("timer", 0);
    }

    public void setFirsDoTest(boolean firsDoTest) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("first_do_test", firsDoTest).apply();
    }

    public boolean isFirstDoTest() {
        // Unlike most flags here, the two fallbacks disagree: unavailable preferences report true,
        // a missing key reports false.
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("first_do_test", false);
    }

    public void setShowOnboard(boolean showOnboard) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("show_onboard", showOnboard).apply();
    }

    public boolean isShowOnboard() {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("show_onboard", true);
    }

    /**
     * Keys combine type and question number; for example type "A" with ques_num 3 uses
     * "history_type_A_3", and each combination holds its own string.
     */
    public String getHistory(String type, int ques_num) {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("history_type_" + type + "_" + ques_num, "");
    }

    public void setHistory(String history, String type, int ques_num) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("history_type_" + type + "_" + ques_num, history).apply();
    }

    public void setSyncName(boolean isSync, String question) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_name_" + question, isSync).apply();
    }

    /**
     * A missing key reads as not yet synced (false), while unavailable preferences report true.
     * The question string is appended as-is, so each distinct string gets its own flag.
     */
    public boolean isSyncName(String question) {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("sync_name_" + question, false);
    }

    public void setDoPractice(boolean doPractice, int ques_number) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("do_practice_" + ques_number, doPractice).apply();
    }

    /**
     * Keyed per question number, for example "do_practice_4", with the same split between the true
     * and false fallbacks as isSyncName.
     */
    public boolean isDoPractice(int ques_number) {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("do_practice_" + ques_number, false);
    }

    public boolean isNewVersion() {
        // Reads true until setNewVerison stores false.
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("new_version", true);
    }

    public void setNewVerison(Boolean isNew) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("new_version", isNew).apply();
    }

    //Height Action Bar
    public Integer getActionBarHeight() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("action_bar_height", 0);
    }

    public void setActionBarHeight(int actionBarHeight) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("action_bar_height", actionBarHeight).apply();
    }

    //Font Size
    public int getFontSize() {
        // 7 is the fallback for an unset size; the stored number is whatever setFontSize was
        // passed, with no bounds check.
        if (sharedPreferences == null) return 7;
        else return sharedPreferences.getInt("font_size", 7);
    }

    public void setFontSize(int index) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("font_size", index).apply();
    }

    //Notifications
    public boolean isNotificationLearning() {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("notification_learning", true);
    }

    public void setNotificationLearning(Boolean isEnable) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("notification_learning", isEnable).apply();
    }

    public boolean isNotificationSale() {
        if (sharedPreferences == null) return true;
        else return sharedPreferences.getBoolean("notification_sale", true);
    }

    public void setNotificationSale(Boolean isEnable) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("notification_sale", isEnable).apply();
    }

    //Topic
    public String getTopicPremium() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("topic_premium", "");
    }

    public void setTopicPremium(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("topic_premium", value).apply();
    }

    public String getTopicLearning() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("topic_learning", "");
    }

    public void setTopicLearning(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("topic_learning", value).apply();
    }

    //Next time show notification
    long getNextNotifyTime() {
        // With no stored time, the current moment is returned, so a caller comparing it with the
        // current time finds it not in the future. Both methods are package-private, so only
        // classes in this package can use them.
        if (sharedPreferences == null) return Calendar.getInstance().getTimeInMillis();
        else
            return sharedPreferences.getLong("next_notify", Calendar.getInstance().getTimeInMillis());
    }

    void setNextNotifyTime(long date) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("next_notify", date).apply();
    }

    public String getDateToday() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("date_today", "");
    }

    public void setDateToday(String date) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("date_today", date).apply();
    }

    public String getAndroidId() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("android_id", "");
    }

    public void setAndroidId(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("android_id", value).apply();
    }

    //Check Question
    public String getIDCheckQuestions() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("check_question_id", "");
    }

    public void setIDCheckQuestions(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("check_question_id", value).apply();
    }

    //Statusbar Height
    public Integer getStatusBarHeight() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("status_bar_height", 0);
    }

    public void setStatusBarHeight(int statusBarHeight) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("status_bar_height", statusBarHeight).apply();
    }

    //Chieu rong man hinh
    public Integer getWidthScreen() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("width_screen", 0);
    }

    public void setWidthScreen(int width) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("width_screen", width).apply();
    }

    //Chieu cao man hinh
    public Integer getHeightScreen() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("height_screen", 0);
    }

    public void setHeightScreen(int height) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("height_screen", height).apply();
    }

    //Json Detail
    public String getDetailQuestionJson() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("detail_question_json", "");
    }

    public void setDetailQuestionJson(String jsonObject) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("detail_question_json", jsonObject).apply();
    }

    //Number Ques Correct
    public Integer getNumberQuesCorrect(int ques_number, int ques_type) {
        // Counts are keyed by question number then type; for example ques_number 5 and ques_type 2
        // give "number_correct_5_2", and getNumberQuesDid uses the same layout under
        // "number_did_". In both setters the first argument is the count, not a key part.
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getInt("number_correct_" + ques_number + "_" + ques_type, 0);
    }

    public void setNumberQuesCorrect(int number_ques, int ques_number, int ques_type) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("number_correct_" + ques_number + "_" + ques_type, number_ques).apply();
    }

    //Number Ques Did
    public Integer getNumberQuesDid(int ques_number, int ques_type) {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getInt("number_did_" + ques_number + "_" + ques_type, 0);
    }

    public void setNumberQuesDid(int number_ques, int ques_number, int ques_type) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("number_did_" + ques_number + "_" + ques_type, number_ques).apply();
    }

    //List Ques Did
    public String getListQuesDid(int ques_number, int ques_type) {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("list_number_did_" + ques_number + "_" + ques_type, "");
    }

    public void setListQuesDid(String list, int ques_number, int ques_type) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("list_number_did_" + ques_number + "_" + ques_type, list).apply();
    }

    //List Ques Did Correct
    public String getListQuesDidCorrect(int ques_number, int ques_type, boolean isCorrect) {
        // The boolean is appended as its text, so the correct and incorrect lists for question 5,
        // type 2 live under "list_did_correct_5_2_true" and "list_did_correct_5_2_false".
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("list_did_correct_" + ques_number + "_" + ques_type + "_" + isCorrect, "");
    }

    public void setListQuesDidCorrect(String list, int ques_number, int ques_type, boolean isCorrect) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("list_did_correct_" + ques_number + "_" + ques_type + "_" + isCorrect, list).apply();
    }

    /*
    * Lesson Complete
    * */
    public String getLessonComplete(int lesson) {
        // Keyed by lesson number alone, for example "lesson_complete_3", with no level or user
        // scope.
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("lesson_complete_" + lesson, "");
    }

    public void setLessonComplete(String list, int lesson) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("lesson_complete_" + lesson, list).apply();
    }

    /*
    * Store the time when user buy product
    * */

    public void setPurchasedTime(long time, String productId, boolean isTry) {
        if (sharedPreferences == null) return;
        // Trial and regular purchases of the same product are kept apart: product "p" with isTry
        // true writes "purchase_time_p_try", otherwise "purchase_time_p". A result of 0 from the
        // getter means no time was stored.
        sharedPreferences.edit().putLong("purchase_time_" + productId + (isTry ? "_try" : ""), time).apply();
    }

    public long getPurchasedTime(String productId, boolean isTry) {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getLong("purchase_time_" + productId + (isTry ? "_try" : ""), 0);
    }

    /*
    * Time Stamp
    * */

    public long getTimeStamp() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getLong("time_stamp", 0);
    }

    public void setTimeStamp(long value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time_stamp", value).apply();
    }

    /*
    * Feedback Premium
    * */
    public String didFeedbackPremium() {
        // The key depends on isPremium() at call time: a non-premium user reads and writes
        // "feedback_premium_NoPremium", a premium one "feedback_premium". A value saved before the
        // premium flag changes is therefore not seen after the change.
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("feedback_premium" + (!isPremium() ? "_NoPremium" : ""), "");
    }

    public void setFeedbackPremium(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("feedback_premium" + (!isPremium() ? "_NoPremium" : ""), value).apply();
    }

    /*
    * AnalysisResult
    * */

    public String getAnalysisResult() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("AnalysisResult", "");
    }

    public void setAnalysisResult(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("AnalysisResult", value).apply();
    }

    /*
    * User Feedback
    * */

    public String getUserFeedback(String key) {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("user_feedback_" + key, "");
    }

    public void setUserFeedback(String value, String key) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("user_feedback_" + key, value).apply();
    }

    /*
    * Date Review
    * */

    public String getDateReview(String key) {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("date_review_" + key, "");
    }

    public void setDateReview(String value, String key) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("date_review_" + key, value).apply();
    }

    /*
    * User Update
    * */

    public String getUserUpdate() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("user_update", "");
    }

    public void setUserUpdate(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("user_update", value).apply();
    }

    /*
    * Premium Select
    * */

    public int getPremiumSelect() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getInt("select_premium_2", 0);
    }

    public void setPremiumSelect(int select) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("select_premium_2", select).apply();
    }

    /*
    * Did Test Number
    * */

    public int getDidTestNumber(int type) {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getInt("did_number_test_" + (type == 0 ? "practice" : "exam"), 0);
    }

    public void setDidTestNumber(int number, int type) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("did_number_test_" + (type == 0 ? "practice" : "exam"), number).apply();
    }

    /*
    * Upgrade User Views
    * */

    public int getPosUpgradeUserView() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getInt("upgrade_view", 0);
    }

    public void setPosUpgradeUserView(int pos) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("upgrade_view", pos).apply();
    }

    /*
    * Sync Premium Account
    * */

    public boolean isSyncPremiumAccount() {
        if (sharedPreferences == null) return false;
        else
            return sharedPreferences.getBoolean("sync_premium", false);
    }

    public void setSyncPremiumAccount(Boolean isSync) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_premium", isSync).apply();
    }

    /*
    * New User
    * */

    public int isNewUser(int id) {
        // The argument only builds the key: a positive id reads "id_new_user" + id, so 1 gives
        // "id_new_user1", while 0 or a negative id reads the bare "id_new_user". The int returned
        // is the stored value, not a yes/no answer, and defaults to 0.
        if (sharedPreferences == null) return 0;
        return sharedPreferences.getInt("id_new_user" + (id > 0 ? id : ""), 0);
    }

    public void setNewUser(int id, int user_id) {
        if (sharedPreferences == null) return;
        // The argument order is value first, key suffix second: setNewUser(1, 1) stores 1 under
        // "id_new_user1", which is the entry isDidIntroduceScreen checks.
        sharedPreferences.edit().putInt("id_new_user" + (user_id > 0 ? user_id : ""), id).apply();
    }

    /*
    * Title Notify Premmium
    * */

    public String getTitleNotifyPremmium() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("title_notify_premium", "");
    }

    public void setTitleNotifyPremmium(String title) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("title_notify_premium", title).apply();
    }

    /*
    * Content Notify Premmium
    * */

    public String getContentNotifyPremmium() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("content_notify_premium", "");
    }

    public void setContentNotifyPremmium(String content) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("content_notify_premium", content).apply();
    }

    /*
    * Tracking Impression
    * */

    public String getTrackingImpression() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("tracking_impression", "");
    }

    public void setTrackingImpression(String tracking) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("tracking_impression", tracking).apply();
    }

    /*
     * Tracking Notification
     * */

    public String getTrackingNoti() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("tracking_noti", "");
    }

    public void setTrackingNoti(String tracking) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("tracking_noti", tracking).apply();
    }


    /*
     * Tracking Package
     * */

    public String getTrackingPackage() {
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("tracking_package", "");
    }

    public void setTrackingPackage(String tracking) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("tracking_package", tracking).apply();
    }

    /*
    * Time To Show Notification
    * */

    public String getTimeNotifyPremium(boolean isClick) {
        // isClick picks "time_notify_premium_click" over "time_notify_premium"; an unset key reads
        // "00:00", while unavailable preferences give "".
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("time_notify_premium" + (isClick ? "_click" : ""), "00:00");
    }

    public void setTimeNotifyPremium(String time, boolean isClick) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("time_notify_premium" + (isClick ? "_click" : ""), time).apply();
    }

    /*
    * Push Notification
    * */

    public long getTimeStampPushNotify() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getLong("time_stamp_notify", 0);
    }

    public void setTimeStampPushNotify(long value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time_stamp_notify", value).apply();
    }

    /**
     * Stored apart from time_stamp_notify, so the two push-notification timestamps are set and
     * read independently.
     */
    public long getTimeStampPushNotify5Hours() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getLong("time_stamp_notify_5_hours", 0);
    }

    public void setTimeStampPushNotify5Hours(long value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time_stamp_notify_5_hours", value).apply();
    }

    public boolean isNotifyPremium() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("notify_premium", false);
    }

    public void setNotifyPremium(Boolean isActive) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("notify_premium", isActive).apply();
    }

    /*
    * Version Update
    * */

    public int getVersionUpdate() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("set_version", 0);
    }

    public void setVersionUpdate(int version) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("set_version", version).apply();
    }

    /*
    * Recommend Exam
    * */

    public String getRecommendExam(int index) {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("recommend_exam_" + index, "");
    }

    public void setRecommendExam(String value, int index) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("recommend_exam_" + index, value).apply();
    }

    /*
    * Time Recommend Exam
    * */

    public long getTimeRecommendExam() {
        if (sharedPreferences == null) return 0;
        else
            return sharedPreferences.getLong("time_recommend_exam", 0);
    }

    public void setTimeRecommendExam(long value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putLong("time_recommend_exam", value).apply();
    }

    /*
    * Email of User
    * */

    public String getEmailUser() {
        // Needs no direct null check: with unavailable preferences getSignin returns 0 and the
        // method falls through to "". The profile JSON is parsed again on every call; getPhoneUser
        // and getAccessToken below work the same way on their own field.
        if (getSignin() != 0) {
            try {
                UserProfileOld userProfile = new Gson().fromJson(getProfile(), UserProfileOld.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getEmail() != null) {
                    return userProfile.getUser().getEmail();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /*
    * Phone of User
    * */

    public String getPhoneUser() {
        if (getSignin() != 0) {
            try {
                UserProfileOld userProfile = new Gson().fromJson(getProfile(), UserProfileOld.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getPhone() != null) {
                    return userProfile.getUser().getPhone();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /*
    * Access Token of User
    * */

    public String getAccessToken() {
        if (getSignin() != 0) {
            try {
                UserProfileOld userProfile = new Gson().fromJson(getProfile(), UserProfileOld.class);
                if (userProfile != null && userProfile.getUser() != null && userProfile.getUser().getAccessToken() != null) {
                    return userProfile.getUser().getAccessToken();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public boolean isPushUserAttributes() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("user_attributes_v2", false);
    }

    public void setPushUserAttributes(Boolean isPush) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("user_attributes_v2", isPush).apply();
    }

    /**
     * Returns a question count for a kind and part. When no question-detail JSON is cached or it
     * fails to parse, it falls back on the type alone: ques_type 3 gives 100 and ques_type 7 or
     * higher gives 200. Otherwise the parsed questions are counted by
     * DialogHelper.getQuestionCount with kind and part, and ques_type is not used.
     */
    public int getNumberQuesKind(int ques_type, String kind, int part){
        int total = 0;
        // Unavailable preferences also land here, since getDetailQuestionJson then returns "".
        if(getDetailQuestionJson().isEmpty()) {
            total = ques_type < 7 ? 100 : 200;
            return total;
        } else {
            QuestionDetailJSONObject questionDetailJSONObject = null;
            try {
                questionDetailJSONObject = new Gson().fromJson(getDetailQuestionJson(), QuestionDetailJSONObject.class);
            } catch (JsonSyntaxException e) {
            }
            // Null covers both a parse failure swallowed above and JSON that Gson maps to null, so
            // both get the same type-based fallback.
            if (questionDetailJSONObject != null)
                total = DialogHelper.getQuestionCount(questionDetailJSONObject.getQuestions(), kind, part);
            else
                total = ques_type < 7 ? 100 : 200;
            return total;
        }
    }

    public boolean isCheckDeviceLogin() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("device_login", false);
    }

    public void setCheckDeviceLogin(Boolean isCheck) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("device_login", isCheck).apply();
    }

    public String getWordsNotSync(String table) {
        // One entry per table name, under "word_not_sync_" + table; the format of the stored
        // string is set by the callers.
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("word_not_sync_" + table, "");
    }

    public void setWordsNotSync(String value, String table) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("word_not_sync_" + table, value).apply();
    }

    public boolean isSyncProcessUser(boolean isPost) {
        // isPost selects the "_Post" or "_Get" variant, so upload and download sync flags are
        // tracked separately; both default to false. isSyncRecommendUser below splits its flag the
        // same way.
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("sync_process_user" + (isPost ? "_Post" : "_Get"), false);
    }

    public void setSyncProcessUser(Boolean value, boolean isPost) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_process_user" + (isPost ? "_Post" : "_Get"), value).apply();
    }

    public String getSyncProcessUserLater() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("sync_process_later", "");
    }

    public void setSyncProcessUserLater(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("sync_process_later", value).apply();
    }

    public boolean isSyncRecommendUser(boolean isPost) {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("sync_recommend_user" + (isPost ? "_Post" : "_Get"), false);
    }

    public void setSyncRecommendUser(Boolean value, boolean isPost) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_recommend_user" + (isPost ? "_Post" : "_Get"), value).apply();
    }

    //Route Map
    public boolean isStartRouteMap(int route) {
        // Route 1 reports false whatever is stored, and because of the short-circuit neither the
        // stored value nor getIdUser is read for it. Other routes are keyed by route and current
        // user id; for example route 2 for user 57 reads "start_route_map_2_57".
        if (sharedPreferences == null) return false;
        else return route != 1 && sharedPreferences.getBoolean("start_route_map_" + route + "_" + getIdUser(), false);
    }

    public void setStartRouteMap(Boolean value, int route) {
        if (sharedPreferences == null) return;
        // This setter has no route-1 exception, so a value written for route 1 is stored although
        // isStartRouteMap still reports false for it.
        sharedPreferences.edit().putBoolean("start_route_map_" + route + "_" + getIdUser(), value).apply();
    }

    public boolean isRouteEntrance(int route) {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("start_route_entrance_" + route + "_" + getIdUser(), false);
    }

    public void setRouteEntrance(Boolean value, int route) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("start_route_entrance_" + route + "_" + getIdUser(), value).apply();
    }

    public String getDataPracticeRoute(int route) {
        // The route getters and setters rebuild their keys from getIdUser on every call, so
        // signing in as another user switches to that user's entries instead of sharing them.
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("data_practice_route_" + route + "_" + getIdUser(), "");
    }

    public void setDataPracticeRoute(String value, int route) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_practice_route_" + route + "_" + getIdUser(), value).apply();
    }

    public boolean isSyncRouteLater(int route, boolean isEvaluate) {
        // isEvaluate inserts "_evaluate" before the user id: route 2 for user 57 gives
        // "sync_route_later_2_evaluate_57" versus "sync_route_later_2_57".
        if (sharedPreferences == null) return false;
        else
            return sharedPreferences.getBoolean("sync_route_later_" + route + (isEvaluate ? "_evaluate" : "") + "_" + getIdUser(), false);
    }

    public void setSyncRouteLater(Boolean value, int route, boolean isEvaluate) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_route_later_" + route + (isEvaluate ? "_evaluate" : "") + "_" + getIdUser(), value).apply();
    }

    public String getDataEvaluateRoute(int route) {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("data_evaluate_route_" + route + "_" + getIdUser(), "");
    }

    public void setDataEvaluateRoute(String value, int route) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_evaluate_route_" + route + "_" + getIdUser(), value).apply();
    }

    public String getDataTestRoute(int route) {
        // Also scoped by level: route 2 at level 3 for user 57 uses "data_test_route_2_3_57", so a
        // setLevel call between a write and a read makes the read address a different entry.
        if (sharedPreferences == null) return "";
        else
            return sharedPreferences.getString("data_test_route_" + route + "_" + getLevel() + "_" + getIdUser(), "");
    }

    public void setDataTestRoute(String value, int route) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_test_route_" + route + "_" + getLevel() + "_" + getIdUser(), value).apply();
    }

    public String getDataRouteComplete() {
        // One completion record per level and user, for example "data_complete_route_3_57" for
        // level 3 and user 57.
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("data_complete_route_" + getLevel() + "_" + getIdUser(), "");
    }

    public void setDataRouteComplete(String value) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("data_complete_route_" + getLevel() + "_" + getIdUser(), value).apply();
    }

    public Boolean isSyncIdDeviceUser() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("sync_device_user", false);
    }

    public void setSyncIdDeviceUser(Boolean isSync) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("sync_device_user", isSync).apply();
    }

    public int getRecommendSignin() {
        // 0 is the default for an untouched entry; setSignin(0) writes -1 here on sign-out.
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("recommend_signin", 0);
    }

    public void setRecommendSignin(int recommend) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("recommend_signin", recommend).apply();
    }

    //Introduce Screen
    public Boolean isDidIntroduceScreen(String screen) {
        // When the "id_new_user1" entry holds 1, every screen is reported as already introduced
        // whatever its own flag says; unavailable preferences give the same true.
        if (sharedPreferences == null || isNewUser(1) == 1) return true;
        else return sharedPreferences.getBoolean("intro_screen_" + screen, false);
    }

    public void setDidIntroduceScreen(Boolean isDid, String screen) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("intro_screen_" + screen, isDid).apply();
    }

    //Data Sync Premium User
    public String getDataSyncPremiumUser() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("sync_premium_user", "");
    }

    public void setDataSyncPremiumUser(String dataSyncPremiumUser) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("sync_premium_user", dataSyncPremiumUser).apply();
    }

    //Check Rate App
    public int getCheckRateApp() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("rate_app", 0);
    }

    public void setCheckRateApp(int rate) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("rate_app", rate).apply();
    }

    //Rating
    public boolean isShowRating() {
        if (sharedPreferences == null) return false;
        else return sharedPreferences.getBoolean("is_rating", false);
    }

    public void setShowRating(boolean isRated) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putBoolean("is_rating", isRated).apply();
    }

    public int getCurrentLessonTheory(int topic) {
        // The key is "current_theory" followed directly by topic and level with no separator; for
        // example topic 2 at level 5 gives "current_theory25".
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("current_theory" + topic + getLevel(), 0);
    }

    public void setCurrentLessonTheory(int number, int topic) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("current_theory" + topic + getLevel(), number).apply();
    }

    public String getHistoryUpdate() {
        if (sharedPreferences == null) return "";
        else return sharedPreferences.getString("history_update", "");
    }

    public void setHistoryUpdate(String release) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putString("history_update", release).apply();
    }

    public int getTimeShowBanner() {
        if (sharedPreferences == null) return 0;
        else return sharedPreferences.getInt("time_show_banner", 0);
    }

    public void setTimeShowBanner(int time) {
        if (sharedPreferences == null) return;
        sharedPreferences.edit().putInt("time_show_banner", time).apply();
    }
}
