/*
 * Creates one ViewTraverser and hands it to a new ViewTraversalDispatcher, so both fields refer to
 * the same traverser.
 */
package app.bridge2;

public class SessionComponents {
    public final ViewTraversalDispatcher dispatcher;
    public final ViewTraverser timer;

    public SessionComponents() {
        timer = new ViewTraverser();
        dispatcher = new ViewTraversalDispatcher(timer);
    }
}
