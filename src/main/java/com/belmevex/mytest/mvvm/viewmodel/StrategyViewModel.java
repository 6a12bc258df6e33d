package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.mvvm.model.Strategy;

import java.util.ArrayList;

public class StrategyViewModel extends ViewModel {
    /**
     * Builds five strategies, each from a pair of string resources, in the order added. A new list
     * is made on every call, so callers may change it. No ViewModel state is used.
     */
    public static ArrayList<Strategy> getStrategies(Context context) {
        ArrayList<Strategy> list = new ArrayList<>();

        list.add(new Strategy(
                context.getString(2131953100),
                context.getString(2131953095)));

        list.add(new Strategy(
                context.getString(2131953101),
                context.getString(2131953096)));

        list.add(new Strategy(
                context.getString(2131953102),
                context.getString(2131953097)));

        list.add(new Strategy(
                context.getString(2131953103),
                context.getString(2131953098)));

        list.add(new Strategy(
                context.getString(2131953104),
                context.getString(2131953099)));
        return list;
    }
}
