// Stand-in for PRDownloader (com.mindorks.android:prdownloader, served by no registry here): c_2 is
// the R8 name of Error that the decompiled listeners take; b is the message they show (the
// server's error message, else the connection failure's).
package com.downloader;

public class c_2 extends Error {
    /** What went wrong, as text. */
    public String b;

    public c_2() {
    }

    /** The same failure as error, with b filled in. */
    public static c_2 of(Error error) {
        if (error instanceof c_2) {
            c_2 same = (c_2) error;
            if (same.b == null) same.b = messageOf(error);
            return same;
        }
        c_2 copy = new c_2();
        if (error != null) {
            copy.setServerError(error.isServerError());
            copy.setConnectionError(error.isConnectionError());
            copy.setServerErrorMessage(error.getServerErrorMessage());
            copy.setHeaderFields(error.getHeaderFields());
            copy.setConnectionException(error.getConnectionException());
            copy.setResponseCode(error.getResponseCode());
        }
        copy.b = messageOf(error);
        return copy;
    }

    private static String messageOf(Error error) {
        if (error == null) return null;
        if (error.getServerErrorMessage() != null) return error.getServerErrorMessage();
        Throwable cause = error.getConnectionException();
        if (cause != null) return String.valueOf(cause.getMessage());
        return error.isServerError() ? "server error " + error.getResponseCode() : "connection error";
    }
}
