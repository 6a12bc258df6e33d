/*
 * Fills the download sheet's four view fields from its inflated layout. ButterKnife loads this
 * class by name when BsDownloadTheoryFragment binds in onViewCreated. Each lookup throws if its id
 * is missing or the view has another type, and unbind leaves every field set.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;
import com.google.android.material.appbar.AppBarLayout;

public class BsDownloadTheoryFragment_ViewBinding implements Unbinder {
    @UiThread
    public BsDownloadTheoryFragment_ViewBinding(BsDownloadTheoryFragment target, View source) {
        // view_container and app_bar must exist before onViewCreated sets their backgrounds, which
        // this constructor guarantees by throwing otherwise.
        target.view_container = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'view_container'", CardView.class);
        target.app_bar = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'app_bar'"), R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
        target.fragment_detail = Utils.castView(Utils.findRequiredView(source, R.id.fragment_detail, "field 'fragment_detail'"), R.id.fragment_detail, "field 'fragment_detail'", FrameLayout.class);
        target.btn_close = Utils.castView(Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close'"), R.id.btn_close, "field 'btn_close'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
