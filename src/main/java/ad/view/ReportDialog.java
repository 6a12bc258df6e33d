package ad.view;

import androidx.appcompat.app.AppCompatActivity;

import com.five_corp.ad.AdReportDialogActivity;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * The report menu's screen; dismissing it finishes the activity.
 */
public final class ReportDialog {

    public final AppCompatActivity activity;

    public ReportDialog(AdReportDialogActivity activity) {
        this.activity = activity;
    }

    public void dismiss() {
        activity.finish();
    }
}
