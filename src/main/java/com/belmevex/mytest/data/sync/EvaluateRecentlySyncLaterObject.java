/*
 * Groups an access token string and a key id with an EvaluateRecentlySyncJSONObject payload, all
 * set by the constructor. The payload is held by reference, so edits made through its own setters
 * show up here too.
 */
package com.belmevex.mytest.data.sync;

public class EvaluateRecentlySyncLaterObject {
    private String accessTokens, key_id;
    private EvaluateRecentlySyncJSONObject syncJSONObject;

    /**
     * Argument order is token, key id, payload; both strings are stored unchecked and may be null.
     */
    public EvaluateRecentlySyncLaterObject(String accessTokens, String key_id, EvaluateRecentlySyncJSONObject syncJSONObject) {
        super();
        this.accessTokens = accessTokens;
        this.key_id = key_id;
        this.syncJSONObject = syncJSONObject;
    }

    public String getAccessTokens() {
        return accessTokens;
    }

    public void setAccessTokens(String accessTokens) {
        this.accessTokens = accessTokens;
    }

    public String getKeyId() {
        return key_id;
    }

    public void setKeyId(String key_id) {
        this.key_id = key_id;
    }

    public EvaluateRecentlySyncJSONObject getSyncJSONObject() {
        return syncJSONObject;
    }

    public void setSyncJSONObject(EvaluateRecentlySyncJSONObject syncJSONObject) {
        this.syncJSONObject = syncJSONObject;
    }
}
