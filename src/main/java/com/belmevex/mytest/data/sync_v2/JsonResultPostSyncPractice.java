/*
 * Reads a response whose "Sync" key holds one practice sync record; JsonGetListSyncPractice reuses
 * the same User type for list responses. Each record pairs an id, user_id and key_id with an
 * isSynced flag and the PracticeHistoryResultObject it carries.
 */
package com.belmevex.mytest.data.sync_v2;

public class JsonResultPostSyncPractice {
    private User Sync;

    public User getUser() {
        return Sync;
    }

    public static class User {
        private int id;
        private int user_id;
        private String key_id;
        /**
         * Gson's default naming binds this field to the key "isSynced", while the accessors are
         * isSynced and setSynced.
         */
        private boolean isSynced;
        private PracticeHistoryResultObject result;

        /**
         * Argument order differs from JsonResultPostSyncTest.User, which takes result before
         * isSynced.
         */
        public User(int id, int user_id, String key_id, boolean isSynced, PracticeHistoryResultObject result) {
            this.id = id;
            this.user_id = user_id;
            this.key_id = key_id;
            this.isSynced = isSynced;
            this.result = result;
        }

        public int getId() {
            return id;
        }

        public String getKey_id() {
            return key_id;
        }

        public PracticeHistoryResultObject getResult() {
            return result;
        }

        public int getUser_id() {
            return user_id;
        }

        public boolean isSynced() {
            return isSynced;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setResult(PracticeHistoryResultObject result) {
            this.result = result;
        }

        public void setSynced(boolean synced) {
            isSynced = synced;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
