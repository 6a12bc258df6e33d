/*
 * Fills an ExamAdapter.ViewHolder from its inflated row: ButterKnife.bind finds this class by the
 * holder's binary name plus _ViewBinding and calls the two-argument constructor. That constructor
 * looks up four child views by id, casts each to its field type, and then copies seven strings
 * from resources into the holder.
 */
package com.belmevex.mytest.adapter.other;

import android.content.res.Resources;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import annotation.Keep2;

import com.belmevex.mytest.R;

public class ExamAdapter$ViewHolder_ViewBinding implements Unbinder {

    @Keep2
    public ExamAdapter$ViewHolder_ViewBinding(ExamAdapter.ViewHolder viewHolder, View view) {
        // A missing id makes the required lookup throw IllegalStateException naming the field, and
        // castView throws the same way for a wrong view class, so layout mismatches fail at bind
        // time.
        viewHolder.item_card = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.item_card, "field 'item_card'", RelativeLayout.class);
        viewHolder.tv_title = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        viewHolder.tv_content = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);
        viewHolder.tv_new_number = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(view, R.id.tv_new_number, "field 'tv_new_number'"), R.id.tv_new_number, "field 'tv_new_number'", TextView.class);

        // The strings come from the row's own context and so follow its configuration; ExamAdapter
        // later uses jlpt_level as a format pattern.
        final Resources res = view.getContext().getResources();
        viewHolder.jlpt_level = res.getString(R.string.jlpt_level_2);
        viewHolder.beginner = res.getString(R.string.beginner_2);
        viewHolder.basic_japanese = res.getString(R.string.basic_japanese_2);
        viewHolder.welcome_japan = res.getString(R.string.welcome_japan_2);
        viewHolder.you_professional = res.getString(R.string.you_professional_2);
        viewHolder.senpai = res.getString(R.string.senpai_2);
        viewHolder.jlpt_new = res.getString(R.string.jlpt_new_2);
    }

    /** Nothing is released: the holder keeps its views for its whole life. */
    @Override
    public void unbind() {}
}
