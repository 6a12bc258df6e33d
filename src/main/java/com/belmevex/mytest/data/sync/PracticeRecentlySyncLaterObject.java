/*
 * Groups an access token string and a key id with a PracticeRecentlySyncJSONObject payload, all
 * set by the constructor. The payload is held by reference, so changes made to its strings through
 * its setters show up here.
 */
package com.belmevex.mytest.data.sync;

public class PracticeRecentlySyncLaterObject {
    private String accessTokens, key_id;
    private PracticeRecentlySyncJSONObject syncJSONObject;

    /**
     * Argument order is token, key id, payload; the two String arguments can be swapped without a
     * compile error, and none is checked for null.
     */
    public PracticeRecentlySyncLaterObject(String accessTokens, String key_id, PracticeRecentlySyncJSONObject syncJSONObject) {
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
    public PracticeRecentlySyncJSONObject getSyncJSONObject() {
        // Returns the same payload instance that is stored, not a copy.
        return syncJSONObject;
    }

    /**
     * @param syncJSONObject
     * The syncJSONObject
     */
    public void setSyncJSONObject(PracticeRecentlySyncJSONObject syncJSONObject) {
        this.syncJSONObject = syncJSONObject;
    }
}
