/*
 * Wraps a single User with a device string and an id. Because the field is named User like its
 * type, the accessors spell out the fully qualified class name. The id is an Integer, so it reads
 * as null rather than 0 when absent.
 */
package com.belmevex.mytest.data;

public class DeviceSigninJSONObject {
    private User User;

    public com.belmevex.mytest.data.DeviceSigninJSONObject.User getUser() {
        return User;
    }

    public void setUser(com.belmevex.mytest.data.DeviceSigninJSONObject.User user) {
        User = user;
    }

    public class User {
        private String device;
        private Integer id;

        public String getDevice() {
            return device;
        }

        public Integer getId() {
            return id;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public void setId(Integer id) {
            this.id = id;
        }
    }
}
