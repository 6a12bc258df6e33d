/*
 * Handles package selection in the premium sheet. onUpdate scrolls the package list when the
 * selection changes, then posts follow-up work on the main thread. execute maps the selected
 * package's SKU id to a number named date, serializes the package items with Gson and passes them
 * on to the fragment's packageSelectListener.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.callback2.Command;
import app.callback2.UpdateListener;
import app.draw.DispatchRunnable;
import com.belmevex.mytest.adapter.other.PackagePremiumAdapter;
import com.belmevex.mytest.data.PackagePremiumObject;
import com.google.gson.Gson;

public final class PremiumPackageListener implements UpdateListener, Command {
    public final BsPremiumFragment fragment;

    public PremiumPackageListener(BsPremiumFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate(int index, int position, String data) {
        // isSmooth becomes true only when the adapter exists and position differs from its
        // selectedIndex. For example, selectedIndex 0 and position 2 delays the posted work by 500
        // ms, while position 0 again runs it with no delay.
        boolean isSmooth = false;
        PackagePremiumAdapter packageAdapter = fragment.packageAdapter;
        if(packageAdapter != null && packageAdapter.selectedIndex != position)
        {
            isSmooth = true;
            if(fragment.rv_premium_package != null)
                fragment.rv_premium_package.post(new DispatchRunnable(fragment, position, 14));
        }
        new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.t_2(
                        fragment, data, index, 13
        ), isSmooth ? 500 : 0);
    }

    @Override
    public void execute() {
        if(fragment.packageAdapter != null)
        {
            int date = 0;
            String json = "";
            Pair<PackagePremiumObject,Integer> pair = fragment.packageAdapter.getSelectedPair();
            if(pair != null)
            {
                PackagePremiumObject packagePremiumObject = pair.first;
                // The checks run in order and the first substring found wins; a SKU id matching
                // none of them leaves date at 0.
                if(packagePremiumObject.getSkuId().contains("mytest_jlpt_pre_lifetime"))
                {
                    date = 24;
                }else if(packagePremiumObject.getSkuId().contains("mytest_jlpt_pre_1year"))
                {
                    date = 12;
                }else if(packagePremiumObject.getSkuId().contains("mytest_jlpt_pre_3months"))
                {
                    date = 3;
                }else if(packagePremiumObject.getSkuId().contains("mytest_jlpt_pre_6months"))
                {
                    date = 6;
                }
            }
            if(fragment.packageAdapter.items != null) {
                json = new Gson().toJson(fragment.packageAdapter.items);
            }
            // With no selection, the listener receives date 0 and index -1, plus the JSON of all
            // items when the list exists.
            int index = pair != null ? pair.second : -1;
            fragment.packageSelectListener.onUpdate(date, index, json);
        }
    }
}
