/*
 * Builds a fixed list of five strategies from pairs of string resources, resolved through the
 * given context so the text follows that context's resources.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Strategy;

import java.util.ArrayList;

public class StrategyViewModel extends ViewModel {
    /**
     * Static, so callers need no ViewModel instance. Each call builds a new list in a fixed order:
     * text with text_2 first, then text_3 with text_4, and so on up to text_9 with text_10.
     */
    public static ArrayList<Strategy> getStrategies(Context context) {
        ArrayList<Strategy> list = new ArrayList<>();

        list.add(new Strategy(
                context.getString(R.string.strategy_view_model_text),
                context.getString(R.string.strategy_view_model_text_2)));

        list.add(new Strategy(
                context.getString(R.string.strategy_view_model_text_3),
                context.getString(R.string.strategy_view_model_text_4)));

        list.add(new Strategy(
                context.getString(R.string.strategy_view_model_text_5),
                context.getString(R.string.strategy_view_model_text_6)));

        list.add(new Strategy(
                context.getString(R.string.strategy_view_model_text_7),
                context.getString(R.string.strategy_view_model_text_8)));

        list.add(new Strategy(
                context.getString(R.string.strategy_view_model_text_9),
                context.getString(R.string.strategy_view_model_text_10)));
        return list;
    }
}
