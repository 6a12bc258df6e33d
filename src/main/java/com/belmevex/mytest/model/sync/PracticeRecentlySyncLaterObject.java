/*
 * Mutable holder bundling two strings, accessTokens and key_id, with one
 * PracticeRecentlySyncJSONObject payload. Each value is stored exactly as given, with no checks,
 * so null passes through to the getters.
 */
package com.belmevex.mytest.model.sync;

public class PracticeRecentlySyncLaterObject {
    private String accessTokens;
    private String key_id;
    private PracticeRecentlySyncJSONObject syncJSONObject;

    public PracticeRecentlySyncLaterObject(String accessTokens, String key_id, PracticeRecentlySyncJSONObject syncJSONObject) {
        this.accessTokens = accessTokens;
        this.key_id = key_id;
        this.syncJSONObject = syncJSONObject;
    }

    public String getAccessTokens() {
        return accessTokens;
    }

    public String getKeyId() {
        return key_id;
    }

    /**
     * Returns the same payload instance passed in, not a copy, so edits made through it show in
     * this object.
     */
    public PracticeRecentlySyncJSONObject getSyncJSONObject() {
        return syncJSONObject;
    }

    public void setAccessTokens(String accessTokens) {
        this.accessTokens = accessTokens;
    }

    public void setKeyId(String key_id) {
        this.key_id = key_id;
    }

    public void setSyncJSONObject(PracticeRecentlySyncJSONObject syncJSONObject) {
        this.syncJSONObject = syncJSONObject;
    }
}
