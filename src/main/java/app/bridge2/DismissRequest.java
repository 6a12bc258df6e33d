package app.bridge2;

/**
 * A dismiss request parsed by DismissParser: the URL ("" when absent) and whether to dismiss
 * (null when unspecified).
 */
public final class DismissRequest {
    public final String url;
    public final Boolean shouldDismiss;

    public DismissRequest(String url, Boolean shouldDismiss) {
        this.url = url;
        this.shouldDismiss = shouldDismiss;
    }
}
