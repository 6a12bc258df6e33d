/*
 * Interceptor that may replace each object passing through it (ads, configs, requests, responses
 * and tracking events), returning the same type it received.
 */
package app.bridge2;

public interface AdTransformer extends Interceptor {
    com.chartboost.sdk.impl.j0_2 transformAd(com.chartboost.sdk.impl.j0_2 ad);

    com.chartboost.sdk.impl.j0_2 transformConfig(com.chartboost.sdk.impl.j0_2 config);

    com.chartboost.sdk.impl.j0_2 transformRequest(com.chartboost.sdk.impl.j0_2 request);

    com.chartboost.sdk.impl.H_2 transformResponse(com.chartboost.sdk.impl.H_2 response);

    TrackingConfig transformEvent(TrackingConfig event);
}
