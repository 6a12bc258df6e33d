package app.bridge2;

/**
 * Type of an ad plugin; EmptyImpl is the plugin that adds nothing.
 */
public interface AdPlugin {
}
