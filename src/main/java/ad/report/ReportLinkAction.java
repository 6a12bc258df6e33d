package ad.report;

import android.content.Intent;
import android.net.Uri;

import ad.impl.AdReportController;
import ad.view.ReportDialog;

import com.five_corp.ad.AdReportDialogActivity;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Opens the report page in the browser and closes the menu.
 */
public final class ReportLinkAction implements Runnable {

    public final AdReportController controller;
    public final AdReportDialogActivity activity;
    public final ReportDialog dialog;
    public final String url;
    public final int kind;

    public ReportLinkAction(AdReportController controller, AdReportDialogActivity activity, ReportDialog dialog, String url, int kind) {
        this.controller = controller;
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        dialog.dismiss();
    }
}
