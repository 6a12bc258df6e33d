/*
 * Fills three ad host fields from the owner triple of each new SDK state's sync config, falling
 * back to a built-in default host for any part that is null.
 */
package app.ads;

import app.model.LabelTriple;
import app.model.SyncConfig;
import app.observer.SdkStateObserver;
import app.sdk.SdkState;

//广告主机配置
public final class AdHostConfig implements SdkStateObserver {
    public String adCheckHost;
    public String bidHost;
    public String errorHost;

    @Override
    public final void onStateChanged(SdkState request) {
        SyncConfig syncConfig = request.syncConfig;
        // A null sync config leaves all three fields unchanged, so they stay null until a state
        // carrying one arrives; a non-null config must have a non-null owner.
        if (syncConfig != null) {
            LabelTriple owner = syncConfig.owner;
            String oadcheck = owner.first;
            adCheckHost = (oadcheck == null) ? "adchk.fivecdm.com" : oadcheck;
            String obid = owner.second;
            bidHost = (obid == null) ? "bc2.fivecdm.com" : obid;
            String oerror = owner.third;
            errorHost = (oerror == null) ? "er.fivecdm.com" : oerror;
        }
    }
}
