/*
 * Holds a list of device records, each carrying a row id, a user id, a device id, platform name
 * and version, app version and device text. The outer object only wraps the list; the nested
 * record's fields use snake_case names while its accessors use camelCase.
 */
package com.belmevex.mytest.model.user;

import java.util.List;

public class UserDeviceManagerJSONObject {

    /**
     * Named like the nested type, which Java allows because types and variables live apart; the
     * list is null until setUser is called or it is filled otherwise.
     */
    private List<User> User;

    public List<User> getUser() {
        return User;
    }

    public void setUser(List<User> User) {
        this.User = User;
    }

    /**
     * Static, so records can be created without an outer instance; id and user_id are primitives
     * and read 0 when never set.
     */
    public static class User {

        private int id;
        private int user_id;
        private String device_id;
        private String platforms;
        private String platforms_version;
        private String app_version;
        private String device;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return user_id;
        }

        public void setUserId(int user_id) {
            this.user_id = user_id;
        }

        public String getDeviceId() {
            return device_id;
        }

        public void setDeviceId(String device_id) {
            this.device_id = device_id;
        }

        public String getPlatforms() {
            return platforms;
        }

        public void setPlatforms(String platforms) {
            this.platforms = platforms;
        }

        public String getPlatformsVersion() {
            return platforms_version;
        }

        public void setPlatformsVersion(String platforms_version) {
            this.platforms_version = platforms_version;
        }

        public String getAppVersion() {
            return app_version;
        }

        public void setAppVersion(String app_version) {
            this.app_version = app_version;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }
    }
}
