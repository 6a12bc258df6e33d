/*
 * Holds the test-sync response shaped as {"User":{"jlptChooseList":[...]}} and exposes its
 * JLPTRecentlyChooseObject entries through getUser and getJlptChooseList.
 */
package com.belmevex.mytest.data.sync;

import java.util.List;

public class UserSyncTestGetJSONObject {
    private User User;

    /**
     * Non-static inner class, so each instance belongs to an enclosing UserSyncTestGetJSONObject.
     */
    public class User {
        private List<JLPTRecentlyChooseObject> jlptChooseList;

        public List<JLPTRecentlyChooseObject> getJlptChooseList() {
            return this.jlptChooseList;
        }

        public void setJlptChooseList(List<JLPTRecentlyChooseObject> jlptChooseList) {
            this.jlptChooseList = jlptChooseList;
        }
    }

    public User getUser() {
        return this.User;
    }

    public void setUser(User user) {
        this.User = user;
    }
}
