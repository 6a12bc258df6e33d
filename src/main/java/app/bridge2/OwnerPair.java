/*
 * Bundles a PartnerInfo and a VerificationOwner in two final fields set once by the constructor.
 */
package app.bridge2;

public class OwnerPair {
    public final PartnerInfo partner;
    public final VerificationOwner owner;

    public OwnerPair(PartnerInfo partner, VerificationOwner owner) {
        this.partner = partner;
        this.owner = owner;
    }
}
