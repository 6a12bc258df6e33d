/*
 * Fills a FeedbackUserAdapter.ViewHolder from its inflated row. The avatar, name, date, five star
 * icons and content text are looked up by id and type-checked, and then three drawables are loaded
 * from resources. ButterKnife.bind in the adapter's onCreateViewHolder creates this class, so
 * these fields are set before any bind.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import de.hdodenhof.circleimageview.CircleImageView;

import annotation.Keep2;

public class FeedbackUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    @Keep2
    public FeedbackUserAdapter$ViewHolder_ViewBinding(FeedbackUserAdapter.ViewHolder target, View source) {
        // A missing id or a view of the wrong type throws here, with the quoted field name in the
        // message; the avatar must be a CircleImageView to match the holder's field.
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.tv_name = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.castView(Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'", TextView.class);
        target.iv_star_1 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_1, "field 'iv_star_1'"), R.id.iv_star_1, "field 'iv_star_1'", ImageView.class);
        target.iv_star_2 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_2, "field 'iv_star_2'"), R.id.iv_star_2, "field 'iv_star_2'", ImageView.class);
        target.iv_star_3 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_3, "field 'iv_star_3'"), R.id.iv_star_3, "field 'iv_star_3'", ImageView.class);
        target.iv_star_4 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_4, "field 'iv_star_4'"), R.id.iv_star_4, "field 'iv_star_4'", ImageView.class);
        target.iv_star_5 = Utils.castView(Utils.findRequiredView(source, R.id.iv_star_5, "field 'iv_star_5'"), R.id.iv_star_5, "field 'iv_star_5'", ImageView.class);
        target.tv_content = Utils.castView(Utils.findRequiredView(source, R.id.tv_content, "field 'tv_content'"), R.id.tv_content, "field 'tv_content'", TextView.class);

        // Each drawable is loaded through the row view's context; the single star and unstar
        // drawables are then reused by all five star views of this holder.
        Context context = source.getContext();
        target.ic_icon_mytest = ContextCompat.getDrawable(context, R.drawable.ic_icon_mytest);
        target.ic_star = ContextCompat.getDrawable(context, R.drawable.ic_star_2);
        target.ic_unstar = ContextCompat.getDrawable(context, R.drawable.ic_unstar_2);
    }

    @Override
    public void unbind() {

    }
}
