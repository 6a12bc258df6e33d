package ad.impl;

import android.content.Context;

import java.util.HashMap;

import app.ads2.AdFormat2;
import app.ads2.ClickHandler;
import app.dispatch.AdParams;
import com.five_corp.ad.a_2;

/**
 * Holds the inputs for a single ad load. All fields but pendingId are final; the inputs are set only by the constructor.
 */
public final class AdLoadContext {
    public final Context context;
    public final AdParams adParams;
    public final String placementId;
    public final ClickHandler listener;
    public final AdFormat2 loader;
    public final a_2 adConfig;
    /** The id this load holds in store while it is pending; null when none. */
    public String pendingId;
    /** The pending loads by id; app.dispatch.TaskRunner kind 1 removes the id before completing. */
    public final HashMap<String, Object> store = new HashMap<>();

    /**
     * The parameter order differs from the field order: loader comes before listener, and
     * placementId before adParams. Keep this in mind when calling it.
     */
    public AdLoadContext(Context context, AdFormat2 loader2, ClickHandler listener2, String placementId2, AdParams adParams2, a_2 adConfig2) {
        this.context = context;
        this.loader = loader2;
        this.listener = listener2;
        this.placementId = placementId2;
        this.adParams = adParams2;
        this.adConfig = adConfig2;
    }
}
