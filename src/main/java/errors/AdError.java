package errors;

/**
 * An error of the ad SDK glue: the enums its trackers and load results report. Ads load nothing
 * in this build, so no error of this kind is ever raised; only the constants the tree names are
 * here.
 */
public class AdError {

    /** What went wrong on the network or device side of a load. */
    public enum Type {
        HTTP_NOT_FOUND,
        SERVER_ERROR,
        UNSUPPORTED_OS_VERSION
    }

    /** Why an impression failed. */
    public enum Reason {
        INTERNAL,
        ERROR_LOADING_WEB_VIEW,
        ERROR_DISPLAYING_VIEW,
        PENDING_IMPRESSION_ERROR
    }

    /** Error code reported with a tracked error. */
    public enum Code {
        INTERNAL
    }
}
