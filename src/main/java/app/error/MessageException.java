/*
 * Checked exception built only from a message string, with no cause.
 */
package app.error;

public class MessageException extends Exception {
    public MessageException(String message) {
        super(message);
    }
}
