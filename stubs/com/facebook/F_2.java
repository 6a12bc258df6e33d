// Stand-in (R8 lambda group of the SDK: the GraphRequest callbacks); kind 1 receives the cloud bridge
// (Conversions API) settings. Analytics stay local here, so no settings are taken from the reply.
package com.facebook;

public final class F_2 implements GraphRequest.Callback {
    public final int kind;

    public F_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
    }
}
