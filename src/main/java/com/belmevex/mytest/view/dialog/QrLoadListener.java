/*
 * Glide listener for the bill's QR image. On success it shows layout_qr and stores the QR URL in
 * the sheet's defaultText; on failure it hides layout_qr. Both methods return false, so Glide
 * still goes on with its normal handling of the target.
 */
package com.belmevex.mytest.view.dialog;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belmevex.mytest.data.user.VirtualBill;

class QrLoadListener implements RequestListener<Drawable> {
    public final BottomSheetPaymentVn sheet;
    public final VirtualBill bill;

    public QrLoadListener(BottomSheetPaymentVn sheet, VirtualBill bill) {
        this.sheet = sheet;
        this.bill = bill;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        sheet.layout_qr.setVisibility(View.VISIBLE);
        sheet.defaultText = bill.getQrcode_url();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        sheet.layout_qr.setVisibility(View.GONE);
        return false;
    }
}
