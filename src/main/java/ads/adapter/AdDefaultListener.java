/*
 * Supplies an AdListener implementation that adds no members of its own.
 */
package ads.adapter;

import mediation.AdListener;

public final class AdDefaultListener implements AdListener {
}
