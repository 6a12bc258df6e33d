/*
 * Contract for starting work on a Session with a Context. Results come back through Callback2 as a
 * tcp jitter value or as either onError overload.
 */
package callbacks2;

import android.content.Context;

import session.Session;

public interface ViewCallbacks
{
    void start (Context context, Session session, Callback2 callback);

    interface Callback2
    {
        void tcp (Session session, int jitter);

        void onError (Session session, int code);

        void onError (Session session, int code, String message);
    }
}
