package app.result;

import app.dispatch.IoError;
import outcome.OpResult;

/**
 * The result of HttpConnection.connect(): success, or the error that stopped the connect. It is an
 * OpResult, so a download step can keep one result variable across open and connect.
 */
public class ConnectResult extends OpResult {

    public ConnectResult(boolean success, IoError error, Object value) {
        super(success, error, value);
    }
}
