package com.belmevex.mytest.data.sync_v2;

import java.util.HashMap;

/**
 * The synced detail of one practice or test, under the response key Sync like the other sync
 * replies. content maps "<questionId>$<index>" to the answer chosen there (0-based).
 */
public class JsonHmHistory {
    private User Sync;

    public User getUser() {
        return Sync;
    }

    public static class User {
        private HashMap<String, Integer> content;

        public HashMap<String, Integer> getContent() {
            return content;
        }
    }
}
