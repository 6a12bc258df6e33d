/*
 * Interstitial adapter that inherits all of its event handling from FullscreenAdAdapter.
 */
package ads.adapter;

import mediation.InterstitialAdListener;

public final class InterstitialAdAdapter extends FullscreenAdAdapter implements InterstitialAdListener {
}
