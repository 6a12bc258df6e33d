/*
 * Single-method contract that maps one JSONObject to another.
 */
package app.bridge2;

import org.json.JSONObject;

public interface JsonTransform {
    JSONObject transform(JSONObject json);
}
