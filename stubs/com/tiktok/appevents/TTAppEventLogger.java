// Stand-in for the TikTok Business SDK's event logger (not served by any registry here), with only
// the member the app calls. Nothing is sent: b(logger, code), the R8 name of its delayed flush
// step, does nothing.
package com.tiktok.appevents;

public class TTAppEventLogger {
    public static void b(TTAppEventLogger logger, int code) {
    }
}
