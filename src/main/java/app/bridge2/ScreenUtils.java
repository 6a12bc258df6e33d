package app.bridge2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bounds of a view as JSON, in the keys x, y, width and height.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static JSONObject toBoundsJson(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        try {
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
