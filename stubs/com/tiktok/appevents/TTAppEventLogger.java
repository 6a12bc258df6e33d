// Stand-in for the TikTok Business SDK's event logger (served by no registry here), with only the
// members the app calls. Events are logged to logcat only; nothing is sent. b(logger, code), the
// R8 name of its delayed flush step, does nothing.
package com.tiktok.appevents;

import android.util.Log;
import org.json.JSONObject;

/** Logger of app events; i logs one event with its properties and meta data. */
public class TTAppEventLogger {
    public static void i(String event, JSONObject properties, JSONObject meta) {
        Log.d("TTAppEventLogger", event + " " + properties + " " + meta);
    }

    public static void b(TTAppEventLogger logger, int code) {
    }
}
