/*
 * Logging contract with debug, error, info and warning methods, each taking a message and variable
 * arguments.
 */
package app.log;

public interface Logger2 {
    void d(String message, Object... obj);

    void e(String message, Object... obj);

    void i(String message, Object... obj);

    void w(String message, Object... obj);
}
