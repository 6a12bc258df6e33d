/*
 * Groups an access token string and a key id with a JLPTRecentlySyncJSONObject payload, in the
 * same shape as the evaluate and practice holders in this package.
 */
package com.belmevex.mytest.data.sync;

public class JLPTRecentlySyncLaterObject {
    private String accessTokens, key_id;
    private JLPTRecentlySyncJSONObject syncJSONObject;

    /**
     * Argument order is token, key id, payload; all three are stored as given, with no null
     * checks.
     */
    public JLPTRecentlySyncLaterObject(String accessTokens, String key_id, JLPTRecentlySyncJSONObject syncJSONObject) {
        super();
        this.accessTokens = accessTokens;
        this.key_id = key_id;
        this.syncJSONObject = syncJSONObject;
    }

    /**
     * @return
     * The accessTokens
     */
    public String getAccessTokens() {
        return accessTokens;
    }

    /**
     * @param accessTokens
     * The accessTokens
     */
    public void setAccessTokens(String accessTokens) {
        this.accessTokens = accessTokens;
    }

    /**
     * @return
     * The key_id
     */
    public String getKeyId() {
        // Reads the snake_case field key_id through the camelCase name getKeyId().
        return key_id;
    }

    /**
     * @param key_id
     * The key_id
     */
    public void setKeyId(String key_id) {
        this.key_id = key_id;
    }

    /**
     * @return
     * The syncJSONObject
     */
    public JLPTRecentlySyncJSONObject getSyncJSONObject() {
        // Returns the payload by reference, so edits to its choice list change what this object
        // carries.
        return syncJSONObject;
    }

    /**
     * @param syncJSONObject
     * The syncJSONObject
     */
    public void setSyncJSONObject(JLPTRecentlySyncJSONObject syncJSONObject) {
        this.syncJSONObject = syncJSONObject;
    }
}
