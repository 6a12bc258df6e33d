/*
 * Network connection kinds, each with an integer code from -1 up to 2.
 */
package app.bridge2;

public enum ConnectionType {
    CONNECTION_UNKNOWN(-1),
    CONNECTION_ERROR(0),
    CONNECTION_WIFI(1),
    CONNECTION_MOBILE(2);

    public final int code;

    ConnectionType(int code) {
        this.code = code;
    }
}
