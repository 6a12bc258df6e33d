package com.belmevex.mytest.model.sync;

/**
 * Groups an access token, a key id and a payload. Nothing is validated, and the payload is held by
 * reference, so later changes to it show through here.
 */
public class JLPTRecentlySyncLaterObject {
    private String accessTokens;
    private String key_id;
    private JLPTRecentlySyncJSONObject syncJSONObject;

    public JLPTRecentlySyncLaterObject(String accessTokens, String key_id, JLPTRecentlySyncJSONObject syncJSONObject) {
        this.accessTokens = accessTokens;
        this.key_id = key_id;
        this.syncJSONObject = syncJSONObject;
    }

    public String getAccessTokens() {
        return accessTokens;
    }

    /**
     * This is named getKeyId although the field is key_id.
     */
    public String getKeyId() {
        return key_id;
    }

    public JLPTRecentlySyncJSONObject getSyncJSONObject() {
        return syncJSONObject;
    }

    public void setAccessTokens(String accessTokens) {
        this.accessTokens = accessTokens;
    }

    public void setKeyId(String key_id) {
        this.key_id = key_id;
    }

    public void setSyncJSONObject(JLPTRecentlySyncJSONObject syncJSONObject) {
        this.syncJSONObject = syncJSONObject;
    }
}
