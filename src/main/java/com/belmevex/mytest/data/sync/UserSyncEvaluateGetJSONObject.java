/*
 * Wraps one User that carries jsonData and answerData strings, the same pair that
 * EvaluateRecentlySyncJSONObject holds; no logic lives here.
 */
package com.belmevex.mytest.data.sync;

public class UserSyncEvaluateGetJSONObject {

    private User User;

    public User getUser() {
        return User;
    }

    public void setUser(User User) {
        this.User = User;
    }

    /**
     * User is an inner, non-static class, so creating one in code needs an enclosing instance, as
     * in outer.new User(). The field and the type share the name User.
     */
    public class User {

        private String answerData;
        private String jsonData;

        public String getAnswerData() {
            return answerData;
        }

        public void setAnswerData(String answerData) {
            this.answerData = answerData;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }

    }

}
