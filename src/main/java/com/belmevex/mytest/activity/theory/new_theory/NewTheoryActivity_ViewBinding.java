/*
 * Binds four views of a NewTheoryActivity layout to the activity's fields and loads one string,
 * then nulls the view fields on unbind. Each lookup searches the view passed in and throws if an
 * id is missing or of the wrong widget type, so the layout must already be inflated.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belmevex.mytest.R;

import butterknife.internal.Utils;

public class NewTheoryActivity_ViewBinding implements Unbinder {

    /**
     * Kept so that unbind clears the fields of the same activity the constructor filled.
     */
    private final NewTheoryActivity target;

    public NewTheoryActivity_ViewBinding(NewTheoryActivity activity, View view) {
        this.target = activity;
        activity.btn_back = Utils.castView(Utils.findRequiredView(view, R.id.btn_back, "field 'btn_back'"), R.id.btn_back, "field 'btn_back'", ImageView.class);
        activity.tv_title = Utils.castView(Utils.findRequiredView(view, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'", TextView.class);
        activity.frame_theory = Utils.castView(Utils.findRequiredView(view, R.id.frame_theory, "field 'frame_theory'"), R.id.frame_theory, "field 'frame_theory'", FrameLayout.class);
        activity.containerAdView = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'containerAdView'"), R.id.adView, "field 'containerAdView'", LinearLayout.class);
        // Read through the view's context, so the text follows that context's locale and
        // configuration at binding time.
        activity.theory = view.getContext().getResources().getString(R.string.theory);
    }

    @Override
    public void unbind() {
        // Only the four view fields are nulled; the theory string stays set.
        target.btn_back = null;
        target.tv_title = null;
        target.frame_theory = null;
        target.containerAdView = null;
    }
}
