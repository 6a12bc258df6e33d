/*
 * Holds a parsed user-list payload: one User object with a count and a list of UserList entries,
 * each with avatar, count, email, id_user and name. Values pass through plain getters and setters,
 * and with no annotations the JSON keys must match the field names, such as user_list and id_user.
 */
package com.belmevex.mytest.data;

import java.util.List;

public class UserUpdateJSONObject {
    private User User;

    public User getUser() {
        return User;
    }

    public void setUser(User user) {
        this.User = user;
    }

    public class User {
        private Integer count;
        /**
         * Null until set or parsed, so a payload without user_list leaves it null, not empty; the
         * outer count is a separate value that nothing here keeps equal to the list size.
         */
        private List<UserList> user_list = null;

        public Integer getCount() {
            return count;
        }

        public List<UserList> getUserList() {
            return user_list;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setUserList(List<UserList> user_list) {
            this.user_list = user_list;
        }
    }

    public class UserList {
        private String avatar;
        private Integer count;
        private String email;
        private Integer id_user;
        private String name;

        public String getAvatar() {
            return avatar;
        }

        public Integer getCount() {
            return count;
        }

        public String getEmail() {
            return email;
        }

        public Integer getIdUser() {
            return id_user;
        }

        public String getName() {
            return name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIdUser(Integer id_user) {
            this.id_user = id_user;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
