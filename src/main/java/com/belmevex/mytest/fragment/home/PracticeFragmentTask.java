/*
 * Runnable that does one of three fragment follow-ups chosen by kind, casting target to the type
 * that kind expects. Kind 0, posted by BannerLoadListener, replaces a freshly loaded banner with a
 * local flag drawable when the fragment asks for a restart and its activity is alive. Kind 1
 * counts the user's practice items, matching exam results, theory lessons and an active sale
 * window. For each milestone reached but not yet tracked, it sends a tracking tag to the
 * repository and sets a matching user property. Any other kind treats target as a SettingFragment
 * and switches the main activity to tab 0.
 */
package com.belmevex.mytest.fragment.home;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import app.storage.CommonUtils;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.theory.game.LevelTheoryTest;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PracticeFragmentTask implements Runnable {
    /**
     * Picks the branch in run and fixes what target must be: kind 0 needs a BannerLoadListener,
     * kind 1 a PracticeFragment and any other value a SettingFragment, or the cast throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public PracticeFragmentTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BannerLoadListener listener = (BannerLoadListener) this.target;
                PracticeFragment fragment = listener.fragment;
                // The remote banner is only replaced when the fragment has set isRestartBanner;
                // otherwise the loaded image stays.
                if (fragment.isRestartBanner) {
                    Activity activity = fragment.activity;

                    // Glide refuses to start or clear requests for a destroyed activity, so the
                    // check has to come before Glide.with.
                    if (activity != null && !activity.isDestroyed()) {
                        MainActivity mainActivity = fragment.activity;
                        // Clearing the banner's request first keeps Glide from later overwriting
                        // the flag drawable set below.
                        Glide.with(mainActivity).clear(fragment.iv_banner);
                        Drawable flagIconLocalBanner = DialogHelper.getFlagDrawable(
                                fragment.activity,
                                fragment.preferences.getLanguageDevice(),
                                fragment.preferences.getCountryCode());

                        // If no flag drawable exists for the device language and country code,
                        // nothing is set after the clear.
                        if (flagIconLocalBanner != null) {
                            fragment.iv_banner.setImageDrawable(flagIconLocalBanner);
                        }
                    }
                }
                return;
            }

            case 1: {
                PracticeFragment fragment = (PracticeFragment) this.target;

                // The 100-practice milestone is only evaluated when practice data is loaded and
                // its tag has not already been tracked.
                if (fragment.data != null && !fragment.preferences.isTrackingUserMigii("Attention_Practice100")) {
                    int totalPracticed = 0;

                    // Walks levels N1 to N5 and, for each level, four categories (grammar,
                    // vocabulary, reading, listening), adding up the done-count of every item.
                    for (int level = 1; level <= 5; level++) {
                        DataJSONObject.JLPT jlptLevel;
                        int levelInt = level;

                        switch (levelInt) {
                            case 1:
                                jlptLevel = fragment.data.getN1();
                                break;
                            case 2:
                                jlptLevel = fragment.data.getN2();
                                break;
                            case 3:
                                jlptLevel = fragment.data.getN3();
                                break;
                            case 4:
                                jlptLevel = fragment.data.getN4();
                                break;
                            // The loop stops at 5, so default covers only level 5.
                            default:
                                jlptLevel = fragment.data.getN5();
                                break;
                        }

                        if (jlptLevel != null) {
                            for (int cat = 1; cat <= 4; cat++) {
                                List<DataJSONObject.Item> categoryItems = null;
                                int catInt = cat;

                                switch (catInt) {
                                    case 1:
                                        categoryItems = jlptLevel.getGrammar();
                                        break;
                                    case 2:
                                        categoryItems = jlptLevel.getVocabulary();
                                        break;
                                    case 3:
                                        categoryItems = jlptLevel.getRead();
                                        break;
                                    case 4:
                                        categoryItems = jlptLevel.getListen();
                                        break;
                                }

                                if (categoryItems != null) {
                                    for (DataJSONObject.Item item : categoryItems) {
                                        // Each count is looked up under the level stored in
                                        // preferences, not the loop's level. For example, three
                                        // items with counts 40, 50 and 20 total 110, which passes
                                        // the check below.
                                        totalPracticed += fragment.preferences
                                                .getNumberDid(item.getId(), fragment.preferences.getLevel());
                                    }
                                }
                            }
                        }
                    }

                    // The test is strictly greater, so a total of exactly 100 does not trigger
                    // tracking.
                    if (totalPracticed > 100) {
                        // The request body has the shape {content: [{tag: name}]}, and every
                        // milestone below builds the same shape.
                        HashMap<String, Object> body = new HashMap<>();
                        List<Map<String, String>> content = new ArrayList<>();
                        Map<String, String> contentItem = new HashMap<>();
                        contentItem.put("tag", "Attention_Practice100");
                        content.add(contentItem);
                        body.put("content", content);

                        fragment.repository.userTracking(
                                fragment.preferences.getUserField(0),
                                body,
                                new PracticeFragmentListener(fragment, 12));
                        // The user property is set as soon as the call is issued, without waiting
                        // for the listener's result.
                        fragment.setUserProperty("Attention_Practice100", "true");
                    }
                }

                // Counts history entries whose result's exam id appears among the 30 listed ids.
                // Repeated attempts at the same id each count, so three attempts at exam 715 alone
                // give 3 and pass the > 2 test.
                int countCompleteTypeExam = 0;
                int[] testTypeExams = {
                        715, 716, 615, 616, 625, 626, 635, 636, 739, 740,
                        6396, 6397, 6401, 6402, 6406, 6407,
                        6411, 6412, 6416, 6417, 6321, 6322,
                        6336, 6337, 6351, 6352, 6366, 6367,
                        6381, 6382
                };
                // History is read with user field 1, while every tracking call below sends user
                // field 0.
                String userId = fragment.preferences.getUserField(1);

                for (int lv = 1; lv <= 5; lv++) {
                    for (JsonResultPostSyncTest.User userExam : fragment.preferences
                            .getHistoryExamV2(userId, String.valueOf(lv))) {
                        if (userExam.getResult() != null) {
                            int examId = userExam.getResult().getId_jlpt();

                            // The bound 30 is the array's length, and break stops the scan at the
                            // first match, so one entry adds at most 1.
                            for (int idx = 0; idx < 30; idx++) {
                                if (testTypeExams[idx] == examId) {
                                    countCompleteTypeExam++;
                                    break;
                                }
                            }
                        }
                    }
                }

                // When the tag is already tracked, no request is sent, but the user property is
                // still set whenever the count is above 2.
                if (!fragment.preferences.isTrackingUserMigii("Attention_Exam2")) {
                    if (countCompleteTypeExam > 2) {
                        HashMap<String, Object> body = new HashMap<>();
                        List<Map<String, String>> content = new ArrayList<>();
                        Map<String, String> contentItem = new HashMap<>();
                        contentItem.put("tag", "Attention_Exam2");
                        content.add(contentItem);
                        body.put("content", content);

                        fragment.repository.userTracking(
                                fragment.preferences.getUserField(0),
                                body,
                                new PracticeFragmentListener(fragment, 13));
                        fragment.setUserProperty("Attention_Exam2", "true");
                    }
                } else if (countCompleteTypeExam > 2) {
                    fragment.setUserProperty("Attention_Exam2", "true");
                }

                // Adds up the sizes of the kanji, vocabulary and grammar theory lesson lists
                // across all stored levels, skipping null lists. For example, 2 + 1 + 1 = 4 passes
                // the > 3 test.
                int countCompleteTheory = 0;

                for (LevelTheoryTest levelTheory : fragment.preferences.getLevelTheoryTest()) {
                    if (levelTheory.getKanji_theory_lessons() != null) {
                        countCompleteTheory += levelTheory.getKanji_theory_lessons().size();
                    }
                    if (levelTheory.getVocab_theory_lessons() != null) {
                        countCompleteTheory += levelTheory.getVocab_theory_lessons().size();
                    }
                    if (levelTheory.getGrammar_theory_lessons() != null) {
                        countCompleteTheory += levelTheory.getGrammar_theory_lessons().size();
                    }
                }

                if (!fragment.preferences.isTrackingUserMigii("Attention_Theory3")) {
                    if (countCompleteTheory > 3) {
                        HashMap<String, Object> body = new HashMap<>();
                        List<Map<String, String>> content = new ArrayList<>();
                        Map<String, String> contentItem = new HashMap<>();
                        contentItem.put("tag", "Attention_Theory3");
                        content.add(contentItem);
                        body.put("content", content);

                        fragment.repository.userTracking(
                                fragment.preferences.getUserField(0),
                                body,
                                new PracticeFragmentListener(fragment, 14));
                        fragment.setUserProperty("Attention_Theory3", "true");
                    }
                } else if (countCompleteTheory > 3) {
                    fragment.setUserProperty("Attention_Theory3", "true");
                }

                // A stored notification timestamp of 0 or less skips the sale check entirely.
                long timestampSnooze = fragment.preferences.getTimeStampNotify();
                if (timestampSnooze > 0L) {
                    long currentTimeInt = System.currentTimeMillis() - timestampSnooze;

                    // 86400000 ms is 24 hours, so only the first day after the stored timestamp
                    // counts. A timestamp in the future gives a difference of 0 or less and is
                    // skipped, as is any user with valid premium.
                    if (currentTimeInt > 0L && currentTimeInt < 86400000L
                            && !fragment.preferences.hasValidPremium()) {
                        // With no SharedPreferences, the turn counts as 0.
                        int turnSale = fragment.preferences.sharedPreferences == null
                                ? 0
                                : fragment.preferences.sharedPreferences.getInt("turnSaleLocal", 0);
                        // The tracking key joins the auto_sale_ prefix with the current turn
                        // number, so each turn is tracked separately.
                        String trackingKey = CommonUtils.concatIntPrefix(turnSale, "auto_sale_");

                        if (!fragment.preferences.isTrackingUserMigii(trackingKey)) {
                            // Only turns up to 3 are sent or set; from turn 4 on, this block does
                            // nothing.
                            if (turnSale <= 3) {
                                HashMap<String, Object> body = new HashMap<>();
                                List<Map<String, String>> content = new ArrayList<>();
                                Map<String, String> contentItem = new HashMap<>();
                                contentItem.put("tag", trackingKey);
                                content.add(contentItem);
                                body.put("content", content);

                                fragment.repository.userTracking(
                                        fragment.preferences.getUserField(0),
                                        body,
                                        new TakeNoteLikeCallback(fragment, trackingKey, 1));
                                fragment.setUserProperty(trackingKey, "true");
                            }
                        } else if (turnSale <= 3) {
                            fragment.setUserProperty(trackingKey, "true");
                        }
                    }
                }
                return;
            }

            default: {
                // Any kind other than 0 and 1 reaches this branch, which assumes target is a
                // SettingFragment.
                SettingFragment fragment = (SettingFragment) this.target;
                fragment.mainActivity.selectTab(0);
                return;
            }
        }
    }
}
