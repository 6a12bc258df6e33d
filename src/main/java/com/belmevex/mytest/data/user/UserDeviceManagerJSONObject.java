/*
 * Carries a list of device records, each giving a record id, an owning user id, a device name, a
 * device id, a platform, a platform version and an app version.
 */
package com.belmevex.mytest.data.user;

import java.util.List;

public class UserDeviceManagerJSONObject {

    /**
     * The field has the same name as the nested type; in setUser, this.User is the field while
     * List<User> names the nested class.
     */
    private List<User> User;

    public List<User> getUser() {
        return User;
    }

    public void setUser(List<User> User) {
        this.User = User;
    }

    /**
     * Static nested, so instances need no enclosing object. The int ids default to 0 when unset,
     * which cannot be told apart from a real zero, and the string fields default to null.
     */
    public static class User {
        private String app_version;
        private String device;
        private String device_id;
        private int id;
        private String platforms;
        private String platforms_version;
        private int user_id;

        /**
         * Accessors are camelCase while the fields keep snake_case names, for example
         * getAppVersion reads app_version.
         */
        public String getAppVersion() {
            return app_version;
        }

        public String getDevice() {
            return device;
        }

        public String getDeviceId() {
            return device_id;
        }

        public int getId() {
            return id;
        }

        public String getPlatforms() {
            return platforms;
        }

        public String getPlatformsVersion() {
            return platforms_version;
        }

        public int getUserId() {
            return user_id;
        }

        public void setAppVersion(String app_version) {
            this.app_version = app_version;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setDeviceId(String device_id) {
            this.device_id = device_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlatforms(String platforms) {
            this.platforms = platforms;
        }

        public void setPlatformsVersion(String platforms_version) {
            this.platforms_version = platforms_version;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

    }

}
