/*
 * Final implementation of an SDK interfaces type. One overload takes an InneractiveAdRequest and
 * the other takes an InneractiveInfrastructureError.
 */
package ads.adapter;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError;

public final class InneractiveAdListener implements com.fyber.inneractive.sdk.interfaces.a_2 {
    //region implements com.fyber.inneractive.sdk.interfaces.a_2
    @Override  // com.fyber.inneractive.sdk.interfaces.a_2
    public final void a(InneractiveAdRequest inneractiveAdRequest) {
        throw null;
    }

    @Override  // com.fyber.inneractive.sdk.interfaces.a_2
    public final void a(InneractiveInfrastructureError inneractiveInfrastructureError) {
        throw null;
    }
    //endregion
}
