/*
 * Wraps one nested User holding the jsonData and answerData strings. User is an inner, non-static
 * class, so each instance is tied to an enclosing object, and code outside this class creates one
 * as outer.new User().
 */
package com.belmevex.mytest.model.sync;

public class UserSyncEvaluateGetJSONObject {
    /**
     * Null until setUser stores a value, so getUser can return null.
     */
    private User User;

    public User getUser() {
        return User;
    }

    public void setUser(User user) {
        User = user;
    }

    public class User {
        private String jsonData;
        private String answerData;

        public User() {
        }

        public String getAnswerData() {
            return answerData;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setAnswerData(String answerData) {
            this.answerData = answerData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
    }
}
