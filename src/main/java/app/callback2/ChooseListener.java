/*
 * Callback taking a single string argument named level and returning nothing.
 */
package app.callback2;

public interface ChooseListener {
    void onChoose(String level);
}
