/*
 * Runs one UI task chosen by actionType, casting the stored activity to the type that case needs,
 * so a mismatched pair throws ClassCastException. The tasks are scrolling the reset-password view
 * down, building the download manager's pager and tabs, restarting from the splash screen, and
 * reporting a payment-view tracking event.
 */
package com.belmevex.mytest.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.adapter.other.FragmentListPagerAdapter2;
import com.belmevex.mytest.fragment.ExamDownloadFragment;
import com.belmevex.mytest.fragment.PracticeDownloadFragment;
import com.belmevex.mytest.fragment.theory.TheoryDownloadFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityRunnable implements Runnable {
    public final int actionType;
    public final BaseActivity activity;
    public ActivityRunnable(BaseActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (this.actionType) {
            // Scrolls the nested scroll view all the way to its bottom.
            case 0:
                ((ConfirmResetPassActivity) this.activity).nested_scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 1:
                DownloadManagerActivity self = (DownloadManagerActivity) this.activity;
                self.tab_layout.setupWithViewPager(self.view_pager);
                String language = self.appHelper.getLanguageDevice();
                int tab_count = self.type_download_arrays.length;
                FragmentListPagerAdapter2 adapter = new FragmentListPagerAdapter2(self.getSupportFragmentManager());
                // Only some languages get the extra theory tab in front
                switch (language) {
                    case "de":
                    case "en":
                    case "pt":
                    case "vi":
                    case "zh-CN":
                    case "zh-TW":
                        self.hasTheory = true;
                        break;
                    case "es":
                    case "fr":
                    case "in":
                    case "ko":
                    case "my":
                    case "ru":
                        self.hasTheory = false;
                        break;
                }
                // A language in neither list leaves hasTheory at its existing value.
                if (self.hasTheory) {
                    adapter.addFragment(TheoryDownloadFragment.newInstance(DialogHelper.getDataZipUrl(self), null));
                }
                // Adds tab_count - 2 practice pages with LEVEL counting down from 5; seven titles,
                // for example, give LEVEL 5, 4, 3, 2 and 1.
                for (int i = 0; i < tab_count - 2; i++) {
                    Bundle arg = new Bundle();
                    arg.putInt("LEVEL", 5 - i);
                    Fragment fragment = new PracticeDownloadFragment();
                    fragment.setArguments(arg);
                    adapter.addFragment(fragment);
                }
                // The exam page comes last, making tab_count pages with theory and tab_count - 1
                // without.
                adapter.addFragment(new ExamDownloadFragment());
                self.view_pager.setAdapter(adapter);
                // Opens the page for the stored level, one place further when theory is first;
                // level 3 with theory gives 5 - 3 + 1 = 3, the LEVEL 3 page after theory, 5 and 4.
                self.view_pager.setCurrentItem((5 - self.appHelper.getLevel()) + (self.hasTheory ? 1 : 0));
                self.view_pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(self.tab_layout));
                // A limit of tab_count keeps every page alive instead of rebuilding pages that are
                // swiped away.
                self.view_pager.setOffscreenPageLimit(tab_count);

                // Without theory the first title is skipped by reading index i + 1, so seven
                // titles label six tabs with titles two to seven.
                for (int i = 0; i < (self.hasTheory ? tab_count : tab_count - 1); i++) {
                    TabLayout.Tab tab = self.tab_layout.getTabAt(i);
                    if (tab != null)
                        tab.setText(self.type_download_arrays[self.hasTheory ? i : (i + 1)]);
                }
                return;
            // Replaces DeleteDataActivity with a fresh splash screen.
            case 2:
                DeleteDataActivity self2 = (DeleteDataActivity) this.activity;
                self2.startActivity(new Intent(self2, SplashScreenActivity.class));
                self2.finish();
                return;
            // Any other actionType reports the payload {content: [{tag: Desire_Payment_View}]} for
            // user field 0, then logs an analytics event of that name with value true.
            default:
                InvoicesSkuActivity self3 = (InvoicesSkuActivity) this.activity;
                HashMap<String, Object> raw_payload = new HashMap<>();
                List<Map<String, String>> data_list = new ArrayList<>();
                Map<String, String> data = new HashMap<>();
                data.put("tag", "Desire_Payment_View");
                data_list.add(data);
                raw_payload.put("content", data_list);
                self3.repository.userTracking(self3.appHelper.getUserField(0), raw_payload, null);
                self3.logAnalyticsEvent("Desire_Payment_View", "true");
        }
    }
}
