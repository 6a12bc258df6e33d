package ad.impl;

import java.util.List;

import targeting.Target;

/**
 * An ad unit as EligibilityChecker reads it: when it expires (ms), the targets it is meant for and
 * the named counts it carries.
 */
public final class AdInfo {
    public final long expiry;
    public final List<Target> targets;
    public final List<NamedCount> namedCounts;

    public AdInfo(long expiry, List<Target> targets, List<NamedCount> namedCounts) {
        this.expiry = expiry;
        this.targets = targets;
        this.namedCounts = namedCounts;
    }
}
