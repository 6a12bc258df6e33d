/*
 * Contract for submitting a Task2 and getting back an untyped Object result.
 */
package app.callback;

import annotation.IntroFadeListener;

@IntroFadeListener
public interface Dispatcher {
    interface Task2<T> {

        Object execute();
    }

    Object submit(Task2 task);
}
