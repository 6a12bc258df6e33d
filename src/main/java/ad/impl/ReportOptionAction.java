package ad.impl;

import ad.report.ReportListener;
import ad.view.ReportDialog;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Reports the chosen option to the controller's listener and closes the menu.
 */
public final class ReportOptionAction implements Runnable {

    public final AdReportController controller;
    public final ReportOption option;
    public final ReportDialog dialog;
    public final int kind;

    public ReportOptionAction(AdReportController controller, ReportOption option, ReportDialog dialog, int kind) {
        this.controller = controller;
        this.option = option;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReportListener listener = controller.reportListener;
        if (listener != null) {
            listener.onReport(option);
        }
        dialog.dismiss();
    }
}
