/*
 * Connects Inneractive ad view events to the mediation AdViewListener role, on top of
 * AdapterListener. Each view callback is overridden as final with an empty body. Registering this
 * object on an ad spot therefore accepts impression, click, navigation, error and layout events
 * without passing any of them on.
 */
package ads.adapter;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import mediation.AdViewListener;

/**
 * Adapter for Inneractive ad view events
 */
public final class AdViewEventsAdapter extends AdapterListener implements AdViewListener, InneractiveAdViewEventsListener {
    //region implements InneractiveAdViewEventsListener
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * A click produces no side effect here.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Nothing is paused or recorded before the ad leaves the app.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Closing the in-ad browser triggers nothing here.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * The display error and its AdDisplayError value are dropped, so a failing ad view reports
     * nothing through this method.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
        //empty
    }

    /**
     * Expansion is not passed on, so nothing here reacts to the ad's size change.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdExpanded(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Resizing is ignored in the same way as expansion.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdResized(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }

    /**
     * Collapsing back is ignored, matching the other layout callbacks.
     */
    @Override  // com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
    public final void onAdCollapsed(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }
    //endregion
}
