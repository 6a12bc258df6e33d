package ad.impl;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages: the ad report menu. The SDK is
 * not in this build and ads load nothing, so no report menu opens here; only the members the tree
 * uses are here.
 */
/**
 * One entry of the report menu: its label and what choosing it does.
 */
public final class ReportOption {

    /** CLOSE closes the menu, LINK opens the report page, OPTION reports the option. */
    public enum Type {
        CLOSE,
        LINK,
        OPTION
    }

    public final String label;
    public final Type type;

    public ReportOption(String label, Type type) {
        this.label = label;
        this.type = type;
    }
}
