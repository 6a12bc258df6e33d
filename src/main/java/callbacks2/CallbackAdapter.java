/*
 * Supplies an empty tcp so that subclasses only need to implement the two onError overloads.
 */
package callbacks2;

import session.Session;

public abstract class CallbackAdapter implements ViewCallbacks.Callback2
{

    @Override
    public void tcp (final Session session, final int jitter) {}
}
