package ad.impl;

import ad.report.ReportListener;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Shows the report menu of an ad and tells its listener what the user reported.
 */
public final class AdReportController {

    public ReportListener reportListener;
}
