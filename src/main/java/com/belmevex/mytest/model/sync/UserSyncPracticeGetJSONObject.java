/*
 * Wraps one nested User holding the jsonData and jsonAnswer strings. User is an inner, non-static
 * class, so each instance is tied to an enclosing object, and code outside this class creates one
 * as outer.new User().
 */
package com.belmevex.mytest.model.sync;

public class UserSyncPracticeGetJSONObject {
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
        private String jsonAnswer;

        public User() {
        }

        public String getJsonAnswer() {
            return jsonAnswer;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonAnswer(String jsonAnswer) {
            this.jsonAnswer = jsonAnswer;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
    }
}
