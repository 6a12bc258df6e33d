// Stand-in for the TikTok Business SDK (served by no registry here), with only the members
// ProductUiTask uses. Events are logged to logcat only; nothing is sent.
package com.tiktok.appevents;

import android.util.Log;
import org.json.JSONObject;

/** Logger of app events; i logs one event with its properties and meta data. */
public class TTAppEventLogger {
    public static void i(String event, JSONObject properties, JSONObject meta) {
        Log.d("TTAppEventLogger", event + " " + properties + " " + meta);
    }
}
