/*
 * Contract for an impression presenter that is attached to an impression activity and a view,
 * driven through lifecycle calls, and told of error codes.
 */
package app.bridge2;

import com.chartboost.sdk.view.CBImpressionActivity;

import errors.AdError;

public interface AdPresenter {

    void attach(DateDiff invalidateListener, CBImpressionActivity activity);

    void destroy();

    void dismiss();

    com.chartboost.sdk.impl.f0_2 getController();

    void pause();

    void resume();

    void setCallback(com.chartboost.sdk.impl.C_2 cbImpressionInterface);

    boolean isActive();

    void bind(ImpressionView view);

    void handleEvent(AdError.Code code);

    void start();

    void stop();
}
