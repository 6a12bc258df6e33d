package com.belmevex.mytest.data.user;

/**
 * The reply of the password status request: whether the account has a password of its own.
 */
public class ObjectStatusPassword {
    private Password password;

    public Password getPassword() {
        return password;
    }

    public static class Password {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
