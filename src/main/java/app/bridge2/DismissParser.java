/*
 * Reads a dismiss URL and an optional boolean flag from JSON into a DismissRequest.
 */
package app.bridge2;

import org.json.JSONException;
import org.json.JSONObject;

public final class DismissParser {
    public static DismissRequest parse(JSONObject json) {
        String dismissUrl = json != null ? json.optString("url", "") : null;
        // A null json yields an empty URL, the same as a missing url key.
        if (dismissUrl == null) {
            dismissUrl = "";
        }

        // Stays null when json is null, or shouldDismiss is missing or not boolean; for example,
        // {"url":"a"} gives ("a", null).
        Boolean shouldDismiss = null;
        if (json != null) {
            try {
                shouldDismiss = json.getBoolean("shouldDismiss");
            } catch (JSONException ignored) {
            }
        }
        return new DismissRequest(dismissUrl, shouldDismiss);
    }
}
