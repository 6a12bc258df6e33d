/*
 * Fills the view and colour fields of an AdapterAnswerHorizontal.MyViewHolder from its inflated
 * row, and clears the view fields again on unbind. The constructor runs through ButterKnife.bind
 * in the holder's constructor and finds each view by its own id, casting it to the field's type.
 * It also keeps the holder as target, so that unbind knows which holder to clear.
 */
package com.belmevex.mytest.adapter.practice;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class AdapterAnswerHorizontal$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; a null value marks the binding as
     * already released.
     */
    private com.belmevex.mytest.adapter.practice.AdapterAnswerHorizontal.MyViewHolder target;

    public AdapterAnswerHorizontal$MyViewHolder_ViewBinding(com.belmevex.mytest.adapter.practice.AdapterAnswerHorizontal.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // findRequiredView throws if the id is missing from the row, and castView throws if the
        // view found has a different class, so a mismatched layout fails when the holder is
        // created.
        myViewHolder.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        myViewHolder.relative_1 = Utils.castView(Utils.findRequiredView(view, R.id.relative_1, "field 'relative_1'"), R.id.relative_1, "field 'relative_1'", RelativeLayout.class);
        myViewHolder.btn_1 = Utils.castView(Utils.findRequiredView(view, R.id.btn_1, "field 'btn_1'"), R.id.btn_1, "field 'btn_1'", FrameLayout.class);
        myViewHolder.tv_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
        myViewHolder.tv_content_1 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_1, "field 'tv_content_1'"), R.id.tv_content_1, "field 'tv_content_1'", TextView.class);
        myViewHolder.relative_2 = Utils.castView(Utils.findRequiredView(view, R.id.relative_2, "field 'relative_2'"), R.id.relative_2, "field 'relative_2'", RelativeLayout.class);
        myViewHolder.btn_2 = Utils.castView(Utils.findRequiredView(view, R.id.btn_2, "field 'btn_2'"), R.id.btn_2, "field 'btn_2'", FrameLayout.class);
        myViewHolder.tv_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
        myViewHolder.tv_content_2 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_2, "field 'tv_content_2'"), R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
        myViewHolder.tv_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
        myViewHolder.relative_3 = Utils.castView(Utils.findRequiredView(view, R.id.relative_3, "field 'relative_3'"), R.id.relative_3, "field 'relative_3'", RelativeLayout.class);
        myViewHolder.btn_3 = Utils.castView(Utils.findRequiredView(view, R.id.btn_3, "field 'btn_3'"), R.id.btn_3, "field 'btn_3'", FrameLayout.class);
        myViewHolder.tv_content_3 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_3, "field 'tv_content_3'"), R.id.tv_content_3, "field 'tv_content_3'", TextView.class);
        myViewHolder.tv_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
        myViewHolder.relative_4 = Utils.castView(Utils.findRequiredView(view, R.id.relative_4, "field 'relative_4'"), R.id.relative_4, "field 'relative_4'", RelativeLayout.class);
        myViewHolder.btn_4 = Utils.castView(Utils.findRequiredView(view, R.id.btn_4, "field 'btn_4'"), R.id.btn_4, "field 'btn_4'", FrameLayout.class);
        myViewHolder.tv_content_4 = Utils.castView(Utils.findRequiredView(view, R.id.tv_content_4, "field 'tv_content_4'"), R.id.tv_content_4, "field 'tv_content_4'", TextView.class);
        // linear_content is the container the adapter gives a themed rounded background on each
        // bind.
        myViewHolder.linear_content = Utils.castView(Utils.findRequiredView(view, R.id.linear_content, "field 'linear_content'"), R.id.linear_content, "field 'linear_content'", LinearLayout.class);
        // Each colour field is read from its own resource here, colorWhite from R.color.colorWhite
        // and colorTextBlack from R.color.colorTextBlack, and is resolved to an int once per
        // holder from the row view's context.
        Context context = view.getContext();
        myViewHolder.colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        myViewHolder.colorTextBlack = ContextCompat.getColor(context, R.color.colorTextBlack);
    }

    @Override
    public void unbind() {
        // target is read and nulled before any field is cleared, so a second unbind returns at the
        // null check without touching the holder.
        com.belmevex.mytest.adapter.practice.AdapterAnswerHorizontal.MyViewHolder myViewHolder = this.target;
        if (myViewHolder == null) {
            return;
        }
        this.target = null;
        // Every view field set in the constructor is nulled. The two colour ints stay, and the
        // holder's typefaces are untouched because this class never set them.
        myViewHolder.tv_title = null;
        myViewHolder.relative_1 = null;
        myViewHolder.btn_1 = null;
        myViewHolder.tv_1 = null;
        myViewHolder.tv_content_1 = null;
        myViewHolder.relative_2 = null;
        myViewHolder.btn_2 = null;
        myViewHolder.tv_2 = null;
        myViewHolder.tv_content_2 = null;
        myViewHolder.tv_3 = null;
        myViewHolder.relative_3 = null;
        myViewHolder.btn_3 = null;
        myViewHolder.tv_content_3 = null;
        myViewHolder.tv_4 = null;
        myViewHolder.relative_4 = null;
        myViewHolder.btn_4 = null;
        myViewHolder.tv_content_4 = null;
        myViewHolder.linear_content = null;
    }
}
