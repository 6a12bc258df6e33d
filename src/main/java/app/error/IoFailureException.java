/*
 * IOException subtype carrying only a message, so IOException handlers also catch it.
 */
package app.error;

import java.io.IOException;

public class IoFailureException extends IOException {

    public IoFailureException(String message) {
        super(message);
    }
}
