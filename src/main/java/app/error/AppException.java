/*
 * Checked exception whose only constructor leaves the message and cause unset.
 */
package app.error;

public class AppException extends Exception {

    public AppException() {
        super();
    }

}
