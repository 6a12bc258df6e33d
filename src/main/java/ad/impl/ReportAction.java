package ad.impl;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * An action of the report menu itself, for its target (kind 1: the report listener, kind 2: the
 * dialog).
 */
public final class ReportAction {

    public final Object target;
    public final int kind;

    public ReportAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
