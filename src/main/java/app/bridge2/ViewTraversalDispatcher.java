package app.bridge2;

/**
 * Starts a walk of a view tree with the session's traverser.
 */
public class ViewTraversalDispatcher {
    public final ViewTraverser traverser;

    public ViewTraversalDispatcher(ViewTraverser traverser) {
        this.traverser = traverser;
    }
}
