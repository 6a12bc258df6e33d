/*
 * Static check that an ad is still usable: it fails once the expiry has passed. Otherwise it needs
 * at least one target whose id equals the count of some NamedCount on the same ad.
 */
package app.dispatch;

import ad.impl.AdInfo;
import ad.impl.NamedCount;

import targeting.Target;

/**
 * Checks if ad is eligible based on targeting rules and expiry
 * ======================================================================================================================= */
public abstract class EligibilityChecker {
    private static final String TAG = EligibilityChecker.class.toString();

    public static boolean isEligible(AdInfo unit, long now) {
        // Strictly less than, so expiry equal to now still passes, e.g. expiry 1000 at now 1000
        // goes on to matching.
        if (unit.expiry < now) return false;

        boolean eligible = false;
        // Nested scan that stops at the first match. Targets with ids {3, 5} and counts {5} give
        // true at target 5; an empty target or count list gives false.
        for (Target f : unit.targets) {
            for (NamedCount p : unit.namedCounts) {
                if (p.count == f.id) {
                    eligible = true;
                    break;
                }
            }
            // The inner break only leaves the count loop, so this is what ends the target loop
            // after a match.
            if (eligible) break;
        }
        return eligible;
    }
}
