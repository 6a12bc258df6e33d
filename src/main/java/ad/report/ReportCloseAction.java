package ad.report;

import ad.impl.AdReportController;
import ad.view.ReportDialog;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Closes the report menu.
 */
public final class ReportCloseAction implements Runnable {

    public final int kind;
    public final AdReportController controller;
    public final ReportDialog dialog;

    public ReportCloseAction(int kind, AdReportController controller, ReportDialog dialog) {
        this.kind = kind;
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
