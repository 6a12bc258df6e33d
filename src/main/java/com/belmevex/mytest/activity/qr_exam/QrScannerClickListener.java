/*
 * Click handler for the QR scanner screen. Action 0 closes it, and any other action opens the QR
 * introduction screen.
 */
package com.belmevex.mytest.activity.qr_exam;

import android.content.Intent;
import android.view.View;

public final class QrScannerClickListener implements View.OnClickListener {

    public final QRScannerActivity activity;
    public final int action;

    public QrScannerClickListener(QRScannerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QRScannerActivity self = QrScannerClickListener.this.activity;
        switch (action) {
            case 0: {
                self.finish();
                break;
            }
            default: {
                self.getClass();
                // The scanner isn't finished, so it stays in the back stack beneath the
                // introduction screen.
                self.startActivity(new Intent(self, IntroduceQrCodeActivity.class));
                break;
            }
        }
    }
}
