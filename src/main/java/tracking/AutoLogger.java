package tracking;

/**
 * Automatic advanced matching of the Facebook SDK (its MetadataIndexer): once the rules are loaded and
 * tracking is not limited, it is enabled. The served MetadataIndexer keeps its own flag; this one
 * records what the app's lambda group decided.
 */
public final class AutoLogger {
    public static final AutoLogger instance = new AutoLogger();

    public static boolean enabled;

    private AutoLogger() {
    }
}
