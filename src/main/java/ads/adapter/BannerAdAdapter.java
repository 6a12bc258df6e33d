/*
 * Banner adapter that adds nothing to the mediation AdAdapter base.
 */
package ads.adapter;

import mediation.AdAdapter;

public final class BannerAdAdapter extends AdAdapter {
}
