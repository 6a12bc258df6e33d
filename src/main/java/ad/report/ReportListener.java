package ad.report;

import ad.impl.ReportOption;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Told which option the user reported.
 */
public interface ReportListener {
    void onReport(ReportOption option);
}
