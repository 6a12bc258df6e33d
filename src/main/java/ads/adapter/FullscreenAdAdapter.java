/*
 * Abstract base for InterstitialAdAdapter and RewardedAdAdapter, joining AdapterListener with the
 * mediation FullscreenAdListener role and Inneractive's fullscreen event listener. Each fullscreen
 * callback overridden here is final and empty. Subclasses therefore cannot hook impressions,
 * clicks, navigation, dismissal or display errors; they can only add callbacks of their own.
 */
package ads.adapter;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import mediation.FullscreenAdListener;

public abstract class FullscreenAdAdapter extends AdapterListener implements FullscreenAdListener, InneractiveFullscreenAdEventsListener {

    /** InneractiveFullscreenAdEventsListener {@link InneractiveFullscreenAdEventsListener} */
    //region implements InneractiveFullscreenAdEventsListener
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Clicks cause no side effect and are not reported onward.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Nothing is saved or paused before the ad leaves the app.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Closing the fullscreen ad triggers nothing here, so no caller learns of the dismissal
     * through this method.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Closing the in-ad browser is ignored.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * The display error and its AdDisplayError value are discarded, and final stops subclasses
     * from handling them.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener
    public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        //empty
    }
    //endregion
}
