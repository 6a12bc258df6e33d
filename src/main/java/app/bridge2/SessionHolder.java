/*
 * Owns one SessionManager, created with this holder, and returns it on request.
 */
package app.bridge2;

public final class SessionHolder implements SessionOwner {
    public final SessionManager sessionManager = new SessionManager(this);

    @Override
    public final SessionManager getSessionManager() {
        return sessionManager;
    }
}
