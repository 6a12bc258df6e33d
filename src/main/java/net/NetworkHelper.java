/*
 * Converts a string to a URL, returning null for an empty string or for a value that fails to
 * parse.
 */
package net;

import app.bridge2.Logs;

import java.net.URL;

public class NetworkHelper {

    public static URL toUrl(String urlStr) {
        URL url = null;
        // Empty input returns null without logging; a parse failure is logged with the input and
        // also returns null.
        if (urlStr.length() > 0) {
            try {
                url = new URL(urlStr);
            } catch (Exception e) {
                Logs.log("NetworkHelper", "stringToURL: " + urlStr + " : " + e.toString());
            }
        }
        return url;
    }
}
