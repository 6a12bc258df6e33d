package app.request;

/**
 * The ad request an AdLoadParams belongs to. Ads load nothing in this build, so no request is
 * made; only the type is named.
 */
public final class RequestInfo {
}
