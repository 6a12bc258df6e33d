/*
 * Factory contract that produces a request object and an identity holder.
 */
package app.bridge2;

public interface ComponentFactory5 {

    com.chartboost.sdk.impl.i0_2 createRequest();
    SdkIdentityHolder createBuilder();

}
