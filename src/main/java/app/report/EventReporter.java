package app.report;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import app.ads2.LoadContext;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Reports load events on its own handler; sends nothing here, it only logs them.
 */
public final class EventReporter {

    public final Handler handler;

    public EventReporter(Handler handler) {
        this.handler = handler;
    }

    /** Sends nothing here, it only logs the event. */
    public static void send(EventReporter reporter, HashMap event) {
        Log.d("EventReporter", "event " + event);
    }

    public void reportLoad(LoadContext context) {
        Log.d("EventReporter", "load " + context.requestId);
    }
}
