/*
 * Holds the outcome of a parse as JSON data and an error, storing whatever pair the constructor is
 * given.
 */
package app.bridge2;

import org.json.JSONObject;

import errors.AdError;

public class ParseResult {
    public final JSONObject data;
    public final AdError error;

    public ParseResult(JSONObject data, AdError error) {
        this.data = data;
        this.error = error;
    }

    /**
     * Failure results always carry null data.
     */
    public static ParseResult failure(AdError error) {
        return new ParseResult(null, error);
    }
}
