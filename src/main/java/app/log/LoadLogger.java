package app.log;

import android.os.Handler;
import android.util.Log;

import app.ads2.LoadContext;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Logs each load on its own handler.
 */
public final class LoadLogger {

    public final Handler handler;

    public LoadLogger(Handler handler) {
        this.handler = handler;
    }

    public void log(LoadContext context) {
        Log.d("LoadLogger", "load " + context.requestId + " " + context.contentType);
    }
}
