/*
 * Callback with one method that takes nothing and returns nothing.
 */
package app.callback2;

public interface Action {
    void execute();
}
