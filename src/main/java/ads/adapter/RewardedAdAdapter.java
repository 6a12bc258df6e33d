/*
 * Rewarded fullscreen adapter that inherits the empty fullscreen event handling from
 * FullscreenAdAdapter. It adds Inneractive's reward callback, which is also empty, so a reward
 * event from the ad spot triggers nothing here.
 */
package ads.adapter;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;

import mediation.RewardedAdListener;

public final class RewardedAdAdapter extends FullscreenAdAdapter implements RewardedAdListener, InneractiveFullScreenAdRewardedListener {

    /** InneractiveFullScreenAdRewardedListener */
    //region implements InneractiveFullScreenAdRewardedListener
    @Override  // com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener
    public final void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
        //empty
    }
    //endregion

}
