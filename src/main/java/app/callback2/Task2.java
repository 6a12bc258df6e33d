/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package app.callback2;

public interface Task2 {
    void execute();
}
