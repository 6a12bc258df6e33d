/*
 * Unchecked exception with only the implicit no-argument constructor, so no message or cause.
 */
package errors;

public class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;
}
