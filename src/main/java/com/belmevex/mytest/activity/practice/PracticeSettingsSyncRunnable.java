/*
 * Compares the settings captured when it was built with the activity's current values from
 * appHelper and applies what changed. A changed landscape preference flips the requested
 * orientation and schedules a PracticeUiTask 500 ms later. The take-note view's visibility is
 * reset from shared preferences on every run. If dark mode, zoom or text size differ and a pager
 * adapter exists, every question fragment in the adapter receives the new font size string and is
 * reloaded.
 */
package com.belmevex.mytest.activity.practice;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.adapter.other.PracticePagerAdapter;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

import java.util.ArrayList;
import java.util.Iterator;

public final class PracticeSettingsSyncRunnable implements Runnable {
    public final PracticeUpgradeActivity
            activity;
    public final boolean landscape;
    public final boolean darkMode;
    public final int zoom;
    public final int textSize;

    public PracticeSettingsSyncRunnable(
            PracticeUpgradeActivity activity,
            boolean landscape,
            boolean darkMode,
            int zoom,
            int textSize) {
        this.activity = activity;
        this.landscape = landscape;
        this.darkMode = darkMode;
        this.zoom = zoom;
        this.textSize = textSize;
    }

     @Override
    public final void run() {
        boolean showTakeNote;
        boolean settingsChanged;
        int initialIndex = PracticeUpgradeActivity.INITIAL_INDEX;
        PracticeUpgradeActivity activity = this.activity;
        boolean isLandscape = activity.appHelper.isShowLandscapePractice();
        boolean wasLandscape = this.landscape;
        if (wasLandscape != isLandscape) {
            // The new orientation comes from isPortrait, not from the preference: a portrait
            // activity goes landscape, and the flag is then inverted to match.
            if (activity.isPortrait) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            activity.isPortrait = !activity.isPortrait;
            new Handler(Looper.getMainLooper()).postDelayed(new PracticeUiTask(activity, 3), 500);
        }
        View view = activity.binding.takeNoteView;
        SharedPreferences localStorage = activity.appHelper.sharedPreferences;
        boolean textSizeChanged = false;
        // With no preferences the view is hidden; with preferences but no stored key it shows,
        // because the default is true.
        if (localStorage == null) {
            showTakeNote = false;
        } else {
            showTakeNote = localStorage.getBoolean("isShowTakeNote", true);
        }
        view.setVisibility(showTakeNote ? View.VISIBLE : View.GONE);
        // Any one of dark mode, zoom (getFontCurrentScreenQuestion) or text size differing sets
        // settingsChanged; the later checks only set it and never clear it.
        if (this.darkMode != activity.appHelper.isDarkMode()) {
            settingsChanged = true;
        } else {
            settingsChanged = false;
        }
        if (this.zoom != activity.appHelper.getFontCurrentScreenQuestion()) {
            settingsChanged = true;
        }
        if (this.textSize != activity.appHelper.getTextSize()) {
            settingsChanged = true;
        }
        if (settingsChanged && activity.pagerAdapter != null) {
            // The size sent to the fragments is getFontSize() + 10, so 8 becomes "18"; it is sent
            // even when only dark mode or zoom changed.
            int size = activity.appHelper.getFontSize() + 10;
            PracticePagerAdapter adapter = activity.pagerAdapter;
            String valueOf = String.valueOf(size);
            // Only a text size change sets the extra flag on each fragment; other changes still
            // reload the fragment below.
            if (this.textSize != activity.appHelper.getTextSize()) {
                textSizeChanged = true;
            }
            // This is a raw list: entries of other fragment types are skipped, and a null list
            // means nothing is refreshed.
            ArrayList arrayList = adapter.fragments;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Fragment fragment = (Fragment) it.next();
                    if (fragment instanceof PracticeQuestionFragment) {
                        // The "SIZE" argument is updated in place so it matches sizeText; a
                        // fragment without arguments gets only the field.
                        Bundle arguments = fragment.getArguments();
                        if (arguments != null) {
                            arguments.putString("SIZE", valueOf);
                            fragment.setArguments(arguments);
                        }
                        PracticeQuestionFragment questionFragment = (PracticeQuestionFragment) fragment;
                        questionFragment.sizeText = valueOf;
                        if (textSizeChanged) {
                            questionFragment.needsRefresh = true;
                        }
                        // Called for every PracticeQuestionFragment whether or not needsRefresh
                        // was set, just as loadHtml is for PracticeQuestionFragment2.
                        questionFragment.refreshWebLayout();
                    } else if (fragment instanceof PracticeQuestionFragment2) {
                        Bundle arguments2 = fragment.getArguments();
                        if (arguments2 != null) {
                            arguments2.putString("SIZE", valueOf);
                            fragment.setArguments(arguments2);
                        }
                        PracticeQuestionFragment2 questionFragment2 = (PracticeQuestionFragment2) fragment;
                        questionFragment2.sizeText = valueOf;
                        if (textSizeChanged) {
                            questionFragment2.pendingResume = true;
                        }
                        questionFragment2.loadHtml();
                    }
                }
            }
        }
    }
}
