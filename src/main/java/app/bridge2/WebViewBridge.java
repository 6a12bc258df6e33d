/*
 * Declares the operations a web view bridge must offer: configuring it, looking up entries,
 * checking events, starting events and setting state. A nested helper calls setState with defaults
 * chosen by bit flags.
 */
package app.bridge2;

import android.content.Context;

public interface WebViewBridge {
    abstract public void configure(Context context);

    abstract public int indexOf(WebViewEntry value);

    public boolean hasEvent(String key);

    public WebViewEntry getView(String url);

    public void startEvents(String webUrl, String dataJson, boolean options, AppRequestCallback callback);

    public void setState(String state, int webUrl, boolean isOffline);

    static abstract class WebViewBridgeHelper {

        // Bit 1 of action drops the url, bit 4 drops the flag
        public static void configureDefaults(WebViewBridge bridge, String url, boolean force, int action) {
            // Action 5 sets bits 1 and 4, so the state is null and the flag is false. Action 0
            // passes url and force through unchanged. The middle argument is always 0.
            bridge.setState(
                    (action & 1) != 0 ? null : url,
                    0,
                    (action & 4) == 0 && force
            );
        }
    }
}
