/*
 * Builds a fixed list of eleven Knowledge entries. Each entry pairs a title string resource with
 * the description resource of the same number, read through the supplied Context.
 */
package com.belmevex.mytest.mvvm.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.belmevex.mytest.R;
import com.belmevex.mytest.mvvm.model.Knowledge;

import java.util.ArrayList;

public class KnowledgeViewModel extends ViewModel {
    /**
     * Returns a new list on every call, ordered title1/description1 through title11/description11.
     * The text comes from the given Context's resources, so it follows that Context's locale. The
     * class keeps no state, which is why the method can be static and needs no view model
     * instance. Adding an entry means adding both string resources and one more add line here.
     */
    public static ArrayList createKnowledgeList(Context context) {
        ArrayList knowledge = new ArrayList();
        knowledge.add(new Knowledge(context.getString(R.string.title1), context.getString(R.string.description1)));
        knowledge.add(new Knowledge(context.getString(R.string.title2), context.getString(R.string.description2)));
        knowledge.add(new Knowledge(context.getString(R.string.title3), context.getString(R.string.description3)));
        knowledge.add(new Knowledge(context.getString(R.string.title4), context.getString(R.string.description4)));
        knowledge.add(new Knowledge(context.getString(R.string.title5), context.getString(R.string.description5)));
        knowledge.add(new Knowledge(context.getString(R.string.title6), context.getString(R.string.description6)));
        knowledge.add(new Knowledge(context.getString(R.string.title7), context.getString(R.string.description7)));
        knowledge.add(new Knowledge(context.getString(R.string.title8), context.getString(R.string.description8)));
        knowledge.add(new Knowledge(context.getString(R.string.title9), context.getString(R.string.description9)));
        knowledge.add(new Knowledge(context.getString(R.string.title10), context.getString(R.string.description10)));
        knowledge.add(new Knowledge(context.getString(R.string.title11), context.getString(R.string.description11)));
        return knowledge;
    }
}
