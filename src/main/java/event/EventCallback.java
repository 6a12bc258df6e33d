package event;

import com.five_corp.ad.AdReportDialogActivity;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Asked to show the report menu in the report screen once it has opened.
 */
public interface EventCallback {
    void showReportDialog(AdReportDialogActivity activity);
}
