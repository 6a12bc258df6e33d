package app.result;

/**
 * One result a LifecycleModuleApi processor yields; only the type is named by the tree.
 */
public final class ResultItem {
}
