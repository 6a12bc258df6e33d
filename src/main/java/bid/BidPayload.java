package bid;

import ad.impl.AdPayload;

/**
 * A decoded bid response: the "sl" and "ld" strings and the parsed ad.
 */
public final class BidPayload {
    public final String sl;
    public final String ld;
    public final AdPayload ad;

    public BidPayload(String sl, String ld, AdPayload ad) {
        this.sl = sl;
        this.ld = ld;
        this.ad = ad;
    }
}
