package ad.view;

import android.content.Context;
import android.widget.FrameLayout;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * Holds the report menu at the bottom of the screen.
 */
public final class ReportContainer extends FrameLayout {

    public ReportContainer(Context context) {
        super(context);
    }
}
