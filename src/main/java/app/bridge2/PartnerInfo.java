package app.bridge2;

/**
 * The measurement partner paired with a verification owner in OwnerPair.
 */
public final class PartnerInfo {
}
